package oracle.bali.xml.grammar;

import java.util.Collection;

/**
 * A facet constraining the values of a simple type.
 */
public interface ConstrainingFacet
{
  public static final int LENGTH = 0;
  public static final int MIN_LENGTH = 1;
  public static final int MAX_LENGTH = 2;
  public static final int PATTERN = 3;
  public static final int WHITESPACE = 4;
  public static final int MAX_INCLUSIVE = 5;
  public static final int MAX_EXCLUSIVE = 6;
  public static final int MIN_INCLUSIVE = 7;
  public static final int MIN_EXCLUSIVE = 8;
  public static final int TOTAL_DIGITS = 9;
  public static final int ENUMERATION = 10;
  public static final int FRACTION_DIGITS = 11;

  /** Returns the kind of facet (ENUMERATION etc.). */
  public int getFacetID();

  /** Returns the value of the facet; for an enumeration the first. */
  public String getValue();

  /** Returns the values of an enumeration facet; null for other facets. */
  public Collection getEnumerationValues();
}
