package oracle.mds.internal.model.parse;

import oracle.mds.internal.parsefwk.NodeParser;
import oracle.mds.internal.parsefwk.ParseContext;
import oracle.mds.internal.parsefwk.ParserFactory;

/**
 * Parser factory for customization documents.
 */
final class DefaultCustDocumentFactory implements ParserFactory
{
  /**
   * Get the shared instance of the default customization document factory.
   * @return The shared instance of the default customization document factory.
   */
  public static ParserFactory sharedInstance()
  {
    // Created lazily on the first call and reused after that. The factory has no fields of its
    // own, so one instance can serve every caller.
    if (sFactory == null)
    {
      sFactory = new DefaultCustDocumentFactory();
    }
    return sFactory;
  }

  /**
   * Get a node parser that provides content for the customization document.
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
    // A new parser is returned on every call, so no parser instance is shared between
    // customization elements.
    return new MDSCustNodeParser();
  }

  // The shared instance of the default customization document factory.
  private static ParserFactory sFactory;
}
