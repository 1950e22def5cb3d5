/*
 * Describes a change to an attribute's value on a model node. The base ChangeAttributeEvent
 * records the node reference and the attribute's names, and this class adds the attribute value
 * read once when the event is built. The copy constructor turns another attribute event into a
 * modify event: a modify event keeps its value, a remove event yields a null value, and any other
 * type is rejected.
 */
package oracle.mds.internal.model.event;

import oracle.mds.internal.model.ImmutableModelAttribute;
import oracle.mds.internal.model.ImmutableModelDocument;
import oracle.mds.internal.model.ImmutableModelNode;
import oracle.mds.internal.model.ModelFactory;

/**
 * <p>
 * Event describing an action that modifies an attribute value.
 * </p>
 */
public class ModifyAttributeEvent extends ChangeAttributeEvent
{
  /*************************************************************************/
  /*                             Constructors                              */
  /*************************************************************************/
  
  /**
   * Constructor.
   */
  public ModifyAttributeEvent(
    ImmutableModelNode         node,
    ImmutableModelAttribute       attr, 
    ImmutableModelDocument     modelDoc,
    ModelFactory factory
  ) throws IllegalArgumentException
  {
    // The base constructors throw IllegalArgumentException for a null node, document, factory or
    // attribute, so attr is non-null by the next line.
    super(node, attr, modelDoc, factory);
    
    mAttrValue = attr.getValue();
  }
  
  /**
   * Constructor.
   */
  public ModifyAttributeEvent(
    ChangeAttributeEvent e
  ) throws IllegalArgumentException
  {
    super(e);

    // Get value of the attribute
    EventType eType = e.getType();
    // Identity comparison works because EventType has a private constructor and only its static
    // constants exist; the cast relies on events of this type being ModifyAttributeEvent
    // instances.
    if(eType == EventType.MODIFY_ATTRIBUTE_EVENT)
      mAttrValue = ((ModifyAttributeEvent)e).getAttributeValue();
    else if(eType == EventType.REMOVE_ATTRIBUTE_EVENT)
      mAttrValue = null;
    else
      throw(new java.lang.UnsupportedOperationException());
  }
  
  /*************************************************************************/
  /* Instance Methods                                                      */
  /*************************************************************************/
    
  /**
   * Returns the attribute's value.
   */
  public Object getAttributeValue()
  {
    return mAttrValue;
  }
  
  /*************************************************************************/
  /* Overridden Methods                                                    */
  /*************************************************************************/
  
  /**
   * Returns EventType.MODIFY_ATTRIBUTE_EVENT.
   */
  public EventType getType()
  {
    // Fixed for every instance, so an event built from a RemoveAttributeEvent still reaches
    // modify-attribute listeners.
    return EventType.MODIFY_ATTRIBUTE_EVENT; 
  }
  
  /**
   * Returns a string representation of the object.
   */
  public String toString()
  {
    String str = "modifyAttribute event:";

    str += "\r\n    node=" + getNodeReference();
    str += " attrName=" + this.getAttributeLocalName();
    str += " attrNamespace=" + this.getAttributeNamespace();
    // A null value, as after converting a removal, prints as "null".
    str += " attrValue=" + this.getAttributeValue();
    
    return str;
  }
  
  /*************************************************************************/
  /* Instance Data                                                         */
  /*************************************************************************/
  
  /**
   * The attribute's value.
   */
  private Object mAttrValue;
}
