package oracle.mds.xml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Stack;

import javax.xml.transform.stream.StreamResult;

import oracle.mds.core.MDSSession;
import oracle.mds.core.MetadataNotFoundException;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.ReferenceException;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.util.DOMUtil;
import oracle.mds.melement.MElement;
import oracle.mds.melement.MNode;
import oracle.mds.melement.MNodeList;
import oracle.mds.melement.MText;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.ext.LexicalHandler;

/**
 * Based on a specified mds path, get the XML representation of the 
 * metadataObject.
 * 
 */
public final class MergedXML {

  // the namespace for XHTML 
  private static final String XHTML_NAMESPACE = "http://www.w3.org/1999/xhtml";

  /**
   * getXMLSAXEvents will make calls on the specified ContentHandler based on the mds path
   * specified.
   * 
   * @param mdsPath the path with respect to mds-instance
   * @param mdsSession the session reading these resources, only used to open the metadata document
   * @param handler the content handler that will receive the SAX events
   * 
   * @throws SAXException
   * @throws MetadataNotFoundException
   *   if the metadata represented by the url cannot be found
   * @throws ReferenceException
   *   if retrieving metadata from a repository failed (e.g. no reference, no connection, ...)
   */ 
  public static void getXMLSAXEvents(String mdsPath,
                                     MDSSession mdsSession,
                                     ContentHandler handler)
    throws SAXException, MetadataNotFoundException, ReferenceException {

    // The session is used only to open the object; all events come from its element tree.
    MetadataObject metaObj = mdsSession.getMetadataObject(mdsPath);
    getXMLSAXEvents(metaObj, handler);
  }

  /**
   * getXMLInputStream will get the Document of the mds metadata object identified by
   * the mds path. The contents of the Document will then be transformed to an
   * InputStream object.
   * 
   * @param mdsPath the path with respect to mds-instance
   * @param mdsSession the metadata session to read the path from
   * 
   * @return the InputStream instance that contains the contents of the metadata file identified by 
   * the mds path.
   * 
   * @throws MetadataNotFoundException
   *   if the metadata represented by the url cannot be found
   * @throws ReferenceException
   *   if retrieving metadata from a repository failed (e.g. no reference, no connection, ...)
   */
  public static InputStream getXMLInputStream(String mdsPath,
                                              MDSSession mdsSession)
    throws IOException, SAXException, MetadataNotFoundException, ReferenceException {

    MetadataObject metaObj = mdsSession.getMetadataObject(mdsPath);
    
    // The whole document is serialised into memory before returning. The stream no longer depends
    // on the session once returned.
    Document doc = metaObj.getDocument();
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    StreamResult sr = new StreamResult(baos);
        
    DOMUtil.writeDocToStream(doc, sr);
    InputStream result = new ByteArrayInputStream(baos.toByteArray());
    
    return result;
  }
    
  // sends characters event to the handler. If the boolean isCDATASection is true, then 
  // two more SAX events are generated to specify the CDATA section around the data
  private static void charactersEvent(String data, ContentHandler handler, 
                                      boolean isCDATASection) {

    // data must be non-null.
    char[] ch = data.toCharArray();
    
    try {
      // The cast relies on the LexicalHandler check made before any event is sent.
      if(isCDATASection) {
        ((LexicalHandler)handler).startCDATA();
      }
      
      handler.characters(ch, 0, ch.length);
      
      if(isCDATASection) {
        ((LexicalHandler)handler).endCDATA();
      }
    }
    catch (SAXException ex) {
      // SAXException is wrapped in an unchecked exception, so callers of this helper need no
      // throws clause.
      throw new MDSRuntimeException(ex, "SAX_PARSE_ERROR", null);
    }    
  }
  
