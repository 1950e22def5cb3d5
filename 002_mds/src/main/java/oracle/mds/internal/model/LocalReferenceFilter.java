/*
 * Builds a filter that selects the node named by a local reference. An Id reference gives a filter
 * matching the one node the document finds for that id. A composite reference first resolves its
 * id to an element, then delegates to a location-path filter over that element's children. The
 * element lookup happens once, when the filter is built, so acceptModelNode calls only compare
 * nodes.
 */
package oracle.mds.internal.model;

import oracle.mds.core.CompositeLocalReference;
import oracle.mds.core.Id;
import oracle.mds.core.LocalReference;

public final class LocalReferenceFilter implements ModelNodeFilter {

  public static ModelNodeFilter
    createLocalReferenceFilter(ImmutableModelDocument modelDocument,
                               LocalReference localRef) {

    if (localRef.getLocalReferenceType() == LocalReference.ID)
      return new LocalReferenceFilter(modelDocument, (Id)localRef);
    else if (localRef.getLocalReferenceType() == LocalReference.COMPOSITE_LOCAL_REFERENCE) {

      CompositeLocalReference compLocalRef = (CompositeLocalReference)localRef;
      ImmutableModelNode matchNode = getElement(modelDocument, compLocalRef.getId());
      // An id that resolves to no node yields a filter that rejects every node rather than null,
      // so callers still get a usable filter.
      if (matchNode == null)
        return new ModelNodeFilter() {
          public boolean acceptModelNode(ImmutableModelNode modelNode) {
            return false;
          }
        };
      return LocationPathFilter.createLocationPathFilter(modelDocument,
                                                         matchNode,
                                                         compLocalRef.getLocationPath());
    }
    else
      return null; // Not supported.
  }

  /**
   * Accepts only the node found for the id; accepts nothing if no node was found.
   */
  public boolean acceptModelNode(ImmutableModelNode modelNode) {

    if (mFilteredModelNode != null)
      return mFilteredModelNode.equals(modelNode);
    else
      return false;
  }

  /**
   * Only the first node of the traversal is used; a null id or no match gives null.
   */
  private static ImmutableModelNode getElement(ImmutableModelDocument modelDocument, Id id) {

    if (id != null) {

      Traversal matchedNodes = modelDocument.findNodes(id);

      if (matchedNodes.hasNext())
        return matchedNodes.getNextNode();
    }

    return null;
  }

  private LocalReferenceFilter(ImmutableModelDocument modelDocument, Id id) {

    if (modelDocument == null || id == null)
      throw new IllegalArgumentException();

    mFilteredModelNode = getElement(modelDocument, id);
  }

  private ImmutableModelNode mFilteredModelNode;
}
