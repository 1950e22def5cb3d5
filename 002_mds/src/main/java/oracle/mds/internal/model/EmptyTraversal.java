/*
 * A traversal with no nodes; getInstance returns one shared instance.
 */
package oracle.mds.internal.model;

public class EmptyTraversal implements Traversal
{
    public EmptyTraversal()
    {
    }

    public static Traversal getInstance()
    {
        return sNullTraversal;
    }

    public boolean hasNext()
    {
        return false;
    }

    public boolean hasPrevious()
    {
        return false;
    }

    public ImmutableModelNode getNextNode()
    {
        // hasNext is always false, so callers that check it first never reach this throw.
        throw new UnsupportedOperationException();
    }

    public ImmutableModelNode getPreviousNode()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * One instance serves all callers because the class has no state.
     */
    private static Traversal sNullTraversal = new EmptyTraversal();
}
