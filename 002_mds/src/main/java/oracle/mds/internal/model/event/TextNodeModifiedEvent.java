package oracle.mds.internal.model.event;

import oracle.mds.internal.model.ImmutableModelDocument;
import oracle.mds.internal.model.ImmutableModelNode;
import oracle.mds.internal.model.ModelFactory;

/**
 * <p>
 * Event describing the modification of a text node's contents.  The event
 * is used to differentiate situations where a text node's contents change
 * but it remains in the same place in the tree.
 * </p>
 */
public class TextNodeModifiedEvent extends ChangeElementEvent
{
  /*************************************************************************/
  /* Constructors                                                          */
  /*************************************************************************/
  
  /**
   * Constructs a text node modified event.
   * 
   * @throws IllegalArgumentException Thrown if the node, document or factory 
   * argument is null.
   */
  public TextNodeModifiedEvent(
    ImmutableModelNode         node,
    ImmutableModelDocument     doc,
    ModelFactory factory,
    String newValue
  )
  {
    // Always snapshots the node as it is at construction, alongside the new value.
    super(node, doc, factory, true);

    if(newValue == null)
    {
      // A null value is stored as empty text, so getModifiedValue never returns null.
      newValue = "";
    }
    
    mModifiedValue = newValue;
  }
  
  /*************************************************************************/
  /* Overridden Methods                                                    */
  /*************************************************************************/
  
  /**
   * Returns EventType.MODIFY_TEXTNODE_EVENT
   */
  public EventType getType()
  {
    return EventType.MODIFY_TEXTNODE_EVENT; 
  }
  
  /**
   * Returns the new value of the text node.
   */
  public String getModifiedValue()
  {
    return mModifiedValue;
  }
      
  /*************************************************************************/
  /* Instance Data                                                         */
  /*************************************************************************/
  
  /**
   * The new text value of the text node.
   */
  private String mModifiedValue;
}
