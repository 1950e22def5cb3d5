package oracle.bali.xml.grammar.schema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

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

  /**
   * Returns the annotation of a schema component, made from its
   * xs:annotation elements on the first call and kept for the next ones.
   */
  static Annotation get(Object component, Supplier<Element[]> annotations)
  {
    synchronized (_ANNOTATIONS)
    {
      if (!_ANNOTATIONS.containsKey(component))
        _ANNOTATIONS.put(component, create(annotations.get()));
      return (Annotation)_ANNOTATIONS.get(component);
    }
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

  // the annotations made so far, by component
  private static final Map _ANNOTATIONS = new WeakHashMap();

  private static final String _SCHEMA_NAMESPACE =
    "http://www.w3.org/2001/XMLSchema";
}
