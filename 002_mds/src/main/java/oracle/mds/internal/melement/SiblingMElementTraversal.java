package oracle.mds.internal.melement;

import oracle.mds.melement.MNodeList;

//Traverses element nodes in document order.
public class SiblingMElementTraversal extends ChildMElementTraversal {
    /**
     * Adds no behaviour; all traversal comes from ChildMElementTraversal.
     */
    public SiblingMElementTraversal(MDocument doc, MNodeList nodeList) {
        super(doc, nodeList);
    }
}