  private static void getXMLSAXEvents(MetadataObject metaObj,
                                      ContentHandler handler)
    throws SAXException, MetadataNotFoundException {
    
    // Checked before startDocument so that no events are sent to a handler that cannot receive the
    // CDATA callbacks.
    if(!(handler instanceof LexicalHandler)) {
      String className = handler.getClass().getName();
      
      Object[] tokens = new Object[] {className};
      
      throw new MDSRuntimeException("LEX_HANDLER_NOT_IMPLEMENTED", tokens);
    }
    
    MElement rootElement = metaObj.getMElement();

    // An explicit stack replaces recursion, so tree depth is not limited by the call stack.
    Stack stack = new Stack();
    StackElement element = new StackElement(rootElement, StackElement.START_ELEMENT);

    // A SAXException from startDocument propagates as is. Failures in later events are wrapped in
    // MDSRuntimeException.
    handler.startDocument();

    while (element != null) { // read tree in SAX order
      //process our current node
      //then push in reverse order the elements current node (if they exist)
      MNode currentNode = element.getMNode();


      if (element.getIndicator() == StackElement.END_ELEMENT) {
        processEndElement((MElement)currentNode, handler);
      } else if (element.getIndicator() == StackElement.TEXT_NODE) {
        /**
         * If the  stack element return a text node then process it
         */
        processTextNode((MText)currentNode, handler);
        
      } else if (element.getIndicator() == StackElement.START_ELEMENT) {    
        processStartElement((MElement)currentNode, handler); 
        
        // get the childrens of this node
        MNodeList childNodes = ((MElement)currentNode).getChildren();        
        
        // The parent is re-pushed as END_ELEMENT beneath its children, so its end event fires only
        // after all descendants.
        if (childNodes != null) {
          element.setIndicator(StackElement.END_ELEMENT);
          stack.push(element);

          // Children are pushed last to first so the first child pops first. For children a, b, c
          // the pushes are c, b, a, and a is processed next.
          for (int i = childNodes.length() - 1; i >= 0; i--) {
            MNode child = childNodes.item(i); 
            StackElement item;

            // Every non-element child goes down the text path, which casts to MText.
            if(child.getNodeType() == Node.ELEMENT_NODE) {
              item = new StackElement(child, StackElement.START_ELEMENT);
            } else {
              item = new StackElement(child, StackElement.TEXT_NODE);
            }

            stack.push(item);
            
          }
        } else {
            // no children: emit the element value as text
            Object value = ((MElement)currentNode).getElementValue();
       
            // A childless element emits its value as characters. With a null value the start is
            // followed directly by the end.
            if (value != null) {
                String elementValue = value.toString();
                charactersEvent(elementValue, handler, false);
            }
            // The end event is sent here, not via the stack, since nothing was pushed for this
            // element.
            processEndElement((MElement)currentNode, handler);
        }
      }
      // The walk ends once the stack is drained after the root's end element.
      element = stack.isEmpty() ? null : (StackElement)stack.pop();
    }
    try {
      handler.endDocument();
    }
    catch (SAXException ex) {
      throw new MDSRuntimeException(ex, "SAX_PARSE_ERROR", null);
    }
  }
  
  private MergedXML() {
    super();
  }
  
    private static void processEndElement(MElement e, ContentHandler handler)
    { 
      String namespaceURI = e.getNamespaceURI(); 
      String localName = e.getLocalName();
      String qName = e.getQName();
      
      try {
        handler.endElement(namespaceURI, localName, qName);
      }
      catch(SAXException saxe) {
        // The element's qName is passed as the message token.
        String[] tokens = new String[]{qName};
        throw new MDSRuntimeException(saxe,  "SAX_PARSE_ERROR", tokens);
      }
    }

 
    private static void processStartElement(MElement e, ContentHandler handler)
    {                       
      String localName = e.getLocalName();
      String namespaceURI = e.getNamespaceURI();
      String qName = e.getQName();
 
      // Attributes are collected afresh for each start element.
      ElementAttributes saxAttributes = new ElementAttributes(e);
      
      try {
        handler.startElement(namespaceURI, localName, qName, 
                             saxAttributes.getSaxAttributes());
      }
      catch(SAXException saxe) {
        String[] tokens = new String[]{qName};
        
        throw new MDSRuntimeException(saxe,  "SAX_PARSE_ERROR", tokens);
      }
    }
    
    /**
     * CDATA nodes are framed with startCDATA/endCDATA. All other text nodes are sent as plain
     * characters.
     */
    private static void processTextNode(MText mText, ContentHandler handler) {
      String data = mText.getData();

      // CDATA check
      if(mText.getNodeType() == Node.CDATA_SECTION_NODE) {
        // Node is a CDATA section - generate CDATA events.
        charactersEvent(data, handler, true);        
      }
      else {
        // This handles text and entity reference nodes. 
        charactersEvent(data, handler, false);
      }
     
}
}
