package oracle.mds.internal.melement;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import oracle.bali.xml.grammar.Type;
import oracle.mds.core.CompositeLocalReference;
import oracle.mds.core.Id;
import oracle.mds.core.LocalReference;
import oracle.mds.core.MDSReference;
import oracle.mds.core.ReferenceException;
import oracle.mds.exception.MDSException;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.MDSConstants;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.model.AbstractImmutableModelDocument;
import oracle.mds.internal.model.EmptyTraversal;
import oracle.mds.internal.model.FilteredTraversal;
import oracle.mds.internal.model.ImmutableModelNode;
import oracle.mds.internal.model.Location;
import oracle.mds.internal.model.LocationPathFilter;
import oracle.mds.internal.model.LocationPathUtil;
import oracle.mds.internal.model.ModelDocument;
import oracle.mds.internal.model.ModelNode;
import oracle.mds.internal.model.ModelReusingNode;
import oracle.mds.internal.model.SingleNodeTraversal;
import oracle.mds.internal.model.Traversal;
import oracle.mds.internal.model.TraversalType;
import oracle.mds.internal.model.event.ChangeEventDispatcher;
import oracle.mds.internal.model.melement.MModelNode;
import oracle.mds.internal.type.annotation.TypeAnnotationProvider;
import oracle.mds.internal.util.TypeUtil;
import oracle.mds.melement.MElement;
import oracle.mds.melement.MNode;
import oracle.mds.melement.MNodeList;
import oracle.mds.melement.MText;

import org.w3c.dom.Node;

