package oracle.mds.internal.update;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.mds.core.DocumentName;
import oracle.mds.core.LocalReference;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.model.ImmutableModelAttribute;
import oracle.mds.internal.model.ImmutableModelDocument;
import oracle.mds.internal.model.ImmutableModelNode;
import oracle.mds.internal.model.Traversal;
import oracle.mds.internal.model.TraversalType;
import oracle.mds.internal.model.event.ChangeAttributeEvent;
import oracle.mds.internal.model.event.ChangeElementEvent;
import oracle.mds.internal.model.event.ChangeEvent;
import oracle.mds.internal.model.event.DeleteEvent;
import oracle.mds.internal.model.event.EventType;
import oracle.mds.internal.model.event.InsertEvent;
import oracle.mds.internal.model.event.ModifyAttributeEvent;
import oracle.mds.internal.model.event.MoveEvent;
import oracle.mds.internal.model.event.ReplaceEvent;
import oracle.mds.internal.model.event.TextNodeModifiedEvent;
import oracle.mds.internal.util.MDSLogger;
import oracle.mds.internal.version.VersionUtils;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

//////////////////////////////////////////////////////////////////////////////
/**
 * Utility methods to create customization instruction nodes corresponding to
 * different <code>ChangeEvent</code>s
  */
//////////////////////////////////////////////////////////////////////////////
final class CustInstructionGenUtil 
{
  // never instantiate
  private CustInstructionGenUtil() 
  {
  }

  //---------------------------------------------------------------------------
  /**
   * Creates a root node for persistent customization documents.
   * @param doc the document
   * @param basedocName base document name
   * @return The root element node.
   */
  //---------------------------------------------------------------------------
  public static Node createCustomizationRootNode(Document doc, DocumentName basedocName) 
  {
    // The root carries no prefix, so documents created here put MDS instructions in the default
    // namespace and callers derive an empty prefix.
    Element custRoot = doc.createElementNS(MDS_NS_URI, "customization");
    // Both root attributes are set in no namespace.
    custRoot.setAttributeNS(null, "customizes", 
                    basedocName.getAbsoluteName()); 
    // The version value is read once when this class is initialized and is the same for every
    // document created afterwards.
    custRoot.setAttributeNS(null, "version", VERSION_NUMBER_ATTR); 
    
    return custRoot;
  }

  //---------------------------------------------------------------------------
  /**
   * Creates a customization instruction node for the given <code>ChangeEvent</code>.
   *
   * @param prefix The namespace prefix used in the customization document (for
   *               this change event), empty if the MDS_NS_URI is the default
   *               namespace.
   * @param doc The document.
   * @param changeEvent The change event for which a customization instruction
   *                    node is to be created.
   * @return The customization instruction node for the change event, or null
   *         if the event type is not supported.
   */
  //---------------------------------------------------------------------------
  public static Element createNodeForChangeEvent(String prefix, Document doc,
                                                 ChangeEvent changeEvent)
  {
    // Event types are compared by identity. Any type not listed below yields null, which the
    // caller treats as no instruction.
    EventType eventType = changeEvent.getType();

    Element changeEventInstructionNode = null;
    
    if (eventType == EventType.MODIFY_ATTRIBUTE_EVENT)
      changeEventInstructionNode = createNodeForModifyAttributeEvent(prefix,
                                                                    doc,
                                                                    changeEvent);
    else if (eventType == EventType.REMOVE_ATTRIBUTE_EVENT)
      changeEventInstructionNode = createNodeForRemoveAttributeEvent(prefix,
                                                                    doc,
                                                                    changeEvent);
    else if (eventType == EventType.INSERT_EVENT)
      changeEventInstructionNode = createNodeForInsertEvent(prefix, doc,
                                                            changeEvent);
    else if (eventType == EventType.MOVE_EVENT)
      changeEventInstructionNode = createNodeForMoveEvent(prefix, doc,
                                                          changeEvent);
    else if (eventType == EventType.DELETE_EVENT)
      changeEventInstructionNode = createNodeForDeleteEvent(prefix, doc,
                                                            changeEvent);
    else if (eventType == EventType.REPLACE_EVENT)
      changeEventInstructionNode = createNodeForReplaceEvent(prefix, doc,
                                                              changeEvent);
    else if (eventType == EventType.MODIFY_TEXTNODE_EVENT)
      changeEventInstructionNode = createNodeForTextNodeModifiedEvent(prefix, doc,
                                                                 changeEvent);
    
    return changeEventInstructionNode;
  }

