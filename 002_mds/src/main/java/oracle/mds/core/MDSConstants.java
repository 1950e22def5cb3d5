package oracle.mds.core;

/**
 * Interface for MDS constants.
 */
public interface MDSConstants
{
  /** MDS namespace URI. */
  String MDS_NS_URI = "http://xmlns.oracle.com/mds";

  /** User namespace URI. */
  String USER_NS_URI = "http://xmlns.oracle.com/mds/user";

  /** XML namespace URI. */
  String XML_NS_URI = "http://www.w3.org/XML/1998/namespace";

}
