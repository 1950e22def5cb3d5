/*
 * Describes removal of an attribute from a model node. It stores no value; the node reference and
 * the attribute's name, namespace and prefix come from ChangeAttributeEvent.
 */
package oracle.mds.internal.model.event;

import oracle.mds.internal.model.ImmutableModelAttribute;
import oracle.mds.internal.model.ImmutableModelDocument;
import oracle.mds.internal.model.ImmutableModelNode;
import oracle.mds.internal.model.ModelFactory;

/**
 * <p>
 * Event describing an action that removes an attribute and its value from a 
 * node.
 * </p>
 */
public class RemoveAttributeEvent extends ChangeAttributeEvent
{
  /*************************************************************************/
  /*                             Constructors                              */
  /*************************************************************************/
  
  /**
   * Constructor.
   */
  public RemoveAttributeEvent(
    ImmutableModelNode       node,
    ImmutableModelAttribute       attr, 
    ImmutableModelDocument   mDocRootedAtParentOfSource,
    ModelFactory factory
  ) throws IllegalArgumentException
  {
    // The base constructors reject a null node, attribute, document or factory with
    // IllegalArgumentException.
    super(node, attr, mDocRootedAtParentOfSource, factory);
  }
  
  /*************************************************************************/
  /* Overridden Methods                                                    */
  /*************************************************************************/
  
  /**
   * Returns EventType.REMOVE_ATTRIBUTE_EVENT.
   */
  public EventType getType()
  {
    // ModifyAttributeEvent's copy constructor checks this type to produce a null value.
    return EventType.REMOVE_ATTRIBUTE_EVENT; 
  }
  
  /**
   * Returns a string representation of the object.
   */
  public String toString()
  {
    String str = "removeAttribute event:";

    str += "\r\n    node=" + this.getNodeReference();
    str += " attrName=" + this.getAttributeLocalName();
    // No value is printed, since this event keeps none.
    str += " attrNamespace=" + this.getAttributeNamespace();
    
    return str;
  }

}
