package oracle.mds.internal.util;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.XMLFilterImpl;

/**
 * Hands the text of an element on in one piece (parsers may split it at
 * entity references) and leaves out namespace declaration attributes,
 * which the database store writes again from the stored namespaces.
 */
public class TextJoiner extends XMLFilterImpl
{
  private StringBuffer mText = new StringBuffer();

  public TextJoiner(XMLReader parent)
  {
    super(parent);
  }

  public void characters(char[] ch, int start, int length)
  {
    mText.append(ch, start, length);
  }

  public void ignorableWhitespace(char[] ch, int start, int length)
  {
  }

  public void startElement(String uri, String localName, String qName,
                           Attributes atts)
    throws SAXException
  {
    flush();
    AttributesImpl copy = new AttributesImpl();
    for (int i = 0; i < atts.getLength(); i++)
    {
      String attName = atts.getQName(i);
      if (!attName.equals("xmlns") && !attName.startsWith("xmlns:"))
        copy.addAttribute(atts.getURI(i), atts.getLocalName(i), attName,
                          atts.getType(i), atts.getValue(i));
    }
    super.startElement(uri, localName, qName, copy);
  }

  public void endElement(String uri, String localName, String qName)
    throws SAXException
  {
    flush();
    super.endElement(uri, localName, qName);
  }

  public void endDocument() throws SAXException
  {
    flush();
    super.endDocument();
  }

  private void flush() throws SAXException
  {
    if (mText.length() > 0)
    {
      char[] text = mText.toString().toCharArray();
      mText.setLength(0);
      super.characters(text, 0, text.length);
    }
  }
}
