// Stand-in for Oracle's oracle.xml.parser.v2.XMLNode (Oracle XDK). Here an interface that
// every node of a parsed XMLDocument implements (the nodes are Xerces DOM nodes).
package oracle.xml.parser.v2;

import org.w3c.dom.Node;

/**
 * A node of an Oracle DOM tree.
 */
public interface XMLNode extends Node
{
  /**
   * The text of this node: for an element, the text of its whole subtree.
   */
  String getText();
}
