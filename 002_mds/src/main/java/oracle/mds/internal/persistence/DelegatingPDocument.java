/*
 * Wraps an existing PDocument, reusing its context and document name but assigning it to another
 * metadata store, and keeps the wrapped document reachable through getDelegatee.
 */
package oracle.mds.internal.persistence;

import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.PDocument;

public class DelegatingPDocument extends PDocument 
{
  public DelegatingPDocument(PDocument delegatedPD, MetadataStore store)
  {
    super(delegatedPD.getPContext(), 
          delegatedPD.getDocumentName(), 
          store);

    mDelegatedPD = delegatedPD;
  }

  public PDocument getDelegatee()
  {
    return mDelegatedPD;
  }
  
  private PDocument mDelegatedPD;
}
