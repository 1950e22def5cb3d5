// Stand-in for Oracle's oracle.xml.parser.schema.XSDGroup (Oracle XDK): a model group
// particle (sequence, choice or all); backed by Xerces.
package oracle.xml.parser.schema;

import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSModelGroup;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSParticle;
import org.apache.xerces.xs.XSTerm;
import org.apache.xerces.xs.XSWildcard;

/**
 * A model group with its occurrences.
 */
public class XSDGroup extends XSDNode
{
  public static final short CHOICE = 2;
  public static final short ALL = 3;

  XSDGroup(XMLSchema schema, XSParticle particle, String ownerNS)
  {
    super(schema);
    _particle = particle;
    _group = (XSModelGroup)particle.getTerm();
    _ownerNS = ownerNS;
  }

  public String getName()
  {
    return null;
  }

  /** The target namespace of the type the group belongs to. */
  public String getTargetNS()
  {
    return _ownerNS;
  }

  /** 1 (sequence), CHOICE or ALL. */
  public short getOrder()
  {
    return _group.getCompositor();
  }

  public int getMinOccurs()
  {
    return _particle.getMinOccurs();
  }

  /** The maximum number of occurrences, -1 for unbounded. */
  public int getMaxOccurs()
  {
    return _particle.getMaxOccursUnbounded() ? -1 : _particle.getMaxOccurs();
  }

  /**
   * The particles of the group, in order: XSDElement, XSDGroup and XSDAny.
   */
  public XSDNode[] getNodeVector()
  {
    XSObjectList particles = _group.getParticles();
    int n = (particles == null) ? 0 : particles.getLength();
    XSDNode[] result = new XSDNode[n];
    for (int i = 0; i < n; i++)
    {
      XSParticle p = (XSParticle)particles.item(i);
      XSTerm term = p.getTerm();
      if (term instanceof XSElementDeclaration)
        result[i] = _schema.particleElement(p);
      else if (term instanceof XSModelGroup)
        result[i] = _schema.group(p, _ownerNS);
      else if (term instanceof XSWildcard)
        result[i] = _schema.elementWildcard(p, _ownerNS);
    }
    return result;
  }

  XSObjectList xsAnnotations()
  {
    return _group.getAnnotations();
  }

  private final XSParticle _particle;
  private final XSModelGroup _group;
  private final String _ownerNS;
}
