package oracle.mds.config;

import oracle.mds.cust.CustClassList;

/**
 * This class represents the mapping between a path (location of a resource) or
 * a pair of namespace and local name and a
 * {@link oracle.mds.cust.CustClassList}.
 * This class is immutable.
 */
public final class CustClassListMapping
{
  /**
   * Fields are set only in the constructor and have no setters. The constructor does no checks, so
   * any of them may be null.
   */
  private String mNamePattern;
  private String mLocalName;
  private String mNamespace;
  private CustClassList mCustClassList;

  /**
   * This constructor initializes an instance based on its arguments.
   *
   * @param pNamePattern Either a path (location of a resource) or a wildcard
   * pattern e.g., "/path/to/foo/*".
   * @param pNamespace The namespace of an XMLType.
   * @param pLocalName The local name of an XMLType.
   * @param pCustClassList an <code>CustClassList</code> instance.
   */
  public CustClassListMapping(String pNamePattern, String pNamespace,
                              String pLocalName,
                              CustClassList pCustClassList)
  {
    mNamePattern = pNamePattern;
    mNamespace = pNamespace;
    mLocalName = pLocalName;
    // The list is kept by reference, so this mapping stays unchanged only as long as the
    // CustClassList given here does.
    mCustClassList = pCustClassList;
  }

  /**
   * This method returns the path or pattern of the
   * mapping.
   *
   * @return path.
   */
  public String getNamePattern()
  {
    return mNamePattern;
  }

  /**
   * This method returns the local name component of the mapping's target.
   *
   * @return local name component.
   */
  public String getLocalName()
  {
    return mLocalName;
  }

  /**
   * This method returns the namespace component of the mapping's target.
   *
   * @return namespace component.
   */
  public String getNamespace()
  {
    return mNamespace;
  }

  /**
   * This method returns the <code>CustClassList</code> that is the target
   * of this mapping.
   *
   * @return <code>CustClassList</code> instance.
   */
  public CustClassList getCustClassList()
  {
    return mCustClassList;
  }
}
