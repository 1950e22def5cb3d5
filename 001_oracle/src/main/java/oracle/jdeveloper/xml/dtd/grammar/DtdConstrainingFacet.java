package oracle.jdeveloper.xml.dtd.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.grammar.ConstrainingFacet;

/**
 * A facet of a DTD attribute type: the enumeration of an enumerated or
 * NOTATION attribute.
 */
public class DtdConstrainingFacet
  implements ConstrainingFacet
{
  DtdConstrainingFacet(int facetID)
  {
    _facetID = facetID;
  }

  public int getFacetID()
  {
    return _facetID;
  }

  public String getValue()
  {
    return _values.isEmpty() ? null : (String)_values.get(0);
  }

  /** Adds a value; an enumeration facet gets one call for each value. */
  public void setValue(String value)
  {
    if (_facetID != ENUMERATION)
      _values.clear();
    _values.add(value);
  }

  public Collection getEnumerationValues()
  {
    return (_facetID == ENUMERATION) ? Collections.unmodifiableList(_values) : null;
  }

  private final int _facetID;
  private final List _values = new ArrayList();
}
