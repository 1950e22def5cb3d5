package oracle.mds.internal.model.event;

import oracle.mds.internal.model.ImmutableModelAttribute;
import oracle.mds.internal.model.ImmutableModelDocument;
import oracle.mds.internal.model.ImmutableModelNode;
import oracle.mds.internal.model.ModelFactory;

/**
 * <p>
 * Base class for change events that affect attributes.
 * </p>
 */
public abstract class ChangeAttributeEvent extends ChangeEvent
{
  /*************************************************************************/
  /*                             Constructors                              */
  /*************************************************************************/
  
  /**
   * <p>Constructor which initializes the event.  The model document should be 
   * suitable for resolving a reference to the given node.
   * </p>
   * 
   * @throws IllegalArgumentException Thrown if any argument is null.
   */
  public ChangeAttributeEvent(
    ImmutableModelNode       node,
    ImmutableModelAttribute  attr, 
    ImmutableModelDocument   mDocRootedAtParentOfSource,
    ModelFactory     factory
  ) throws IllegalArgumentException
  {
    // The superclass checks node, document and factory for null and resolves the node reference.
    // This happens before attr is checked.
    super(node, mDocRootedAtParentOfSource, factory);
    
    // Only attr is checked here; the other three arguments are checked in ChangeEvent.
    if(attr == null)
    {
      throw new IllegalArgumentException();
    }
    
    // The names are read from the attribute once, so the getters keep returning the names it had
    // when this event was built.
    setupAttributeInfo(attr);
  }
  
  /**
   * Constructor.
   */
  public ChangeAttributeEvent(
    ChangeAttributeEvent e
  ) throws IllegalArgumentException
  {
    // The node reference comes from e, not from a new resolution.
    super(e);

    // Copied from e's fields rather than read again from the attribute, so the copy reports the
    // same names e captured.
    mAttr               = e.getAttribute();
    mAttrLocalName      = e.getAttributeLocalName();
    mAttrNamespace      = e.getAttributeNamespace();
    mPrefix             = e.getAttributePrefix();
    mQName              = e.getAttributeQName();
  }

  /*************************************************************************/
  /*                               Accessors                               */
  /*************************************************************************/
    
  /**
   * Returns the attribute.
   */
  public ImmutableModelAttribute getAttribute()
  {
    return mAttr;
  }
  
  /**
   * Returns the attribute local name.
   */
  public String getAttributeLocalName()
  {
    return mAttrLocalName;
  }
  
  /**
   * Returns the attribute full name.
   */
  public String getAttributeQName()
  {
    return mQName;
  }
  
  /**
   * Returns the attribute namespace.
   */
  public String getAttributeNamespace()
  {
    return mAttrNamespace;
  }
  
  /**
   * Returns the attribute prefix.
   */
  public String getAttributePrefix()
  {
    return mPrefix;
  }
  
  /*************************************************************************/
  /* Helper Methods                                                        */
  /*************************************************************************/
  
  private void setupAttributeInfo(ImmutableModelAttribute attr)
  {
    // All four name parts are taken together, so they always describe the same attribute.
    mAttrLocalName      = attr.getLocalName();
    mAttrNamespace      = attr.getNamespace();
    mQName              = attr.getQName();
    mPrefix             = attr.getPrefix();
    mAttr               = attr;
  }

  /*************************************************************************/
  /* Instance Variables                                                    */
  /*************************************************************************/
  
  /**
   * The local name of the attribute on which the operation performed.
   */
  private String mAttrLocalName;
  
  /**
   * The namespace of the attribute on which the operation performed.
   */
  private String mAttrNamespace;

  /**
   * The fully-qualified name of the attribute on which the operation performed.
   */
  private String mQName;

  /**
   * The prefix of the attribute on which the operation performed.
   */
  private String mPrefix;

  /**
   * The attribute.
   */
  private ImmutableModelAttribute  mAttr;
}
