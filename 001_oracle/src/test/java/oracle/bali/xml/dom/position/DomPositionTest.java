/*
 * Checks how DOM positions order against each other and which nodes a range built from two of them
 * covers, using one small parsed tree, <r><a><b/></a><c/><d/></r>. The factory makes positions
 * before, inside or after a node, and these are compared through a TreeTraversal. DomRange.create
 * builds a range from two positions, and the range is then asked for its start, its nodes,
 * membership and an extended range.
 */
package oracle.bali.xml.dom.position;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.dom.traversal.DocumentTreeTraversal;
import oracle.bali.xml.dom.traversal.TreeTraversal;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class DomPositionTest
{
  /**
   * Joins node names in iteration order, so an expected string such as "bcd" fixes both which
   * nodes were collected and their order.
   */
  private static String names(Iterable nodes)
  {
    StringBuilder sb = new StringBuilder();
    for (Iterator it = nodes.iterator(); it.hasNext(); )
      sb.append(((Node)it.next()).getNodeName());
    return sb.toString();
  }

  @Test
  public void positionsCompareAndRangesCollectNodes() throws Exception
  {
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(new InputSource(new StringReader("<r><a><b/></a><c/><d/></r>")));
    Element r = doc.getDocumentElement();
    // The markup has no whitespace between tags, so first-child and next-sibling calls land on the
    // elements themselves rather than on text nodes.
    Node a = r.getFirstChild(), b = a.getFirstChild();
    Node c = a.getNextSibling(), d = c.getNextSibling();
    TreeTraversal t = DocumentTreeTraversal.INSTANCE;

    // For a single node the expected order is before, then inside, then after.
    assertTrue(DomPositionFactory.before(a).compare(t, DomPositionFactory.inside(a)) < 0);
    assertTrue(DomPositionFactory.inside(a).compare(t, DomPositionFactory.after(a)) < 0);
    // a descendant's positions lie before the position after its ancestor
    assertTrue(DomPositionFactory.after(a).compare(t, DomPositionFactory.before(b)) > 0);
    // A null traversal is passed here, and after(b) is still expected to come ahead of before(c).
    assertTrue(DomPositionFactory.after(b).compare(null, DomPositionFactory.before(c)) < 0);
    assertTrue(DomPositionFactory.before(d).compare(t, DomPositionFactory.after(b)) > 0);

    // The later position is given first; the assertion on the start shows that create puts the
    // earlier one, before(b), at the start.
    DomRange range = DomRange.create(DomPositionFactory.after(d),
                                     DomPositionFactory.before(b), t);
    assertEquals(b, range.getStart().getTargetNode());
    assertEquals("bcd", names(range.getNodesInRange(t)));
    assertTrue(range.isInRange(t, c));
    // Nodes entirely in range come back as b, d, c here, not in document order, so the test pins
    // that exact order.
    assertEquals("bdc", names(new ArrayList(range.getNodesEntirelyInRange(t))));

    range = DomRange.create(DomPositionFactory.before(b),
                            DomPositionFactory.before(d), t);
    // The end is before(d), so d is left out and only b and c remain.
    assertEquals("bc", names(range.getNodesInRange(t)));
    // Extending to after(d) moves the end past d, which adds d to the collected nodes.
    assertEquals("bcd", names(range.getExtendedRange(t, DomPositionFactory.after(d))
                              .getNodesInRange(t)));
    try
    {
      // before(c) already lies between the range's ends, so extending to it is expected to throw
      // IllegalArgumentException.
      range.getExtendedRange(t, DomPositionFactory.before(c));
      fail("position inside the range accepted");
    }
    catch (IllegalArgumentException e)
    {
      // expected
    }
  }

  @Test
  public void rangeStartingAfterOrInsideAnElementWithChildren() throws Exception
  {
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(new InputSource(new StringReader("<r><a><b/></a><c/><d/></r>")));
    Node a = doc.getDocumentElement().getFirstChild();
    Node d = doc.getDocumentElement().getLastChild();
    TreeTraversal t = DocumentTreeTraversal.INSTANCE;

    // Starting after a leaves out both a and its child b, leaving c and d.
    DomRange range = DomRange.create(DomPositionFactory.after(a),
                                     DomPositionFactory.after(d), t);
    assertEquals("cd", names(new ArrayList(range.getNodesEntirelyInRange(t))));
    // Starting inside a takes in b but not a itself, and the order is again b, d, c.
    range = DomRange.create(DomPositionFactory.inside(a),
                            DomPositionFactory.after(d), t);
    assertEquals("bdc", names(new ArrayList(range.getNodesEntirelyInRange(t))));
  }
}
