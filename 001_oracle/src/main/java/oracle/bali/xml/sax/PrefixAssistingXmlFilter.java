package oracle.bali.xml.sax;

import java.util.Enumeration;

import oracle.bali.xml.grammar.QualifiedName;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.NamespaceSupport;
import org.xml.sax.helpers.XMLFilterImpl;

/**
 * <p>This is an abstract class that helps SAX event generator classes generate correct
 * prefixes.  SAX events (unlike DOM calls) require the XML prefix to be known before
 * the element is generated.  This class tracks the namespace prefix mappings seen so
 * far and uses them to compute qualified names for elements and attributes.
 *
 * <p>If no prefix is known for an element's namespace, the element is placed in the
 * default namespace by declaring a mapping for the empty prefix.  Attributes in a
 * namespace require a prefix that is already declared.
 *
 * <p>Be sure to call the protected addAttribute(), startElementHelper() and
 * endElementHelper() methods, otherwise the _nsSupport object used to determine what prefixes are
 * used in which namespaces won't work.
 *
 *
 */
public abstract class PrefixAssistingXmlFilter
  extends XMLFilterImpl
{
  /**
   * Constructor.
   *
   * @param base
   *   the reader from which SAX events are sent.
   *
   */
  protected PrefixAssistingXmlFilter(XMLReader base)
  {
    super(base);
  }

  protected PrefixAssistingXmlFilter()
  {
  }

  public void startDocument()
    throws SAXException
  {
    super.startDocument();
    // Reset clears mappings and the pending-push flag left by an earlier document, so a reused
    // filter starts clean.
    _nsSupport.reset();
    _contextPushed = false;
  }


  public void endElement(String uri, String localName, String qName)
    throws SAXException
  {
    // This pops the one context pushed for this element, either by startElement or by
    // startPrefixMapping.
    _nsSupport.popContext();
    super.endElement(uri, localName, qName);
  }

  public void startElement(String uri, String localName, String qName, Attributes atts)
    throws SAXException
  {
    super.startElement(uri, localName, qName, atts);
    // The context is pushed only if startPrefixMapping has not already pushed one for this
    // element. Clearing the flag makes the next element push its own.
    if (!_contextPushed)
      _nsSupport.pushContext();
    _contextPushed = false;
  }


  public void startPrefixMapping(String prefix, String uri)
    throws SAXException
  {
    super.startPrefixMapping(prefix, uri);
    // Mappings that precede an element belong to that element's context. Only the first of them
    // pushes, and startElement sees the flag and does not push again.
    if (!_contextPushed)
    {
      _nsSupport.pushContext();
      _contextPushed = true;
    }
    _nsSupport.declarePrefix(prefix, uri);
  }

  public void setFeature(String name, boolean state)
    throws SAXNotRecognizedException, SAXNotSupportedException
  {
    // The flag changes only after the parent accepts the feature. A rejected feature throws first.
    super.setFeature(name, state);

    // if we are changing prefix stuff, change namespace-prefixes flag
    if ("http://xml.org/sax/features/namespace-prefixes".equals(name))
      _passXmlnsAttributes = state;
  }

  /**
   * This method helps to add attributes into an <code>AttributesImpl</code> object
   * using the namespace/localName pair in <code>qualifiedName</code>
   * such that the qName gets the correct prefix.
   *
   * @param attrs The <code>AttributesImpl</code> object to add the attribute to.
   * @param qualifiedName The <code>QualifiedName</code> object containing the namespace/localName
   *   value for the attribute
   * @see #startElementHelper
   */
  protected void addAttribute(AttributesImpl attrs,
                              QualifiedName qualifiedName,
                              String type,
                              String value)
  {
    String uri = qualifiedName.getNamespace();
    String localName = qualifiedName.getName();

    String qName;
    if (uri == null)
    {
      qName = localName;
      uri = "";
    }
    else
    {
      // An unprefixed attribute has no namespace in XML, so a namespaced attribute cannot use the
      // default namespace. It needs a prefix declared in scope.
      String prefix = _nsSupport.getPrefix(uri);
      if (prefix == null)
      {
        throw new IllegalArgumentException(
                    "Can't add attribute " + localName + " with NS " + uri +
                    " because the namespace has no prefix here!"
                  );
      }

      // For example, prefix "xs" and local name "type" give capacity 7 for "xs:type".
      int qNameSize = prefix.length() + 1 + localName.length();

      StringBuffer qNameBuffer = new StringBuffer(qNameSize);
      qNameBuffer.append(prefix);
      qNameBuffer.append(':');
      qNameBuffer.append(localName);
      qName = qNameBuffer.toString();
    }

    attrs.addAttribute(uri, localName, qName, type, value);
  }


  /** Alias for startElementHelper(qualifiedName, _EMPTY_ATTRIBUTES) */
  protected void startElementHelper(QualifiedName qualifiedName)
    throws SAXException
  {
    startElementHelper(qualifiedName, _EMPTY_ATTRIBUTES);
  }

  protected void startElementHelper(QualifiedName qualifiedName, Attributes attrs)
    throws SAXException
  {
    String uri = qualifiedName.getNamespace();
    String localName = qualifiedName.getName();
    if (uri == null)
      uri = "";

    // make a new context for this new element
    if (!_contextPushed)
      _nsSupport.pushContext();
    _contextPushed = true;

    String qName = _getElementQName(uri, localName);

    if (qName == null)
    {
      // if this is a novel use of this namespace, we need to allocate new namespace
      // stuff
      // you might be tempted to declare a prefix here right now, but that could be bad
      // if the prefix has already been used by someone else *later* in the file.
      // so we have to use the default namespace if our names space is not declared yet
      startPrefixMapping("", uri);
      qName = localName;
    }

    // super.startElement goes to the base class and bypasses this class's override, because the
    // context was already pushed above.
    _contextPushed = false;
    super.startElement(uri, localName, qName, attrs);
  }

  protected void endElementHelper(QualifiedName qualifiedName)
    throws SAXException
  {
    // cleanup all namespaces declared in this element
    Enumeration declaredPrefixes = _nsSupport.getDeclaredPrefixes();
    while (declaredPrefixes.hasMoreElements())
    {
      final String curPrefix = (String) declaredPrefixes.nextElement();
      endPrefixMapping(curPrefix);
    }

    String uri = qualifiedName.getNamespace();
    String localName = qualifiedName.getName();
    if (uri == null)
      uri = "";

    // The context is still in place here, so the QName matches the one the start tag used.
    String qName = _getElementQName(uri, localName);

    // This calls this class's endElement, which pops the element's context.
    endElement(uri, localName, qName);
  }


  /**
   * Gets the XML qualified name for an element given the namespace and localName.
   * <p>
   * This will return <code>null</code> if there is no prefix associated with the namespace.  If
   * there is a default namespace associated with the element QName and it matches the
   * namespace of the element, this method returns localName.
   */
  private String _getElementQName(String uri, String localName)
  {
    // The default namespace wins over any prefix: "item" rather than "p:item". For an unqualified
    // element with no default declared, the result is null and the caller declares the empty
    // prefix.
    String currentDefaultNamespace = _nsSupport.getURI("");
    if (currentDefaultNamespace!=null && currentDefaultNamespace.equals(uri))
    {
      return localName;
    }
    else
    {
      // get a declared prefix for the namespace, if any
      String prefix = _nsSupport.getPrefix(uri);
      if (prefix != null)
      {
        return prefix + ':' + localName;
      }
    }

    return null;
  }


  //////////////////////////////////////////////////////////////////////////////
  // fields
  //////////////////////////////////////////////////////////////////////////////


  private final NamespaceSupport _nsSupport = new NamespaceSupport();
  private boolean _passXmlnsAttributes = false;
  private boolean _contextPushed = false;

  private static final Attributes _EMPTY_ATTRIBUTES = new AttributesImpl();
}
