/*
 * File-store search result that adds an element sequence number to the reference, namespace and
 * optional query attributes that SearchResultImpl keeps.
 */
package oracle.mds.internal.persistence.file;

import java.util.List;

import oracle.mds.core.MDSReference;
import oracle.mds.internal.query.SearchResultImpl;

public class FileSearchResultImpl extends SearchResultImpl
{
  /**
   * -1 is only the initial value; both constructors overwrite it with the caller's number.
   */
  private int mElementSeq = -1;


 public FileSearchResultImpl(MDSReference reference, String namespace,
                              int elementSeq)
  {
    super (reference, namespace);
    mElementSeq = elementSeq;
  }

  public FileSearchResultImpl(MDSReference reference,  String namespace,
                              int elementSeq, List  queryAttributes)
  {
    super (reference, namespace, queryAttributes);
    mElementSeq = elementSeq;
  }

  
  public int getElementSeq()
  {
    return mElementSeq;
  }
}
