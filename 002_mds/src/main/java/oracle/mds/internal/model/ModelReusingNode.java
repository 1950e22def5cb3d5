/*
 * A mutable model node that can report its referenced node as a string.
 */
package oracle.mds.internal.model;

public interface ModelReusingNode extends ModelNode{

  public String getReferencedNodeAsString();
}
