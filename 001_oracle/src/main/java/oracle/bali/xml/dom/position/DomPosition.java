package oracle.bali.xml.dom.position;

import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;

import org.w3c.dom.Attr;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A position in a DOM tree.
 * <p>
 * A position targets a node and is either before it, after it or inside it.
 * Positions inside character data nodes (text, CDATA sections and comments)
 * carry a text offset into the node's data; positions inside an element may
 * carry an attribute qname together with a text offset into that
 * attribute's value.
 * </p>
 * <p>
 * A type of node is a <i>container</i> if it can contain other nodes
 * (other than attributes).  Only documents, document fragments and elements
 * are containers; see {@link #isContainerNode(Node)}.
 * </p>
 * <p>
 * {@link Attr} nodes can never be the target of a position; positions in
 * attributes target the owner element and name the attribute by its qname.
 * </p>
 */
public final class DomPosition
{
  /**
   * A position inside a node.
   * <p>
   * Positions inside character data nodes (text, CDATA sections and
   * comments) need a text offset; a text offset inside an element needs an
   * attribute qname.  Attr nodes can never be targeted; an
   * {@link IllegalArgumentException} is thrown for invalid combinations.
   * </p>
   */
  public static final int POSITION_INSIDE_NODE = 0;

  /**
   * A position just before a node.
   *
   * @see #POSITION_INSIDE_NODE for more information regarding position types
   */
  public static final int POSITION_BEFORE_NODE = 1;

  /**
   * A position just after a node
   *
   * @see #POSITION_INSIDE_NODE for more information regarding position types
   */
  public static final int POSITION_AFTER_NODE = 2;

  /**
   * Indexed by the relative position constants, so the order must stay Inside, Before, After to
   * match 0, 1 and 2.
   */
  private static final String[] _POSITION_NAMES =
  {
    "Inside", "Before", "After"
  };


  /**
   * Creates a new DOM position.
   *
   * @param targetNode The target node of this position.
   * @param relativePosition One of POSITION_INSIDE_NODE,
   *        POSITION_BEFORE_NODE, or POSITION_AFTER_NODE.
   * @exception IllegalArgumentException If <code>targetNode</code> is
   *            <code>null</code>.
   * @exception IllegalArgumentException If there is an invalid combination of
   *            parameters.
   *
   * @see #POSITION_AFTER_NODE
   * @see #POSITION_BEFORE_NODE
   * @see #POSITION_INSIDE_NODE
   */
  DomPosition(Node targetNode,
              int relativePosition)
  {
    this(targetNode, relativePosition, null, _NO_TEXT_OFFSET);
  }

  /**
   * Creates a position that is inside an element's attribute, which
   * may be an attribute which does not exist yet.
   *
   * @param targetElement The target element of this position.  Not
   *        null.
   * @param attrQName The attribute qname for this position.  Not
   *        null.
   * @param textOffset The offset into the attribute where the
   *        position is.
   * @exception IllegalArgumentException If <code>targetElement</code> is
   *            <code>null</code>.
   * @exception IllegalArgumentException If <code>attrQName</code> is
   *            <code>null</code>.
   * @exception IllegalArgumentException If <code>textOffset</code> is
   *            negative.
   */
  DomPosition(Element targetElement,
              QualifiedName attrQName,
              int textOffset)
  {
    // The this(...) call must come first in a constructor, so the qname check can only follow it.
    // For any other offset the delegate throws first: negative offsets are invalid, and an element
    // with a non-negative offset needs a qname. This message is therefore reached only when the
    // offset equals the no-offset marker.
    this(targetElement, POSITION_INSIDE_NODE, attrQName, textOffset);

    if (attrQName == null)
    {
      throw new IllegalArgumentException("attribute name was null!");
    }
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
   * @see #POSITION_INSIDE_NODE  
   */
  static DomPosition createTextPosition(CharacterData targetTextNode, 
                                        int textOffset)
  {
    return new DomPosition(targetTextNode, POSITION_INSIDE_NODE, 
      
                           // no attribute qname
                           null, // QualifiedName
                           
                           textOffset);
  }
  
  /**
   * Creates a new {@link DomPosition} that targets a particular node and is 
   * either inside it or after it.  If <code>targetNode</code> is an 
   * attribute, a position at the end of the attribute's value in its owner
   * element is created instead. 
   * 
   * @param targetNode The node targeted by the returned DomPosition object.
   * 
   * @throws IllegalArgumentException if targetNode is
   * <code>null</code>.
   */
  static DomPosition createInsideOrAfterPosition(Node targetNode)
  {
    if (targetNode == null)
    {
      throw new IllegalArgumentException("null target node");
    }
    
    //
    // special case for attribute: 
    //
    if (targetNode.getNodeType() == Node.ATTRIBUTE_NODE)
    {
      Attr attr = (Attr) targetNode;
      
      // A null value is treated as empty, giving an end offset of 0.
      String value = attr.getValue(); 
      
      if (value == null) 
      {
        value = ""; 
      }
      
      // An attribute with no owner element fails the constructor's null-target check.
      return new DomPosition(attr.getOwnerElement(), 
                             
                             // attribute qname: 
                             DomUtils.getQualifiedName(attr), 
        
                             // text offset: 
                             value.length()
                            ); 
    }
    
    final int relPos; 
    
    // Leaf nodes can't hold an inside position without an offset, so they get after; containers
    // get inside.
    if (isContainerNode(targetNode)) 
    {
      relPos = POSITION_INSIDE_NODE; 
    } 
    else 
    {
      // leaf node: 
      relPos = POSITION_AFTER_NODE; 
    }
        
    return new DomPosition(targetNode, relPos);
  }
  
  /**
   * Creates a new {@link DomPosition} that targets a particular node and is 
   * either inside it or before it.  If <code>targetNode</code> is an 
   * attribute, a position at the start of the attribute's value in its
   * owner element is created instead. 
   * 
   * @throws IllegalArgumentException if targetNode is
   * <code>null</code>.
   */
  static DomPosition createInsideOrBeforePosition(Node targetNode)
  {
    if (targetNode == null)
    {
      throw new IllegalArgumentException("null target node");
    }
    
    //
    // special case for attribute: 
    //
    if (targetNode.getNodeType() == Node.ATTRIBUTE_NODE)
    {
      Attr attr = (Attr) targetNode;
      
      return new DomPosition(attr.getOwnerElement(), 

                             // attribute qname: 
                             DomUtils.getQualifiedName(attr), 
        
                             // text offset: 
                             0
                            ); 
    }
    
    final int relPos; 
    
    // Leaf nodes get before for the same reason; containers get inside.
    if (isContainerNode(targetNode)) 
    {
      relPos = POSITION_INSIDE_NODE; 
    } 
    else 
    {
      // leaf node: 
      relPos = POSITION_BEFORE_NODE; 
    }
        
    return new DomPosition(targetNode, relPos);
  }  

  /**
   * Creates a position that is before the supplied node.
   *
   * @param node The node that this position is before.  Not 
   *        null.
   * @exception IllegalArgumentException If targetNode is
   *            <code>null</code>.
   * @return A new position for the specified node.
   */
  static DomPosition before(Node node)
  {
    return new DomPosition(node, POSITION_BEFORE_NODE);
  }


  /**
   * Creates a position that is after the supplied node.
   *
   * @param node The node that this position is after.  Not null.
   * @exception IllegalArgumentException If target node is
   *            <code>null</code>.
   * @return The new position for the specified node.
   */
  static DomPosition after(Node node)
  {
    return new DomPosition(node, POSITION_AFTER_NODE);
  }


  /**
   * Creates a position that is inside the specified node.  If the node
   * is a DOM Element, the position points to before the first child of
   * the element.
   *
   * @param node The node that this position is inside.  Not
   *        <code>null</code>; must not be an attribute or character data
   *        node.
   * @return The new position for the specified node
   * @exception IllegalArgumentException If <code>node</code> is
   *            null or of an invalid type.
   */
  static DomPosition inside(Node node)
  {
    return new DomPosition(node, POSITION_INSIDE_NODE);
  }
  

  /**
   * Returns whether node <code>n</code> is a container node.
   * 
   * <p>Documents, document fragments and elements are containers; all
   * other types of node are not.
   * 
   * @param n The node of unknown type to check for container status. 
   * 
   * @return true if the node is a container node. 
   */
  public static boolean isContainerNode(final Node n)
  {
    boolean isContainer = false; 
    
    // A null n throws NullPointerException. Types not listed, such as entity references and
    // document types, also count as non-containers.
    switch (n.getNodeType())
    {
        case Node.ATTRIBUTE_NODE: 
        case Node.CDATA_SECTION_NODE: 
        case Node.COMMENT_NODE: 
        case Node.NOTATION_NODE: 
        case Node.PROCESSING_INSTRUCTION_NODE: 
        case Node.TEXT_NODE: 
          
          isContainer = false; 
          break; 
          
        case Node.DOCUMENT_FRAGMENT_NODE: 
        case Node.DOCUMENT_NODE: 
        case Node.ELEMENT_NODE: 
          
          isContainer = true; 
        
      }
      
      return isContainer; 
  }

  /**
   * Returns a copy of this DOM position with a different target node.
   * The text offset is preserved if the new target node can have an
   * appropriate text offset.
   *
   * @param targetNode The new target node for the DOM position.  Not
   *        null.
   * @return The new DomPosition with the specified target node.
   * @exception IllegalArgumentException If <code>targetNode</code> is
   *            <code>null</code>.
   */
  public final DomPosition createDomPosition(Node targetNode)
  {
    if (targetNode == null)
    {
      throw new IllegalArgumentException("null target node");
    }

    QualifiedName newQName = null;

    // The attribute qname carries over only to an element with the same name as the current
    // target, as DomUtils.isSameName decides; otherwise the new position has no qname.
    if (hasAttributeQName() &&
        targetNode.getNodeType() == Node.ELEMENT_NODE &&
        DomUtils.isSameName(getTargetNode(), targetNode))
    {
      newQName = getAttributeQName();
    }

    int newTextOffset = _NO_TEXT_OFFSET;

    if (hasTextOffset())
    {
      if (newQName != null)
      {
        Node attrNode =
            targetNode.getAttributes().getNamedItemNS(newQName.getNamespace(),
                                                      newQName.getName());

        String attrValue = (attrNode == null ? null : attrNode.getNodeValue());

        // when the new target lacks the attribute, no text offset is kept
        if (attrValue != null)
        {
          // Clips to the new attribute's value, e.g. offset 7 on a three-character value becomes
          // 3.
          newTextOffset = Math.min(getTextOffset(), attrValue.length());
        } // end if
      }
      else if (targetNode instanceof CharacterData)
      {
        // The offset is kept only on character data, clipped the same way; for any other target
        // the position is built without one.
        String nodeValue = targetNode.getNodeValue();

        if (nodeValue != null)
        {
          newTextOffset = Math.min(getTextOffset(), nodeValue.length());
        }
      }
    }

    // The relative position is kept unchanged. An inside position that lost its offset throws here
    // if the new target is character data, and a before or after position throws if it is a
    // document.
    return new DomPosition(targetNode, _relativePosition,
                           newQName, newTextOffset);
  }

  /**
   * Creates a DOM position that is identical to this one but has a
   * different text offset.
   *
   * @param textOffset The new offset into the text; text offset must be valid.
   * @exception IllegalStateException If this does not have a valid
   *            offset.  The text offset must be valid.
   * @return The text position with the specified offset.
   */
  public DomPosition createPositionWithNewOffset(int textOffset)
  {
    if (!hasTextOffset())
    {
      throw new IllegalStateException("no text offset on " + this);
    }

    return new DomPosition(getTargetNode(), getRelativePosition(),
                           getAttributeQName(), textOffset);
  }

  /**
   * Returns the target node for this position.
   * @return Target node.
   */
  public Node getTargetNode()
  {
    return _targetNode;
  }

  
  /**
   * The same as calling {@link #getContainerNode(TreeTraversal)}(null). 
   */
  public Node getContainerNode()
  {
    return getContainerNode(null); 
  }
  
  /**
   * Gets the parent node of the DOM position as determined by the optional 
   * {@link TreeTraversal}.
   * <p>
   * The returned node, for DOM positions pointing <i>inside</i> nodes, 
   * is the target node. 
   * Otherwise, this method 
   * returns the parent node of the target node if one exists.    
   * </p>
   *
   * @param optionalTree The tree traversal t such that t.getParentNode(N) 
   * returns the parent node of N as represented by t.  If <code>optionalTree
   * </code> is <code>null</code>, then {@link Node#getParentNode()} is used to
   * get the parent node.
   *
   * @return The parent node, as defined in the description of this method.
   */
  public Node getContainerNode(TreeTraversal optionalTree)
  {
    // An inside position is contained by its own target. Documents are always targeted from
    // inside, so a document's parent is never asked for.
    if (_relativePosition == POSITION_INSIDE_NODE)
    {
      return _targetNode;
    }

    if (optionalTree != null)
    {
      return optionalTree.getParentNode(_targetNode);
    }
    
    return _targetNode.getParentNode();
  }


  /**
   * Creates an position that is immediately after this position.  If
   * this position is already "after" then it is returned.
   * @return The position immediately after this one.
   * @see #isAfter
   */
  public DomPosition getAfterPosition()
  {
    if (isAfter())
    {
      return this;
    }

    // Drops any qname and offset. A document target throws here because documents allow only
    // inside positions.
    return new DomPosition(getTargetNode(), POSITION_AFTER_NODE);
  }


  /**
   * Creates a position that is immediately before this position.  If
   * this position is already "before" then it is returned.
   * @return A position that is immediately before this position.
   * @see #isBefore
   */
  public DomPosition getBeforePosition()
  {
    if (isBefore())
    {
      return this;
    }

    // As with the after position, any qname and offset are dropped, and a document target throws.
    return new DomPosition(getTargetNode(), POSITION_BEFORE_NODE);
  }


  /**
   * Creates a position that is "inside" this position.  If this is
   * already an internal position then it is returned.  When an inside
   * DOM position is created for an Element, the position is located
   * after the last child of the element.
   *
   * @return A position that is inside this position.
   * @see #isInside
   */
  public DomPosition getInsidePosition()
  {
    if (isInside())
    {
      return this;
    }

    // On a character data target this throws, since inside positions there need a text offset.
    return new DomPosition(getTargetNode(), POSITION_INSIDE_NODE);
  }


  /**
   * Returns the relative position of this with respect to its target
   * node; the value returned is either POSITION_INSIDE_NODE,
   * POSITION_BEFORE_NODE, or POSITION_AFTER_NODE.
   *
   * @return Relative position type.
   */
  public int getRelativePosition()
  {
    return _relativePosition;
  }

  /**
   * Determines if there is a valid text offset.  Note that it can
   * only be valid for text and attribute positions.
   *
   * @return <code>true</code> if this has a valid text offset, else
   *         <code>false</code>.
   */
  public boolean hasTextOffset()
  {
    return _textOffset != _NO_TEXT_OFFSET;
  }

  /**
   * Returns the text offset, if it exists.
   *
   * @return Text offset if this has one.
   * @exception IllegalStateException If this does not have a text
   *            offset.
   * @see #hasTextOffset
   */
  public int getTextOffset()
    throws IllegalStateException
  {
    if (!hasTextOffset())
    {
      throw new IllegalStateException("no text offset");
    }

    return _textOffset;
  }

  /**
   * Determines if there is a valid attribute qname.  It can only be
   * valid for element positions.
   *
   * @return <code>true</code> if this has a valid attribute qname,
   *         else <code>false</code>.
   */
  public boolean hasAttributeQName()
  {
    return _attrQName != null;
  }


  /**
   * Gets the qname of the attribute in which this dom position is,
   * if it exists.
   *
   * @return Qname of the attribute in which this dom position is, if
   *         this is inside an attribute, else <code>null</code>.
   * @see #hasAttributeQName
   */
  public QualifiedName getAttributeQName()
    throws IllegalStateException
  {
    if (!hasAttributeQName())
    {
      return null;
    }

    return _attrQName;
  }

  /**
   * Creates a new DomPosition with the supplied target node, keeping as
   * much of this position as the new node can hold.  The retargeting is
   * done as follows:
   * <ul>
   *   <li>If <code>node</code> is this position's target node, this
   *       position is returned.</li>
   *   <li>If <code>node</code> is an element and this position has a text
   *       offset into an attribute, the new position keeps the attribute
   *       qname; its offset is clipped to the length of that attribute's
   *       value on <code>node</code>, or is 0 if there is no such
   *       attribute.</li>
   *   <li>If <code>node</code> is a text, CDATA section or comment node and
   *       this position has a text offset, the offset is clipped to the
   *       length of the node's value.  Without a text offset, an inside
   *       position becomes before or after, depending on the bias.</li>
   *   <li>If <code>node</code> is a processing instruction, an inside
   *       position becomes before or after, depending on the bias.</li>
   *   <li>If <code>node</code> is a document, the position is inside
   *       it.</li>
   *   <li>Otherwise, an error is thrown.</li>
   * </ul>
   *
   * @param node The new target node.
   * @param biasForward If an inside position can not be kept in the new
   *        node, the bias is used to determine if this position is moved
   *        after the node (if true) or before it (if false).
   * @return The new DomPosition.
   * @exception IllegalArgumentException If <code>node</code> is
   *            <code>null</code>.
   * @exception IllegalArgumentException If <code>node</code> is of an
   *            unsupported type or the resulting position is invalid.
   */
  public DomPosition getRetargetedPosition(Node node, boolean biasForward)
  {
    if (node == null)
    {
      throw new IllegalArgumentException("null node");
    }

    // The same target means nothing to adjust, so no offset clipping happens either.
    if (node == getTargetNode())
    {
      return this;
    }

    int textOffset = _NO_TEXT_OFFSET;
    QualifiedName attrQName = null;
    int relPos = getRelativePosition();

    switch (node.getNodeType())
    {
      case Node.ELEMENT_NODE:
        // An offset is kept only for a position inside an attribute. An offset into character data
        // is dropped when retargeting to an element, which leaves an inside position on that
        // element.
        if (hasTextOffset() && hasAttributeQName())
        {
          attrQName = getAttributeQName();

          Attr newAttr = DomUtils.getAttribute((Element)node, attrQName);

          if (newAttr != null && newAttr.getValue() != null)
          {
            textOffset = Math.min(getTextOffset(), newAttr.getValue().length());
          }
          else
          {
            // A missing attribute or null value restarts at offset 0 rather than dropping the
            // qname, so the position still names the attribute on the new element.
            textOffset = 0;
          }
        }
        break;

      // Processing instructions never carry an offset, so an inside position must move before or
      // after the node.
      case Node.PROCESSING_INSTRUCTION_NODE:
        // let's not try getting a new text offset for this case
        relPos = _nonInsidePosition(relPos, biasForward);
        break;

      case Node.CDATA_SECTION_NODE:
      case Node.COMMENT_NODE:
      case Node.TEXT_NODE:
        if (hasTextOffset())
        {
          String value = node.getNodeValue();
          if (value == null)
          {
            // don't think this ever should happen, but assuming zero seems
            // better than choking on an exception 
            textOffset = 0; 
          }
          else
          {
            textOffset = Math.min(getTextOffset(), value.length());
          }
        }
        else
        {
          // Character data without an offset can't be inside, so the bias picks before or after
          // instead.
          relPos = _nonInsidePosition(relPos,  biasForward);
        }
        break;

      case Node.DOCUMENT_NODE:
        // Documents allow only inside positions, whatever this position was.
        relPos = POSITION_INSIDE_NODE;
          textOffset = _NO_TEXT_OFFSET;
        break;

      case Node.NOTATION_NODE:
      case Node.ENTITY_NODE:
      case Node.ENTITY_REFERENCE_NODE:
      // Attr nodes, document fragments and document types also land here and are rejected.
      default:
        throw new IllegalArgumentException(
                                "invalid target node: " + node);
    }

    return new DomPosition(node, relPos, attrQName, textOffset);
  }
  
  /**
   * Maps inside to after when biased forward and to before otherwise; before and after pass
   * through unchanged.
   */
  private static int _nonInsidePosition(int origPosition,boolean biasForward)
  {
    if (origPosition == POSITION_INSIDE_NODE)
    {
      return biasForward ? POSITION_AFTER_NODE : POSITION_BEFORE_NODE;
    }
    return origPosition;
  } 


  /**
   * Determines if this DOM position was created with the
   * {@link #POSITION_INSIDE_NODE} relative position.
   *
   * @return <code>true</code> if this was created as an internal
   * position, else <code>false</code>.
   */
  public final boolean isInside()
  {
    return getRelativePosition() == POSITION_INSIDE_NODE;
  }


  /**
   * Determines if this DOM position was created with the
   * POSITION_BEFORE_NODE relative position.
   *
   * @return <code>true</code> if this was created with
   *         POSITION_BEFORE_NODE argument, else <code>false</code>.
   */
  public final boolean isBefore()
  {
    return getRelativePosition() == POSITION_BEFORE_NODE;
  }


  /**
   * Determines if this DOM position was created with the
   * {@link #POSITION_AFTER_NODE} argument.
   *
   * @return <code>true</code> if this was created with {@link
   * #POSITION_AFTER_NODE} argument, else <code>false</code>.
   */
  public final boolean isAfter()
  {
    return getRelativePosition() == POSITION_AFTER_NODE;
  }


  /**
   * Returns a hash code for this DOM position.  The hash code for
   * positions is consistent with the equals method; equal positions
   * will have identical hash code values.
   *
   * @return A hash code value for this position.
   */
  public int hashCode()
  {
    return _computeHashCode();
  }


  /**
   * Determines if this object is equal to another position object.
   * An equal position must have the same target node, attribute qname,
   * text offset, and relative position.
   * @param o The object with which this should be compared.
   * @return <code>true</code> if this is equal to the passed in
   *         object, else <code>false</code>.
   */
  public boolean equals(Object o)
  {
    if (o == this)
    {
      return true;
    }

    if (o instanceof DomPosition)
    {
      DomPosition otherPosition = (DomPosition)o;

      return otherPosition._targetNode == _targetNode &&
        otherPosition._relativePosition == _relativePosition &&
        otherPosition._attrQName == _attrQName &&
        otherPosition._textOffset == _textOffset;

    }

    return false;
  }


  /**
   * Determines if this DOM position is comparable to another DOM
   * position.  DOM positions are only comparable if:
   * <li>They have the same backing data store.  For XML DOMs, this
   * means they must have the same document.</li>
   * <li>They are both DOM positions for attributes with the same
   * qname and target node, or</li>
   * <li>Neither is a DOM position for attributes.</li>
   *
   * @param other The DOM position to check.  May be <code>null</code>
   *
   * @return <code>true</code> if this can be compared to the other
   *         position
   */
  public boolean isComparableTo(DomPosition other)
  {
    if (other == null)
    {
      return false;
    }

    // Positions in different documents, as DomUtils.getOwnerDocument reports them, are never
    // comparable.
    if (DomUtils.getOwnerDocument(getTargetNode()) !=
        DomUtils.getOwnerDocument(other.getTargetNode()))
    {
      return false;
    }

    int numWithAttr = 0;

    if (hasAttributeQName())
    {
      numWithAttr++;
    }

    if (other.hasAttributeQName())
    {
      numWithAttr++;
    }

    // If exactly one position has a qname, the two are not comparable. If both do, they need the
    // same qname object and the same target.
    switch (numWithAttr)
    {
      case 1:
        return false;

      case 2:
        return ((getAttributeQName() == other.getAttributeQName()) &&
                (getTargetNode() == other.getTargetNode()));

      default:
        // positions without attributes are all comparable
        return true;
    }
  }


  /**
   * Compares this DOM position to another DOM position and, if the
   * other position is not equal to this, determines which position
   * occurs first.  The comparison is done such that if the other
   * position is not before this and is not equal to this, it is
   * after this.
   *
   * @param optionalTree The optional tree traversal object to use.
   * Passing null behaves the same way as passing an object that uses
   * {@link Node#getParentNode} as the parent function.
   * @param other The other position against which to compare.  Must be
   *         non-null.
   *
   * @return A negative value if this occurs before the other position; 0 if
   *  the two positions are equal; a positive value if this position occurs
   *  after the other position
   *
   * @exception IllegalArgumentException If the other position is not
   * comparable to this position (as determined by a
   * {@link #isComparableTo} call.)
   */
  public int compare(TreeTraversal optionalTree,
                     DomPosition other)
  {
    // A null other is not equal here, then fails isComparableTo and throws
    // IllegalArgumentException.
    if (equals(other))
    {
      return 0;
    }

    if (!isComparableTo(other))
    {
      throw new IllegalArgumentException(this + " is not comparable to " +
                                         other);
    }

    // positions on the same node: before comes first, after comes last,
    // and two inside positions are ordered by their text offsets.
    Node thisNode = getTargetNode();
    Node otherNode = other.getTargetNode();

    if (thisNode == otherNode)
    {
      // On a shared target, before sorts first and after sorts last; only two inside positions
      // fall through to the text offset comparison.
      switch (getRelativePosition())
      {
        case POSITION_BEFORE_NODE:
          return -1;
        case POSITION_AFTER_NODE:
          return 1;
          // no default
      }

      switch (other.getRelativePosition())
      {
        case POSITION_BEFORE_NODE:
          return 1;
        case POSITION_AFTER_NODE:
          return -1;
          // no default
      }

      // The difference orders the two inside positions, e.g. offsets 2 and 5 give -3, placing this
      // position first.
      assert hasTextOffset() && other.hasTextOffset();

      int diff = getTextOffset() - other.getTextOffset();

      assert diff != 0;

      return diff;
    }

    // one position is in some node and the other position is
    // elsewhere.  Find which node is here, and determine how that's an
    // ancestor of the other position.  If the ancestor position is
    // before the node, then the other position is greater.  If the
    // ancestor position is inside or after the node, the other
    // position comes first.
    //
    // special case is if they're in separate locations and one
    // position is inside the other position.  In that case, this
    // position is before if it's not contained in the other node.
    Node earlier = DomUtils.earlierPreorderNode(optionalTree, thisNode, otherNode);
    DomPosition earlyNodePos;
    DomPosition lateNodePos;

    if (earlier == thisNode)
    {
      earlyNodePos = this;
      lateNodePos = other;
    }
    else
    {
      earlyNodePos = other;
      lateNodePos = this;
    }

    DomPosition realEarlyPosition;

    // An inside or after position on an ancestor follows every position in that ancestor's
    // subtree. So when the later node descends from the earlier one (as DomUtils.isDescendant
    // decides), the later node's position comes first. A before position on the earlier node
    // always comes first.
    if (!(earlyNodePos.isInside() || earlyNodePos.isAfter()) ||
        !DomUtils.isDescendant(optionalTree,
                              lateNodePos.getTargetNode(),
                              earlyNodePos.getTargetNode()))
    {
      realEarlyPosition = earlyNodePos;
    }
    else
    {
      realEarlyPosition = lateNodePos;
    }

    if (realEarlyPosition == this)
    {
      return -1;
    }
    else
    {
      return 1;
    }
  }

  /**
   * Returns a very simple string describing this position.
   *
   * @return A simple string describing this position.
   */
  public String toString()
  {
    StringBuffer buf = new StringBuffer("DomPosition(");

    buf.append("target=");
    buf.append(getTargetNode());

    buf.append(", pos=");
    // The constructor limits the relative position to 0, 1 or 2, so this index is always in range.
    buf.append(_POSITION_NAMES[getRelativePosition()]);

    if (hasAttributeQName())
    {
      buf.append(", attr=");
      buf.append(getAttributeQName());
    }

    if (hasTextOffset())
    {
      buf.append(", offset=");
      buf.append(getTextOffset());
    }

    buf.append(")");

    return buf.toString();
  }

  /**
   * Uses exactly the fields equals compares, so equal positions hash alike. The +1 lets an offset
   * of 0 still change the code: offset 0 adds 1, offset 4 adds 5.
   */
  private int _computeHashCode()
  {
    int code = getTargetNode().hashCode();

    code += getRelativePosition();

    if (hasAttributeQName())
    {
      code ^= getAttributeQName().hashCode();
    }

    if (hasTextOffset())
    {
      code += getTextOffset() + 1;
    }

    return code;
  }

  /**
   * Every creation path ends here, so these checks are the class invariants. The target is
   * non-null and the relative position is 0, 1 or 2. A qname appears only on elements, and an Attr
   * is never a target. A text offset comes only with an inside position, and only on character
   * data or on an element with a qname. Character data is never inside without an offset, and
   * documents are only inside.
   */
  private DomPosition(Node targetNode,
                      int relativePosition,
                      QualifiedName attrQName,
                      int textOffset)
  {
    // -- validate and save args --

    if (targetNode == null)
    {
      throw new IllegalArgumentException("null target node!");
    }

    switch (relativePosition)
    {
      case POSITION_INSIDE_NODE:
      case POSITION_BEFORE_NODE:
      case POSITION_AFTER_NODE:
        break;

      default:
        throw new IllegalArgumentException("invalid relative position: "+
          relativePosition);
    }

    int nodeType = targetNode.getNodeType();

    //
    // check for valid target node's attribute (name)
    //
    if (attrQName != null)
    {
      if ((nodeType != Node.ELEMENT_NODE))
      {
        throw new IllegalArgumentException(
                          "can't have an attribute name in a position " +
                          "that does not target an element! node=" + targetNode+
                          " attrQName="+ attrQName);
      }
    }
    else if (nodeType == Node.ATTRIBUTE_NODE)
    {
      throw new IllegalArgumentException(
        "can't have a DomPosition with the target node of Attr. "+
        "You may want to use the new DomPosition(Element, QualifiedName, "+
        "int) constructor instead.");
    }

    //
    // Sanity check within each document node types: 
    //
    if (textOffset == _NO_TEXT_OFFSET)
    {
      switch (nodeType)
      {
        //
        // Text data: 
        //
        case Node.CDATA_SECTION_NODE: 
        case Node.COMMENT_NODE:
        case Node.TEXT_NODE:

          if (relativePosition == POSITION_INSIDE_NODE)
          {
            throw new IllegalArgumentException("can't be inside " +
                                   targetNode + " with no text offset!");
          } // end if
          
          break; 
          
        //
        // The document itself: 
        //
        case Node.DOCUMENT_NODE: 
          
          if (relativePosition != POSITION_INSIDE_NODE)
          {
            throw new IllegalArgumentException(
              "can't create position before or after " +
              targetNode);
          }
          
          break; 
          
      }
    }
    else
    {
      if (textOffset < 0)
      {
        throw new IllegalArgumentException("invalid text offset: " +
          textOffset);
      }

      //
      // This is an invariant: 
      //
      if (relativePosition != POSITION_INSIDE_NODE)
      {
        throw new IllegalArgumentException(
          "relative position must be inside when there is a text " +
          "offset in the position." +
          " node="+ targetNode+ 
          " textOffset="+ textOffset+ 
          " relativePosition="+ _POSITION_NAMES[relativePosition]);
      }
      

      switch (nodeType)
      {
        //
        // Text data: 
        //
        case Node.CDATA_SECTION_NODE: 
        case Node.COMMENT_NODE:
        case Node.TEXT_NODE:
          break; 

        //
        // Elements and attributes: 
        //
        case Node.ELEMENT_NODE:
          if (attrQName == null)
          {
            throw new IllegalArgumentException("Can't have text offset inside " + 
                                               "element node " + targetNode + 
                                               " without an attribute qname!");
          } // end IF
          break; 
        
        //
        // Can't have text offsets: 
        //
        default: 
          throw new IllegalArgumentException("node can not have text offset: " +
                                             targetNode); 
      }
    }

    _targetNode = targetNode;
    _relativePosition = relativePosition;
    _attrQName = attrQName;
    _textOffset = textOffset;
  }

  
// Member variables:

  private final Node _targetNode;
  private final int _relativePosition;
  private final QualifiedName _attrQName;

  private final int _textOffset;
  /**
   * Marks "no text offset". Every getter and check compares against it, so the constructor rejects
   * any other negative offset, while exactly this value yields a position without an offset.
   */
  private static final int _NO_TEXT_OFFSET = -333;
}
