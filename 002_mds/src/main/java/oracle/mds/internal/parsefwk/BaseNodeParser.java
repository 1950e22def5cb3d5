/*
 * Base NodeParser whose calls do nothing, so subclasses override only the callbacks they need. By
 * default each child element gets the shared ignore parser, so unknown children are skipped.
 * IgnoreParser returns itself for nested elements, so TreeBuilder only counts depth instead of
 * pushing frames, and the whole subtree is consumed without building anything.
 */
package oracle.mds.internal.parsefwk;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * A {@link NodeParser} that does nothing; subclasses override the calls
 * they need.
 */
public class BaseNodeParser
  implements NodeParser
{
  /**
   * @return a shared parser that skips an element and all its content
   */
  public static NodeParser getIgnoreParser()
  {
    // One instance serves every caller because the ignore parser keeps no state.
    return sIgnoreParser;
  }

  public void startElement(ParseContext context, String namespaceURI,
                           String localName, String qName, Attributes atts)
    throws SAXParseException
  {
  }

  public Object endElement(ParseContext context, String namespaceURI,
                           String localName, String qName)
    throws SAXParseException
  {
    // A null result means TreeBuilder passes nothing to the parent's addCompletedChild.
    return null;
  }

  public NodeParser startChildElement(ParseContext context,
                                      String namespaceURI, String localName,
                                      String qName, Attributes atts)
    throws SAXParseException
  {
    // Subclasses that don't override this drop every child element and its content.
    return getIgnoreParser();
  }

  public void endChildElement(ParseContext context, String namespaceURI,
                              String localName, String qName)
    throws SAXParseException
  {
  }

  public void addCompletedChild(ParseContext context, String namespaceURI,
                                String localName, String qName,
                                Object child)
    throws SAXParseException
  {
  }

  public void addText(ParseContext context, char[] ch, int start,
                      int length)
    throws SAXParseException
  {
  }

  /**
   * Skips an element: parses all its content itself and builds nothing.
   */
  private static final class IgnoreParser
    extends BaseNodeParser
  {
    public NodeParser startChildElement(ParseContext context,
                                        String namespaceURI,
                                        String localName, String qName,
                                        Attributes atts)
    {
      // Returning this makes TreeBuilder raise the frame's depth, so nested end tags go to
      // endChildElement until the skipped element itself ends.
      return this;
    }
  }

  private static final NodeParser sIgnoreParser = new IgnoreParser();
}
