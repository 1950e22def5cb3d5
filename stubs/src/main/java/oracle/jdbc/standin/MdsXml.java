/* Part of the stand-in for Oracle XML DB (see oracle.jdbc.pool.OracleDataSource):
   the XMLType methods and SQL/XML operators the MDS statements use
   (EXTRACTVALUE, EXISTSNODE, EXTRACT, getRootElement, getNamespace,
   getStringVal, EQUALS_PATH) and the XPath function ora:contains, done
   with the JDK's DOM and XPath over documents kept as text; declared to
   H2 as aliases in schema MDS_XML. */
package oracle.jdbc.standin;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import org.xml.sax.InputSource;

/**
 * XML operators of the stand-in database.
 */
public final class MdsXml
{
  private static final Pattern NS_DECL =
    Pattern.compile("xmlns(?::([\\w.-]+))?\\s*=\\s*\"([^\"]*)\"");
  private static final QName CONTAINS =
    new QName("http://xmlns.oracle.com/xdb", "contains");

  private MdsXml()
  {
  }

  public static String getRootElement(String xml) throws Exception
  {
    Element root = root(xml);
    return root == null ? null :
      root.getLocalName() != null ? root.getLocalName() : root.getNodeName();
  }

  public static String getNamespace(String xml) throws Exception
  {
    Element root = root(xml);
    return root == null ? null : root.getNamespaceURI();
  }

  public static String getStringVal(String xml)
  {
    return xml;
  }

  public static String extractValue(String xml, String xpath) throws Exception
  {
    return extractValue(xml, xpath, null);
  }

  public static String extractValue(String xml, String xpath, String nsMap)
    throws Exception
  {
    // Only the text of the first selected node is returned, whereas Oracle's EXTRACTVALUE raises
    // an error when the path selects more than one node.
    NodeList nodes = select(xml, xpath, nsMap);
    return nodes == null || nodes.getLength() == 0 ? null :
      nodes.item(0).getTextContent();
  }

  public static Integer existsNode(String xml, String xpath) throws Exception
  {
    return existsNode(xml, xpath, null);
  }

  public static Integer existsNode(String xml, String xpath, String nsMap)
    throws Exception
  {
    NodeList nodes = select(xml, xpath, nsMap);
    return Integer.valueOf(nodes != null && nodes.getLength() > 0 ? 1 : 0);
  }

  public static String extract(String xml, String xpath) throws Exception
  {
    return extract(xml, xpath, null);
  }

  public static String extract(String xml, String xpath, String nsMap)
    throws Exception
  {
    NodeList nodes = select(xml, xpath, nsMap);
    if (nodes == null || nodes.getLength() == 0)
      return null;
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
    StringWriter out = new StringWriter();
    for (int i = 0; i < nodes.getLength(); i++)
    {
      Node n = nodes.item(i);
      if (n.getNodeType() == Node.ELEMENT_NODE)
        t.transform(new DOMSource(n), new StreamResult(out));
      else
        out.write(n.getTextContent());
    }
    return out.toString();
  }

  /** EQUALS_PATH: 1 if the resource path is the given one, else 0. */
  public static Integer equalsPath(String anyPath, String path)
  {
    return Integer.valueOf(anyPath != null && anyPath.equals(path) ? 1 : 0);
  }

  private static Document parse(String xml) throws Exception
  {
    if (xml == null)
      return null;
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
  }

  private static Element root(String xml) throws Exception
  {
    Document d = parse(xml);
    return d == null ? null : d.getDocumentElement();
  }

  private static NodeList select(String xml, String xpath, String nsMap)
    throws Exception
  {
    Document d = parse(xml);
    if (d == null)
      return null;
    XPath x = XPathFactory.newInstance().newXPath();
    final Map<String, String> ns = new HashMap<String, String>();
    if (nsMap != null)
    {
      Matcher m = NS_DECL.matcher(nsMap);
      // A default xmlns declaration is stored under the empty prefix, but the JDK's XPath never
      // resolves unprefixed names through the namespace context, so unlike Oracle a default
      // namespace in the map does not apply to unprefixed steps.
      while (m.find())
        ns.put(m.group(1) == null ? "" : m.group(1), m.group(2));
    }
    x.setNamespaceContext(new NamespaceContext()
      {
        public String getNamespaceURI(String prefix)
        {
          String uri = ns.get(prefix);
          return uri == null ? XMLConstants.NULL_NS_URI : uri;
        }

        public String getPrefix(String uri)
        {
          return null;
        }

        public Iterator getPrefixes(String uri)
        {
          return null;
        }
      });
    // ora:contains(nodes, pattern): 1 where the value matches the pattern
    // as LIKE does, else 0
    x.setXPathFunctionResolver((name, arity) -> !name.equals(CONTAINS) ? null :
      args -> Double.valueOf(((NodeList)args.get(0)).getLength() > 0 &&
        ((NodeList)args.get(0)).item(0).getTextContent().matches(
          ("\\Q" + args.get(1) + "\\E").replace("%", "\\E.*\\Q")
                                      .replace("_", "\\E.\\Q")) ? 1 : 0));
    return (NodeList)x.evaluate(xpath, d, XPathConstants.NODESET);
  }
}
