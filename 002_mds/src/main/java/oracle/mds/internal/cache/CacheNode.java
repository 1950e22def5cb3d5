/*
 * One node in a tree of cached values, holding an optional value, children keyed by object, and
 * the Cache it belongs to. When a child belongs to a different Cache, it is kept under a proxy
 * node stored in that Cache under this parent, so each scope's part of the tree lives only in its
 * own cache.
 */
package oracle.mds.internal.cache;

import java.util.HashMap;
import java.util.Map;

final class CacheNode
{
  private Object mValue;
  private Cache mCache;
  private Map mChildNodes;

  CacheNode(Cache cache)
  {
    mCache = cache;
  }

  CacheNode getChildNode(Object key, Cache cache)
  {
    CacheNode current = this;
    CacheNode child = null;

    // Another cache's level: use this node's proxy there, which may be absent.
    if (cache != mCache)
    {
      current = (CacheNode)cache.get(current);
    }

    if (current != null)
    {
      child = current.getDirectChildNode(key);
    }

    return child;
  }

  Object getValue()
  {
    return mValue;
  }

  void putChildNode(Object key, CacheNode node, Cache cache)
  {
    CacheNode target = this;
    // A child from another cache goes under this node's proxy in that cache, created on first use.
    if (node.mCache != mCache)
    {
      target = (CacheNode)cache.get(this);
      if (target == null)
      {
        target = new CacheNode(node.mCache);
        cache.put(this, target);
      }
    }

    target.putDirectChildNode(key, node);
  }

  void putValue(Object value)
  {
    mValue = value;
  }

  private CacheNode getDirectChildNode(Object key)
  {
    CacheNode child = null;
    if (mChildNodes != null)
    {
      child = (CacheNode)mChildNodes.get(key);
    }

    return child;
  }

  private void putDirectChildNode(Object key, CacheNode node)
  {
    if (mChildNodes == null)
    {
      // Created on the first child, so leaf nodes carry no map.
      mChildNodes = new HashMap(5);
    }

    mChildNodes.put(key, node);
  }
}
