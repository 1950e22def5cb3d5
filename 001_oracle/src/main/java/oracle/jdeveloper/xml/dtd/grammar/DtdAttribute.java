package oracle.jdeveloper.xml.dtd.grammar;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;

/**
 * An attribute declared in an ATTLIST. DTD attributes have no namespace.
 */
public class DtdAttribute
  implements AttributeDef
{
  DtdAttribute(String name, boolean required, String defaultValue,
               String fixedValue, SimpleType type)
  {
    _name = name;
    _required = required;
    _defaultValue = defaultValue;
    _fixedValue = fixedValue;
    _type = type;
  }

  public QualifiedName getQualifiedName()
  {
    return QualifiedName.getQualifiedName(null, _name);
  }

  public String getName()
  {
    return _name;
  }

  public String getTargetNamespace()
  {
    return null;
  }

  public SimpleType getType()
  {
    return _type;
  }

  /** The default of a declaration with a value, not #FIXED. */
  public String getDefaultValue()
  {
    return _defaultValue;
  }

  /** The value of a #FIXED declaration. */
  public String getFixedValue()
  {
    return _fixedValue;
  }

  public boolean isRequired()
  {
    return _required;
  }

  /** The description an SGML comment gave the attribute, or null. */
  public String getDescription()
  {
    return _description;
  }

  public Annotation getAnnotation()
  {
    return null;
  }

  public String toString()
  {
    return _name;
  }

  void setDescription(String description)
  {
    _description = description;
  }

  private final String _name;
  private final boolean _required;
  private final String _defaultValue;
  private final String _fixedValue;
  private final SimpleType _type;
  private String _description;
}
