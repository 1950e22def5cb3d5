package oracle.bali.xml.sax;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLFilterImpl;

/**
 * This SAX XMLFilter class will add an attribute to each element's XML representation.
 * <p>
 * This class is abstract: the attribute name and attribute value are to be computed
 * by subclasses (pretty natural, huh?).
 * <p>
 * If the specified attribute is already present on an element, the default behavior
 * of this class is to make no changes to the element.  Subclasses may override
 * <code>mayReplaceExistingAttribute(String,String,String)</code> to allow the attribute
 * value to be replaced if desired (maybe your attribute value is a "priority" value and
 * you always want the highest priority value to win).
 * <p>
 * In the event you want to add an attribute in a different namespace than the element,
 * subclasses may override <code>getAttributeNamespaceURI()</code>.
 * <p>
 * Note that if subclasses are adding their own attribute on the same element,
 * you will need to daisy-chain another instance of this class.
 *
 *
 */
public abstract class AbstractAddAttributeXmlFilter
  extends XMLFilterImpl
{
  protected AbstractAddAttributeXmlFilter()
  {
  }

  protected AbstractAddAttributeXmlFilter(XMLReader sourceReader)
  {
    super(sourceReader);
  }



  /**
   * Returns the attribute local name to add.
   *
   */
  protected abstract String getAttributeLocalName();


  /**
   * Returns the value for the attribute being added.
   * <p>
   * This method is called once per element, and so it doesn't need to be super-fast.
   *
   * @param elementNamespaceURI the namespace URI of the element.
   *
   * @param elementLocalName the local name of the element.
   *
   * @param elementQName the XML QName of the element.
   *
   * @param elementAttributes the attributes of the element.
   *
   * @return <code>null</code> to not add the attribute; otherwise, the
   *         attribute value.
   *
   */
  protected abstract String computeAttributeValue(String     elementNamespaceURI,
                                                  String     elementLocalName,
                                                  String     elementQName,
                                                  Attributes elementAttributes);


  /**
   * Returns the attribute namespace URI to add.
   * <p>
   * Subclasses may override this method if the attribute is part of a namespace.
   *
   */
  protected String getAttributeNamespaceURI()
  {
    // An empty string, not null, means no namespace. This follows the SAX convention and is the
    // value passed to getIndex.
    return "";
  }


  /**
   * Returns the attribute XML QName to add.
   * <p>
   * Subclasses may override this method if the attribute is, say, prefixed
   * in the XML content as an exception to the default conventions.
   *
   */
  protected String getAttributeQName()
  {
    // A subclass that returns a namespace URI still gets an unprefixed QName unless it overrides
    // this method as well.
    return getAttributeLocalName();
  }


  /**
   * Returns the attribute type to add.
   * <p>
   * The default return value is "CDATA".
   *
   */
  protected String getAttributeType()
  {
    return "CDATA";
  }


  /**
   * Returns whether the filter is allowed to overwrite an existing attribute.
   *
   * @param elementNamespaceURI the namespace URI of the element.
   *
   * @param elementLocalName the local name of the element.
   *
   * @param elementQName the XML QName of the element.
   *
   * @return <code>true</code> if the attribute may be overwritten, <code>false</code>
   *         otherwise.
   *
   */
  protected boolean mayReplaceExistingAttribute(String elementNamespaceURI,
                                                String elementLocalName,
                                                String elementQName)
  {
    return false;
  }


  /**
   * Receive notification of the start of an element.
   */
  @Override
  public void startElement(String     uri,
                           String     localName,
                           String     qName,
                           Attributes atts)
    throws SAXException
  {
    // The lookup is by namespace URI and local name, so an existing attribute written with any
    // prefix counts as present.
    int attrIndex = atts.getIndex(getAttributeNamespaceURI(), getAttributeLocalName());
    boolean attrUnset = attrIndex == -1;

    // mayReplaceExistingAttribute is consulted only when the attribute is already present.
    // computeAttributeValue runs at most once per element.
    if (attrUnset || mayReplaceExistingAttribute(uri, localName, qName))
    {
      String value = computeAttributeValue(uri, localName, qName, atts);

      // A null value leaves the element's attributes untouched, even when replacement was allowed.
      if (value != null)
      {
        // An absent attribute is added with this filter's namespace, names and type. For a present
        // one, only the value at attrIndex changes.
        if (attrUnset)
        {
          atts = new AddOneAttributeWrapper(atts,
                                            getAttributeNamespaceURI(),
                                            getAttributeLocalName(),
                                            getAttributeQName(),
                                            getAttributeType(),
                                            value);
        }
        else
        {
          atts = new ReplaceAttributeValueWrapper(atts, attrIndex, value);
        }
      }
    }

    // Every element is passed on, with or without the added or replaced attribute.
    super.startElement(uri, localName, qName, atts);
  }
}
