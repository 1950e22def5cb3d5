package oracle.bali.xml.grammar.schema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.grammar.Annotation;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The annotation of a schema component: the appinfo elements of its
 * xs:annotation elements.
 */
final class OracleAnnotation implements Annotation
{
  /**
   * Returns the annotation of the xs:annotation elements, or null if
   * there are none.
   */
  static Annotation create(Element[] annotations)
  {
    if (annotations == null || annotations.length == 0)
      return null;
    return new OracleAnnotation(annotations);
  }

  public Collection getApplicationInformation()
  {
    return _appInfo;
  }

  private OracleAnnotation(Element[] annotations)
  {
    List appInfo = new ArrayList();
    for (int i = 0; i < annotations.length; i++)
    {
      for (Node child = annotations[i].getFirstChild(); child != null;
           child = child.getNextSibling())
      {
        if (child.getNodeType() == Node.ELEMENT_NODE &&
            _SCHEMA_NAMESPACE.equals(child.getNamespaceURI()) &&
            "appinfo".equals(child.getLocalName()))
          appInfo.add(child);
      }
    }
    _appInfo = Collections.unmodifiableList(appInfo);
  }

  private final Collection _appInfo;

  private static final String _SCHEMA_NAMESPACE =
    "http://www.w3.org/2001/XMLSchema";
}
