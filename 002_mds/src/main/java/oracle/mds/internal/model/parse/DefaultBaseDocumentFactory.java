package oracle.mds.internal.model.parse;

import oracle.mds.internal.parsefwk.NodeParser;
import oracle.mds.internal.parsefwk.ParseContext;
import oracle.mds.internal.parsefwk.ParserFactory;

/**
 * Parser factory for base documents.
 */
final class DefaultBaseDocumentFactory implements ParserFactory
{
  /**
   * Get the shared instance of the default base document factory.
   * @return The shared instance of the default base document factory.
   */
  public static ParserFactory sharedInstance()
  {
    // Created lazily on the first call and reused after that. The factory has no fields of its
    // own, so one instance can serve every caller.
    if (sFactory == null)
    {
      sFactory = new DefaultBaseDocumentFactory();
    }
    return sFactory;
  }

  // Default constructor
  public DefaultBaseDocumentFactory()
  {
  }

  /**
   * Get a node parser that provides content for the base document.
   *
   * @param parseContext The parse context.
   * @param namespaceURI The document's target namespace.
   * @param localName The document's name.
   *
   * @return A node parser.
   */
  public NodeParser getParser(
    ParseContext parseContext,
    String namespaceURI,
    String localName)
  {
    // A new parser is returned on every call, so no parser instance is shared between elements or
    // documents.
    return new MDSNodeParser();
  }

  // The shared instance of the default base document factory.
  private static ParserFactory sFactory;
}
