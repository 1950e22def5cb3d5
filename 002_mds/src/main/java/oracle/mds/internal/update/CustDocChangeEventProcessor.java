package oracle.mds.internal.update;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.mds.core.DocumentName;
import oracle.mds.core.LocalReference;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.model.event.ChangeEvent;
import oracle.mds.internal.model.event.EventType;
import oracle.mds.internal.persistence.PersistenceUtils;
import oracle.mds.internal.util.DOMUtil;
import oracle.mds.internal.util.MDSLogger;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.PDocument;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

//////////////////////////////////////////////////////////////////////////////
/**
 * Processor for customization document change events.
 */
public class CustDocChangeEventProcessor extends ChangeEventProcessor
{

  //---------------------------------------------------------------------------
  /**
   * Constructs a new instance of <code>CustDocChangeEventProcessor</code>
   * for the given document.
   * @param doc The persistence document.
   * @param baseDocName Base document name
   */
  //---------------------------------------------------------------------------
  public CustDocChangeEventProcessor(PDocument doc, DocumentName baseDocName)
      throws MDSIOException
  {
    // The superclass is initialized first because the customization document is read below through
    // getPDocument().
    super(doc);

    // The base document name is mandatory; it is checked only after the superclass constructor has
    // run.
    if (baseDocName == null)
      throw new MDSRuntimeException("DOC_IS_NULL", null);
    
    mBasedocName = baseDocName;

    // Load the customization document
    String docName = getTargetDocumentName().getAbsoluteName();
    // The read happens outside the try block, so the finally clause below only ever closes a
    // source that was actually obtained.
    InputSource custInputSource = getPDocument().read();
    try 
    {
      // Parse and I/O failures are rethrown as the unchecked MDSRuntimeException rather than
      // declared.
      mDocument = DOMUtil.parse(custInputSource);
    }
    catch (IOException ioe) 
    {
      throw new MDSRuntimeException(ioe);
    }
    catch (SAXException se) 
    {
      throw new MDSRuntimeException(se);
    }
    finally 
    {
      try 
      {
        // The source is closed after both success and parse failure. A failure to close is only
        // logged with the document name, so it never replaces a parse exception already in flight.
        PersistenceUtils.closeInputSource(custInputSource);
      } 
      catch (IOException ioe) 
      {
        MDSLogger.log(MDSLogger.WARNING,
             "oracle.mds.exception.MDSResources", "ERROR_CLOSE_READER", new Object[]{docName});
      }
    }
  }


  //---------------------------------------------------------------------------
  /**
   * Constructs a new instance of <code>CustDocChangeEventProcessor</code>
   * for the given target document and base document.
   * @param targetDocumentName The name of the customization document.
   * @param baseDocName The name of the document being customized.
   */
  //---------------------------------------------------------------------------
  public CustDocChangeEventProcessor(DocumentName targetDocumentName, DocumentName baseDocName)
  {
    // No persistence document exists here, so the DOM is built from scratch instead of parsed.
    super(targetDocumentName);

    if (baseDocName == null)
      throw new MDSRuntimeException("DOC_IS_NULL", null);
    
    mBasedocName = baseDocName;

    try
    {
      // Create a new customization representation document.
      DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
      mDocument = builder.newDocument();
      // The new document starts with only the customization root, which records the base document
      // name and the current version; instructions are later appended under this root.
      mDocument.appendChild(CustInstructionGenUtil.createCustomizationRootNode(mDocument, mBasedocName));
    }
    catch (ParserConfigurationException parserConfigEx)
    {
      throw new MDSRuntimeException(parserConfigEx);
    }
  }


