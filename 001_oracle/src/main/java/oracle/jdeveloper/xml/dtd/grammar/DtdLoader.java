package oracle.jdeveloper.xml.dtd.grammar;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.SimpleType;

/**
 * Collects what a DTD parser reads (elements, attributes, entities and
 * notations) into the model of a <code>DtdGrammar</code>. Unless the DTD
 * is case sensitive, element and attribute names are kept in lower case.
 */
public class DtdLoader
{
  public DtdLoader()
  {
    this(null, true);
  }

  public DtdLoader(String namespace, boolean caseSensitive)
  {
    _namespace = namespace;
    _caseSensitive = caseSensitive;
  }

  public String getNamespace()
  {
    return _namespace;
  }

  /** Creates an element, not yet declared (see addElement). */
  public DtdElement createElement(String name)
  {
    DtdElement element = new DtdElement(this, normalize(name));
    _elements.put(element.getName(), element);
    return element;
  }

  /** Returns the element of this name, declared or only referred to. */
  public DtdElement findElement(String name)
  {
    return (DtdElement)_elements.get(normalize(name));
  }

  /** Returns the element a content model refers to, creating it when it
      is not declared yet. */
  public DtdElement getContentElement(String name)
  {
    DtdElement element = findElement(name);
    if (element == null)
      element = createElement(name);
    return element;
  }

  /** Declares an element: it becomes a global element of the grammar. */
  public void addElement(DtdElement element)
  {
    _elements.put(element.getName(), element);
    _declared.put(element.getName(), element);
  }

  /** Returns the declared element of this name, or null. */
  DtdElement getDeclaredElement(String name)
  {
    return (DtdElement)_declared.get(normalize(name));
  }

  /** Returns the declared elements, in the order of their declarations. */
  Collection getDeclaredElements()
  {
    return Collections.unmodifiableCollection(_declared.values());
  }

  /**
   * Sets the content type of an element. The SGML tag omission flags
   * (start and end tag required) are not kept.
   */
  public void setElementDefinition(DtdElement element, ComplexType type,
                                   boolean startTagRequired,
                                   boolean endTagRequired)
  {
    element.setType(type);
  }

  public DtdAttribute createAttribute(String name, boolean required,
                                      String defaultValue, String fixedValue,
                                      SimpleType type)
  {
    return new DtdAttribute(normalize(name), required, defaultValue,
                            fixedValue, type);
  }

  public void addAttribute(DtdElement element, DtdAttribute attribute)
  {
    element.addAttribute(attribute);
  }

  public void setDescription(DtdElement element, String description)
  {
    element.setDescription(description.trim());
  }

  public void setDescription(DtdAttribute attribute, String description)
  {
    attribute.setDescription(description.trim());
  }

  /** Adds a general entity. */
  public void addEntity(String name, Object entity)
  {
    _entities.put(name, entity);
  }

  /** Records the entity of a value (such as the entity of a character). */
  public void addEntityValue(String value, Object entity)
  {
    _entityValues.put(value, entity);
  }

  /** Returns the general entity of this name, or null. */
  public Object findEntity(String name)
  {
    return _entities.get(name);
  }

  public void addNotation(String name, Notation notation)
  {
    _notations.put(name, notation);
  }

  public Notation findNotation(String name)
  {
    return (Notation)_notations.get(name);
  }

  /** Returns the grammar of what was loaded. */
  public DtdGrammar getGrammar()
  {
    if (_grammar == null)
      _grammar = new DtdGrammar(this);
    return _grammar;
  }

  /** Returns a name as this DTD keeps it. */
  String normalize(String name)
  {
    if (_caseSensitive || name == null)
      return name;
    return name.toLowerCase(Locale.ENGLISH).intern();
  }

  private final String _namespace;
  private final boolean _caseSensitive;
  private final Map _elements = new HashMap();
  private final Map _declared = new LinkedHashMap();
  private final Map _entities = new HashMap();
  private final Map _entityValues = new HashMap();
  private final Map _notations = new LinkedHashMap();
  private DtdGrammar _grammar;
}
