package oracle.jdeveloper.xml.dtd.grammar;

import oracle.bali.xml.grammar.SimpleType;

/**
 * Creates the attribute types a DTD declares.
 */
public final class DtdFactory
{
  private static final String[] _TYPE_NAMES =
  {
    "ID", "IDREF", "ENTITY", "CDATA", "NAME", "NMTOKEN", "IDREFS",
    "ENTITIES", "NMTOKENS", "NOTATION", "NUMBER"
  };

  private DtdFactory()
  {
  }

  /** Returns a new type restricting <code>base</code>, to add facets to. */
  public static DtdSimpleType getSimpleType(DtdLoader loader, SimpleType base)
  {
    return new DtdSimpleType(loader.getNamespace(), base);
  }

  /** Returns a new facet of a kind (ConstrainingFacet.ENUMERATION etc.). */
  public static DtdConstrainingFacet getConstrainingFacet(DtdLoader loader,
                                                         int facetID)
  {
    return new DtdConstrainingFacet(facetID);
  }

  /** Returns the DTD keyword of an attribute type code (see
      GrammarFactory.getBuiltInType). */
  public static String typeToString(int type)
  {
    return _TYPE_NAMES[type];
  }
}
