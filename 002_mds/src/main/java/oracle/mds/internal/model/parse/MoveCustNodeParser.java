package oracle.mds.internal.model.parse;

import oracle.mds.core.LocalReference;
import oracle.mds.core.ReferenceException;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.model.Location;
import oracle.mds.internal.model.ModelDocument;
import oracle.mds.internal.model.ModelNode;
import oracle.mds.internal.model.Traversal;
import oracle.mds.internal.parsefwk.NodeParser;
import oracle.mds.internal.parsefwk.ParseContext;
import oracle.mds.internal.util.MDSLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * Applies a move customization: the node named by "node" goes before or after another node, or
 * under a parent.
 */
class MoveCustNodeParser extends MDSCustNodeParser {

  public void startElement(ParseContext rootContext, String namespaceURI, String localName,
                           String qName, Attributes atts) throws SAXParseException {
    super.startElement(rootContext, namespaceURI, localName, qName, atts);
    // 1 when the node is moved under a parent, 0 for a before/after location
    int status = 0;

    // get the ModelDocument
    ModelDocument mdoc = getModelDocument(rootContext);

    // A missing or empty "node" attribute moves nothing.
    String moveElementName = atts.getValue("node");
    if (moveElementName != null && !"".equals(moveElementName)) {

      // check if there is a before attr
      String locationElementName = atts.getValue("before");
      Location moveLocation = null;
      MDSContext mdsc = getMDSContext(rootContext);

      if (locationElementName != null) {
        moveLocation = Location.BEFORE_LOCATION;
      } else {
        // if before does not exist check if there is an after
        locationElementName = atts.getValue("after");
        if (locationElementName != null) {
          moveLocation = Location.AFTER_LOCATION;
        } else {
          // That means we should look for an parent
          locationElementName = atts.getValue("parent");
          // The status is set even when "parent" is absent, but then the location is null and
          // nothing happens.
          status = 1;
        }
      }

      if (locationElementName != null) {
        // An empty location, or a location naming the moved node itself, leaves the document
        // unchanged.
        if (locationElementName.equals(moveElementName) || locationElementName.equals("")) {
          // same node move has no effect
          return;
        }
        ModelNode moveNode = null;
        ModelNode newLocationNode = null;
        try {
          // Both references resolve to their first match. A failed lookup is logged and leaves the
          // node null, which skips the move.
          Traversal traversal =
            mdoc.findNodes(LocalReference.createLocalReference(moveElementName));
          while (traversal.hasNext()) {
            moveNode = (ModelNode)traversal.getNextNode();
            break;
          }
        }
        catch (ReferenceException e) {
            if (MDSLogger.willLog(MDSLogger.WARNING)) {
                MDSLogger.log(MDSLogger.WARNING, null, e.getErrorMessage(), null);
            }
        }

        try {
          Traversal traversal =
              mdoc.findNodes(LocalReference.createLocalReference(locationElementName));
          while (traversal.hasNext()) {
            newLocationNode = (ModelNode)traversal.getNextNode();
            break;
          }
        }
        catch (ReferenceException e) {
          if (MDSLogger.willLog(MDSLogger.WARNING)) {
              MDSLogger.log(MDSLogger.WARNING, null, e.getErrorMessage(), null);
          }
        }

        if (moveNode != null && newLocationNode != null) {
          // check if moveNode is an ancestor of the new location
          if (!mdoc.isDescendant(mdsc, moveNode, newLocationNode)) {
            // the node is only re-added if it could be removed
            if (mdoc.removeNode(mdsc, moveNode)) {
      
              // A parent move appends the node to the parent; otherwise it is placed relative to
              // the sibling.
              if (status != 0) {
                // add it to the parent
                newLocationNode.addNode(mdsc, moveNode);
              } else {
                mdoc.addNode(mdsc, moveNode, moveLocation, newLocationNode);
              }
            }
          }
        }
      }

    }
  }

  /**
   * No child elements are expected; any child fails with UnsupportedOperationException.
   */
  NodeParser getChildParser(String namespaceURI, String localName) {
    throw new UnsupportedOperationException();
  }
}
