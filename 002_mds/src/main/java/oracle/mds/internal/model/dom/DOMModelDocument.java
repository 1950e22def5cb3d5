package oracle.mds.internal.model.dom;

import oracle.mds.core.CompositeLocalReference;
import oracle.mds.core.Id;
import oracle.mds.core.LocalReference;
import oracle.mds.core.ReferenceException;
import oracle.mds.exception.MDSException;
import oracle.mds.exception.MDSRuntimeException;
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
import oracle.mds.internal.model.Traversal;
import oracle.mds.internal.model.TraversalType;
import oracle.mds.internal.model.event.ChangeEventDispatcher;
import oracle.mds.internal.model.event.dom.DOMMutationEventAdapter;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.events.EventTarget;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.TreeWalker;

//  Implementation of the ModelDocument abstract class for DOM Documents
//
public class DOMModelDocument extends AbstractImmutableModelDocument  implements ModelDocument
{


  /**
   * Construction of a new ModelDocument for the given DOM node.
   * @param aNode a DOM node.
   */
  public DOMModelDocument(Node aNode)
  {
    // Accepts a Document, Element, DOMModelNode or DOMModelDocument. Any other object leaves the
    // root null, so findNode returns null and getTraversal returns an empty traversal.
    setContentModel(aNode);
   }


  /**
   * Adds node at the specified location relative to another node.
   *
   * @param aNode    New node to be inserted.
   * @param location Location in relation to anchor: BEFORE_LOCATION, AFTER_LOCATION
   * @param anchor   Specified anchor node.
   * @return true if node was added, otherwise false
   */
  public boolean addNode(MDSContext context, ModelNode aNode, Location location, ModelNode anchor)
  {
    // Any node that is not an element is taken to be a DOMTextNode. Other ModelNode
    // implementations fail on the cast.
    if (aNode != null)
    {
      Node w3cNode = null;
      if (aNode.getNodeType() == Node.ELEMENT_NODE)
      {
        w3cNode = ((DOMModelNode)aNode).getContent();
      }
      else
      {
        w3cNode = ((DOMTextNode)aNode).getContent();
      }

      // With no anchor, the node goes straight under the Document. Only an element may go there,
      // and it becomes the new root. A Document that already has a document element rejects it
      // with a DOMException, and false is returned.
      if (anchor == null)
      {
        if (aNode.getNodeType() == Node.ELEMENT_NODE)
        {
          try
          {
            mDocument.appendChild(w3cNode);
            setContentModel(w3cNode);
            return true;
          }
          catch (DOMException exc)
          {
            return false;
          }
        }
        else
        {
          return false;
        }
      }
      else
      {
       // Check if the anchor is part of the document and get the DOM node for it.
        Node anchorW3CNode = null;
        if (anchor.getNodeType() == Node.ELEMENT_NODE)
        {
          anchorW3CNode = ((DOMModelNode)anchor).getContent();
        }
        else
        {
          anchorW3CNode = ((DOMTextNode)anchor).getContent();
        }

       // The anchor must lie inside the current root's subtree, with the root itself included. An
       // anchor outside it, or a document without a root, gives false.
       if (mParentNode != null && isDescendant(mParentNode, anchorW3CNode))
       {
         Node parentNode = anchorW3CNode.getParentNode();
         try
         {
           if (location == Location.BEFORE_LOCATION)
           {
             parentNode.insertBefore(w3cNode, anchorW3CNode);
           }
           else if (location == Location.AFTER_LOCATION)
         {
           // DOM has no insertAfter. An AFTER insert goes before the anchor's next sibling, or is
           // appended when the anchor is the last child.
           Node nextSiblingNode = anchorW3CNode.getNextSibling();
           if (nextSiblingNode == null)
           {
               parentNode.appendChild(w3cNode);
           }
           else
           {
               parentNode.insertBefore(w3cNode, nextSiblingNode);
           }
         }
         return true;
         }
         catch (DOMException exc)
         {
           return false;
         }
       }
      }
    }
    return false;
  }


  /**
   * Creates a deep copy of the document.
   * @return a deep copy of the document.
   */
   public Object clone()
  {
    // The whole Document is copied. The copy's root is the cloned document element, because the
    // constructor takes it from the Document.
    Document cloneDocument = (org.w3c.dom.Document)mDocument.cloneNode(true);

    DOMModelDocument domModelDocument = new DOMModelDocument(cloneDocument);
    return domModelDocument;
  }


