package oracle.bali.xml.grammar;

import java.util.Collection;
import java.util.List;

/**
 * A simple type: atomic, list or union.
 */
public interface SimpleType extends Type
{
  public static final int VARIETY_ATOMIC = 0;
  public static final int VARIETY_LIST = 1;
  public static final int VARIETY_UNION = 2;

  /** Returns the type this type is derived from, or null. */
  public SimpleType getBaseType();

  /** Returns the nearest built-in type this type is derived from. */
  public SimpleType getBuiltInBaseType();

  /** Returns the primitive type of an atomic type, or null. */
  public SimpleType getPrimitiveType();

  /** Returns the item type of a list type, or null. */
  public SimpleType getListItemType();

  /** Returns the member types of a union type (SimpleType), or null. */
  public List getUnionMemberTypes();

  /** Returns the facets of this type (ConstrainingFacet). */
  public Collection getConstrainingFacets();

  /**
   * Converts a value to its Java form.
   * @throws GrammarException if the value is not valid for this type
   */
  public Object convertToJavaType(String value) throws GrammarException;

  /**
   * Validates a value against this type.
   * @return the value, normalized
   * @throws GrammarException if the value is not valid for this type
   */
  public Object validateValue(String value) throws GrammarException;
}
