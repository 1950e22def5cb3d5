package oracle.bali.xml.dom.ref;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

class DocumentRef extends NonAttrNodeRef
{
  /**
   * This is the single shared document ref. It equals any other NonAttrNodeRef whose path is
   * empty.
   */
  static final public NodeRef INSTANCE = new DocumentRef();
  
  public Node getCorrespondingNode(Document doc)
  {
    return doc;
  }

  public NodeRef getChildNodeRef(Node node)
  {
    return NodeRefFactory.getNodeRef(node);
  }

  public void putCorrespondingNode(Document doc, Node newNode)
  {
    throw new UnsupportedOperationException("Can't change the document node!");
  }

  public int[] getNodePath()
  {
    // The document is the root of every path, so its path is empty. The same array is returned on
    // every call, so callers must not modify it.
    return _PATH;
  }

  /**
   * Returns the Java expression which evalutates to this node.
   */
  public String getJavaExpression(String docExpression)
  {
    return docExpression;
  }

  // only the shared INSTANCE may be created
  private DocumentRef()
  {}

  /** Returns a string representation of the tree path */
  public String toString()
  {
    return "[document]";
  }
  
  private final int[] _PATH = new int[0];
}