  /**
   * Signals the end of a document load process.
   *
   */
  public void endDocument()
  {
  }


  /**
   * Returns a node for the specified reference.
   *
   * @param localReference Local reference for a node.
   * @return Found node or null if the node cannot be found.
   */
  protected ImmutableModelNode findNode(LocalReference localReference)
  {
    // A document without a root element resolves no reference.
    if (mParentNode == null)
    {
      return null;
    }

    if (localReference.getLocalReferenceType() == LocalReference.ID)
    {
      Element element = getElementForId((Id)localReference);
      if (element == null)
      {
        return null;
      }
      else
      {
        return new DOMModelNode(element);
      }
    }
    else if (localReference.getLocalReferenceType() == LocalReference.COMPOSITE_LOCAL_REFERENCE)
    {
       // A composite reference is resolved in two steps. The id locates an anchor element, then
       // the location path is matched against the anchor's children. The first match wins.
       CompositeLocalReference cRef = (CompositeLocalReference)localReference;
       Element element = getElementForId(cRef.getId());
       if (element == null)
       {
         return null;
       }
       DOMModelNode anchorNode = new DOMModelNode(element);
       LocationPathFilter filter =
         LocationPathFilter.createLocationPathFilter(this, anchorNode, cRef.getLocationPath());
       Traversal locPathTraversal =
         new FilteredTraversal(getTraversal(null, anchorNode, TraversalType.CHILD_TRAVERSAL), filter);
       if (locPathTraversal.hasNext())
       {
         return locPathTraversal.getNextNode();
       }
       else
       {
         return null;
       }
    }
    else if (localReference.getLocalReferenceType() == LocalReference.LOCATION_PATH)
    {
      return null;
    }

    return null;
  }


  /**
  * Searches all nodes that reuse this node. This can be done by parsing the document and looking
  * for references of a node or by building additional reverse references from within the
  * #getReference() method.
  * The returned Array can be empty if no nodes are reusing this node.
  * The method may return null if the document has not implemented the search.
  *
   * @return Array of ImmutableModelNodes.
  */
  public ModelReusingNode[] findReusingNodes()
  {
     return null;
  }


  /**
   * Provides a ChangeEventDispatcher that dispatches changes to registered
   * listeners.
   *
   * @return the ChangeEventDispatcher that dispatches changes to registered listeners.
   */
  public ChangeEventDispatcher  getChangeEventDispatcher()
    throws MDSException
  {
    // The listeners are registered at most once. This happens only when the wrapped root is the
    // document element. For a segment root the adapter is never created, and null is returned.
    if (!mEventListenerRegistered)
    {
      if (mDocument.getDocumentElement() == mParentNode)
      {
        mMutationEventAdaptor = new DOMMutationEventAdapter(this);

        // Mutation events need a DOM whose Document implements EventTarget. The flag is set only
        // after all event types are registered.
        if (!(mDocument instanceof org.w3c.dom.events.EventTarget))
        {
         throw new MDSRuntimeException("DOM_DOES_NOT_SUPPORT_EVENT_MODEL", null);
        }
        EventTarget eventTarget = (EventTarget)mDocument;
        for (int i = 0; i < DOM_EVENTS_TO_REGISTER.length; i++)
        {
          // The listeners capture, so they see mutations anywhere under the Document.
          eventTarget.addEventListener(DOM_EVENTS_TO_REGISTER[i], mMutationEventAdaptor, true);
        }

        mEventListenerRegistered = true;
      }
    }

    return mMutationEventAdaptor;
  }