  //---------------------------------------------------------------------------
  /**
   * Returns the changed document represented by this
   * <code>CustDocChangeEventProcessor</code>. A change
   * event processor must be able to return the changed document at any point in
   * time (e.g. after any number of change events have been processed by this
   * change event processor).
   * @return The changed document.
   */
  //---------------------------------------------------------------------------
  public UpdateDocument getUpdateDocument()
  {
    // The DOM is passed by reference, not copied, so events processed after this call still alter
    // the tree held by the returned object. The document counts as new when no persistence
    // document backs this processor.
    UpdateDocument updateDoc = new DefaultUpdateDocument(
          getTargetDocumentName(),           // the name of the document to be updated
          getPDocument(),                    // the reference to an existing document
          mDocument,                         // DOM representation of the document that
                                             // will be written into an output stream and
                                             // then passed to the doc writer 
          null,                              // a reader to the document 
          getPDocument() == null ,           // true if the document doesn't exist yet
          hasChanges());                     // true if change events were processed
    // hasChanges() has already been captured above. Resetting afterwards means a second call
    // without new events reports no changes while still returning the same DOM.
    mHasChanges = false;
    return updateDoc;
  }


  //---------------------------------------------------------------------------
  /**
   * Returns true if the document represented by this
   * <code>CustDocChangeEventProcessor</code> has changes of a
   * relevant type. These are changes which must be accounted for when this
   * <code>CustDocChangeEventProcessor</code>'s <code>getUpdateDocument</code>
   * is used to obtain the changed document.
   * @return True if the document has changes and false otherwise.
   */
  //---------------------------------------------------------------------------
  public boolean hasChanges()
  {
    return mHasChanges;
  }


  //---------------------------------------------------------------------------
  /**
   * Processes the supplied <code>ChangeEvent</code> objects.
   * @param changeEvents The change events to process.
   */
  //---------------------------------------------------------------------------
  public void process(ChangeEvent[] changeEvents)
  {
    // A null array leaves the change flag untouched, but an empty array still sets it even though
    // nothing gets appended.
    if (changeEvents == null)
      return;

    // we process events only if non-null. Mark the changes
    mHasChanges = true;
    // Instructions are built detached in a fragment. Appending a fragment moves its children, not
    // the fragment itself, after the instructions already under the root.
    DocumentFragment nodesList = createNodesForChangeEvents(mDocument, changeEvents);

    // append the list of change instructions to the end
    // of the instructions currently part of the customization document
    mDocument.getDocumentElement().appendChild(nodesList);
  }


  //---------------------------------------------------------------------------
  /**
   * Compacts the change event stream.
   */
  //---------------------------------------------------------------------------
  protected void compact()
  {
    // do nothing
    // No compression needed in this element
  }

