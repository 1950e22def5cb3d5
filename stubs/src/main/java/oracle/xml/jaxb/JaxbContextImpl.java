// Stand-in for Oracle's oracle.xml.jaxb.JaxbContextImpl (Oracle XDK JAXB runtime): the JAXB
// 1.0 provider that a bean package's jaxb.properties names. Unmarshalling hands the node to
// the package's generated ObjectFactory; marshalling writes the bean's element.
package oracle.xml.jaxb;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.MarshalException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.Validator;
import javax.xml.bind.helpers.AbstractMarshallerImpl;
import javax.xml.bind.helpers.AbstractUnmarshallerImpl;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * JAXB context over the generated bean packages of a context path.
 */
public class JaxbContextImpl extends JAXBContext
{
  /**
   * Called by JAXBContext.newInstance through jaxb.properties.
   */
  public static JAXBContext createContext(String contextPath,
                                          ClassLoader classLoader)
    throws JAXBException
  {
    List factories = new ArrayList();
    StringTokenizer st = new StringTokenizer(contextPath, ":");
    while (st.hasMoreTokens())
    {
      String cls = st.nextToken() + ".ObjectFactory";
      try
      {
        factories.add(Class.forName(cls, true, classLoader).newInstance());
      }
      catch (Exception e)
      {
        throw new JAXBException("Cannot create " + cls, e);
      }
    }
    return new JaxbContextImpl(factories);
  }

  private JaxbContextImpl(List factories)
  {
    _factories = factories;
  }

  public Unmarshaller createUnmarshaller()
  {
    return new JaxbUnmarshaller();
  }

  public Marshaller createMarshaller()
  {
    return new JaxbMarshaller();
  }

  public Validator createValidator() throws JAXBException
  {
    // JAXB's createValidator returns a Validator, but this stub always throws.
    throw new JAXBException("Validator not supported");
  }

  private class JaxbUnmarshaller extends AbstractUnmarshallerImpl
  {
    /**
     * The bean of the element (or document element): the first bean a
     * package's ObjectFactory makes of it.
     */
    public Object unmarshal(Node node) throws JAXBException
    {
      if (node instanceof Document)
        node = ((Document) node).getDocumentElement();
      if (!(node instanceof XMLElement))
        node = new XMLDocument().importNode(node, true);
      for (int i = 0; i < _factories.size(); i++)
      {
        Object factory = _factories.get(i);
        try
        {
          Method m = factory.getClass().getMethod("unmarshal",
                                                  new Class[] { Node.class });
          Object bean = m.invoke(factory, new Object[] { node });
          if (bean != null)
            return bean;
        }
        catch (InvocationTargetException e)
        {
          if (e.getTargetException() instanceof JAXBException)
            throw (JAXBException) e.getTargetException();
          throw new UnmarshalException(e.getTargetException());
        }
        catch (Exception e)
        {
          throw new UnmarshalException(e);
        }
      }
      return null;
    }

    protected Object unmarshal(XMLReader reader, InputSource source)
      throws JAXBException
    {
      DOMParser parser = new DOMParser();
      try
      {
        parser.parse(source);
      }
      catch (Exception e)
      {
        throw new UnmarshalException(e);
      }
      return unmarshal(parser.getDocument());
    }

    public UnmarshallerHandler getUnmarshallerHandler()
    {
      // JAXB's getUnmarshallerHandler returns a SAX handler, but this stub always throws.
      throw new UnsupportedOperationException("UnmarshallerHandler not supported");
    }
  }

  private static class JaxbMarshaller extends AbstractMarshallerImpl
  {
    /**
     * Writes the bean's element: appended under the node of a DOMResult,
     * else serialized.
     */
    public void marshal(Object bean, Result result) throws JAXBException
    {
      if (!(bean instanceof JaxbNode))
        throw new MarshalException("Not a JAXB bean: " + bean);
      XMLElement elem = ((JaxbNode) bean).getXMLElement();
      try
      {
        if (result instanceof DOMResult && ((DOMResult) result).getNode() != null)
        {
          Node target = ((DOMResult) result).getNode();
          Document doc = (target instanceof Document) ?
            (Document) target : target.getOwnerDocument();
          target.appendChild(doc.importNode(elem, true));
          return;
        }
        Transformer t = TransformerFactory.newInstance().newTransformer();
        if (isFormattedOutput())
          t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.setOutputProperty(OutputKeys.ENCODING, getEncoding());
        t.transform(new DOMSource(elem), result);
      }
      catch (Exception e)
      {
        throw new MarshalException(e);
      }
    }
  }

  private final List _factories;
}
