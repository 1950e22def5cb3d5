package oracle.mds.internal.model.event;

import java.util.EventObject;

import oracle.mds.core.LocalReference;
import oracle.mds.internal.model.ImmutableModelDocument;
import oracle.mds.internal.model.ImmutableModelNode;
import oracle.mds.internal.model.ModelFactory;

/**
 * <p>
 * Base class of all -Event classes.
 * </p>
 */
public abstract class ChangeEvent extends EventObject
{
  /*************************************************************************/
  /*                             Constructors                              */
  /*************************************************************************/
  
  /**
   * <p>
   * Constructs a ChangeEvent with the given node and the document used to 
   * resolve a reference to it.  
   * </p>
   * 
   * @throws IllegalArgumentException Thrown if any argument is null.
   */
  public ChangeEvent(
    ImmutableModelNode       node,
    ImmutableModelDocument   mDocRootedAtParentOfSource,
    ModelFactory     factory
  ) throws IllegalArgumentException
  {
    // EventObject itself throws IllegalArgumentException for a null source, so a null node is
    // rejected here, before the explicit check below.
    super(node);
    
    // Node, document and factory are all required. Subclasses rely on the document and factory
    // being non-null.
    if((node == null) || (mDocRootedAtParentOfSource == null) || (factory == null))
    {
      throw new IllegalArgumentException();
    }

    this.mDocRootedAtParentOfSource = mDocRootedAtParentOfSource;
    // The reference is resolved once, against the document rooted at the source's parent.
    mNodeLocalRef = this.mDocRootedAtParentOfSource.getReference(node);
    mFactory = factory;
  }
  
  /**
   * Copy constructor.
   */
  public ChangeEvent(
    ChangeEvent e
  ) throws IllegalArgumentException
  {
    // Runs the full validation and resolves the reference against e's document.
    this((ImmutableModelNode)e.getSource(), e.getModelDocument(), e.getModelFactory());
    
    // Replaces the newly resolved reference with e's, so the copy keeps exactly the reference e
    // held.
    mNodeLocalRef = e.getNodeReference();
  }

  /*************************************************************************/
  /*                               Accessors                               */
  /*************************************************************************/
  
  /**
   * Returns the document into which the node referred to by the LocalReference
   * is inserted.  This will allow this reference to be resolved (see
   * {@link oracle.mds.core.LocalReference}). This never returns null.
   */
  public ImmutableModelDocument getModelDocument()
  {
    return mDocRootedAtParentOfSource;
  }
  
  /**
   * Returns the ModelFactory that is associated with this event.
   */
  public ModelFactory getModelFactory()
  {
    return mFactory;
  }

  /**
   * Returns the event type for this event.
   */
  public abstract EventType getType();

  /**
   * Returns a reference to the node referred to by this event.
   */
  public LocalReference getNodeReference()
  {
    return mNodeLocalRef;
  }
  
  
  /*************************************************************************/
  /* Instance Variables                                                    */
  /*************************************************************************/
  
  /** Reference to a node in the document used to resolve the target of the event. */
  private LocalReference     mNodeLocalRef;

  /** The ModelFactory associated with this event. */
  private ModelFactory       mFactory;    
  
  /**
   * Model document rooted at the parent of the source so that it 
   * can be resolved via the reference.
   */
  private ImmutableModelDocument   mDocRootedAtParentOfSource;
}
