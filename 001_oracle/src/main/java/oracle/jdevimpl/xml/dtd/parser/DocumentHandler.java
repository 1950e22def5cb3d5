package oracle.jdevimpl.xml.dtd.parser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Receives the markup events of a parse that SAX has no handler for:
 * JSP constructs, location information and the XML declaration.
 */
public interface DocumentHandler
{
  public void jspComment(char[] ch, int start, int length)
    throws SAXException;

  public void directive(String namespaceURI, String localName, String qName,
                        Attributes atts)
    throws SAXException;

  public void declaration(String declaration)
    throws SAXException;

  public void expression(String expression)
    throws SAXException;

  public void scriptlet(String scriptlet)
    throws SAXException;

  public void setElementStartLocationInfo(int startOffset, int endOffset)
    throws SAXException;

  public void setElementEndLocationInfo(int startOffset, int endOffset)
    throws SAXException;

  public void setEmptyElementEndLocationInfo(String namespace, String qName,
                                             int startOffset, int endOffset)
    throws SAXException;

  public void startRepeatElement(String namespaceURI, String localName,
                                 String qName, Attributes atts)
    throws SAXException;

  public void endRepeatElement(String namespaceURI, String localName,
                               String qName)
    throws SAXException;

  public void setRepeatElementStartLocationInfo(int startOffset, int endOffset)
    throws SAXException;

  public void setRepeatElementEndLocationInfo(int startOffset, int endOffset)
    throws SAXException;

  public void setDocumentNamespace(String namespaceURI)
    throws SAXException;

  public void setDefaultNamespace(String namespaceURI)
    throws SAXException;

  public void xmlDeclaration(String version, String standalone, String encoding,
                             int[] xmlDeclOffsets, int[] xmlDeclVersionOffsets,
                             int[] xmlDeclStandaloneOffsets,
                             int[] xmlDeclEncodingOffsets)
    throws SAXException;

  public void setTextStartOffset(int startOffset);
}