  //---------------------------------------------------------------------------
  /**
   * Creates customization instruction nodes for a set of change events.
   *
   * @param doc The customization document.
   * @param changeEvents The list of change events.
   * @return The modified instructions to represent the
   *         changes corresponding to the supplied set of <code>ChangeEvent</code>
   *         objects.
   */
  //---------------------------------------------------------------------------
  private DocumentFragment createNodesForChangeEvents(Document doc, ChangeEvent[] changeEvents)
  {

    // The namespace prefix used in the customization document (by default, no prefix)
    String prefix =  doc.getDocumentElement().getPrefix();
    // A root prefix such as 'cust' becomes 'cust:', so element names read 'cust:modify'. A root
    // created by this class has no prefix, giving unqualified names in the default MDS namespace.
    if (prefix == null)
      prefix = "";
    else
      // add ':' to the prefix used
      prefix = prefix + ':';

    Node siblingCustRefNode = null;
    // Use a LinkedHashMap to ensure ordering is preserved. 
    Map nodeCustOperationsMap;
    // The map is only filled when there is more than one event, so the single-event case gets an
    // empty map.
    if (changeEvents.length > 1)
          nodeCustOperationsMap = new LinkedHashMap(changeEvents.length);
    else
          nodeCustOperationsMap = new LinkedHashMap(0);
          
    DocumentFragment container = doc.createDocumentFragment();
    for (int i = 0; i < changeEvents.length; i++)
    {
      ChangeEvent changeEvent = changeEvents[i];
      EventType eventType = changeEvent.getType();

      Element custInstructionNode = CustInstructionGenUtil.createNodeForChangeEvent(prefix, doc,
                                                              changeEvent);
      // Event types without a mapping yield null and are dropped with no instruction.
      if (custInstructionNode == null)
        continue;
      
      // If the ChangeEvent is a modifyAttribute or a removeAttribute and if
      // it not the only event in the list of change events then hold on to
      // the the node in the map
      if ((eventType == EventType.MODIFY_ATTRIBUTE_EVENT ||
           eventType == EventType.REMOVE_ATTRIBUTE_EVENT) &&
          (changeEvents.length > 1))
      {
        // With more than one event, attribute changes are grouped per target node reference and
        // held back until a non-attribute instruction or the end of the batch flushes them. For
        // example, 'modify A.x, modify B.y, modify A.z, insert C, modify A.w' becomes modify A(x,
        // z), modify B(y), insert C, modify A(w).
        siblingCustRefNode = null;
        LocalReference lref = changeEvent.getNodeReference();
        
        // Two events share a group only when their references match as map keys; the first event
        // for a reference fixes that group's position in the flush order.
        if (nodeCustOperationsMap.get(lref) == null)
        {
          // Create a new change operations container
          siblingCustRefNode = doc.createDocumentFragment();
          nodeCustOperationsMap.put(lref, siblingCustRefNode);
        }
        else
          siblingCustRefNode = (DocumentFragment)nodeCustOperationsMap.get(lref);

        // Add the change operation node to the container
        siblingCustRefNode.appendChild(custInstructionNode);
      }
      else
      {

        // Attribute change maps to an inner 'modify' operation in the
        // customization instruction if this ChangeEvent object is an
        // ModifyAttributeEvent or RemoveAttributeEvent and is the only event in
        // the list of change events
        if (eventType == EventType.MODIFY_ATTRIBUTE_EVENT ||
            eventType == EventType.REMOVE_ATTRIBUTE_EVENT)
        {
          // create a parent modify node and slip in the attribute increment
          // operation node to form a modify operation.
          Element modifyNode = CustInstructionGenUtil.createModifyNode(prefix, doc, changeEvent.getNodeReference());

          modifyNode.appendChild(custInstructionNode);

          custInstructionNode = modifyNode;
        }
        // Emit pending attribute changes first so event order is kept
        appendModifyNodes(prefix, doc, nodeCustOperationsMap, container);
        container.appendChild(custInstructionNode);
      }
    }
    // Add the attribute changes to the document
    appendModifyNodes(prefix, doc, nodeCustOperationsMap, container);
    
    return container;
  }

  /**
   * Appends a modify node for each pending set of attribute changes to the
   * container and clears the pending set.
   */
  private void appendModifyNodes(String prefix, Document doc,
                                 Map nodeCustOperationsMap, DocumentFragment container)
  {
    // Keys come out in first-seen order because the map is a LinkedHashMap.
    Iterator entries = nodeCustOperationsMap.keySet().iterator();
    while (entries.hasNext()) {
      LocalReference modifiedNodeRef = (LocalReference)entries.next();

      // Add a modify node for this set of attribute changes
      Node modifyNode = CustInstructionGenUtil.createModifyNode(prefix, doc, modifiedNodeRef);
      // Appending the fragment moves its grouped instructions into the modify node.
      modifyNode.appendChild((DocumentFragment)nodeCustOperationsMap.get(modifiedNodeRef));
      container.appendChild(modifyNode);
    }
    // Clearing is required because this method runs before every non-attribute instruction;
    // without it the same groups would be emitted again.
    nodeCustOperationsMap.clear();
  }

  //---------------------------------------------------------------------------
    /**
   * The name of the base document being customized.
   */
  private DocumentName mBasedocName;

  /**
   * An indicator if the document possesses changes pending save.
   */
  private boolean mHasChanges;

  /**
   * The DOM representation of the customization document.
   */
  private Document mDocument;
}
