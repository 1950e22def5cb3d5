package oracle.mds.internal.model.event;

import oracle.mds.core.LocalReference;
import oracle.mds.internal.model.ImmutableModelDocument;
import oracle.mds.internal.model.ImmutableModelNode;
import oracle.mds.internal.model.ModelFactory;
import oracle.mds.internal.model.Traversal;
import oracle.mds.internal.model.TraversalType;
import oracle.mds.internal.util.StringUtil;

import org.w3c.dom.Node;

/**
 * <p>
 * Base class for change events that affect elements.
 * </p>
 */
public abstract class ChangeElementEvent extends ChangeEvent
{
  /*************************************************************************/
  /* Constructors                                                          */
  /*************************************************************************/
  
  /**
   * Constructor for events which do not require a snapshot.
   */
  ChangeElementEvent(
    ImmutableModelNode       node,
    ImmutableModelDocument   mDocRootedAtParentOfSource,
    ModelFactory     factory
  ) throws IllegalArgumentException
  {
    // Leaves the snapshot fields null and mTakeSnapshot false.
    this(node, mDocRootedAtParentOfSource, factory, false);
  }
  
  /**
   * <p>Constructor which initializes the event.  The model document should be 
   * suitable for resolving a reference to the given node.
   * </p>
   * 
   * @throws IllegalArgumentException Thrown if any argument is null.
   */  
  ChangeElementEvent(
    ImmutableModelNode       node,
    ImmutableModelDocument   mDocRootedAtParentOfSource,
    ModelFactory     factory, 
    boolean          takeSnapshot
  ) throws IllegalArgumentException
  {
    // Must run first: setupRelatedNodeInfo dereferences the document, which is only known to be
    // non-null after the superclass check.
    super(node, mDocRootedAtParentOfSource, factory);
    
    // Parent and siblings are captured from the document as it is at construction.
    setupRelatedNodeInfo(node, mDocRootedAtParentOfSource);

    // Snapshot the source node if requested.
    if(takeSnapshot)
    {
      // adaptNode returns a pair: index 0 is the snapshot document and index 1 is the node within
      // it. The two casts depend on that order.
      Object[] adaptInfo = factory.adaptNode(node, mDocRootedAtParentOfSource);
      mSnapShotModelDoc = (ImmutableModelDocument)adaptInfo[0];
      mSnapshotNode = (ImmutableModelNode)adaptInfo[1];
        
      // Set only when a snapshot was actually taken, so it is true exactly when mSnapshotNode was
      // assigned here.
      mTakeSnapshot = takeSnapshot;
    }  
  }
  
  /**
   * Copy constructor.  Will take a snapshot of the source node if
   * snapshotSource is true and no previous snapshot was taken via a call
   * to the other constructor.
   * 
   * @param e
   * @param snapshotSource
   */
  ChangeElementEvent(
    ChangeElementEvent e, 
    boolean            snapshotSource
  ) throws IllegalArgumentException
  {
    super(e);

    // Parent and sibling information is copied from e, not recomputed, so it describes the tree as
    // e saw it.
    mParent               = e.getParentNode();
    mParentLocalRef       = e.getParentReference();
    mPreviousSibling      = e.getPreviousSiblingNode();
    mPreviousSiblingLocalRef = e.getPreviousSiblingReference();
    mNextSibling          = e.getNextSiblingNode();
    mNextSiblingLocalRef  = e.getNextSiblingReference();
    
    // If e already has a snapshot, a new one is always taken from it, whatever snapshotSource
    // says.
    if(e.mTakeSnapshot)
    { 
      // If the former event took a snapshot, take the new snapshot from it
      // rather than from the source node.
      
      ImmutableModelNode snapshotNode = e.getSnapshotNode();
      
      // Adapts e's snapshot within e's snapshot document, so the copy reflects the node as e
      // captured it.
      Object[] adaptInfo = e.getModelFactory().adaptNode(snapshotNode, e.getSnapshotModelDocument());

      mSnapShotModelDoc = (ImmutableModelDocument)adaptInfo[0];
      mSnapshotNode = (ImmutableModelNode)adaptInfo[1];
      mTakeSnapshot = true;      
    }
    else if(snapshotSource)
    {
      // Reached only when e has no snapshot and one was requested. The snapshot is taken from e's
      // source in e's document.
      ImmutableModelNode node = (ImmutableModelNode)e.getSource();
      
      Object[] adaptInfo = e.getModelFactory().adaptNode(node, e.getModelDocument());
      mSnapShotModelDoc = (ImmutableModelDocument)adaptInfo[0];
      mSnapshotNode = (ImmutableModelNode)adaptInfo[1];
      mTakeSnapshot = true;
    }
  }

  /*************************************************************************/
  /* Instance Methods                                                      */
  /*************************************************************************/

  public ImmutableModelDocument getSnapshotModelDocument()
  {
    return mSnapShotModelDoc;
  }
  
  
  /**
   * Null when no snapshot was taken.
   */
  public ImmutableModelNode getSnapshotNode()
  {
    return mSnapshotNode;
  } 
  