// Superclass:
// AbstractImmutableModelDocument --> ModelDocument and Cloneable are exposed
//
public class MDocument
  extends AbstractImmutableModelDocument
  implements ModelDocument, Cloneable
{
  /**
   * Inserts mNode next to siblingNode. FIRST_LOCATION is accepted only for the first root element.
   * Every other location needs siblingNode to be found somewhere under the top element; otherwise
   * the method returns false.
   */
  public boolean addNode(MDSContext            ctx,
                         ModelNode             mNode,
                         Location              loc,
                         ModelNode             siblingNode)
  {
    // We'll allow only one root element
    if (loc == Location.FIRST_LOCATION)
    {
      // A second root, or a non-element at document level, is refused by returning false rather
      // than by throwing.
      if (getTopElement() == null && mNode.getNodeType() == Node.ELEMENT_NODE)
      {
        try
        {
          // A null id stores the element as the top element, not in the id map.
          putElement(null, (MElement)((MModelNode)mNode).getContent());
        }
        catch (DuplicateRefException dre)
        {
          // Wrapped as unchecked because addNode declares no checked exceptions.
          throw new MDSRuntimeException(dre);
        }
        return true;
      }
      return false; // No other location is allowed at this time
    }

    // For simplicity and speed use List implementation here
    Object[] parentAndList = findParentAndChildList(siblingNode);

    // Null means the sibling is nowhere in this tree, so nothing is inserted.
    if (parentAndList == null)
    {
      return false;
    }

    // Index 1 is the list holding the sibling. Index 0 is its parent, which is null when the
    // sibling is the top element.
    MNodeListImpl list = (MNodeListImpl)parentAndList[1];

    int
      len   = list.length();
    boolean
      done  = false;

    for (int i = 0; i < len; i++)
    {
      MNode mnode = list.item(i);

      // Matches by equals, so the first equal entry in list order is used, even though
      // findParentAndChildList located the list by identity.
      if (((MModelNode)siblingNode).getContent().equals(mnode))
      {
        int index = i;

        // AFTER inserts at i + 1, so a sibling at index 2 puts the new node at 3. BEFORE, and any
        // other location, inserts at i and shifts the sibling one place right.
        if (loc == Location.AFTER_LOCATION)
        {
          index = i + 1;
        }
        else if (loc == Location.BEFORE_LOCATION)
        {
          index = i;
        }

        if (mNode.getNodeType() == Node.ELEMENT_NODE)
        {
          list.add(index, (MElement)((MModelNode)mNode).getContent());
        }
        else
        {
          // Any non-element node must carry MText content here.
          list.add(index, (MText)((MModelNode)mNode).getContent());
        }

        done = true;

        break;
       }
    }

    // After text is inserted, a simple-typed parent's stored value is rebuilt from all its text
    // children, so value and child list stay in step.
    if (done && (mNode.getNodeType() == Node.TEXT_NODE ||
                 mNode.getNodeType() == Node.CDATA_SECTION_NODE))
    {
      // If parent of the text node is simple type, set parent's simple
      // value
      MElementImpl
        parent = (MElementImpl)parentAndList[0];
      Type
        elementType =
          TypeUtil.getElementType(parent.getElementDef());

      if (TypeUtil.isSimpleType(elementType))
      {
        // May throw MDSRuntimeException if the joined text fails validation; the list has already
        // been changed by then.
        parent.setElementValue(list);
      }
    }

    return done;
  }

  /**
   * HashMap.clone copies the entries but not the elements they map to. The top element is then
   * replaced by a clone bound to the copy and registered again.
   */
  public Object clone()
  {
    Object o = null;

    MDocument mdoc = (MDocument) super.clone();

    if (mElements != null)
    {
      mdoc.mElements = (Map)((HashMap)mElements).clone();
    }

    if (mTopElement != null)
    {
      mdoc.mTopElement = ((MElementImpl)mTopElement).clone(mdoc);
      try
      {
        mdoc.putElement(null, mdoc.mTopElement, true);
        // allowUpdate is true because both slots may already hold the source's top element, taken
        // over by the map copy and by super.clone.
        mdoc.putElement(mdoc.mTopElement.getLocalRef(), mdoc.mTopElement, true);
      }
      catch (DuplicateRefException dre)
      {
        throw new MDSRuntimeException(dre);
      }
    }

    return mdoc;
  }

  public void endDocument()
  {
  }

  // Not supported by this document
  public ModelReusingNode[] findReusingNodes()
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Gets traversal for a node, or top-level traversal if node null
   * @param ctx context
   * @param node
   * @param tType traversal type
   * @return <code>Traversal</code> object
   */
  public Traversal getTraversal(MDSContext             ctx,
                                ImmutableModelNode     node,
                                TraversalType          tType)
  {
    // With SIBLING and a null node, the traversal yields just the top element; otherwise it covers
    // the list holding the node.
    if (tType == TraversalType.SIBLING_TRAVERSAL)
    {
      if (node == null)
      {
        MElement element = getTopElement();
        MModelNode mNode = new MModelNode((MElementImpl)element);

        return new SingleNodeTraversal(this, mNode);
      }
      else
      {
        Object[] parentAndList = findParentAndChildList(node);

        if (parentAndList == null)
        {
          return EmptyTraversal.getInstance();
        }

        MNodeList mNodeList = (MNodeList)parentAndList[1];

        return new SiblingMElementTraversal(this, mNodeList);
      }
    }
    else if (tType == TraversalType.CHILD_TRAVERSAL)
    {
      if (node == null)
      {
        return new ChildMElementTraversal(this, getTopElement());
      }
      else
      {
        MNode mNode = ((MModelNode)node).getContent();

        if (mNode.getNodeType() == Node.ELEMENT_NODE)
        {
          // An element without a child list gets the shared empty traversal rather than a
          // traversal over null.
          if (((MElement)mNode).getChildren() == null)
          {
            return EmptyTraversal.getInstance();
          }
          else
          {
            return new ChildMElementTraversal(this, (MElement)mNode);
          }
        }
        else
        {
          return EmptyTraversal.getInstance();
        }
      }
    }
    else
    {
      // Only sibling and child traversals are supported.
      throw new IllegalArgumentException();
    }
  }

  public TypeAnnotationProvider getTypeAnnotationProvider()
  {
    return mTypeAnnoProvider;
  }

  // Other accessors

  public Object getContentModel()
  {
    return this;
  }

  /**
   * @return change event dispatcher for this document.
   */
  public ChangeEventDispatcher getChangeEventDispatcher()
    throws MDSException
  {
    // We don't support notifications
    throw new MDSException("CHANGE_EVENTS_NOT_SUPPORTED");
  }

  /**
   * Returns the reference of the node.
   * 
   * For an element, the id it was registered with is returned, or null if
   * it has none. For text, a reference composed from the parent element and
   * a location path is returned.
   */
  public synchronized LocalReference getReference(ImmutableModelNode mNode)
  {
    // Synchronized like putElement and getElement, so the id map does not change during the scan
    // below.
    MNode element = ((MModelNode)mNode).getContent();
    if (mNode.getNodeType() == Node.ELEMENT_NODE)
    {
      if (mElements == null || !mElements.containsValue(element))
        return null;
      
      String id = null;

      // The reverse lookup is linear in the number of ids. If an element is registered under
      // several ids, whichever the HashMap yields first is returned.
      for (Object key : mElements.keySet())
        if (element.equals(mElements.get(key)))
        {
          id = (String)key;
          break;
        }
      if (id == null)
        return null;
      
      try
      {
        return Id.create(id);
      }
      catch (ReferenceException re)
      {
        // An id that Id.create rejects yields no reference instead of an exception.
        return null;
      }
    }
    else
    {
      Object[] parentAndList = findParentAndChildList(mNode);
      Object   parent        = parentAndList[0];
      
      // No text nodes are allowed under the document
      if (parent == null)
      {
        return null;
      }
      
      return LocationPathUtil.getTextNodeReference
        (this, mNode, (ImmutableModelNode)parent);
    }
  }

  public MElement getTopElement()
  {
    return mTopElement;
  }

  /**
   * @param ctx context bearing document
   * @param theNode element whose subtree is searched
   * @param statedAncestorNode node that is looked for in the subtree
   * @return true if <code>statedAncestorNode</code> lies in the subtree
   *         below <code>theNode</code>
   */
  public boolean isDescendant(MDSContext ctx,
                              ImmutableModelNode theNode,
                              ImmutableModelNode statedAncestorNode)
  {
    // No caching at this time

    if (theNode == null || statedAncestorNode == null)
    {
      return false;
    }

    if (theNode.getNodeType() != Node.ELEMENT_NODE)
    {
      // The node is not an element.
      return false;
    }

    // A non-element start returns false, since only elements have children.
    return isDescendant
      (((MModelNode)theNode).getContent(),
       ((MModelNode)statedAncestorNode).getContent());
  }

  /**
   * @param node element whose subtree is searched
   * @param statedAncestorNode node that is looked for in the subtree
   * @return true if <code>statedAncestorNode</code> lies in the subtree
   *         below <code>node</code>; <code>node</code> should be an element.
   */
  public boolean isDescendant(MNode node, MNode statedAncestorNode)
  {
    if (node == null || statedAncestorNode == null)
    {
      return false;
    }

    // Iterative depth-first walk with an explicit stack, so deep trees do not grow the call stack.
    Stack elemStack = new Stack();

    elemStack.push(node);

    while (!elemStack.isEmpty())
    {
      // Only elements are ever pushed, so this cast holds for every node after the first; the
      // start node must itself be an MElementImpl.
      MElementImpl element   = (MElementImpl)elemStack.pop();
      MNodeList    childList = element.getChildren();

      if (childList != null)
      {        
        int len = childList.length();
        // Children are pushed last to first, so the first child is popped next and the search runs
        // in document order.
        for (; len > 0; len--)
        {
          MNode mnode = childList.item(len - 1);

          // The start node itself is never compared, so a node is not its own descendant.
          if (mnode.equals(statedAncestorNode))
          {
            return true;
          }

          // Node is an element push it for further checking
          if (mnode.getNodeType() == Node.ELEMENT_NODE)
          {
            elemStack.push(mnode);
          }
        }
      }
    }

    return false;
  }

  public boolean removeNode(MDSContext ctx, ModelNode mNode)
  {
    // Remove reference if requested and the node to be removed is an
    // element
    if (ctx.getProperty(MDSConstants.REMOVE_REFERENCEABLE_NODE_FLG) != null &&
        mNode.getNodeType() == Node.ELEMENT_NODE)
    {            
      String id = (String)mNode.getAttribute(ctx, null, "id");
        
      if (id != null) removeElement(id);
    }

    // For simplicity and speed use the List implementation here
    Object[] parentAndList = findParentAndChildList(mNode);

    if (parentAndList == null)
    {
      return false;
    }

    MElementImpl  parent = (MElementImpl)parentAndList[0];
    MNodeListImpl mlist  = (MNodeListImpl)parentAndList[1];

    boolean done = false;

    // A null parent means mNode is the top element. It is not removed and false is returned,
    // though its id may already have been dropped above.
    if (parent != null)
    {
      MNode mNode1 = ((MModelNode)mNode).getContent();
    
      int
        itr = mlist.length();
    
      // Searches from the end, so among equal entries the last one is removed.
      while (itr > 0)
      {
        if (mlist.item(itr - 1).equals(mNode1))
        {
          mlist.remove(itr - 1);
          done = true;
    
          break;
        }
    
        itr--;
      }
    }
    
    // Rebuilds a simple-typed parent's value from the remaining text; an empty list clears the
    // value.
    if (done && (mNode.getNodeType() == Node.TEXT_NODE ||
                 mNode.getNodeType() == Node.CDATA_SECTION_NODE))
    {
      // If parent of the text node is simple type, set parent's simple
      // value
      Type
        elementType =
          TypeUtil.getElementType(parent.getElementDef());
      
      if (TypeUtil.isSimpleType(elementType))
      {
        parent.setElementValue(mlist);
      }
    }

    return done;
  }

  /**
   * Only an MElement is accepted, and only while no top element is set. A second call raises
   * MDSRuntimeException.
   */
  public void setContentModel(Object contentObject)
  {
    if (contentObject instanceof MElement)
    {
      try
      {
        putTopElement((MElement)contentObject, false);
      }
      catch (DuplicateRefException dre)
      {
        throw new MDSRuntimeException(dre);
      }
      return;
    }
    throw new IllegalArgumentException();
  }

  /**
   * An id already registered raises MDSRuntimeException instead of being replaced.
   */
  public void setIdReferenceableNode(String     str, ImmutableModelNode node)
  {
    try
    {
      putElement(str, (MElement)((MModelNode)node).getContent());
    }
    catch (DuplicateRefException dre)
    {
      throw new MDSRuntimeException(dre);
    }
  }

  /**
   * Inserts the node with the specified local reference if provided.
   * @param id identifier, null for root element.
   * @param root node being inserted in the document
   * @throws DuplicateRefException if id is already added
   */
  public void putElement(String    id, MElement root)
    throws DuplicateRefException
  {
    putElement(id, root, false);
  }

  /**
   * A null id targets the top element; any other id targets the id map.
   */
  synchronized public void putElement(String    id,
                                      MElement  root,
                                      boolean   allowUpdate)
    throws DuplicateRefException
  {
    if (id == null)
    {
      putTopElement(root, allowUpdate);
    }
    else
    {
      // A freshly created map is empty, so no duplicate check is needed on that path.
      if (mElements == null)
        initElements();
      else if (mElements.containsKey(id) && !allowUpdate)
        throw new DuplicateRefException();

      mElements.put(id, root);
    }
  }

  /**
   * A null reference asks for the top element.
   */
  public synchronized MElement getElement(String localRef)
  {
    if (localRef == null)
      return getTopElement();

    if (mElements != null)
      return (MElement)mElements.get(localRef);

    return null;
  }

  /**
   * Searches for the node with the specified reference in this document
   * @param ref reference for the node
   * @return returns the required node.
   */ 
  protected ImmutableModelNode findNode(LocalReference ref)
  {
    // A new MModelNode wrapper is created on every lookup.
    if (ref.getLocalReferenceType() == LocalReference.ID)
    {
        MElement result = getElement(((Id)ref).getLocalReferenceValue());
        
        if (result == null)
          return null;
        
        return new MModelNode(result);
    }
    // The id resolves to a parent element, and the first child matching the location path is
    // returned.
    if (ref.getLocalReferenceType() == LocalReference.COMPOSITE_LOCAL_REFERENCE)
    {
        CompositeLocalReference compRef = (CompositeLocalReference)ref;
    
        MElement parent = getElement(compRef.getId().getLocalReferenceValue());
        MModelNode parentNode = new MModelNode(parent);
        
        if (parent != null)
        {        
          // Find the parent and get the child node
          LocationPathFilter filter = LocationPathFilter.createLocationPathFilter(this, parentNode, compRef.getLocationPath());
            
           // Now find the node using the parent and location path
          FilteredTraversal ft = new FilteredTraversal
            (getTraversal(null, parentNode, TraversalType.CHILD_TRAVERSAL), filter);
            
          if (ft.hasNext())
           return ft.getNextNode();
        }
        return null;
    }
    // A bare location path is not resolved by this document.
    if (ref.getLocalReferenceType() == LocalReference.LOCATION_PATH)
    {
        return null;
    }
    return null;
  }

  MDocument(MDSReference                mBaseDocRef,
            TypeAnnotationProvider      mTypeAnnoProvider)
  {
    this.mBaseDocRef   = mBaseDocRef;
    this.mTypeAnnoProvider = mTypeAnnoProvider;
  }

  /**
   * Without allowUpdate, a second top element is refused.
   */
  void putTopElement(MElement    root, boolean allowUpdate) throws DuplicateRefException
  {
    if (mTopElement != null && !allowUpdate)
    {
      throw new DuplicateRefException();
    }

    mTopElement = root;
  }

  // Accessors
  MDSReference getMOName()
  {
    return mBaseDocRef;
  }

  void removeElement(String localRef)
  {
    if (localRef == null)
    {
      removeTopElement();
    }
    else
    {
      if (mElements != null)
        mElements.remove(localRef);
    }
  }

  void removeTopElement()
  {
    // Empty at this time
  }

  /**
   * Replaces the top element without a duplicate check and without touching the id map.
   */
  void setTopElement(MElement element)
  {
    mTopElement = element;
  }

  /**
   * Returns {parent, list holding mNode}, searched depth-first over elements only. For the top
   * element the parent is null and the list is its own children. Returns null when mNode is not
   * found.
   */
  private Object[] findParentAndChildList(ImmutableModelNode mNode)
  {
    MElement  element = getTopElement();
    MNode     content = ((MModelNode)mNode).getContent();

    // Identity rather than equals, so equal nodes at different places are told apart.
    if (content == element)
    {
      Object[] r = new Object[2];
      r[0] = null;
      r[1] = element.getChildren();
      return r;
    }

    Stack elemStack = new Stack();

    elemStack.push(element);

    while (!elemStack.isEmpty())
    {
      element = (MElement)elemStack.pop();

      MNodeList mNodeList = element.getChildren();

      if (mNodeList != null)
      {
        int len = mNodeList.length();

        for (int itr = 0; itr < len; itr++)
        {
          MNode mNode1 = mNodeList.item(itr);

          if (mNode1 == content)
          {
            Object[] r = new Object[2];

            r[0] = element;
            r[1] = mNodeList;

            return r;
          }

          // Keep traversing if the node is element.
          if (mNode1.getNodeType() == Node.ELEMENT_NODE)
          {
            elemStack.push(mNode1);
          }       
        }
      }
    }

    return null;
  }

  // Element store is lazily initialized
  private void initElements()
  {
    mElements = new HashMap();
  }

  private MElement mTopElement;
  private Map mElements;     // For referenced elements
  // The base document of the MO.
  private MDSReference mBaseDocRef;
  private TypeAnnotationProvider mTypeAnnoProvider;
}
