package oracle.bali.xml.dom.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.bali.xml.dom.traversal.DocumentTreeTraversal;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.grammar.QualifiedName;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Static utilities for working with DOM nodes: names, child indexes and
 * paths, and document-order questions answered through a TreeTraversal.
 */
public final class DomUtils
{
  /**
   * Returns the local name of a node, or its node name if the node was
   * created without namespace support (DOM Level 1).
   */
  public static String getLocalName(Node node)
  {
    String localName = node.getLocalName();
    return (localName != null) ? localName : node.getNodeName();
  }

  /**
   * Returns the QualifiedName (namespace and local name) of an attribute.
   */
  public static QualifiedName getQualifiedName(Attr attr)
  {
    return QualifiedName.getQualifiedName(attr.getNamespaceURI(),
                                          getLocalName(attr));
  }

  /**
   * Returns the attribute of the element with the given qualified name,
   * or null if there is none.
   */
  public static Attr getAttribute(Element element, QualifiedName qName)
  {
    String namespace = qName.getNamespace();
    Attr attr = element.getAttributeNodeNS(namespace, qName.getName());
    if ((attr == null) && (namespace == null))
    {
      // attributes created without namespace support
      attr = element.getAttributeNode(qName.getName());
    }
    return attr;
  }

  /**
   * Returns true if both nodes have the same namespace and local name.
   */
  public static boolean isSameName(Node node1, Node node2)
  {
    return _equals(node1.getNamespaceURI(), node2.getNamespaceURI()) &&
           _equals(getLocalName(node1), getLocalName(node2));
  }

  /**
   * Returns the first child element of the parent with the given
   * namespace and local name, or null if there is none.
   */
  public static Node getNamedChild(Node parent, String namespace,
                                   String localName)
  {
    for (Node child = parent.getFirstChild(); child != null;
         child = child.getNextSibling())
    {
      if ((child.getNodeType() == Node.ELEMENT_NODE) &&
          _equals(namespace, child.getNamespaceURI()) &&
          _equals(localName, getLocalName(child)))
      {
        return child;
      }
    }
    return null;
  }

  /**
   * Returns the document of a node; a document is its own owner.
   */
  public static Document getOwnerDocument(Node node)
  {
    if (node.getNodeType() == Node.DOCUMENT_NODE)
    {
      return (Document)node;
    }
    return node.getOwnerDocument();
  }

  /**
   * Returns the index of a node among the children of its parent.
   */
  public static int getChildIndex(Node node)
  {
    int index = 0;
    for (Node sibling = node.getPreviousSibling(); sibling != null;
         sibling = sibling.getPreviousSibling())
    {
      index++;
    }
    return index;
  }

  /**
   * Returns the child indexes leading from the document node down to the
   * node; the path of the document node itself is empty.
   */
  public static int[] getPathToNode(Node node)
  {
    int depth = 0;
    for (Node curr = node; curr.getParentNode() != null;
         curr = curr.getParentNode())
    {
      depth++;
    }

    int[] path = new int[depth];
    Node curr = node;
    for (int i = depth - 1; i >= 0; i--)
    {
      path[i] = getChildIndex(curr);
      curr = curr.getParentNode();
    }
    return path;
  }

  /**
   * Returns the node reached by following the child indexes of a path
   * from the document, or null if the path leads nowhere.
   */
  public static Node getNodeFromPath(Document doc, int[] path)
  {
    Node curr = doc;
    for (int i = 0; (i < path.length) && (curr != null); i++)
    {
      curr = getChildAtIndex(curr, path[i]);
    }
    return curr;
  }

  /**
   * Returns the child of the parent at the index, or null if the index is
   * out of range.
   */
  public static Node getChildAtIndex(Node parent, int index)
  {
    return parent.getChildNodes().item(index);
  }

  /**
   * Returns true if the node (or, for an attribute, its owner element) is
   * connected to a document node.
   */
  public static boolean isInDocumentHierarchy(Node node)
  {
    Node curr = node;
    if (curr.getNodeType() == Node.ATTRIBUTE_NODE)
    {
      curr = ((Attr)curr).getOwnerElement();
    }
    while (curr != null)
    {
      if (curr.getNodeType() == Node.DOCUMENT_NODE)
      {
        return true;
      }
      curr = curr.getParentNode();
    }
    return false;
  }

  /**
   * Copies a NodeList into a List.
   */
  public static List nodeListToList(NodeList nodeList)
  {
    int length = nodeList.getLength();
    List list = new ArrayList(length);
    for (int i = 0; i < length; i++)
    {
      list.add(nodeList.item(i));
    }
    return list;
  }

  /**
   * Returns whichever of the two nodes comes first in a preorder walk of
   * the tree seen through the traversal (the document tree if null).
   */
  public static Node earlierPreorderNode(TreeTraversal traversal,
                                         Node node1, Node node2)
  {
    traversal = _getTraversal(traversal);
    if (node1 == node2)
    {
      return node1;
    }

    List path1 = _getAncestorPath(traversal, node1);
    List path2 = _getAncestorPath(traversal, node2);

    // the paths run from the root down; skip the common part
    int common = 0;
    int max = Math.min(path1.size(), path2.size());
    while ((common < max) && (path1.get(common) == path2.get(common)))
    {
      common++;
    }

    // an ancestor comes before its descendants
    if (common == path1.size())
    {
      return node1;
    }
    if (common == path2.size())
    {
      return node2;
    }
    if (common == 0)
    {
      // separate trees: no order, keep the first
      return node1;
    }

    Node branch1 = (Node)path1.get(common);
    Node branch2 = (Node)path2.get(common);
    for (Node sibling = traversal.getNextSibling(branch1); sibling != null;
         sibling = traversal.getNextSibling(sibling))
    {
      if (sibling == branch2)
      {
        return node1;
      }
    }
    return node2;
  }

  /**
   * Returns true if the node is a proper descendant of the ancestor in the
   * tree seen through the traversal (the document tree if null).
   */
  public static boolean isDescendant(TreeTraversal traversal, Node node,
                                     Node ancestor)
  {
    traversal = _getTraversal(traversal);
    for (Node curr = traversal.getParentNode(node); curr != null;
         curr = traversal.getParentNode(curr))
    {
      if (curr == ancestor)
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true if the node is the ancestor itself or one of its
   * descendants.
   */
  public static boolean isNodeOrDescendant(TreeTraversal traversal,
                                           Node node, Node ancestor)
  {
    return (node == ancestor) || isDescendant(traversal, node, ancestor);
  }

  /**
   * Returns the set made of the node and all of its ancestors in the tree
   * seen through the traversal (the document tree if null).
   */
  public static Set getAncestorSet(TreeTraversal traversal, Node node)
  {
    traversal = _getTraversal(traversal);
    Set ancestors = new HashSet();
    for (Node curr = node; curr != null; curr = traversal.getParentNode(curr))
    {
      ancestors.add(curr);
    }
    return ancestors;
  }

  // the node and its ancestors, root first
  private static List _getAncestorPath(TreeTraversal traversal, Node node)
  {
    ArrayList path = new ArrayList();
    for (Node curr = node; curr != null; curr = traversal.getParentNode(curr))
    {
      path.add(0, curr);
    }
    return path;
  }

  private static TreeTraversal _getTraversal(TreeTraversal traversal)
  {
    return (traversal != null) ? traversal : DocumentTreeTraversal.INSTANCE;
  }

  private static boolean _equals(String s1, String s2)
  {
    return (s1 == null) ? (s2 == null) : s1.equals(s2);
  }

  private DomUtils()
  {
  }
}
