package oracle.jdeveloper.xml.dtd.grammar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.Particle;
import oracle.bali.xml.grammar.SimpleType;

/**
 * A group of a DTD content model: a sequence (','), a choice ('|') or an
 * SGML and-group ('&amp;'), with its occurrences. Its components are
 * element definitions, element references with their own occurrences,
 * nested groups and, in mixed content, the #PCDATA type; the latter is
 * told by the variety of the complex type and is not one of the
 * particles <code>getComponents()</code> returns. An SGML group may also
 * carry included (+) and excluded (-) elements.
 */
public class DtdContentGroup
  implements ContentGroup
{
  public DtdContentGroup(int variety)
  {
    _variety = variety;
  }

  public void addComponent(GrammarComponent component)
  {
    _components.add(component);
  }

  public void setOccurs(int minOccurs, int maxOccurs)
  {
    _minOccurs = minOccurs;
    _maxOccurs = maxOccurs;
  }

  public int getMinOccurs()
  {
    return _minOccurs;
  }

  public int getMaxOccurs()
  {
    return _maxOccurs;
  }

  public int getVariety()
  {
    return _variety;
  }

  /** Returns the particles of the group, in order (#PCDATA left out). */
  public List getComponents()
  {
    List particles = new ArrayList(_components.size());
    for (Iterator iter = _components.iterator(); iter.hasNext();)
    {
      Object component = iter.next();
      if (component instanceof Particle)
        particles.add(component);
    }
    return Collections.unmodifiableList(particles);
  }

  /** SGML inclusions: elements allowed anywhere in the content. */
  public void includeElements(ArrayList elements)
  {
    _included = elements;
  }

  /** SGML exclusions: elements not allowed anywhere in the content. */
  public void excludeElements(ArrayList elements)
  {
    _excluded = elements;
  }

  public Annotation getAnnotation()
  {
    return null;
  }

  /** Returns the group in DTD syntax, e.g. "(#PCDATA|a|b)*". */
  public String toString()
  {
    StringBuffer sb = new StringBuffer("(");
    String separator = (_variety == VARIETY_CHOICE) ? "|" :
                       (_variety == VARIETY_SEQUENCE) ? "," : "&";
    for (int i = 0; i < _components.size(); i++)
    {
      if (i > 0)
        sb.append(separator);
      Object component = _components.get(i);
      if (component instanceof SimpleType)
        sb.append("#PCDATA");
      else if (component instanceof ElementDef)
        sb.append(((ElementDef)component).getName()).append(_occurs((Particle)component));
      else
        sb.append(component);
    }
    sb.append(')').append(_occurs(this));
    if (_included != null)
      sb.append(" +").append(_list(_included));
    if (_excluded != null)
      sb.append(" -").append(_list(_excluded));
    return sb.toString();
  }

  private static String _occurs(Particle particle)
  {
    int min = particle.getMinOccurs();
    int max = particle.getMaxOccurs();
    if (max == UNBOUNDED)
      return (min == 0) ? "*" : "+";
    return (min == 0) ? "?" : "";
  }

  private static String _list(List elements)
  {
    StringBuffer sb = new StringBuffer("(");
    for (int i = 0; i < elements.size(); i++)
    {
      if (i > 0)
        sb.append('|');
      Object element = elements.get(i);
      sb.append((element instanceof ElementDef) ? ((ElementDef)element).getName()
                                                : "#PCDATA");
    }
    return sb.append(')').toString();
  }

  private final int _variety;
  private final List _components = new ArrayList();
  private int _minOccurs = 1;
  private int _maxOccurs = 1;
  private List _included;
  private List _excluded;
}
