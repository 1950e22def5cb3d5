package oracle.mds.internal.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.mds.config.MDSConfigurationException;

/**
 * A Namespace map used by the MDS configuration classes.
 * A mapping supports a URL-based namespace prefix along with optional package
 * or relativePath mapping.
 */
public final class NamespaceMap
{
  /**
   * Holds NamespaceMapping entries in registration order. Every lookup scans this list from the
   * start.
   */
  private List mNamespaceMappingList; // NamespaceMapping
  
  public NamespaceMap()
  {
    super();
    mNamespaceMappingList = new ArrayList();
  }

  /**
   * Find all MDS configuration name space mappings that match the given parameters.
   * These include URI prefix path or full URIs. The return list can include 
   * values of @code{relativePathMappings, namespaceDocumentPairsMapping} attributes.
   * @param path URI prefix path to search for. This parameter is required.
   * @param namespace full namespace URI to search for. This is an optional parameter.
   * @param docName full document name to search for. This is an optional parameter.
   */
  public List findAllMappings(String path, String namespace, String docName)
  {
    // Never returns null. If nothing matches, the list is empty; otherwise values appear in
    // registration order.
    List resultList = new ArrayList();
    
    NamespaceMapping next = null;
    for (Iterator it = mNamespaceMappingList.iterator(); it.hasNext();)
    {
      next = (NamespaceMapping) it.next();
      if (next.matches(path, namespace, docName))
      {
        resultList.add(next.getMapValue());
      }
    }
    
    return resultList;
  }

  /**
   * The namespace and document name are passed as null, so the match depends only on the path.
   */
  public List findAnyMapping (String path)
  {
    List resultList = findAllMappings(path, null, null);
    return resultList;
  }
  
  /**
   * Find an MDS configuration name space mapping that matches the given parameters.
   * These include URI prefix path or full URIs. The return value can include 
   * values of @code{relativePathMappings, namespaceDocumentPairsMapping} attributes.
   * @param path URI prefix path to search for. This parameter is required.
   * @param namespace full namespace URI to search for. This is an optional parameter.
   * @param docName full document name to search for. This is an optional parameter.
   */
  public Object findMapping(String path, String namespace, String docName)
  {
    // The first match in registration order wins. If both "/a/" and "/a/b/" are registered, the
    // lookup "/a/b/x" returns whichever was registered first.
    NamespaceMapping nsMapping = null;

    for (Iterator it = mNamespaceMappingList.iterator(); it.hasNext(); )
    {
      nsMapping = (NamespaceMapping) it.next();
      if (nsMapping.matches(path, namespace, docName))
      {
        return nsMapping.getMapValue();
      }
    }

    // A mapping registered with a null value cannot be told apart from no match.
    return null;
    
  }

  public Object findMapping(String path)
  {
    Object result = findMapping(path, null, null);
    return result;
  }
  
  /**
   * Register a simple path Namespace mapping with the current MDS configuration.
   * <p>
   * @param path URI prefix path of the mapping.
   * @param mapValue Object to be associated with the name space mapping.
   * @throws MDSConfigurationException If an error occurs during the registration.
   */
  public void registerMapping(String path, Object mapValue) throws MDSConfigurationException
  {
    // Registers the path with no namespace and no document name. matches() then treats both as
    // wildcards for this entry.
    registerMapping(path, null, null, mapValue);
  }

  /**
   * Register a Namespace mapping element with the current MDS configuration.
   * <p>
   * @param path URI prefix path of the mapping.
   * @param namespace Full URI of the namespace, optional.
   * @param docName Full document name, optional.
   * @param mapValue Object to be associated with the name space mapping.
   * @throws MDSConfigurationException If an error occurs during the registration.
   */
  public void registerMapping(String path, String namespace, String docName, Object mapValue) 
          throws MDSConfigurationException
  {
    // Check that this entry is not already present in the package mappings list
    if (containsExactMapping(path, namespace, docName))
    {
      // The entry has been specified twice. 
      throw new MDSConfigurationException("DUPLICATE_NS_MAPPING", new Object[]{path});
      
    }
    
    // Create a new namespace mapping entry and save it in the list.
    mNamespaceMappingList.add(new NamespaceMapping(path, namespace, docName, mapValue));
  }

  /**
   * Check if this mapping is already defined.
   * @param path URI prefix path to search for. This parameter is required.
   * @param namespace full namespace URI to search for. This is an optional parameter.
   * @param docName full document name to search for. This is an optional parameter.
   * @return True if the map contains the specified key or false otherwise.
   */
  private boolean containsExactMapping(String path, String namespace, String docName)
  {
    // Duplicates are decided by exact key equality, not by matches(). So "/a/" with a namespace
    // and "/a/" without one can both be registered.
    boolean containsExactMapping = false;
    
    for (Iterator it = mNamespaceMappingList.iterator(); it.hasNext(); )
    {
      NamespaceMapping next = (NamespaceMapping) it.next();
      if (next.equalsKey(path, namespace, docName))
      {
        containsExactMapping = true;
        break;
      }
    }

    return containsExactMapping;
  }

}
