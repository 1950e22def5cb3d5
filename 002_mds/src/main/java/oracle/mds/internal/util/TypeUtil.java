package oracle.mds.internal.util;

import oracle.bali.xml.grammar.ElementDef;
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

  public static Type getElementType(ElementDef except)
  {
    Type type = null;
    if (except != null)
    {
      type = except.getType();
    }
    return type;
  }
  
  public static boolean isSimpleType(Type type)
  {
    // null mean anyType
    if (type == null)
    {
      return false;
    }

    // varieties 0, 1 and 2 are simple types
    switch (type.getVariety())
    {
      case 0:
      case 1:
      case 2:
        return true;

      default:
        return false;
    }
  }
}
