package oracle.mds.internal.model.parse;

import oracle.mds.core.LocalReference;
import oracle.mds.core.ReferenceException;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.model.ImmutableModelNode;
import oracle.mds.internal.model.Location;
import oracle.mds.internal.model.ModelDocument;
import oracle.mds.internal.model.ModelFactory;
import oracle.mds.internal.model.ModelNode;
import oracle.mds.internal.model.Traversal;
import oracle.mds.internal.parsefwk.NodeParser;
import oracle.mds.internal.parsefwk.ParseContext;
import oracle.mds.internal.util.MDSLogger;

import org.w3c.dom.Node;
import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * Processes an customization&gt;modifications&gt;insert element from
 * a customization document.
 * Once the relative node is located, creates an InsertOrReplaceParser
 * for each child, and adds each completed child to the document.
 */
class InsertCustNodeParser extends MDSCustNodeParser
{
  /**
   * Creates an insert customization mode node parser.
   */
  public InsertCustNodeParser()
  {
    super();
  }

  /**
   * Adds a completed child of the customization file.
   * Further processing the child document is to simply add it to
   * the document.
   *
   * @param context This contains the context information for the parser.
   * @param namespace The namespace of the element.
   * @param localName The local name of the element.
   * @param qName The qualified name of the element.
   * @param child The child model node.
   * 
   * @throws SAXParseException
   */
  public void addCompletedChild(
    ParseContext context,
    String namespace,
    String localName,
    String qName,
    Object child)
    throws SAXParseException
  {
    // No relative node was found in startElement, so completed children are dropped silently.
    if (mRelativeNode == null)
    {
      return;
    }

    ModelNode modelNode = (ModelNode)child;

    // In parent mode the child is appended under the relative node. Otherwise it is inserted
    // before or after that node in the document.
    if (mIsParentNode)
    {
      mRelativeNode.addNode(getMDSContext(context), modelNode);
    }
    else
    {
      ModelDocument mdsDocument = getModelDocument(context);
      MDSContext mdsContext = getMDSContext(context);
      mdsDocument.addNode(mdsContext, modelNode, mLocation, mRelativeNode);
      // After an AFTER insertion the new node becomes the anchor, so later children keep their
      // order. For example, A then B after X gives X, A, B. BEFORE needs no update, because
      // inserting before X again already gives A, B, X.
      if (mLocation == Location.AFTER_LOCATION)
      {
        mRelativeNode = modelNode;
      }
    }
  }

  /**
   * Receives notification of changing text.
   *
   * @param context The parse context.
   * @param ch This contains the characters read from the document.
   * @param start The index of the first character to use
   * in the array.
   * @param length The number of characters to use from the array.
   * @exception org.xml.sax.SAXException Standard SAX Errors.
   */
  public void addText(
    ParseContext context,
    char[] ch,
    int start,
    int length)
    throws SAXParseException
  {
    if (mRelativeNode == null)
    {
      return;
    }

    String text = new String(ch, start, length);
    
    // MDSLexicalHandler sets this flag. A missing property means the text is not inside a CDATA
    // section.
    Boolean cdataProperty = (Boolean)context.getProperty("CDATA");
    
    boolean cdata = cdataProperty != null ? cdataProperty.booleanValue() : false;
    
    if (mIsParentNode)
    {
      mRelativeNode.addText(text, cdata);
    }
    else
    {
      ModelDocument modelDocument = getModelDocument(context);
      
      ModelFactory factory = getModelFactory(context);

      MDSContext mdsContext = getMDSContext(context);
      
      // TODO: Add some discriminator in order to identify the text node.
      ModelNode textNode = factory.createTextNode(modelDocument, text, cdata);
      
      modelDocument.addNode(mdsContext, textNode, mLocation, mRelativeNode);

      // Advances the anchor in the same way as for elements, so text and elements stay in document
      // order.
      if (mLocation == Location.AFTER_LOCATION)
      {
        mRelativeNode = textNode;
      }
    }
  }

  /**
   * Locates the node relative to which the children are inserted, using
   * the before, after or parent attribute of the element.
   *
   * @param context The parse context.
   * @param namespace The namespace of the element.
   * @param localName The local name of the element.
   * @param qName The qualified name of the element.
   * @param attributes The attributes of the element.
   * @throws org.xml.sax.SAXException Standard SAX Errors.
   */
  public void startElement(
    ParseContext context,
    String namespace,
    String localName,
    String qName,
    Attributes attributes)
    throws SAXParseException
  {
    super.startElement(context, namespace, localName, qName, attributes);
    
    // The attributes are checked in the order before, after, parent. Only the first one present is
    // used.
    String locStr = attributes.getValue("before");

    Location location = null;

    ModelDocument modelDocument = getModelDocument(context);
    if (locStr == null)
    {
      locStr = attributes.getValue("after");
      // AFTER is also assigned when falling through to parent. mLocation is only read for sibling
      // insertion, so parent mode ignores it.
      location = Location.AFTER_LOCATION;
      if (locStr == null)
      {
        locStr = attributes.getValue("parent");
        mIsParentNode = true;
      }
    }
    else
    {
      location = Location.BEFORE_LOCATION;
    }

    // None of the three attributes is present, so there is no relative node and all content is
    // ignored.
    if (locStr == null)
    {
      return;
    }

    LocalReference ref;
    try
    {
      ref = LocalReference.createLocalReference(locStr);
      Traversal traversal = 
        modelDocument.findNodes(ref);
        
      // With several matches, AFTER anchors on the last match and BEFORE on the first.
      if (location == Location.AFTER_LOCATION)
      {
        ImmutableModelNode lastNode = null;
        while (traversal.hasNext())
        {
          lastNode = traversal.getNextNode();
        }
        mRelativeNode = (ModelNode)lastNode;
      }
      else
      {
        if (traversal.hasNext())
        {
          mRelativeNode = (ModelNode)traversal.getNextNode();
        }
      }

      if (mIsParentNode)
      {
        // For now only allow an element to be a parent.  Text, CDATA, etc. would
        // need to have addNode() added to it if it's desired that they can be parents.
        
        if (mRelativeNode != null && mRelativeNode.getNodeType() != Node.ELEMENT_NODE)
        {
          mRelativeNode = null;
        }
      }
 
      mLocation = location;
    }
    catch (ReferenceException e)
    {
      // A malformed reference only logs a warning. The relative node stays null, so the contents
      // are skipped.
      if (MDSLogger.willLog(MDSLogger.WARNING))
      {
        MDSLogger.log(MDSLogger.WARNING, null, e.getErrorMessage(), null);
      }
    }    
  }

  /**
   * Returns the child parser of the current element parser.
   * 
   * If a relative node has been found create an insert parser, otherwise
   * return the ignore parser.
   *
   * @param namespace The namespace of the element.
   * @param localName The local name of the element.
   * @return The child parser.
   */
  NodeParser getChildParser(
    String namespace,
    String localName)
  {
    // The relative node is passed on so the child parser can resolve element definitions from that
    // node's parent.
    if (mRelativeNode == null)
    {
      return getIgnoreParser();
    }
    else
    {
      return new InsertOrReplaceParser(mRelativeNode);
    }
  }

  // The node relative to which the inserted nodes are added.
  private ModelNode mRelativeNode;

  // Indicates if the relative node is a parent or a before or after sibling.
  private boolean mIsParentNode;

  // Indicates BEFORE or AFTER.
  private Location mLocation;
}
