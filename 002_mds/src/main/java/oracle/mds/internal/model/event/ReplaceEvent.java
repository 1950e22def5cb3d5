package oracle.mds.internal.model.event;

import java.util.Iterator;

import oracle.mds.core.LocalReference;
import oracle.mds.internal.model.ImmutableModelAttribute;
import oracle.mds.internal.model.ImmutableModelDocument;
import oracle.mds.internal.model.ImmutableModelNode;
import oracle.mds.internal.model.ModelFactory;

/**
 * <p>
 * Event describing replacing one node with another.
 * </p>
 */
public class ReplaceEvent extends InsertEvent
{
  /*************************************************************************/
  /* Constructors                                                          */
  /*************************************************************************/
  
  /**
   * Constructs a Replace event.
   * 
   * @throws IllegalArgumentException Thrown if any argument is null.
   */
  public ReplaceEvent(
    ImmutableModelNode         newNode,
    ImmutableModelNode         oldNode,
    ImmutableModelDocument     mDocRootedAtParentOfSource,
    ModelFactory factory
  ) throws IllegalArgumentException
  {
    // The new node is the source. The snapshot, parent and siblings all describe the new node, not
    // the replaced one.
    super(newNode, mDocRootedAtParentOfSource, factory);

    // Checked after the superclass, so errors in the other arguments are reported first, and the
    // snapshot has already been taken.
    if(oldNode == null)
    {
      throw(new IllegalArgumentException());
    }
    mReplacedNode = oldNode;
    // The old node is resolved against the same document as the new node.
    mReplacedNodeLocalRef = mDocRootedAtParentOfSource.getReference(mReplacedNode);
  }
  
  /**
   * Copy constructor.
   */
  public ReplaceEvent(
    ReplaceEvent e
  ) throws IllegalArgumentException
  {
    // Goes through InsertEvent's copy constructor, so e's snapshot is reused and cancelling is
    // re-enabled.
    super(e);

    // Copied from e, not resolved again.
    mReplacedNode = e.getReplacedNode();
    mReplacedNodeLocalRef = e.getReplacedNodeReference();
  }

  /*************************************************************************/
  /* Accessors                                                             */
  /*************************************************************************/
  
  /**
   * Returns reference to the node that was replaced.
   * 
   * @return reference to the replaced node in the changed document.
   */
  public LocalReference getReplacedNodeReference()
  {
    return mReplacedNodeLocalRef;    
  }
  
  /**
   * Returns the node instance that was replaced.
   */
  public ImmutableModelNode getReplacedNode()
  {
    return mReplacedNode;
  }

  /*************************************************************************/
  /* Overridden Methods                                                    */
  /*************************************************************************/
  
  /**
   * Returns EventType.REPLACE_EVENT
   */
  public EventType getType()
  {
    return EventType.REPLACE_EVENT; 
  }
  
  /**
   * Returns a string representation of the object.
   */
  public String toString()
  {
    String str = "replace event:";
    
    str += "\r\n    newNode=" + getNodeReference();
    str += "\r\n    oldNode=" + getReplacedNodeReference();
    
    // This is the snapshot of the new node, so the attributes listed are the replacement's.
    ImmutableModelNode snode = getSnapshotNode();

    str += "\r\n    Attributes:";

    for(Iterator itr = snode.getAttributeNodes(); itr.hasNext();)
    {
      ImmutableModelAttribute attr = (ImmutableModelAttribute)itr.next();
      str += 
        "\r\n        namespace=" + attr.getNamespace() + 
        " name=" + attr.getLocalName() + 
        " value=" + attr.getValue();
    }
    
    return str;
  }
      
  /*************************************************************************/
  /* Instance Data                                                         */
  /*************************************************************************/
  
  /**
   * The node instance that was replaced.
   */
  private ImmutableModelNode      mReplacedNode;
  
  /**
   * The reference used to resolve the replaced node.
   */
  private LocalReference         mReplacedNodeLocalRef;
}
