package oracle.mds.internal.parsefwk;

import org.xml.sax.helpers.NamespaceSupport;

/**
 * Maps the namespace prefixes in scope at the element being parsed; kept
 * up to date by the {@link TreeBuilder}.
 */
public class PrefixMapper
{
  /**
   * @param prefix a namespace prefix ("" for the default namespace)
   * @return the namespace bound to the prefix, or null
   */
  public String getNamespaceURI(String prefix)
  {
    return mSupport.getURI(prefix);
  }

  void declarePrefix(String prefix, String uri)
  {
    if (!mContextPushed)
    {
      mSupport.pushContext();
      mContextPushed = true;
    }
    mSupport.declarePrefix(prefix, uri);
  }

  void startElement()
  {
    if (!mContextPushed)
      mSupport.pushContext();
    mContextPushed = false;
  }

  void endElement()
  {
    mSupport.popContext();
  }

  private final NamespaceSupport mSupport = new NamespaceSupport();
  private boolean mContextPushed;
}
