package oracle.bali.xml.dom.ref;

import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

class RegularNodeRef extends NonAttrNodeRef
{
  RegularNodeRef(Node node)
  {
    // By definition.  We could cut down on some path traversal by
    // building in knowledge of our immediate parent in the path
    // but that would require some API design to return a list of all
    // the paths.
    this(DomUtils.getPathToNode(node.getParentNode()), DomUtils.getChildIndex(node));
  }
  
  RegularNodeRef(NodeRef parentRef, int indexInParent)
  {
    // Only path-based refs can be parents, so an attribute ref here throws ClassCastException.
    this(((NonAttrNodeRef) parentRef).getNodePath(), indexInParent);
  }
  
  private RegularNodeRef(int[] parentNodePath, int indexInParent)
  {
    _parentNodePath = parentNodePath;
    _indexInParent = indexInParent;
  }

  public void putCorrespondingNode(Document doc, Node newNode)
  {
    Node parent = _getParentNode(doc);
    // Inserting before the node currently at the index gives newNode that index.
    Node nodeAtIndex = DomUtils.getChildAtIndex(parent, _indexInParent);

    try {
    parent.insertBefore(newNode, nodeAtIndex);
    } catch (Throwable t) { System.err.println(t); }
  }
  
  public Node getCorrespondingNode(Document doc)
  {
    return DomUtils.getChildAtIndex(_getParentNode(doc), _indexInParent);
  }

  public NodeRef getChildNodeRef(Node child)
  {
    // the implementation of this fn is identical
    // to NodeRefFactory.getNodeRef(NodeRef, Node), and
    // so is moved to that instead.
    return NodeRefFactory.getNodeRef(this, child);
  }
  
  public int[] getNodePath()
  {
    // Builds a fresh array on every call. For example, parent path {0, 3} and index 1 give {0, 3,
    // 1}.
    int[] path = new int[_parentNodePath.length+1];
    System.arraycopy(_parentNodePath, 0, path, 0, _parentNodePath.length);
    path[path.length-1] = _indexInParent;
    return path;
  }
  
  /**
   * Returns the Java expression which evalutates to this node.
   */
  public String getJavaExpression(String docExpression)
  {
    // For example, path {0, 3, 1} gives DomUtils.getNodeFromPath(doc, new int[] { 0, 3, 1 }).
    StringBuffer sb = new StringBuffer("DomUtils.getNodeFromPath(");
    sb.append(docExpression);
    sb.append(", new int[] { ");
    _appendPathAsString(sb);
    sb.append(" })");
    return sb.toString();
  }

  /** Returns a string representation of the tree path */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("[");
    _appendPathAsString(sb);
    sb.append("]");
    return sb.toString();
  }

  private void _appendPathAsString(StringBuffer sb)
  {
    // Each parent index is followed by ", " and the own index comes last, so {0, 3} with index 1
    // prints "0, 3, 1".
    for (int i=0; i < _parentNodePath.length; i++)
    {
      sb.append(_parentNodePath[i]);
      sb.append(", ");
    }
    sb.append(_indexInParent);
  }

  private Node _getParentNode(Document doc)
  {
    return DomUtils.getNodeFromPath(doc, _parentNodePath);
  }
  
  private final int[]    _parentNodePath;
  private final int      _indexInParent;
}
