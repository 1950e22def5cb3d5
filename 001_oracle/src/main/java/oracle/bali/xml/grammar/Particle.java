package oracle.bali.xml.grammar;

/**
 * A component of a content model that may occur a number of times:
 * an element definition, a content group or a wildcard.
 */
public interface Particle extends GrammarComponent
{
  /** Value of {@link #getMaxOccurs} when there is no upper bound. */
  public static final int UNBOUNDED = -1;

  /** Returns the minimum number of occurrences. */
  public int getMinOccurs();

  /** Returns the maximum number of occurrences, or UNBOUNDED (-1). */
  public int getMaxOccurs();
}
