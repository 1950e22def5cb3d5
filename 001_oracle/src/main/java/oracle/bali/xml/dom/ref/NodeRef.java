package oracle.bali.xml.dom.ref;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * A reference to a node by its position in a document, which finds the
 * corresponding node in any document of the same structure (for example
 * a copy). Instances are obtained from NodeRefFactory.
 * @see NodeRefFactory
 */
public abstract class NodeRef
{
  /**
   * Returns the node of the document at the referenced position, or null.
   */
  public abstract Node getCorrespondingNode(Document doc);

  /**
   * Puts the node into the document at the referenced position.
   */
  public abstract void putCorrespondingNode(Document doc, Node newNode);

  /**
   * Returns a reference to a child of the node referenced here.
   */
  public abstract NodeRef getChildNodeRef(Node child);

  /**
   * Returns a Java expression which evaluates to the referenced node,
   * given an expression for the document.
   */
  public abstract String getJavaExpression(String docExpression);

  /**
   * Equal references describe the same position, and so print the same.
   */
  public int hashCode()
  {
    return toString().hashCode();
  }
}
