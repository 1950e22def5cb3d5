package oracle.mds.internal.parsefwk;

/**
 * Creates the parser of a document's root element.
 */
public interface ParserFactory
{
  /**
   * @param context the parse context
   * @param namespaceURI the namespace of the root element
   * @param localName the local name of the root element
   * @return the parser of the root element
   */
  public NodeParser getParser(ParseContext context, String namespaceURI,
                              String localName);
}
