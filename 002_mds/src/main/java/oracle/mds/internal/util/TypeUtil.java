package oracle.mds.internal.util;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.Type;

/**
 * Class TypeUtil. Contains utility methods for dealing with types information,
 * such as retrieving the type from a given element declaration.
 */
public final class TypeUtil
{
  /**
   * Private constructor.
   */
  private TypeUtil()
  {
    // do nothing
  }

  public static Type getElementType(ElementDef elementDef)
  {
    Type type = null;
    // Returns null for a null declaration. isSimpleType treats a null type as not simple.
    if (elementDef != null)
    {
      type = elementDef.getType();
    }
    return type;
  }
  
  public static boolean isSimpleType(Type type)
  {
    // null mean anyType
    if (type == null)
    {
      // A null type is treated as anyType, which is not a simple type.
      return false;
    }

    // the varieties of a simple type
    switch (type.getVariety())
    {
      // Only these three varieties count as simple. Every other variety returns false.
      case SimpleType.VARIETY_ATOMIC:
      case SimpleType.VARIETY_LIST:
      case SimpleType.VARIETY_UNION:
        return true;

      default:
        return false;
    }
  }
}
