package oracle.bali.xml.dom.traversal;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;
import org.xml.sax.InputSource;

import static org.junit.Assert.assertEquals;

public class TreeTraversalTest
{
  static Document parse(String xml) throws Exception
  {
    return DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(new InputSource(new StringReader(xml)));
  }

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
    assertEquals(2, DocumentTreeTraversal.INSTANCE.getChildCount(doc.getDocumentElement()));

    TreeTraversal elementsOnly = new NodeFilterTreeTraversal(NodeFilter.SHOW_ELEMENT, null);
    Node b = doc.getDocumentElement().getFirstChild();
    assertEquals(1, elementsOnly.getChildCount(b));
    assertEquals("d", elementsOnly.getNextSibling(b).getNodeName());
  }
}