  /**
   * Searches for the reference of the specified node and returns the local reference if avaiable.
   * If the node is not part of the document or if the document is not able to build the reference,
   * null has to be returned.
   *
   * @return LocalReference of the specified node.
   */
  public LocalReference getReference(ImmutableModelNode node)
  {

    Element element = null;

    // An element's reference is its "id" attribute. A missing attribute comes back from the DOM as
    // an empty string, which means no reference. An id that Id.create rejects also gives null.
    if (node.getNodeType() == Node.ELEMENT_NODE)
    {
      element = ((DOMModelNode)node).getContent();

      String id = element.getAttribute("id");

      if (id != null && id.equals(""))
      {
        id = null;
      }

      if (id == null)
      {
        return null;
      }

      try
      {
        return Id.create(id);
      }
      catch(ReferenceException rExc)
      {
        return null;
      }
    }
    else
    {
      // A text node is referenced by a location path relative to its parent, which must be an
      // Element.
      DOMTextNode textNode = (DOMTextNode)node;

      DOMModelNode parentNode = new DOMModelNode((Element) textNode.getContent().getParentNode());

      return LocationPathUtil.getTextNodeReference(this, textNode, parentNode);
    }

  }


  /**
   * Returns a ModelNodeTraversal instance for the specified root node.
   * If the rootNode is not specified, the root node of the document has to be used.
   * In case of the root node the SIBLING_TRAVERSAL type must be handled like the CHILD_TRAVERSAL.
   *
   * @param rootNode
   * @param travType
   * @return ModelNodeTraversal for the specified root node and traversal type.
   */
  public Traversal getTraversal(MDSContext context, ImmutableModelNode rootNode, TraversalType travType)
  {
    // A given root node takes precedence. Without one, the document root is used, or an empty
    // traversal is returned if there is none.
    Node w3cNode = null;
    if (rootNode != null)
    {
        if (rootNode.getNodeType() == Node.ELEMENT_NODE)
        {
            w3cNode = ((DOMModelNode)rootNode).getContent();
        }
        else
        {
            w3cNode = ((DOMTextNode)rootNode).getContent();
        }
    }
    else
    {
       if (mParentNode == null)
       {
         return EmptyTraversal.getInstance();
       }
       else
       {
         w3cNode = mParentNode;
       }
    }
    DOMTraversal walker = new DOMTraversal(this, w3cNode, travType);
    return walker;
  }


  /**
   * Checks if one node is descendant of another node. The method must return the descendants
   * even if in the MDS composite document is not descendants (like on document segment boundaries).
   * Implementations of this interface must avoid the creation of new object instances.
   *
   * @param ancestor Ancestor node.
   * @param descendant Descendant node.
   * @return true if the node is a descendant of another node, otherwise false.
   */
  public boolean isDescendant(MDSContext context, ImmutableModelNode ancestor, ImmutableModelNode descendant)
  {
    // Only an element can be an ancestor. A node also counts as its own descendant, since the walk
    // starts at the descendant itself.
    if (ancestor == null || descendant == null)
    {
       return false;
    }

    if (ancestor.getNodeType() != Node.ELEMENT_NODE)
    {
      return false;
    }

    Element ancestorW3CNode = null;
    Node descendantW3CNode = null;

    ancestorW3CNode = ((DOMModelNode)ancestor).getContent();
    if (descendant.getNodeType() == Node.ELEMENT_NODE)
    {
      descendantW3CNode = ((DOMModelNode)descendant).getContent();
    }
    else
    {
     descendantW3CNode = ((DOMTextNode)descendant).getContent();
    }

    return isDescendant(ancestorW3CNode, descendantW3CNode);
  }


  /**
   * Returns document specific object. This method may implement a factory pattern to create
   * the needed objects only if needed.
   *
   * @return document specific object.
   */
  public Object getContentModel()
  {
    return mDocument;
  }


  /**
    * Returns the root note holding the content of the document regardless if the document
    * is a segment or main document. Typically for main documents, the method returns the document element
    * and for segment documents, the method returns the root node of the segment.
    *
    * @return the root node holding the document content
    */
  public Object getContentModelRootNode()
  {
    return mParentNode;
  }


  /**
   * Removes a node from the document.
   * @param aNode Root node of a sub tree to delete.
   * @return true if node was removed, otherwise false
   */
  public boolean removeNode(MDSContext context, ModelNode aNode)
  {
    if (aNode != null)
    {
      Node w3cNode = null;
      if (aNode.getNodeType() == Node.ELEMENT_NODE)
      {
        w3cNode = ((DOMModelNode)aNode).getContent();
      }
      else
      {
        w3cNode = ((DOMTextNode)aNode).getContent();
      }
      Node parentNode = w3cNode.getParentNode();
      if (parentNode != null)
      {
        try
        {
          parentNode.removeChild(w3cNode);
        }
        catch (DOMException exc)
        {
          return false;
        }
        return true;
      }
    }
    return false;
  }


