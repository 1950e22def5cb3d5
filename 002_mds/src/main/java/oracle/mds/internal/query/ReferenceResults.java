/*
 * Iterates query results the way QueryResults does, but for each SearchResult it hands back the MO
 * reference that the MDS instance resolves from the result's absolute reference.
 */
package oracle.mds.internal.query;

import java.util.Iterator;

import oracle.mds.core.MDSInstance;
import oracle.mds.core.ReferenceException;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.query.SearchResult;

public class ReferenceResults extends QueryResults implements Iterator
{
  //MDS instance performing the query
  private MDSInstance mMDSInstance;

  public ReferenceResults(int arraySize, MDSInstance mdsInstance)
  {
    super(arraySize);
    mMDSInstance = mdsInstance;
  }

  public Object next()
  {
    //Results are SearchResults; resolve each one to its MO reference
    if (super.hasNext())
    {
      SearchResult searchResult = (SearchResult)super.next();
      try
      {
        return mMDSInstance.getMOReference(searchResult.getMDSReference().getAbsoluteReference());
      }
      catch (ReferenceException e)
      {
        // Iterator.next cannot declare checked exceptions, so a failed resolution is rethrown
        // unchecked.
        throw new MDSRuntimeException(e);
      }
    }
    else
    {
      return null;
    }
  }
}