  //---------------------------------------------------------------------------
  /**
   * Create a modify node
   * @param prefix prefix
   * @param doc document
   * @param lref the local reference note being modified
   * @return the modify node
   */
  //---------------------------------------------------------------------------
  public static Element createModifyNode(String prefix, Document doc,
                                         LocalReference lref)
  {
    // Without a reference the modify node is emitted with no element attribute.
    Element parentModifyNode = doc.createElementNS(MDS_NS_URI,
                                                   prefix + "modify");
    if (lref != null)
      parentModifyNode.setAttributeNS(null,
                                      "element",
                                      lref.getLocalReferenceValue());
    return parentModifyNode;
  }
  //---------------------------------------------------------------------------
  /**
   * Creates the instruction node for the given
   * <code>ModifyAttributeEvent</code>.
   *
   * @param prefix The namespace prefix used in the customization document (for
   *               this change event), empty if the MDS_NS_URI is the default
   *               namespace.
   * @param doc The document associated with the changed document.
   * @param changeEvent The change event whose node needs to be created.
   * @return The instruction node of the change event.
   */
  //---------------------------------------------------------------------------
  public static Element createNodeForModifyAttributeEvent(String prefix, Document doc, 
                                                          ChangeEvent changeEvent)
  {
      // The cast relies on the caller dispatching by event type; any other event class throws
      // ClassCastException.
      ModifyAttributeEvent modAttrEvent = (ModifyAttributeEvent) changeEvent;
      Element changeAttrNode = createNodeForChangeAttributeEvent(prefix, doc, modAttrEvent);

      Object attrValue = modAttrEvent.getAttributeValue();
      // The value is written through toString(); a null value is passed on as null rather than as
      // the text 'null'.
      changeAttrNode.setAttributeNS(null, 
                                  "value", 
                                  attrValue != null ? attrValue.toString() : null);

      return changeAttrNode;
  }

  //---------------------------------------------------------------------------
  /**
   * Creates the instruction node for the given
   * <code>RemoveAttributeEvent</code>.
   *
   * @param prefix The namespace prefix used in the customization document (for
   *               this change event), empty if the MDS_NS_URI is the default
   *               namespace.
   * @param doc The document associated with the changed document.
   * @param changeEvent The change event whose node needs to be created.
   * @return The instruction node of the change event.
   */
  //---------------------------------------------------------------------------
  public static Element createNodeForRemoveAttributeEvent(String prefix, Document doc,
                                                          ChangeEvent changeEvent)
  {
      // A removal needs only the attribute name and namespace, so no value attribute is set.
      return createNodeForChangeAttributeEvent(prefix, doc, (ChangeAttributeEvent) changeEvent);
  }


  //---------------------------------------------------------------------------
  /**
   * Returns the customization instruction for the given
   * <code>InsertEvent</code> object.
   *
   * @param prefix The namespace prefix used in the customization document (for
   *               this change event), empty if the MDS_NS_URI is the default
   *               namespace.
   * @param doc The document associated with the changed document.
   * @param changeEvent The <code>InsertEvent</code> object for which a
   *                    customization instruction has to be determined.
   * @return The customization instruction for the given change event.
   */
  //---------------------------------------------------------------------------
  public static Element createNodeForInsertEvent(String prefix, Document doc,
                                                     ChangeEvent changeEvent)
  {
    InsertEvent addEvent = (InsertEvent) changeEvent;
    ImmutableModelNode modifiedChildNode = addEvent.getSnapshotNode();
    ImmutableModelDocument modelDoc = addEvent.getSnapshotModelDocument();
    
    // A non-element node that shares a text block with other text or CDATA nodes is written as a
    // replace of the whole block, keyed by the event's node reference. A lone text node, or one
    // not found among its siblings, falls through to a plain insert.
    if (modifiedChildNode.getNodeType() != Node.ELEMENT_NODE)
    {
      List textNodesList = getTextBlockNodes(modelDoc, modifiedChildNode);
          
      // The text node is part of a text block. The block of text nodes
      // will be replaced by a block of nodes matching the latest text block
      // state
      if (textNodesList.size() > 1)
      {
        LocalReference lref = addEvent.getNodeReference();
        String locRef = lref != null ? lref.getLocalReferenceValue() : null;
        // A missing node reference makes createReplaceCustNode throw XPATH_SUPPORT_NOT_IN_PLACE.
        return createReplaceCustNode(doc, prefix, locRef, textNodesList, modelDoc);
      }        
    }

    Element addNode = doc.createElementNS(MDS_NS_URI,
                                          (prefix + "insert"));

    String locRefOfSibling = "";
    // set the location attribute to the local reference value
    String[] relationShipWithSibling = getRelationShipInfo (addEvent);
    // The array holds the attribute name, then the reference value; for a previous sibling 'n5'
    // this sets after="n5".
    locRefOfSibling = relationShipWithSibling[1];
    addNode.setAttributeNS(null, 
                           relationShipWithSibling[0], 
                           locRefOfSibling);

    // Load the nodes that are to be inserted
    loadInsertNodeContents(doc, addNode, modifiedChildNode, modelDoc);

    return addNode;
  }

