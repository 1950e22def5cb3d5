/*
 * Exercises tree traversals and tree walkers over parsed documents. It covers plain document
 * order, traversals narrowed by a NodeFilter mask or by an acceptNode override, and walkers kept
 * inside a subtree. It also covers traversals that show a document fragment as if it had been
 * inserted, while the real DOM stays unchanged.
 */
package oracle.bali.xml.dom.traversal;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.util.DomUtils;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.TreeWalker;
import org.xml.sax.InputSource;

import static org.junit.Assert.assertEquals;

public class TreeTraversalTest
{
  static Document parse(String xml) throws Exception
  {
    return DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(new InputSource(new StringReader(xml)));
  }

  /**
   * Steps with getNextNode from start until it returns null and records only element names, so the
   * document node and text nodes leave no trace in the string.
   */
  private static String walk(TreeTraversal t, Node start)
  {
    StringBuilder sb = new StringBuilder();
    for (Node n = start; n != null; n = t.getNextNode(n))
      if (n.getNodeType() == Node.ELEMENT_NODE)
        sb.append(n.getNodeName());
    return sb.toString();
  }

  @Test
  public void documentOrderAndFilteredTraversal() throws Exception
  {
    Document doc = parse("<a><b><c/>text</b><d/></a>");
    assertEquals("abcd", walk(DocumentTreeTraversal.INSTANCE, doc));
    // The root a has two children, b and d; the text node sits inside b and is not counted at this
    // level.
    assertEquals(2, DocumentTreeTraversal.INSTANCE.getChildCount(doc.getDocumentElement()));

    TreeTraversal elementsOnly = new NodeFilterTreeTraversal(NodeFilter.SHOW_ELEMENT, null);
    Node b = doc.getDocumentElement().getFirstChild();
    // With only elements shown, b has one child, c, because the "text" node is filtered out.
    assertEquals(1, elementsOnly.getChildCount(b));
    assertEquals("d", elementsOnly.getNextSibling(b).getNodeName());
  }

  /**
   * Records the walker's current node first, then each node that nextNode returns until it gives
   * null.
   */
  private static String walk(TreeWalker w)
  {
    StringBuilder sb = new StringBuilder(w.getCurrentNode().getNodeName());
    for (Node n = w.nextNode(); n != null; n = w.nextNode())
      sb.append(n.getNodeName());
    return sb.toString();
  }

  @Test
  public void walkersStayBelowTheirRoot() throws Exception
  {
    Document doc = parse("<a><b><c/><d/></b><e/></a>");
    Node b = doc.getDocumentElement().getFirstChild();
    TreeWalker w = new DomTreeWalker(b, NodeFilter.SHOW_ELEMENT, null);
    assertEquals("bcd", walk(w));
    // After the walk ends, the current node stays on the last node returned, d, and e, which lies
    // outside b, is never reached.
    assertEquals("d", w.getCurrentNode().getNodeName());

    // a filter skipping b shows its children in its place
    FilteredTreeTraversal skipB = new FilteredTreeTraversal()
    {
      protected short acceptNode(Node node)
      {
        return "b".equals(node.getNodeName()) ? NodeFilter.FILTER_SKIP
                                              : NodeFilter.FILTER_ACCEPT;
      }
    };
    // Skipping b hides b itself but lifts c and d into its place, giving a, c, d, e.
    assertEquals("acde", walk(new ConcreteTreeTraversalTreeWalker(skipB, doc.getDocumentElement())));
  }

  @Test
  public void simulatedInsertionShowsTheFragment() throws Exception
  {
    Document doc = parse("<a><b/><e/></a>");
    Element a = doc.getDocumentElement();
    Document other = parse("<f><c/><d/></f>");
    DocumentFragment fragment = other.createDocumentFragment();
    while (other.getDocumentElement().hasChildNodes())
      fragment.appendChild(other.getDocumentElement().getFirstChild());

    // The fragment's c and d appear as the last children of a, after b and e, yet a still has only
    // its two real children afterwards.
    TreeTraversal t = new SimulateInsertingFragmentTreeTraversal(a, fragment);
    assertEquals("abecd", walk(new ConcreteTreeTraversalTreeWalker(t, a)));
    assertEquals(2, a.getChildNodes().getLength());

    // Here the insertion point is the position after b, so c and d show up between b and e.
    t = new SimulateInsertingFragmentTreeTraversal(
      DomPositionFactory.after(a.getFirstChild()),
      DomUtils.nodeListToList(fragment.getChildNodes()));
    assertEquals("abcde", walk(new ConcreteTreeTraversalTreeWalker(t, a)));
    // Asking the simulated tree for the previous sibling of the real last child e gives the
    // inserted d.
    assertEquals("d", t.getPreviousSibling(a.getLastChild()).getNodeName());
  }
}
