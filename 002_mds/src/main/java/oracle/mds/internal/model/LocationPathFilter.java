/*
 * Selects the nodes of one text block among an element's children, a block being a run of adjacent
 * text or CDATA nodes. The constructor walks the children once, counting blocks up to the index
 * the location path names, and keeps that block's nodes. acceptModelNode then only checks
 * membership in that list.
 */
package oracle.mds.internal.model;

import java.util.ArrayList;
import java.util.List;

import oracle.mds.core.LocationPath;
import oracle.mds.internal.util.NamingUtil;

import org.w3c.dom.Node;

public final class LocationPathFilter implements ModelNodeFilter {
  
  public static LocationPathFilter 
    createLocationPathFilter(ImmutableModelDocument modelDoc, ImmutableModelNode matchNode,
                             LocationPath locPath) {

    return new LocationPathFilter(modelDoc, matchNode, locPath);
  }

  public boolean acceptModelNode(ImmutableModelNode modelNode) {
    return mFilteredModelNodes.contains(modelNode);
  }

  private LocationPathFilter(ImmutableModelDocument modelDoc, ImmutableModelNode matchNode,
                             LocationPath locPath) {

    if (modelDoc == null || matchNode == null || locPath == null)
      throw new IllegalArgumentException();

    int lookupTextCount = NamingUtil.getTextBlockIndex(locPath);
    List txtNodes = null;
    int txtCount = 0;

    boolean textBlock = false;

    for (Traversal trvsl = modelDoc.getTraversal(null, matchNode, TraversalType.CHILD_TRAVERSAL); trvsl.hasNext();) {

      ImmutableModelNode modelNode = trvsl.getNextNode();

      if (modelNode.getNodeType() == Node.TEXT_NODE || modelNode.getNodeType() == Node.CDATA_SECTION_NODE) {
        // For the children text, element, text, text, the counts are block 1 and then block 2,
        // which holds two nodes.
        if (!textBlock) {
          txtCount++;
          txtNodes = new ArrayList(5);
          textBlock = true;
        }

        txtNodes.add(modelNode);
      }
      else {
        if (txtCount == lookupTextCount)
          break;

        textBlock = false;
      }
    }

    // If the walk ends before that index is reached, an empty list makes the filter accept
    // nothing.
    if (txtCount != lookupTextCount)
      txtNodes = new ArrayList(0);

    mFilteredModelNodes = txtNodes;
  }

  private List mFilteredModelNodes;
}
