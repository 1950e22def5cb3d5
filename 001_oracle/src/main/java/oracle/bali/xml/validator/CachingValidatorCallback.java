package oracle.bali.xml.validator;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.w3c.dom.Document;

/**
 * Base for ValidatorCallbacks that cache what they compute about a
 * document while it is being validated. The Validator enables caching for
 * the document at the start of a validation and disables it at the end,
 * which drops the cache; nested validations share the cache.
 */
public abstract class CachingValidatorCallback implements ValidatorCallback
{
  /**
   * Starts (or nests) caching for the document.
   */
  public static synchronized void enableCaching(Document document)
  {
    if (document == null)
    {
      return;
    }
    Integer depth = (Integer)_sDepths.get(document);
    if (depth == null)
    {
      _sDepths.put(document, Integer.valueOf(1));
      _sCaches.put(document, new HashMap());
    }
    else
    {
      _sDepths.put(document, Integer.valueOf(depth.intValue() + 1));
    }
  }

  /**
   * Ends one level of caching for the document; the cache is dropped when
   * the outermost level ends.
   */
  public static synchronized void disableCaching(Document document)
  {
    Integer depth = (Integer)_sDepths.get(document);
    if (depth == null)
    {
      return;
    }
    if (depth.intValue() <= 1)
    {
      _sDepths.remove(document);
      _sCaches.remove(document);
    }
    else
    {
      _sDepths.put(document, Integer.valueOf(depth.intValue() - 1));
    }
  }

  /**
   * Returns the cache of the document, or null if caching is not enabled
   * for it.
   */
  protected static synchronized Map getCache(Document document)
  {
    return (Map)_sCaches.get(document);
  }

  private static final Map _sDepths = new WeakHashMap();
  private static final Map _sCaches = new WeakHashMap();
}
