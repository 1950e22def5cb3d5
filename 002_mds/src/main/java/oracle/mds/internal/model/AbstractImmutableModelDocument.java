/*
 * A skeletal base for immutable model documents that turns a LocalReference into a Traversal over
 * the matching nodes. Subclasses supply findNode to look up a node by id, and findNodes dispatches
 * on the reference type. A plain id gives a traversal of that one node. A composite reference
 * finds the node for its id, then walks that node's children through a LocationPathFilter built
 * from the reference's location path. Bare location paths and any other type give the shared empty
 * traversal. clone is a shallow Object copy.
 */
package oracle.mds.internal.model;

import oracle.mds.core.CompositeLocalReference;
import oracle.mds.core.Id;
import oracle.mds.core.LocalReference;
import oracle.mds.exception.MDSRuntimeException;

/**
 * This class provides a skeletal implementation of a ImmutableModelDocument.
 */
public abstract class  AbstractImmutableModelDocument implements ImmutableModelDocument,
                                                                 Cloneable
{

    public Object clone()
    {
        try
        {
            // Cannot fail because the class implements Cloneable. The copy is shallow, so its
            // fields point to the same objects as the original.
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Not possible.
            throw new MDSRuntimeException(e);
        }
    }

    /**
     * Returns the node with the specified id.
     */
    abstract protected ImmutableModelNode findNode(LocalReference id);

    /**
     * Default implementation of an immutable model traversal.
     */
    public Traversal findNodes(LocalReference localRef)
    {
        // The type is checked before the cast, so the ID branch can cast safely to Id.
        if (localRef.getLocalReferenceType() == LocalReference.ID)
        {
            ImmutableModelNode targetNode = findNode((Id) localRef);

            if (targetNode != null)
            {
                // A found node is wrapped as a one-node traversal; a missing id gives an empty
                // traversal, not null.
                return new SingleNodeTraversal(this, targetNode);
            }
            else
            {
                return EmptyTraversal.getInstance();
            }
        }

        else if (localRef.getLocalReferenceType() ==
                 LocalReference.COMPOSITE_LOCAL_REFERENCE)
        {
            CompositeLocalReference compLocalRef =
                                    (CompositeLocalReference) localRef;
            // Only the id part is used to find the starting node; the location path is applied to
            // that node's children.
            Id id = compLocalRef.getId();
            ImmutableModelNode targetNode = findNode(id);

            if (targetNode == null)
            {
                return EmptyTraversal.getInstance();
            }
            else
            {
                // The filter is built from the reference's location path, relative to targetNode.
                LocationPathFilter filter =
                    LocationPathFilter.createLocationPathFilter(this,
                                                                targetNode,
                                                                compLocalRef.getLocationPath());
                // Wraps a child traversal of targetNode so that only nodes accepted by the filter
                // are returned.
                return new FilteredTraversal(getTraversal(null, targetNode,
                                                          TraversalType.CHILD_TRAVERSAL),
                                             filter);
            }
        }
        else if (localRef.getLocalReferenceType() == LocalReference.LOCATION_PATH)
        {
            // Location paths are not handled.
            return EmptyTraversal.getInstance();
        }
        else
        {
            // Unknown reference types also give the empty traversal, so this method never returns
            // null.
            return EmptyTraversal.getInstance();
        }
    }

}
