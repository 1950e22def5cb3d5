package oracle.bali.xml.sax;

import java.io.IOException;
import java.util.Stack;

import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.CDATASection;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;
import org.w3c.dom.traversal.TreeWalker;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.SAXParseException;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.AttributesImpl;

/**
 * <code>XmlReader</code>-based implementation for iterating over a
 * set of nodes that are accessible via a {@link TreeWalker}.
 * <p>
 * It is safe to embed this class wherever an <code>XMLReader</code>
 * or <code>SAXParser</code> is expected. When used within an
 * <code>XMLReader</code> context, the supplied <code>InputSource</code>
 * is ignored. However, this behavior allows other <code>SAXParsers</code>
 * or <code>XMLFilters</code> to take this class and
 * iterate via the <code>XMLReader</code> interface.
 *
 * @see org.xml.sax.XMLReader#parse(InputSource)
 */
public class TreeWalkerXmlReader
  extends AbstractXmlReader
{


  /**
   * Constructs a reader for the supplied walker, starting at and only including
   * the supplied walker's current node.
   *
   * @param walker   walker to iterate over, which must not be <code>null</code>
   *
   * @throws IllegalArgumentException if; 1) walker is null, or 2) the walker has a
   *                                  null current node.
   */
  public TreeWalkerXmlReader (TreeWalker walker)
  {
    super();

    if (walker == null)
    {
      throw new IllegalArgumentException("Can not pass null TreeWalker to " +
                                         getClass().getName() +
                                         "!");
    }

    // see how the current node is; throw exception if it's null;
    // we don't want subclasses to wave by this requirement!

    Node curNode = walker.getCurrentNode();

    if (curNode == null)
    {
      throw new IllegalArgumentException(
                               "Can not pass TreeWalker with null current node to " +
                               getClass().getName() +
                               "!");
    }

    _walker = walker;

    // ask the current node for its document

    Document doc = DomUtils.getOwnerDocument(curNode);

    // The locator is bound to the document that owns the starting node, so errors raised during
    // the walk report that document.
    _dummyLocator = new DummyLocator(doc);
  }


  /**
   * The InputSource is ignored: output comes only from the walker's current node and its subtree.
   * Each element restores the walker to itself after its children, so afterwards the walker is
   * back on the starting node and parse can be called again.
   */
  public void parse(InputSource ignored)
    throws IOException,
           SAXException
  {
    // set the DummyLocator so that ErrorHandler classes know where they were

    getContentHandler().setDocumentLocator(_dummyLocator);

    getContentHandler().startDocument();

    try
    {
      _parse(_walker);
    }
    finally
    {
      // endDocument is sent even if a handler throws part-way, so the handler always sees a
      // matching startDocument/endDocument pair.
      getContentHandler().endDocument();
    }
  }

  public Object getProperty(String name)
    throws SAXNotRecognizedException,
           SAXNotSupportedException
  {
    if (_LEXICAL_HANDLER_PROPERTY.equals(name))
    {
      // This never returns null: if no handler was set, the default lexical handler is returned.
      return _getLexicalHandler();
    }
    throw new SAXNotRecognizedException("Property: " +
                                        name +
                                        " not supported");
  }

  public void setProperty(String name, Object newValue)
    throws SAXNotRecognizedException,
           SAXNotSupportedException
  {
    if (_LEXICAL_HANDLER_PROPERTY.equals(name))
    {
      if (newValue instanceof LexicalHandler)
      {
        // Because null is not a LexicalHandler, passing null does not clear a handler that was set
        // earlier.
        _lexicalHandler = (LexicalHandler) newValue;
      }
      
      // values that are not a LexicalHandler are silently ignored
      
      return;
    }
    throw new SAXNotRecognizedException ("Property: " +
                                         name +
                                         " not supported");    
  }

  public boolean getFeature(String name)
    throws SAXNotRecognizedException,
           SAXNotSupportedException
  {
    if (_NAMESPACES_FEATURE.equals(name))
    {
      return true;
    }
    if (_NAMESPACE_PREFIXES_FEATURE.equals(name))
    {
      return _supportPrefixes;
    }
    
    throw new SAXNotRecognizedException("Feature: " +
                                        name +
                                        " not supported");
  }
  
  public void setFeature(String name, boolean value)
    throws SAXNotRecognizedException,
           SAXNotSupportedException
  {
           if (_NAMESPACES_FEATURE.equals(name))
           {
            // Setting namespaces to true is accepted and changes nothing.
            if ( !value )
            {
              // you must support namespaces
              
              throw new SAXNotSupportedException("namespaces always on");
            }
           }
           else if (_NAMESPACE_PREFIXES_FEATURE.equals(name))
           {
            _supportPrefixes = value;
           }
           else
           {
            throw new SAXNotRecognizedException("Feature:" + 
                                                name + 
                                                " not supported");
           }
  }

  
  private void _parse(TreeWalker walker)
    throws IOException,
           SAXException
  {
    Node node = walker.getCurrentNode();

    if (node == null)
    {
      return;
    }

    switch (node.getNodeType())
    {
      case Node.PROCESSING_INSTRUCTION_NODE:
        _parseProcessingInstruction((ProcessingInstruction) node);
        break;
      case Node.TEXT_NODE:
        _parseTextNode(((Text) node));
        break;
      case Node.CDATA_SECTION_NODE:
        _parseCDATASection(((CDATASection) node));
        break;
      case Node.COMMENT_NODE:
        _parseCommentNode(((Comment) node));
        break;
      // A document node emits no element events of its own, only its children's.
      case Node.DOCUMENT_NODE:
        _parseChildren(walker);
        break;
      case Node.ELEMENT_NODE:
        _parseElement(((Element) node),
                      walker);
        break;
      // These node types produce no events, and their subtrees are not walked, so entity reference
      // contents are never emitted. Attributes are only reported through their owning element.
      case Node.ATTRIBUTE_NODE:
      case Node.DOCUMENT_TYPE_NODE:
      case Node.DOCUMENT_FRAGMENT_NODE:
      case Node.ENTITY_NODE:
      case Node.NOTATION_NODE:
      case Node.ENTITY_REFERENCE_NODE:
        // skip
        break;

      default:
        // Node types outside the DOM set are reported as a parse error located by the dummy
        // locator.
        throw new SAXParseException("Encountered unknown node type " +
                                    node.getNodeType() +
                                    " in node " +
                                    node,
                                    _dummyLocator);
    }
  }

  //
  // we need to recursively walk all standard child nodes
  //

  private void _parseChildren(TreeWalker walker)
    throws SAXException,
           IOException
  {
    // save the current node; we reset to this node in the case a recursive
    // TreeWalker.nextSibling() navigation returns null to signal we're done

    Node parentNode = walker.getCurrentNode();

    try
    {
      // firstChild moves the walker onto the child, and _parse reads the walker's current node, so
      // each child is emitted at the walker's position. A nested _parseChildren puts the walker
      // back on that child before nextSibling is asked for.
      Node child = walker.firstChild();

      while (child != null)
      {
        _parse(walker);

        child = walker.nextSibling();
      }
    }
    finally
    {
      // When firstChild or nextSibling returns null, the walker stays on the last node it visited.
      // Resetting it to the parent lets the caller's nextSibling step from the right place.
      walker.setCurrentNode(parentNode);
    }

  }

  private void _parseElement(Element element,
                             TreeWalker walker)
    throws SAXException,
           IOException
  {
    // Attributes are processed first because startPrefixMapping must reach the handler before the
    // startElement that declares those prefixes. _saxAttributes is one shared buffer that the next
    // element refills, so handlers must copy the attributes during startElement.
    int numNamespacePrefixes =
      _processAttributesAndNamespaces(element);

    String curNamespace = element.getNamespaceURI();
    if (curNamespace == null)
    {
      curNamespace = "";
    }
    String curLocalName = DomUtils.getLocalName(element);
    String curQName = _getQName(element.getPrefix(), curLocalName);

    getContentHandler().startElement (curNamespace,
                                      curLocalName,
                                      curQName,
                                      _saxAttributes);
    try
    {
      _parseChildren(walker);
    }
    finally
    {
      // Both steps are in the finally block so that endElement and the prefix pops happen even
      // when a child throws. Child elements have already popped their own prefixes, so popping
      // exactly numNamespacePrefixes leaves the stack as it was before this element.
      getContentHandler().endElement(curNamespace, curLocalName, curQName);

      // also clear namespace prefixes

      _endPrefixMappings(numNamespacePrefixes);
    }
  }
  


  private int _processAttributesAndNamespaces(Element element)
    throws SAXException
  {
          
     /*
      * Add all of the attributes for namespaces to the namespace
      * prefix stack. Unless namespace-prefixes is on, the associated
      * attr node is left out of the list of attributes.
      */

    _saxAttributes.clear();

    // The buffer is cleared before the early return, so an element without attributes does not
    // report the previous element's attributes.
    if (!element.hasAttributes())
    {
      return 0;
    }

    int prefixesEncountered = 0;

    NamedNodeMap attrMap = element.getAttributes();

    // gather up all attributes and namespace prefixes

    for (int i = 0; i < attrMap.getLength(); i++)
    {
      Node curAttr = attrMap.item(i);
      String curNamespace = curAttr.getNamespaceURI();
      String curLocalName = DomUtils.getLocalName(curAttr);
      String curValue = curAttr.getNodeValue();

      if (curNamespace == null)
      {
        curNamespace = "";
      }

      String curNamespacePrefix = null;

      if (curLocalName == null)
      {
        // Attributes without a local name, such as DOM Level 1 attributes, also have a null
        // namespace URI. An xmlns attribute of that kind is therefore passed on as an ordinary
        // attribute, not as a prefix mapping.
        curLocalName = curAttr.getNodeName();
      }
     
      // For example, xmlns="u" maps prefix "" to u, and xmlns:a="u" has local name "a" and maps
      // prefix "a" to u.
      if (_XML_NAMESPACE_NAMESPACE.equals(curNamespace))
      {
        // see if the name of the attribute matches 'xmlns'

        if ("xmlns".equals(curLocalName))
        {
          // default namespace

          curNamespacePrefix = "";
        }
        else
        {
          // for non-default namespace prefixes, the attribute name
          // should be the prefix
          curNamespacePrefix = curLocalName;
        }
      }

      if (curNamespacePrefix != null)
      {
        // save namespace on stack; the prefix is popped off again
        // in the finally clause of _parseElement()

        _namespacePrefixStack.push(curNamespacePrefix);

        prefixesEncountered++;

        getContentHandler().startPrefixMapping(curNamespacePrefix, curValue);

        if (_supportPrefixes)
        {
          // pass it down - by default, we won't do this
          _saxAttributes.addAttribute(curNamespace,
                                      curLocalName,
                                      _getQName(curAttr.getPrefix(), curLocalName),
                                      "CDATA",
                                      curValue);
        }
      }
      else
      {
        // Every attribute is reported with type "CDATA", whatever its declared type.
        _saxAttributes.addAttribute(curNamespace,
                                    curLocalName,
                                    _getQName(curAttr.getPrefix(), curLocalName),
                                    "CDATA",
                                    curValue);
      }
    }

    return prefixesEncountered;
  }

  private void _endPrefixMappings(int numToPop)
    throws SAXException
  {
    for (int i = 0; i < numToPop; i++)
    {
      // The stack is LIFO, so endPrefixMapping calls come in reverse order of declaration.
      String prefix = (String) _namespacePrefixStack.pop();

      getContentHandler().endPrefixMapping(prefix);
    }  
  }

  /**
   * Helper method to construct a qualified name from the supplied prefix and local name.
   *
   * @param prefix      prefix to apply; may be <code>null</code>
   * @param localName   local name contained in the element or attribute; must not be <code>null</code>
   * @return            qualified name consistent with the SAX spec for the supplied prefix and localname
   */
  private String _getQName(String prefix, String localName)
  {
    // For example, ("a", "b") gives "a:b", while a null or "" prefix gives just "b".
    int prefixSize = prefix != null ? prefix.length() : 0;

    if (prefixSize == 0)
    {
      // if prefix is null, there's no sense processing it, so return immediately
      return localName;
    }

    int localNameSize = localName.length();

    // only construct a qname if a prefix is supplied
    // otherwise there's overhead in the object construction and array copy

    StringBuffer qNameBuffer = new StringBuffer (prefixSize + 1 + localNameSize);

    qNameBuffer.append(prefix);
    qNameBuffer.append(':');
    qNameBuffer.append(localName);

    return qNameBuffer.toString();
  }

  private void _parseTextNode(Text text)
    throws SAXException
  {
    _parseCharacterData(text);
  }

  private void _parseCDATASection(CDATASection cdata)
    throws SAXException
  {
    // The character data goes to the content handler between startCDATA and endCDATA on the
    // lexical handler. If characters throws, endCDATA is not sent.
    _getLexicalHandler().startCDATA();

    _parseCharacterData(cdata);

    _getLexicalHandler().endCDATA();
  }

  private void _parseCharacterData(CharacterData data)
      throws SAXException
  {
    // The whole node is sent in a single characters call, starting at offset 0.
    char[] chars = data.getData().toCharArray();

    getContentHandler().characters(chars, 0, chars.length);
  }

  private void _parseProcessingInstruction(ProcessingInstruction pi)
    throws SAXException
  {
    getContentHandler().processingInstruction(pi.getTarget(),
                                              pi.getData());
  }

  private void _parseCommentNode(Comment comment)
    throws SAXException
  {
    char []arr = comment.getData().toCharArray();
    // Comments reach only the lexical handler. If none is set, the default handler receives them.
    _getLexicalHandler().comment(arr, 0, arr.length);

  }



  private LexicalHandler _getLexicalHandler()
  {
    return (_lexicalHandler == null) ?
      DefaultLexicalHandler.getDefaultLexicalHandler() :
      _lexicalHandler;
  }

  // namespaces are always on; namespace-prefixes is off by default,
  // so namespace declarations are not passed as attributes
  
  private boolean _supportPrefixes = false;
  
  
  
  
  private final TreeWalker _walker;

  private final Locator _dummyLocator;
  private final AttributesImpl _saxAttributes = new AttributesImpl();
  private final Stack _namespacePrefixStack = new Stack();

  private LexicalHandler _lexicalHandler;

  private static final String _LEXICAL_HANDLER_PROPERTY =
    "http://xml.org/sax/properties/lexical-handler";

  private static final String _NAMESPACES_FEATURE =
    "http://xml.org/sax/features/namespaces";

  private static final String _NAMESPACE_PREFIXES_FEATURE=
    "http://xml.org/sax/features/namespace-prefixes";
  
  
  // this identifies an attribute whose name starts with "xmlns:", as well as
  // an attribute that is simply named "xmlns" (and thus the default prefix)
  
  private static final String _XML_NAMESPACE_NAMESPACE =
    "http://www.w3.org/2000/xmlns/";

  private static final String _XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";

}
