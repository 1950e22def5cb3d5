/*
 * Minimal key-value store contract: get, put and remove by object key, plus clear for everything.
 */
package oracle.mds.internal.cache;

public interface Cache
{
  public Object get(Object key);
  public void put(Object key, Object value);
  public void remove(Object key);
  public void clear();
}