  //---------------------------------------------------------------------------
  /**
   * Returns the customization instruction for the given
   * <code>MoveEvent</code> object.
   *
   * @param prefix The namespace prefix used in the customization document (for
   *               this change event), empty if the MDS_NS_URI is the default
   *               namespace.
   * @param doc The document associated with the changed document.
   * @param changeEvent The <code>MoveEvent</code> object for which a
   *                    customization instruction has to be determined.
   * @return The customization instruction for the given change event.
   */
  //---------------------------------------------------------------------------
  public static Element createNodeForMoveEvent(String prefix, Document doc,
                                                   ChangeEvent changeEvent)
  {
      // The position attribute comes from the same sibling-or-parent lookup used for inserts, with
      // the same precedence.
      MoveEvent moveEvent = (MoveEvent) changeEvent;
      Element moveNode = doc.createElementNS(MDS_NS_URI,
                                             (prefix + "move"));

      String refOfOriginSibling = "";
      // set the location attribute to the local reference value
      String[] originRelationShip = getRelationShipInfo (moveEvent);
      refOfOriginSibling = originRelationShip[1];

      // Set the node to be moved
      moveNode.setAttributeNS(null,
                              "node",
                              moveEvent.getNodeReference().getLocalReferenceValue());
      // Set the sibling location from were it is being moved
      moveNode.setAttributeNS(null, 
                              originRelationShip[0], 
                              refOfOriginSibling);

      return moveNode;
  }

  //---------------------------------------------------------------------------
  /**
   * Returns the customization instruction for the given
   * <code>DeleteEvent</code> object.
   *
   * @param prefix The namespace prefix used in the customization document (for
   *               this change event), empty if the MDS_NS_URI is the default
   *               namespace.
   * @param doc The document associated with the changed document.
   * @param changeEvent The <code>DeleteEvent</code> object for which a
   *                    customization instruction has to be determined.
   * @return The customization instruction for the given change event.
   */
  //---------------------------------------------------------------------------
  public static Element createNodeForDeleteEvent(String prefix, Document doc,
                                                     ChangeEvent changeEvent)
  {
    DeleteEvent deleteEvent = (DeleteEvent) changeEvent;
    // The node type is tested on the event source, while the text block is computed from the
    // snapshot node and snapshot document.
    ImmutableModelNode node = (ImmutableModelNode) deleteEvent.getSource();
    if (node.getNodeType() != Node.ELEMENT_NODE)
    {
      ImmutableModelNode modelNode = deleteEvent.getSnapshotNode();
      ImmutableModelDocument modelDoc = deleteEvent.getSnapshotModelDocument();

      List textBlockNodesList = getTextBlockNodes(modelDoc, modelNode);
          
      // The text node is part of a text block. The block of text nodes
      // will be replaced by a block of nodes matching the latest text block
      // state
      // Recompute the text block after removing the current candidate node
      if (textBlockNodesList.size() > 1)
      {
        // Only the first node equal to the deleted one is removed. For a block [t1, c2, t3] where
        // c2 is deleted, the replace node is written with t1 and t3.
        Iterator itr = textBlockNodesList.iterator();
        while (itr.hasNext()) 
        {
          if (((ImmutableModelNode) itr.next()).equals(modelNode)) 
          {
            itr.remove();
            break;
          }
        }          
        LocalReference lref = deleteEvent.getNodeReference();
        String locRef = lref != null ? lref.getLocalReferenceValue() : null;
        return createReplaceCustNode(doc, prefix, locRef, textBlockNodesList, modelDoc);
      }        
    }
    

    // Elements and lone text nodes are deleted by a replace instruction with no children.
    Element deleteNode = doc.createElementNS(MDS_NS_URI,
                                             (prefix + "replace"));

    // Set the location of the node being deleted
    deleteNode.setAttributeNS(null,
                              "node",
                              deleteEvent.getNodeReference().getLocalReferenceValue());

    // Empty content - Nothing inserted 
    return deleteNode;
  }