 /**
   * Sets document specific object.
   *
   * @param contentModelObject the new document specific object that defines the content of the document
   */
  public void setContentModel(Object contentModelObject)
  {
    // For a Document, the root is its document element, which is null for a new empty document.
    // For the other types, the Document is the root's owner. Unsupported objects leave both fields
    // unchanged.
    if (contentModelObject instanceof Document)
    {
      mDocument = (Document)contentModelObject;
      mParentNode = mDocument.getDocumentElement();
    }
    else if (contentModelObject instanceof Element)
    {
      mParentNode = (Element)contentModelObject;
      mDocument = mParentNode.getOwnerDocument();
    }
    else if (contentModelObject instanceof DOMModelNode)
    {
      mParentNode = ((DOMModelNode)contentModelObject).getContent();
      mDocument = mParentNode.getOwnerDocument();
    }
    else if (contentModelObject instanceof DOMModelDocument)
    {
      mDocument = (Document)((DOMModelDocument)contentModelObject).getContentModel();
      mParentNode = (Element)((DOMModelDocument)contentModelObject).getContentModelRootNode();
    }
  }


  /**
   * Sets an ID wrapper for a node. This is needed to speed up the comparison between nodes.
   * This implementation does nothing.
   * @param wrapper Id reference.
   * @param node Node to be reference.
   */
  public void setIdReferenceableNode(String wrapper, ImmutableModelNode node)
  {
  }


 /**
   * Returns the DOM element used with the specified ID component.
   * @param id Id reference.
   * @return DOM Element used with the specified ID component.
   */
  private Element getElementForId(Id id)
  {
    // The root is checked first because the TreeWalker's nextNode starts after it. The walk then
    // goes in document order, and the first element with a matching id wins.
    String idValue  = id.getLocalReferenceValue();
    // See if it is the root node we are looking for
    String rootElementId = mParentNode.getAttribute("id");
    if (idValue.equals(rootElementId))
    {
      return mParentNode;
    }
    // Create a tree walker and walk through the children of the root looking for the idValue
    DocumentTraversal traversal = (DocumentTraversal)mDocument;
    // The walker shows elements only and does not expand entity references. The Document must
    // implement DocumentTraversal.
    TreeWalker walker = traversal.createTreeWalker(mParentNode, NodeFilter.SHOW_ELEMENT, null, false);
    Element element = null;
    while ((element = (Element)walker.nextNode()) != null)
    {
      if (idValue.equals(element.getAttribute("id")))
      {
         return element;
      }
    }
    return null;
  }


 /**
  * Check if descendant is actually a descendant of ancestor.
  * @param ancestor Ancestor node.
  * @param descendant Descendant node.
  * @return true if descendant is actually a descendant of ancestor, otherwise false.
  */
  private boolean isDescendant(Node ancestor, Node descendant)
  {
    // The walk climbs the parent chain. It stops at the Document node, or at the top of a detached
    // subtree.
    Node parent = descendant;
    while (parent != mDocument && parent != null)
    {
      if (parent == ancestor)
      {
        return true;
      }
      parent = parent.getParentNode();
    }
    return false;
  }


//
// --------------------- Instance variables ---------------
//

  /**
   * Parent node for ModelNodeTraversal.
   */
  private Element  mParentNode;

  /**
   * Document.
   */
  private Document  mDocument;


  /**
   * Mutation event adapter provides a ChangeEventDispatcher that dispatches changes to registered
   * listeners.
   */
  private DOMMutationEventAdapter mMutationEventAdaptor;
  /**
   * Guards against registering the mutation listeners twice on the same Document.
   */
  private boolean                 mEventListenerRegistered;

  /**
   * DOM Level 2 mutation event types that are forwarded to the mutation event adapter.
   */
  private static final String DOM_EVENTS_TO_REGISTER[] =
  {
    "DOMNodeInserted",
    "DOMNodeRemoved",
    "DOMAttrModified",
    "DOMCharacterDataModified"
  };


} // end DOMModelDocument
