/*
 * Cache implementation that forwards each operation straight to an internal map; the constructor
 * argument sizes it, and size reports the entry count.
 */
package oracle.mds.internal.cache;

import EDU.oswego.cs.dl.util.concurrent.ConcurrentHashMap;

import java.util.Map;

// Cache backed by a concurrent hash map
public class SimpleCache implements Cache
{
  private Map mMap;

  public SimpleCache(int size) 
  {
    mMap = new ConcurrentHashMap(size);
  }

  public void clear()
  {
    mMap.clear();
  }

  public Object get(Object key)
  {
    return mMap.get(key);
  }

  public void put(Object key, Object value)
  {
    mMap.put(key, value);
  }

  public void remove(Object key)
  {
    mMap.remove(key);
  }

  public int size()
  {
    return mMap.size();
  }
}