  //---------------------------------------------------------------------------
  /**
   * Returns the customization instruction for the given
   * <code>ReplaceEvent</code> object.
   *
   * @param prefix The namespace prefix used in the customization document (for
   *               this change event), empty if the MDS_NS_URI is the default
   *               namespace.
   * @param doc The document associated with the changed document.
   * @param changeEvent The <code>ReplaceEvent</code> object for which a
   *                    customization instruction has to be determined.
   * @return The customization instruction for the given change event.
   */
  //---------------------------------------------------------------------------
  public static Element createNodeForReplaceEvent(String prefix, Document doc,
                                                   ChangeEvent changeEvent)
  {
    
    ReplaceEvent replaceEvent = (ReplaceEvent) changeEvent;

    LocalReference replacedNodeRef = replaceEvent.getReplacedNodeReference();
    String locRefOfReplacedNode = null;
    if (replacedNodeRef != null)
      locRefOfReplacedNode = replacedNodeRef.getLocalReferenceValue();

    // A replace event always yields exactly one replacement node, taken from the snapshot; a null
    // replaced-node reference makes createReplaceCustNode throw.
    List textNodesList = new ArrayList(1);
    textNodesList.add(replaceEvent.getSnapshotNode());
    return createReplaceCustNode(doc, prefix, locRefOfReplacedNode, textNodesList,
                                 replaceEvent.getSnapshotModelDocument());
  }
  //---------------------------------------------------------------------------
  /**
   * Returns the customization instruction for the given
   * <code>TextNodeModifiedEvent</code> object.
   *
   * @param prefix The namespace prefix used in the customization document (for
   *               this change event), empty if the MDS_NS_URI is the default
   *               namespace.
   * @param doc The document associated with the changed document.
   * @param changeEvent The <code>ChangeEvent</code> object for which a
   *                    customization instruction has to be determined: the
   *                    actual change event object must be of type
   *                    <code>TextNodeModifiedEvent</code> otherwise an exception
   *                    is thrown.
   * @return The customization instruction for the given change event.
   */
  //---------------------------------------------------------------------------
  public static Element createNodeForTextNodeModifiedEvent(String prefix, Document doc,
                                                   ChangeEvent changeEvent)
  {

    TextNodeModifiedEvent modTxtEvent = (TextNodeModifiedEvent) changeEvent;
    LocalReference modNodeRef = modTxtEvent.getNodeReference();
    String locRefOfModNode = modNodeRef != null ? 
                             modNodeRef.getLocalReferenceValue() : 
                             null;

    ImmutableModelNode node = modTxtEvent.getSnapshotNode();
    ImmutableModelDocument modelDoc = modTxtEvent.getSnapshotModelDocument();

    // Every node in the block keeps its snapshot text; only the modified node receives the new
    // value below.
    List textNodesList = getTextBlockNodes(modelDoc, node);
    
    Element replaceNode = createReplaceCustNode(doc, prefix, locRefOfModNode, textNodesList, 
                                                modelDoc);

    // The children of the replace node follow the order of the text block,
    // so the modified node sits at the same index as in the block
    int nodeIndex = textNodesList.indexOf(node);
    // Text and CDATA children both implement CharacterData, so the cast holds for either kind in
    // the block.
    CharacterData txtNode = (CharacterData) replaceNode.getChildNodes().item(nodeIndex);

    txtNode.setData(modTxtEvent.getModifiedValue());

    return replaceNode;
  }

  
  //---------------------------------------------------------------------------
  /**
   * Auxiliary method to create attribute increment element node for the
   * corresponding <code>ChangeEvent</code>.
   *
   * @param prefix prefix for the customization namespace.
   * @param doc The document associated with the changed document.
   * @param changeAttrEvent The change event whose node needs to be created.
   * @return The instruction node of the change event.
   */
  //---------------------------------------------------------------------------
  private static Element createNodeForChangeAttributeEvent(String prefix, Document doc,
                                                           ChangeAttributeEvent changeAttrEvent)  {
    String attrQName = changeAttrEvent.getAttributeQName();
    String attrNS = changeAttrEvent.getAttributeNamespace();

    // Namespace declarations cannot be set through attribute events. The name test is
    // case-insensitive and applies only when the attribute is in the XMLNS namespace; the error is
    // logged before it is thrown.
    if (attrNS != null && attrNS.equals("http://www.w3.org/2000/xmlns/")) {
      String testAttributeName = attrQName.toLowerCase();
      if (testAttributeName.equals("xmlns") || 
          testAttributeName.startsWith("xmlns:")) 
      {
        if (MDSLogger.willLog(MDSLogger.ERROR)) 
        {
          MDSLogger.log(MDSLogger.ERROR, "oracle.mds.exception.MDSResources", "XMLNS_SETTING_NOT_SUPPORTED",
                                    null);
        }
        throw new MDSRuntimeException("XMLNS_SETTING_NOT_SUPPORTED", null);
      }
      
    }
    String tagName;
    // Any type other than MODIFY_ATTRIBUTE_EVENT is written as a removal.
    if (changeAttrEvent.getType() == EventType.MODIFY_ATTRIBUTE_EVENT) 
    {
        tagName = "attribute";
    }
    else
    {
        tagName = "removeAttribute";
    }

    Element changeAttrNode = doc.createElementNS(MDS_NS_URI,
                                                 (prefix + tagName));

    // Set the device attribute name and namespace for the change attribute
    // element node
    changeAttrNode.setAttributeNS(null, "name", attrQName);

    // An empty namespace is treated like none and produces no namespace attribute.
    if (attrNS != null && attrNS.equals("") == false)
      changeAttrNode.setAttributeNS(null,  "namespace", attrNS);
    return changeAttrNode;
  }

