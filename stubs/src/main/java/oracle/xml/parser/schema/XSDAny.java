// Stand-in for Oracle's oracle.xml.parser.schema.XSDAny (Oracle XDK): an element or attribute
// wildcard; backed by Xerces.
package oracle.xml.parser.schema;

import org.apache.xerces.xs.StringList;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSParticle;
import org.apache.xerces.xs.XSWildcard;

/**
 * A wildcard (xs:any or xs:anyAttribute).
 */
public class XSDAny extends XSDNode
{
  public static final short NS_NOT = 2;
  public static final short NS_LIST = 3;

  public static final short PROCESS_SKIP = 2;
  public static final short PROCESS_LAX = 3;

  XSDAny(XMLSchema schema, XSWildcard wildcard, XSParticle particle, String ownerNS)
  {
    super(schema);
    _wildcard = wildcard;
    _particle = particle;
    _ownerNS = ownerNS;
  }

  public String getName()
  {
    return null;
  }

  /** The target namespace of the schema the wildcard is defined in. */
  public String getTargetNS()
  {
    return _ownerNS;
  }

  /** 1 (any), NS_NOT or NS_LIST. */
  public short getConstraintType()
  {
    return _wildcard.getConstraintType();
  }

  /** The namespaces of the constraint (null for no namespace), never null. */
  public String[] getNamespaceList()
  {
    StringList list = _wildcard.getNsConstraintList();
    int n = (list == null) ? 0 : list.getLength();
    String[] result = new String[n];
    for (int i = 0; i < n; i++)
      result[i] = list.item(i);
    return result;
  }

  /** 1 (strict), PROCESS_SKIP or PROCESS_LAX. */
  public short getProcessContents()
  {
    return _wildcard.getProcessContents();
  }

  public int getMinOccurs()
  {
    return (_particle == null) ? 1 : _particle.getMinOccurs();
  }

  /** The maximum number of occurrences, -1 for unbounded. */
  public int getMaxOccurs()
  {
    if (_particle == null)
      return 1;
    return _particle.getMaxOccursUnbounded() ? -1 : _particle.getMaxOccurs();
  }

  XSObjectList xsAnnotations()
  {
    return _wildcard.getAnnotations();
  }

  private final XSWildcard _wildcard;
  private final XSParticle _particle;
  private final String _ownerNS;
}
