/*
 * Holds one facet of a simple type as an ID and a read-only list of its values. Single-valued
 * facets read the first entry, and only an enumeration facet exposes the whole list.
 */
package oracle.bali.xml.grammar.schema;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.grammar.ConstrainingFacet;

/**
 * A facet of a simple type of an XML schema.
 */
final class OracleConstrainingFacet implements ConstrainingFacet
{
  OracleConstrainingFacet(int facetID, List values)
  {
    _facetID = facetID;
    _values = Collections.unmodifiableList(values);
  }

  public int getFacetID()
  {
    return _facetID;
  }

  public String getValue()
  {
    // An empty list gives null rather than an exception; for enumeration values "a" and "b" this
    // returns "a".
    return _values.isEmpty() ? null : (String)_values.get(0);
  }

  public Collection getEnumerationValues()
  {
    return (_facetID == ENUMERATION) ? _values : null;
  }

  public String toString()
  {
    return "OracleConstrainingFacet[" + _facetID + " " + _values + "]";
  }

  private final int _facetID;
  private final List _values;
}