  //---------------------------------------------------------------------------
  /**
   * Outputs the 'replace' node representing a list of nodes. This method is
   * invoked as a response to text node changes necessitated as text nodes in
   * multiple text node blocks cannot be modified individually. Furthermore,
   * empty text nodes cannot be deleted directly and the only way to eventually
   * persist these changes is to output the complete text block in the form of a
   * sequence of nodes.
   *
   * @param doc The document associated with the changed document.
   * @param prefix prefix for the customization namespace.
   * @param nodeId The local reference value used to identify the parent of the
   *               text node block.
   * @param nodesInTxnBlock The list of nodes that are part of the text node
   *                        block.
   * @param modelDoc The <code>ImmutableModelDocument</code> instance using
   *                 which the replace node content will be
   *                 retrieved.
   * @return Element representing a "replace" element in the model.
   */
  //---------------------------------------------------------------------------
  private static Element createReplaceCustNode(Document doc, String prefix,
                                               String nodeId,
                                               List nodesInTxnBlock,
                                               ImmutableModelDocument modelDoc)
  {
    // The replace instruction needs a node reference; it is checked before anything is created.
    if (nodeId == null)
        throw new MDSRuntimeException("XPATH_SUPPORT_NOT_IN_PLACE", null);
        
    Element replaceNode = doc.createElementNS(MDS_NS_URI,
                                              (prefix + "replace"));

    //set the location attribute on the 'replace' node
    replaceNode.setAttributeNS(null, "node", nodeId);

    // For each node in the list of nodes to be added
    // call loadInsertNodeContents to load the node in the replace node
    ImmutableModelNode textNode;
    // Exactly one child is appended per list entry, in list order, so child indexes match list
    // indexes.
    for (Iterator itr = nodesInTxnBlock.iterator() ; itr.hasNext(); ) 
    {
      textNode = (ImmutableModelNode) itr.next();
      loadInsertNodeContents(doc, replaceNode, textNode, modelDoc);
    }

    return replaceNode;
  }

