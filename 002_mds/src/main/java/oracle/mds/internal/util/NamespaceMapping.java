package oracle.mds.internal.util;

/**
 * Fields are set only in the constructor. This class has no setters.
 */
final class NamespaceMapping
{
  private String mPath;
  private String mNamespace;
  private String mLocalName;
  private Object mMapValue;
  
  public NamespaceMapping(String path, String namespace, String localName, Object mapValue)
  {
    super();
    
    mPath = path;
    mNamespace = namespace;
    mLocalName = localName;
    mMapValue = mapValue;
  }
  
  /**
   * Get the path to the documents belonging to this mapping
   * @return String containing the path.
   */
  public String getPath()
  {
    return mPath;
  }
  
  /**
   * Get the namespace for the documents belonging to this mapping
   * @return String containing the namespace.
   */
  public String getNamespace()
  {
    return mNamespace;
  }
  
  /**
   * Get the doc name for the documents belonging to this mapping
   * @return String containing the doc name.
   */
  public String getLocalName()
  {
    return mLocalName;
  }
  
  /**
   * Get the map value associated with this mapping
   * @return the map value.
   */
  public Object getMapValue()
  {
    return mMapValue;
  }
  
  /**
   * Return whether this namespace mapping matches the identifying information
   * passed in. The path parameter is required, namespace and doc name are options.
   * A mapping matches if all specified components must match.
   * @param path URI prefix path to search for. This parameter is required.
   * @param namespace full namespace URI to search for. This is an optional parameter.
   * @param docName full document name to search for. This is an optional parameter.
   * @return True if the mapping matches the information passed in or false otherwise.
   */
  protected boolean matches(String path, String namespace, String docName)
  {
    boolean matches;
    // A null namespace or document name on either side acts as a wildcard. A mapping without a
    // namespace matches every namespace, and a query without one matches every mapping.
    matches = pathMatches(path) &&
      ((mNamespace == null) || ((namespace == null) || mNamespace.equals(namespace))) &&
      ((mLocalName == null) || ((docName == null) || mLocalName.equals(docName)));

    return matches;
  }
  
  /**
   * Return whether this namespace mapping object equals identifying information
   * passed in. 
   * @param path URI prefix path to search for. This parameter is required.
   * @param namespace full namespace URI to search for. This is an optional parameter.
   * @param docName full document name to search for. This is an optional parameter.
   * @return True if the mapping matches the identifying information: path,namespace
   * and docName or false otherwise.
   */
  protected boolean equalsKey(String path, String namespace, String docName)
  {
    // Here null is a value, not a wildcard: null equals only null. For example, (path "/a/",
    // namespace null) differs from (path "/a/", namespace "n").
    boolean matches =
      (((path == null) && (mPath == null)) || ((path != null) && path.equals(mPath)))
      && 
      (((namespace == null) && (mNamespace == null)) || 
       ((namespace != null) && namespace.equals(mNamespace)))
      &&
      (((docName == null) && (mLocalName == null)) || ((docName != null) &&
                                                      docName.equals(mLocalName)));
    return matches;
  }

  /**
   * Return whether this mapping path matches the identifying information
   * passed in. 
   * @param path URI prefix path to search for. This parameter is required.
   * @return True if the mapping path matches or false otherwise.
   */
  private boolean pathMatches(String path)
  {
    boolean matches;
    // A null or empty query path never matches, not even a mapping whose path is null.
    if ((path != null) && !path.equals(""))
    {
      if (mPath == null)
      {
        // A mapping without a path matches any non-empty query path.
        matches = true;
      }
      else
      {
        // A trailing "/" makes the mapping path a prefix: "/a/" matches "/a/b.xml" but not "/a".
        // Without the slash, only equal strings match, so "/a" matches only "/a".
        if (mPath.endsWith("/"))
        {
          matches = path.startsWith(mPath);
        }
        else
        {
          matches = path.equals(mPath);
        }
      }
    }
    else
    {
      matches = false;
    }
  
    
    return matches;
  }
}
