/*
 * Builds a composite local reference to a text node from the element's reference plus a text()
 * location path. It walks the sibling traversal that starts at the text node, counting text blocks
 * (runs of adjacent text or CDATA nodes) until it meets the given node, and uses that count as the
 * text() index. Returns null when the node kinds don't fit, when the element has no reference, or
 * when the path cannot be created.
 */
package oracle.mds.internal.model;

import oracle.mds.core.CompositeLocalReference;
import oracle.mds.core.Id;
import oracle.mds.core.LocalReference;
import oracle.mds.core.LocationPath;
import oracle.mds.core.ReferenceException;
import oracle.mds.internal.MDSConstants;

public final class LocationPathUtil {

  private LocationPathUtil() {
  }

  public static LocalReference getTextNodeReference(ImmutableModelDocument modelDoc, ImmutableModelNode changeNode,
                                                    ImmutableModelNode elNode) {

    if ((changeNode.getNodeType() == ImmutableModelNode.TEXT || 
         changeNode.getNodeType() == ImmutableModelNode.CDATA) && 
        elNode.getNodeType() == ImmutableModelNode.ELEMENT) {
      
      boolean foundMatch = false;
      boolean textBlock = false;
      int textBlockCount = 0;

      for (Traversal trvsl = modelDoc.getTraversal(null, changeNode, TraversalType.SIBLING_TRAVERSAL);
           trvsl.hasNext();) {

        ImmutableModelNode modelNode = trvsl.getNextNode();

        if (modelNode.getNodeType() == ImmutableModelNode.TEXT || 
            modelNode.getNodeType() == ImmutableModelNode.CDATA) {

          if (!textBlock) {
            textBlock = true;
            textBlockCount++;
          }

          if (modelNode.equals(changeNode)) {
            foundMatch = true;
            break;
          }
        }
        else {
          textBlock = false;
        }
      }

      LocalReference elRef = modelDoc.getReference(elNode);

      if (elRef == null)
        return null;
      else {

        String locPath = MDSConstants.PATH_SEPARATOR_CHAR + "text()";

        // The index is left out for the first block. A node in the third block gives text()[3]
        // after the separator, while a node in the first gives plain text().
        if (textBlockCount > 1) 
          locPath += "[" +  textBlockCount + "]";
        
        try {
          LocationPath lp = LocationPath.create(locPath);
          return CompositeLocalReference.create((Id)elRef, lp);
        }
        catch (ReferenceException e) {
          return null;
        }
      }
    }
    else
      return null;
  }
}