  //---------------------------------------------------------------------------
  /**
   * Returns an array of String with the first element being the attribute name
   * describing the relationship ( 'before', 'after' or 'parent' ) of the sibling element and the
   * second element holding the local reference value of the sibling element.
   *
   * @param changeElementEvent The change event for which a sibling relationship
   *                           has to be determined.
   * @return An array of String holding relationship and sibling location
   *          attribute values.
   */
  //---------------------------------------------------------------------------
  private static String[] getRelationShipInfo(ChangeElementEvent changeElementEvent)
  {
    // Precedence is previous sibling, then next sibling, then parent. With previous 'a' and next
    // 'b' both set, the result is {"after", "a"}; with none set, XPATH_SUPPORT_NOT_IN_PLACE is
    // thrown.
    LocalReference locRefOfSibling = null;
    String relationShipWithSibling = null;

    // Determine the relationship of the inserted node with surrounding nodes
    // and populate the correct sibling location reference.
    if (changeElementEvent.getPreviousSiblingReference() != null) 
    { 
      relationShipWithSibling = "after";
      locRefOfSibling =
        changeElementEvent.getPreviousSiblingReference();
    }
    
    else if (changeElementEvent.getNextSiblingReference() != null) 
    {
      relationShipWithSibling = "before";
      locRefOfSibling = changeElementEvent.getNextSiblingReference();
    }

    else if (changeElementEvent.getParentReference() != null) 
    {
      relationShipWithSibling = "parent";
      locRefOfSibling = changeElementEvent.getParentReference();
    }
    
    if (locRefOfSibling == null)
      throw new MDSRuntimeException("XPATH_SUPPORT_NOT_IN_PLACE", null);

    return new String[] { relationShipWithSibling,
                          locRefOfSibling.getLocalReferenceValue() };
  }

  //---------------------------------------------------------------------------
  /**
   * Returns a list of all text and CDATA nodes that are part of the same
   * contiguous text block as <code>node</code>.
   *
   * @param doc The <code>ImmutableModelDocument</code> containing the text node.
   * @param node The node part of a contiguous text block in the
   *             <code>ImmutableModelDocument</code>.
   * @return List of all text and CDATA nodes that are part of the same
   *          contiguous text block as <code>node</code>.
   */
  //---------------------------------------------------------------------------
  private static List getTextBlockNodes(ImmutableModelDocument doc,
                                        ImmutableModelNode node) 
  {
    // Walks all siblings in order, collecting runs of adjacent text and CDATA nodes. For siblings
    // [t1, e1, t2, c3, e2, t4] and node c3 the result is [t2, c3]; an element, comment or any
    // other node type ends a run.
    Traversal siblingsTrav = doc.getTraversal(null, node, TraversalType.SIBLING_TRAVERSAL);
    boolean isInsideTextBlock = false; // true if the traversal is currently in a textblock
    boolean isFoundNodeInTxtBlock = false;
    List textNodesList = null;
    while (siblingsTrav.hasNext()) 
    {
      ImmutableModelNode n = siblingsTrav.getNextNode();
      int nodeType = n.getNodeType();
      // If the traversal is not inside a text block and is currently traversing a
      // text or CDATA node then it is the beginning of a text block.
      if ((nodeType == Node.TEXT_NODE) || 
           (nodeType == Node.CDATA_SECTION_NODE)) 
      {
        // Each new run starts a fresh list, discarding an earlier run that did not contain the
        // node.
        if (isInsideTextBlock == false) 
        {
          // Instantiate the text nodes list - This list captures all contiguous text
          // and CDATA nodes traversed.
          textNodesList = new ArrayList(2);
          isInsideTextBlock = true;
        }
        
        if (n.equals(node))
          isFoundNodeInTxtBlock = true;
        
        // Add the text or CDATA node to the list
        textNodesList.add(n);
      }
      else 
      {
        // The current node is not a text node and if we have already found the text
        // node in question then immediately stop traversing and return the list formed
        // since we are past the subtree containing the text node.
        if (isFoundNodeInTxtBlock)
          break;
        
        // A run that contained the node has already stopped the loop; otherwise the next text node
        // starts a new run.
        isInsideTextBlock = false;
      }

    }
    // If the node is in no run, for example because it is an element, an empty list is returned,
    // never null.
    if (isFoundNodeInTxtBlock == false) 
      textNodesList = new ArrayList(0);
      
    
    return textNodesList;
  }

