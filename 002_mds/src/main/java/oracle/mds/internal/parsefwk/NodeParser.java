package oracle.mds.internal.parsefwk;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * Parses one element of an XML document for a {@link TreeBuilder}.
 * <p>
 * The tree builder calls {@link #startElement} when the element starts.
 * For each child element it asks {@link #startChildElement} for the
 * parser of the child: a new parser gets its own startElement and
 * endElement calls, and its result is handed to
 * {@link #addCompletedChild}; if the parser returns itself, it parses the
 * child too and is told of the child's end by {@link #endChildElement}.
 * </p>
 */
public interface NodeParser
{
  /**
   * Receives the start of the element this parser parses.
   */
  public void startElement(ParseContext context, String namespaceURI,
                           String localName, String qName, Attributes atts)
    throws SAXParseException;

  /**
   * Receives the end of the element this parser parses.
   * @return the object built for the element, or null
   */
  public Object endElement(ParseContext context, String namespaceURI,
                           String localName, String qName)
    throws SAXParseException;

  /**
   * Returns the parser of a child element: a new parser, this parser, or
   * null to ignore the child.
   */
  public NodeParser startChildElement(ParseContext context,
                                      String namespaceURI, String localName,
                                      String qName, Attributes atts)
    throws SAXParseException;

  /**
   * Receives the end of a child element this parser parsed itself.
   */
  public void endChildElement(ParseContext context, String namespaceURI,
                              String localName, String qName)
    throws SAXParseException;

  /**
   * Receives the object a child parser built.
   */
  public void addCompletedChild(ParseContext context, String namespaceURI,
                                String localName, String qName,
                                Object child)
    throws SAXParseException;

  /**
   * Receives character data of the element.
   */
  public void addText(ParseContext context, char[] ch, int start,
                      int length)
    throws SAXParseException;
}
