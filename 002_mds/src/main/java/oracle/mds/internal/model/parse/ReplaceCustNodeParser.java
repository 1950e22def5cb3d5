/*
 * Handles a customization element that replaces existing nodes. startElement resolves the
 * element's "node" attribute as a local reference, collects every matching node and takes the last
 * match as the anchor. Each completed child and each text run is inserted right after the anchor,
 * which then moves to the inserted node, so new content keeps its parse order. endElement removes
 * the collected nodes only after all new content is in place. When nothing is collected, child
 * elements go to the ignore parser and text and children are dropped.
 */
package oracle.mds.internal.model.parse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.mds.core.LocalReference;
import oracle.mds.core.ReferenceException;
import oracle.mds.internal.MDSConstants;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.model.ImmutableModelNode;
import oracle.mds.internal.model.Location;
import oracle.mds.internal.model.ModelDocument;
import oracle.mds.internal.model.ModelFactory;
import oracle.mds.internal.model.ModelNode;
import oracle.mds.internal.model.Traversal;
import oracle.mds.internal.parsefwk.NodeParser;
import oracle.mds.internal.parsefwk.ParseContext;
import oracle.mds.internal.util.MDSLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

class ReplaceCustNodeParser extends MDSCustNodeParser
{
  public ReplaceCustNodeParser()
  {
    super();
  }

  /**
   * Called once per finished child element. For a match A with children B and C, B goes after A
   * and becomes the anchor, then C goes after B, giving A, B, C before A is removed.
   */
  public void addCompletedChild(ParseContext context, String namespace, String localName, String qName,
                                Object object) throws SAXParseException
  {
    // when a new node is created(may be second, third child of the mRelative node)
    if (mNodesToBeReplaced.size() == 0)
      return;
    ModelNode child = (ModelNode)object;
    ModelDocument doc = getModelDocument(context);
    doc.addNode(getMDSContext(context), child, Location.AFTER_LOCATION, mRelativeNode);
    mRelativeNode = child;
  }

  /**
   * Each text run becomes its own node. The context's "CDATA" property marks a CDATA section and
   * counts as false when it is unset.
   */
  public void addText(ParseContext context, char[] chars, int offset, int len) throws SAXParseException
  {
    if (mNodesToBeReplaced.size() == 0)
      return;

    String data = new String(chars, offset, len);
    Boolean isCDATABoolean = (Boolean)context.getProperty("CDATA");
    boolean isCDATA = (isCDATABoolean != null) ? isCDATABoolean.booleanValue() : false;
    ModelDocument doc = getModelDocument(context);
    MDSContext mdsContext = getMDSContext(context);
    ModelFactory modelFactory = getModelFactory(context);
    ModelNode textNode = modelFactory.createTextNode(doc, data, isCDATA);
    // insert the text immediately after the relative node
    doc.addNode(mdsContext, textNode, Location.AFTER_LOCATION, mRelativeNode);
    mRelativeNode = textNode;
  }

  /**
   * The superclass end handling runs first, then the collected nodes are deleted. Because
   * insertion went after the last match, the new content ends up where that match stood.
   */
  public Object endElement(ParseContext context, String namespace, String localName, String qName) throws SAXParseException
  {
    Object addedObject = super.endElement(context, namespace, localName, qName);
    if ((mNodesToBeReplaced.size()) == 0)
      return addedObject;
    //Remove referenceable nodes
    ModelDocument doc = getModelDocument(context);
    MDSContext mdsContext = getMDSContext(context);

    try
      {
        // The removal flag is raised only around the removal loop. The finally block clears it, so
        // it is unset again even if a removeNode call throws.
        mdsContext.setProperty(MDSConstants.REMOVE_REFERENCEABLE_NODE_FLG, Boolean.TRUE);
        Iterator iterator = mNodesToBeReplaced.iterator();
        while (iterator.hasNext())
          {
            ModelNode mdsNodeToRemove = (ModelNode)iterator.next();
            doc.removeNode(mdsContext, mdsNodeToRemove);
          }
      }
    finally
      {
        mdsContext.setProperty(MDSConstants.REMOVE_REFERENCEABLE_NODE_FLG, null);
      }
    return addedObject;
  }

  public void startElement(ParseContext context, String namespace, String localName, String qname,
                           Attributes attribs) throws SAXParseException
  {
    super.startElement(context, namespace, qname, localName, attribs);
    // With no "node" attribute nothing is collected, and the element then changes nothing in the
    // document.
    String localRef = attribs.getValue("node");
    if (localRef != null)
      {
        ModelDocument doc = getModelDocument(context);
        //Get all local references of this node.
        try
          {
            LocalReference ref = LocalReference.createLocalReference(localRef);
            Traversal traversal = doc.findNodes(ref);
            ImmutableModelNode currentNode = null;
            while (traversal.hasNext())
              {
                currentNode = traversal.getNextNode();
                mNodesToBeReplaced.add(currentNode);
              }
            // The anchor is the last match in traversal order. If the reference matches nothing,
            // the list stays empty and the anchor stays null; the empty-list checks in the other
            // handlers keep that null anchor from being used.
            mRelativeNode = (ModelNode)currentNode;

          }
        catch (ReferenceException ex)
          {
            // An unresolvable reference is only logged, so the element is then treated as matching
            // nothing.
            if (MDSLogger.willLog(MDSLogger.WARNING))
              MDSLogger.log(MDSLogger.WARNING, null, ex.getErrorMessage(), null);
          }

      }
  }

  /**
   * Without a match, every child element goes to the ignore parser, so its subtree yields nothing.
   * Otherwise each child gets a new InsertOrReplaceParser bound to the first collected node, not
   * to the current anchor.
   */
  @Override
  NodeParser getChildParser(String namespace, String localName)
  {
    NodeParser nodeParser = null;
    if (mNodesToBeReplaced.size() == 0)
      return getIgnoreParser();

    // Delegate to a parser working relative to the first node to be replaced.

    nodeParser = new InsertOrReplaceParser((ModelNode)mNodesToBeReplaced.get(0));
    return nodeParser;
  }


  // the nodes to be replaced, collected in startElement() and removed
  // in endElement()
  private List mNodesToBeReplaced = new ArrayList(1);
  // relative node, set in startElement() and advanced as children and text
  // are inserted after it
  private ModelNode mRelativeNode;
}
