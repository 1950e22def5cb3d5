/*
 * Resolves a value addressed by an ordered chain of CacheKeys, each key one level in a tree of
 * CacheNodes whose levels may live in different scope caches chosen by each key's CacheHint. The
 * private get walks from the root and reports the deepest node holding a value. The lookup-only
 * get returns that value just when it sits on the final key, while the ValueProvider get resumes
 * from that node, builds missing nodes and asks the provider for each remaining level. Public
 * methods synchronize on the instance.
 */
package oracle.mds.internal.cache;

import java.util.List;

import oracle.mds.cust.CacheHint;
import oracle.mds.internal.core.MDSContext;

public class LayeredCache
{
  private CacheProvider mCacheProvider;

  public LayeredCache(CacheProvider cacheProvider)
  {
    mCacheProvider = cacheProvider;
  }

  /**
   * Null unless the final key's node holds a value; an empty list also gives null.
   */
  public synchronized Object get(MDSContext context, List keys)
  {
    return get(context,
               keys,
               true)[0];
  }

  public synchronized Object get(MDSContext context,
                                 List keys,
                                 ValueProvider valueProvider)
  {
    // Partial hits are kept here so the walk can resume from the deepest valued node.
    Object[] result = get(context, keys, false);
    Object value = result[0];
    Integer intValue = (Integer)result[1];
    int lastFound = (intValue == null ? -1 : intValue.intValue());
    CacheNode lastFoundNode = (CacheNode)result[2];
    //The purpose of cachemiss is to track whether the previous key has a valid parent. A "Valid" parent is the last found key in the cache along the key chain.
    boolean cachemiss = false; // the previous key used was last found key in cache, take advantage of that
    Object previousValue = value;
    boolean previousValueChanged = (value != null);
    CacheNode node = lastFoundNode;
    // With no hit, hint and cache stay null and the first pass picks a cache.
    CacheHint previousCacheHint = 
      (lastFound == -1 ? null : ((CacheKey)keys.get(lastFound)).getCacheHint());
    Cache cache =
      (previousCacheHint == null ? null : mCacheProvider.get(context, previousCacheHint));
    for (int i = lastFound + 1; i < keys.size(); ++i)
    {
      CacheKey ck = (CacheKey)keys.get(i);
      CacheHint currentHint = ck.getCacheHint();
      // The cache switches only when a key is less global than the previous one; same or more
      // global keys stay in the current cache.
      if (previousCacheHint == null || currentHint.isLessGlobalThan(previousCacheHint))
      {
        cache = mCacheProvider.get(context, currentHint);
      }

      CacheNode parent = node;
      node = null;
      Object key = ck.getKey();
      //Validate the key chain. If from origin of the chain (no parent), get the first key to check on.
      if (parent == null) 
      {
        node = (CacheNode)cache.get(key); 
      }
      //Now do check on the key chain from the 1st key 
      else if (!cachemiss) 
      {
        node = parent.getChildNode(key, cache);
      }
      // After the first miss, node stays null at each later level, so every deeper node is created
      // anew and replaces any existing child.
      if (node == null)
      {
        cachemiss = true;
        node = new CacheNode(cache);
        if (parent == null)
        {
          cache.put(key, node);
        }
        else
        {
          parent.putChildNode(key, node, cache);
        }
      }

      boolean changed = true;
      if (valueProvider.willMakeChanges(ck))
      {
        // Store only at the final key or just before the chain moves to a less global key.
        // Example: three keys, key 2 less global than key 1: index 1 stores, index 2 stores as the
        // last.
        boolean store = i == keys.size() - 1 ||
          ((CacheKey)keys.get(i + 1)).getCacheHint().isLessGlobalThan(currentHint);
        value = valueProvider.getValue(ck, store,
                                       previousValue, previousValueChanged);
        if (store)
        {
          node.putValue(value);
        }
        else
        {
          // An unstored result goes to the next level marked unchanged.
          changed = false;
        }
      }
      else
      {
        // Provider declines, so the node just takes the running value from the level above.
        node.putValue(value);
      }

      previousCacheHint = currentHint;
      previousValue = value;
      previousValueChanged = changed;
    }

    return value;
  }

  public synchronized void clearCache()
  {
    if (mCacheProvider != null)
    {
      mCacheProvider.clearCache();
    }
  }

  /**
   * Returns {value, lastFound, lastFoundNode}. Valueless nodes are walked through and the walk
   * stops at the first absent key. Example: keys A, B, C with values on A only, B valueless, C
   * absent gives {A's value, 0, A's node}.
   */
  private Object[] get(MDSContext context, List keys, boolean includeLastChecked)
  {
    CacheNode node = null;
    Cache cache = null;
    CacheHint previousCacheHint = null;
    Object value = null;

    int lastFound = -1;
    CacheNode lastFoundNode = null;
    for (int i = 0; i < keys.size(); ++i)
    {
      CacheKey ck = (CacheKey)keys.get(i);
      CacheHint currentHint = ck.getCacheHint();
      if (previousCacheHint == null || currentHint.isLessGlobalThan(previousCacheHint))
      {
        cache = mCacheProvider.get(context, currentHint);
      }

      Object key = ck.getKey();
      if (node == null)
      {
        node = (CacheNode)cache.get(key);
      }
      else
      {
        node = node.getChildNode(key, cache);
      }

      if (node == null)
      {
        break;
      }

      Object nodeValue = node.getValue();
      if (nodeValue != null)
      {
        value = nodeValue;
        lastFound = i;
        lastFoundNode = node;
      }
    }

    // Full-hit mode: if the deepest value is not on the final key, report all nulls.
    if (lastFound + 1 < keys.size() && includeLastChecked)
    {
      return new Object[] {null, null, null};
    }

    return new Object[] {value, new Integer(lastFound), lastFoundNode};
  }
}
