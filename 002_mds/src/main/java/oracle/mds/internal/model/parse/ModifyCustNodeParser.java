/*
 * Applies a modify customization. The modify element names a target node through a local reference
 * in its element attribute, and nested attribute or removeAttribute children set or remove
 * attributes on that node. mNodeModified is resolved at the modify element and then read by the
 * later calls for its children, which run on this same instance.
 */
package oracle.mds.internal.model.parse;

import oracle.mds.core.LocalReference;
import oracle.mds.core.ReferenceException;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.model.ModelDocument;
import oracle.mds.internal.model.ModelNode;
import oracle.mds.internal.model.Traversal;
import oracle.mds.internal.parsefwk.NodeParser;
import oracle.mds.internal.parsefwk.ParseContext;
import oracle.mds.internal.util.MDSLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

class ModifyCustNodeParser extends MDSCustNodeParser {

  public NodeParser startChildElement(ParseContext rootContext, String namespaceURI,
                                      String localName, String qName, Attributes atts)
      throws SAXParseException {
    // Only attribute and removeAttribute children return this parser; any other child gets null.
    NodeParser cnp = getChildParser(namespaceURI, localName);
    if (cnp == this) {
      // The child is handled by this same object, so its startElement is run here to apply the
      // attribute change.
      this.startElement(rootContext, namespaceURI, localName, qName, atts);
    }
    return cnp;
  }

  public void startElement(ParseContext rootContext, String namespaceURI, String localName,
                           String qName, Attributes atts) throws SAXParseException {
    super.startElement(rootContext, namespaceURI, localName, qName, atts);
    MDSContext mdsc = getMDSContext(rootContext);

    // The lookup runs once; after a node has been found, later modify elements are not resolved
    // again.
    if (mNodeModified == null && (qName.equals(MODIFY_CUST) || qName.endsWith(":" + MODIFY_CUST))) {
      String modifyElement = atts.getValue("element");
      if (modifyElement != null) {

        // get the ModelDocument
        ModelDocument mdoc = getModelDocument(rootContext);

        try {
          Traversal traversal =
            mdoc.findNodes(LocalReference.createLocalReference(modifyElement));
          // Only the first node the reference resolves to is customized.
          while (traversal.hasNext()) {
            mNodeModified = (ModelNode)traversal.getNextNode();
            break;
          }
        }
        catch (ReferenceException e) {
            // A failed reference is logged and leaves mNodeModified null, so the attribute
            // children that follow are skipped.
            if (MDSLogger.willLog(MDSLogger.WARNING)) {
                MDSLogger.log(MDSLogger.WARNING, null, e.getErrorMessage(), null);
            }
        }
      }

      // specialized child tags (attribute/removeAttribute)
    } else if (qName.equals(ATTR_CUST) || qName.equals(RM_ATTR_CUST) ||
               qName.endsWith(":" + ATTR_CUST) || qName.endsWith(":" + RM_ATTR_CUST)) {
      // we only try for costumizing attributes if the intended node is found
      if (mNodeModified == null) {
        return;
      }

      String attrName = atts.getValue("name");
      String attrURI = atts.getValue("namespace");
      // Set or remove the attribute on the modified node
      if (localName.equals(ATTR_CUST)) {
        // A missing value attribute is passed on as null.
        String attValue = atts.getValue("value");
        mNodeModified.setAttribute(mdsc, attrURI, attrName, attValue);
      } else {
        mNodeModified.removeAttribute(mdsc, attrURI, attrName);
      }
    }
  }

  NodeParser getChildParser(String namespaceURI, String localName) {
    if (localName.equals(ATTR_CUST) || localName.equals(RM_ATTR_CUST)) {
      return this;
    }
    return null;
  }

  private ModelNode mNodeModified;
  private static final String MODIFY_CUST = "modify";
  private static final String ATTR_CUST = "attribute";
  private static final String RM_ATTR_CUST = "removeAttribute";

}
