package oracle.bali.xml.grammar;

import java.util.Collection;

/**
 * An element or attribute wildcard.
 */
public interface Wildcard extends Particle
{
  public static final int PROCESS_STRICT = 0;
  public static final int PROCESS_LAX = 1;
  public static final int PROCESS_SKIP = 2;

  /** Any namespace is allowed. */
  public static final int NAMESPACE_ANY = 0;
  /** Any namespace but those of getNamespaces() is allowed. */
  public static final int NAMESPACE_NOT = 1;
  /** Only the namespaces of getNamespaces() are allowed. */
  public static final int NAMESPACE_LIST = 2;

  /** Returns the processing rule: strict, lax or skip. */
  public int getProcessingRule();

  /** Returns the target namespace of the grammar defining the wildcard. */
  public String getTargetNamespace();

  /** Returns the kind of namespace constraint: any, not or list. */
  public int getNamespaceConstraint();

  /**
   * Returns the namespaces (String, null for no namespace) of the
   * namespace constraint.
   */
  public Collection getNamespaces();
}