  /**
   * Returns reference to parent of the node.  May return null.
   */  
  public LocalReference getParentReference()
  {
    return mParentLocalRef;
  }  

  /**
   * Returns the parent node.
   */    
  public ImmutableModelNode getParentNode()
  {
    return mParent;
  }
  
  /**
   * Returns reference to previous sibling node.  May return null.
   */          
  public LocalReference getPreviousSiblingReference()
  {
    return mPreviousSiblingLocalRef;
  }
  
  /**
   * Returns previous sibling node.  May return null. 
   */        
  public ImmutableModelNode getPreviousSiblingNode()
  {
    return mPreviousSibling;
  }
    
  /**
   * Returns reference to next sibling node.  May return null.
   */          
  public LocalReference getNextSiblingReference()
  {
    return mNextSiblingLocalRef;
  }

  /**
   * Returns next sibling node.  May return null.
   */            
  public ImmutableModelNode getNextSiblingNode()
  {
    return mNextSibling;
  }
  
  /*************************************************************************/
  /* Helper Methods                                                        */
  /*************************************************************************/
  
  /**
   * Finds the parent, previous sibling, and next sibling nodes of the given 
   * node.
   */
  private void setupRelatedNodeInfo(
    ImmutableModelNode       node, 
    ImmutableModelDocument   mDocRootedAtParentOfSource
  )
  {
    // Get parent of the node.
    mParent = mDocRootedAtParentOfSource.getTraversal(null, null, TraversalType.SIBLING_TRAVERSAL).getNextNode();

    // The parent is the first node returned by a traversal with no start node. This relies on the
    // document being rooted at the source's parent.
    mParentLocalRef = mDocRootedAtParentOfSource.getReference(mParent);
    
    // These stay null when nothing is found: a first child has no previous sibling and a last
    // child has no next one.
    mPreviousSibling          = null;
    mPreviousSiblingLocalRef  = null;
    mNextSibling              = null;
    mNextSiblingLocalRef      = null;
    
    Traversal traversal = mDocRootedAtParentOfSource.getTraversal(null, node,
                                                                  TraversalType.SIBLING_TRAVERSAL);
    
    // Find its sibling nodes:
    ImmutableModelNode nextChild     = null;
    ImmutableModelNode previousChild = null;

    while(traversal.hasNext())
    {
      // Nodes are visited in sibling order. Example: children [A, empty text, B, C] with source
      // element B give previous A and next C.
      nextChild = traversal.getNextNode();

      // Skip empty non-element nodes when the source node is an element.
      if(
         (nextChild.getNodeType() != Node.ELEMENT_NODE) && 
         (node.getNodeType() == Node.ELEMENT_NODE) &&
         StringUtil.isEmptyOrNull(nextChild.getData()))
      {
        // Non-element nodes with null or empty data are skipped only when the source is an
        // element. A text source counts every sibling.
        continue;
      }      
      
      // Reaching the source means the last kept node is its previous sibling. If there is none, it
      // stays null.
      if(nextChild.equals(node))
      {
        if(previousChild != null)
        {
          mPreviousSibling = previousChild;
          mPreviousSiblingLocalRef = mDocRootedAtParentOfSource.getReference(mPreviousSibling); 
        }
      }
      else
      {
        // Check to see whether the source node we are trying to find its next
        // sibling is the previous node we saw
        if(node.equals(previousChild))
        {
          // The first kept node after the source is its next sibling. Returning here ends the
          // scan. If the source is last, the loop ends with the next sibling still null.
          mNextSibling = nextChild;
          mNextSiblingLocalRef = mDocRootedAtParentOfSource.getReference(mNextSibling); 
          return;
        }
      }
      // Skipped nodes never reach this line, so they can never be recorded as a sibling.
      previousChild = nextChild;
    }
  }
  
  
  /*************************************************************************/
  /* Instance Variables                                                    */
  /*************************************************************************/
    
  /** The model node above the node we report the event on. */  
  private ImmutableModelNode         mParent; 
  
  /** The model document of the snapshot. */
  private ImmutableModelDocument   mSnapShotModelDoc;
  
  /** The previous sibling of the node this event is reporting a change on. */
  private ImmutableModelNode         mPreviousSibling;
  
  /** The next sibling of the node this event is reporting a change on. */
  private ImmutableModelNode         mNextSibling;

  /**
   * Snapshot of the source node, or null if no snapshot was taken.
   */
  private ImmutableModelNode        mSnapshotNode;
  
  /** Reference to parent of the source node. */
  private LocalReference            mParentLocalRef;
  
  /** Reference to previous sibling of the source node. */
  private LocalReference            mPreviousSiblingLocalRef;
  
  /** Reference to next sibling of the source node. */
  private LocalReference            mNextSiblingLocalRef;
  
  /**
   * Records whether a snapshot of the node was taken at this time.
   */
  private boolean                   mTakeSnapshot;
}