  //---------------------------------------------------------------------------
  /**
   * Loads the document fragment customization operations node (mainly the leaf
   * 'attribute' nodes) based on node and corresponding attributes.
   *
   * @param doc destination document for the insert output.
   * @param parentNode Customization instruction node in the target session
   *                   document corresponding to the current change event.
   * @param node reference to the insert node in the
   *             <code>ImmutableModelDocument</code>.
   * @param modelDoc <code>ImmutableModelDocument</code> which will be used
   *                 to fetch the insert event contents.
   */
  //---------------------------------------------------------------------------
  private static void loadInsertNodeContents(Document doc, Node parentNode, ImmutableModelNode node,
                                             ImmutableModelDocument modelDoc)
      {
          // Recursively copies an element, text or CDATA node and its descendants into the target
          // document. Any other node type, including a comment nested deep inside an inserted
          // element, throws INVALID_NODE_TYPE.
          Node nodeToBeAdded = null;
    
    // Create element node
    if (node.getNodeType() == Node.ELEMENT_NODE) 
    {
      nodeToBeAdded = doc.createElementNS(node.getNamespace(),
                                          node.getQName());
      
      // Add the attributes of the document node
      Iterator attributes = node.getAttributeNodes();
      loadAttributes((Element) nodeToBeAdded, attributes);
    }
    // Create text node
    else if (node.getNodeType() == Node.TEXT_NODE)
      nodeToBeAdded = doc.createTextNode(node.getData());
    
    // Create CDATA section node
    else if (node.getNodeType() == Node.CDATA_SECTION_NODE)
      nodeToBeAdded = doc.createCDATASection(node.getData());
    else 
    {
      throw new MDSRuntimeException("INVALID_NODE_TYPE", null);
    }
    
    // The copy is attached before its children are loaded; recursion depth follows the depth of
    // the subtree.
    parentNode.appendChild(nodeToBeAdded);

    // if the inserted node is an element node, load all its children
    if (node.getNodeType() == Node.ELEMENT_NODE) 
    {
      ImmutableModelNode childNode;
      // Get the list of children nodes of the current node.
      // For each node in the list, call the node output.
      Traversal childTraversal = modelDoc.getTraversal(null, node, TraversalType.CHILD_TRAVERSAL);
      while (childTraversal.hasNext()) 
      {
        childNode = childTraversal.getNextNode();
        
        // Iterate through all node children
        loadInsertNodeContents(doc, nodeToBeAdded, childNode, modelDoc);
      }
    }

  }

  //---------------------------------------------------------------------------
  /**
   * Outputs attribute nodes for an InsertNode.
   *
   * @param parentNode The element node the attributes are set on.
   * @param attributesIter Iterator to the attributes contained within the
   *                       model node.
   */
  //---------------------------------------------------------------------------
  private static void loadAttributes(Element parentNode,
                                     Iterator attributesIter)
  {
      while (attributesIter.hasNext())
      {

          ImmutableModelAttribute attrNode = (ImmutableModelAttribute) attributesIter.next();
          
          // Values are written through toString(); a null value is passed on as null.
          Object attrValue = attrNode.getValue();
          
          String attrValueStr = attrValue != null ? attrValue.toString() : null;
          
          
          // The attribute keeps its original namespace and qualified name, prefix included.
          String attrNS = attrNode.getNamespace();
          // Add the node with the corresponding namespace set
        parentNode.setAttributeNS(attrNS, attrNode.getQName(),
                                  attrValueStr);
    }
  }


  //---------------------------------------------------------------------------
  /**
   * The MDS version associated with newly created customization documents.
   */
  private static final String VERSION_NUMBER_ATTR = VersionUtils.getCurrentVersion();

  /**
   * Namespace URI for mds tag names.
   */
  private static final String MDS_NS_URI = "http://xmlns.oracle.com/mds"; 
}
