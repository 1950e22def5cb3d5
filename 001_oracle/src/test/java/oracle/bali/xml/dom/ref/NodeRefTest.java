/*
 * Checks that a reference taken from a node, or from an attribute, finds the matching node in a
 * deep clone of the document, and that it can insert a new node at that spot in the clone.
 */
package oracle.bali.xml.dom.ref;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class NodeRefTest
{
  @Test
  public void refsFindTheSameNodeInACopy() throws Exception
  {
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(new InputSource(new StringReader(
        "<r><a/>text<b><c x='1'/></b></r>")));
    Document copy = (Document)doc.cloneNode(true);
    Element c = (Element)doc.getDocumentElement().getLastChild().getFirstChild();

    // c is reached by child indexes 0, 2, 0 from the document: the root r, then its third child b
    // (after a and the text node), then b's first child. The Java expression checked below spells
    // out that path.
    NodeRef ref = NodeRefFactory.getNodeRef(c);
    Node found = ref.getCorrespondingNode(copy);
    assertEquals("c", found.getNodeName());
    assertSame(copy, found.getOwnerDocument());
    // A ref made from the found node in the copy equals the original ref, so two refs compare by
    // their path and not by their document.
    assertEquals(ref, NodeRefFactory.getNodeRef(found));
    assertEquals("DomUtils.getNodeFromPath(d, new int[] { 0, 2, 0 })",
                 ref.getJavaExpression("d"));

    Node attr = NodeRefFactory.getNodeRef(c.getAttributeNode("x"))
                              .getCorrespondingNode(copy);
    assertSame(((Element)found).getAttributeNode("x"), attr);

    // putting a node at the referenced position inserts it there
    Element n = copy.createElement("n");
    // Putting n at the path places it before c, so the ref now resolves to n and c becomes n's
    // next sibling.
    ref.putCorrespondingNode(copy, n);
    assertSame(n, ref.getCorrespondingNode(copy));
    assertEquals("c", n.getNextSibling().getNodeName());
  }
}
