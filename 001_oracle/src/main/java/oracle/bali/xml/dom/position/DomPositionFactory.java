package oracle.bali.xml.dom.position;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;

import org.w3c.dom.Attr;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A factory that can create DOM positions.
 */
public final class DomPositionFactory
{
  /**
   * Creates a position for a particular target node.  See the
   * documentation of {@link DomPosition} for the positions each type of
   * node allows.
   *
   * @param targetNode The node around or inside which the position is going to
   *        be created.
   * @param relativePosition Must be one of the following:
   *      {@link DomPosition#POSITION_BEFORE_NODE}, 
   *      {@link DomPosition#POSITION_AFTER_NODE},
   *      {@link DomPosition#POSITION_INSIDE_NODE}
   *
   * @throws IllegalArgumentException If <code>node</code> is not of the 
   *   appropriate type to have a position of type 
   *   <code>relativePosition</code> 
   * @throws IllegalArgumentException If relativePosition does not have the 
   *   appropriate value.
   */
  public static DomPosition createDomPosition(Node targetNode,
                                              int relativePosition)
  {
    // Validation happens in the DomPosition constructor. No text offset is supplied, so an inside
    // position on a text, CDATA or comment node throws, as does a before or after position on a
    // document.
    return new DomPosition(targetNode, relativePosition);
  }

  /**
   * Creates a position that is inside an attribute of a particular element.
   *
   * @param targetElement The element that contains the attribute in which
   *        the position is found.
   * @param attrQName The name of the attribute whose location into which the
   *         position is put.
   * @param textOffset The offset into the attribute value centered around the
   *         desired location for the position (zero width).
   *
   * @exception IllegalArgumentException If <code>targetElement</code> is
   *            <code>null</code>.
   * @exception IllegalArgumentException If <code>attrQName</code> is
   *            <code>null</code>.
   * @exception IllegalArgumentException If <code>textOffset</code> is
   *            negative.
   */
  public static DomPosition createAttributePosition(Element targetElement,
                                                    QualifiedName attrQName,
                                                    int textOffset)
  {
    return new DomPosition(targetElement, attrQName, textOffset);
  }

  /**
   * Creates a position inside an attribute of a particular element; the
   * same as {@link #createAttributePosition(Element, QualifiedName, int)}.
   */
  public static DomPosition createDomPosition(Element targetElement,
                                    QualifiedName attrQName,
                                    int textOffset)
  {
    // Delegates with the same arguments, so both overloads validate identically.
    return createAttributePosition(targetElement, attrQName, textOffset);
  }

  /**
   * Creates a position that is inside an existing attribute of a particular
   * element, a zero-indexed offset among the characters in the 
   * {@link Attr#getValue()} result of the target attribute.
   *
   * @param attr The attribute to target.
   * @param textOffset The zero-indexed offset into the attribute value.
   *
   * @throws IllegalArgumentException If <code>attr</code> is associated with 
   *            no element (that is, if {@link Attr#getOwnerElement()} returns
   *            <code>null</code>).
   * @throws IllegalArgumentException If <code>textOffset</code> is
   *            negative.
   */
  public static DomPosition createAttributePosition(Attr attr,
                                                    int textOffset)
  {
    // A null attr throws NullPointerException here. An attr with no owner element reaches the
    // constructor as a null target and throws IllegalArgumentException.
    return createAttributePosition(attr.getOwnerElement(),
                         DomUtils.getQualifiedName(attr),
                         textOffset);
  }
  
  /**
   * Creates a text position in a particular {@link CharacterData} node 
   * (including CDATA section, comment and text nodes).
   *
   * @param targetTextNode The node representing the text into which the
   * position is put
   * @param textOffset The zero-indexed offset into the 
   * <code>targetTextNode</code>.
   *
   * @throws IllegalArgumentException If <code>targetTextNode</code> is
   * <code>null</code>.
   * @throws IllegalArgumentException If <code>textOffset</code> is negative.
   * 
   * @see DomPosition#POSITION_INSIDE_NODE  
   */                                     
  public static DomPosition
    createTextPosition(CharacterData targetTextNode, int textOffset)
  { 
      // The position is always inside the node, with the given offset; negative offsets throw
      // IllegalArgumentException.
      return DomPosition.createTextPosition(targetTextNode, textOffset); 
  } 

  /**
   * Creates a new {@link DomPosition} that targets a particular node and is 
   * either inside it or after it.  If <code>targetNode</code> is an 
   * attribute, a position at the end of the attribute's value in its owner
   * element is created instead. 
   * 
   * @param targetNode The node targeted by the returned DomPosition object.
   */                                   
  public static DomPosition createInsideOrAfterPosition(Node targetNode) 
  {
    // For an attribute the offset is the value's length, e.g. a five-character value gives offset
    // 5. Containers get inside, and all other nodes get after.
    return DomPosition.createInsideOrAfterPosition(targetNode);
  }
  
  /**
   * Creates a new {@link DomPosition} that targets a particular node and is 
   * either inside it or before it.  If <code>targetNode</code> is an 
   * attribute, a position at the start of the attribute's value in its
   * owner element is created instead. 
   * 
   * @param targetNode The node targeted by the returned DomPosition object.
   */                                   
  public static DomPosition createInsideOrBeforePosition(Node targetNode) 
  {
    // For an attribute the offset is always 0. Containers get inside, and all other nodes get
    // before.
    return DomPosition.createInsideOrBeforePosition(targetNode);
  }  

  /**
   * Creates a position that is before the supplied node.  The position
   * does not have an associated text offset.
   *
   * @param node The node that this position is before.  Not null.
   *
   * @exception IllegalArgumentException If targetNode is
   *            <code>null</code>.
   *
   * @return A new position for the specified node.
   */
  public static DomPosition before(Node node)
  {
    return DomPosition.before(node);
  }

  /**
   * Creates a position that is after the supplied node. The position
   * does not have an associated text offset.
   *
   * @param node The node that this position is after. Not null.
   *
   * @exception IllegalArgumentException If target node is
   *            <code>null</code>.
   *
   * @return The new position for the specified node.
   */
  public static DomPosition after(Node node)
  {
    return DomPosition.after(node);
  }

  /**
   * Creates a position that is inside the specified node. The position
   * does not have an associated text offset. See the class JavaDoc
   * {@link DomPosition} for the node types that allow such a position.
   *
   * @param node The node that this position is inside. Not null.
   *  Must not be a kind of {@link Attr}.
   *
   * @return The new position for the specified node
   *
   * @exception IllegalArgumentException If <code>node</code> is
   *            null.
   * @throws IllegalArgumentException If <code>node</code> is of an invalid
   *    type.
   *    
   * @see DomPosition#isContainerNode(Node)
   */
  public static DomPosition inside(Node node)
  {
    // Inside is rejected for character data, which would need an offset, and for Attr nodes. Other
    // non-container types, such as processing instructions, are accepted by the constructor.
    return DomPosition.inside(node);
  }

  /**
   * Private, so the factory is used only through its static methods.
   */
  private DomPositionFactory()
  {}
}
