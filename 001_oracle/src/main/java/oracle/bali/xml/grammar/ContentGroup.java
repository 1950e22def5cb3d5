package oracle.bali.xml.grammar;

import java.util.List;

/**
 * A group of particles: a sequence, a choice or an all group.
 */
public interface ContentGroup extends Particle
{
  public static final int VARIETY_ALL = 7;
  public static final int VARIETY_CHOICE = 8;
  public static final int VARIETY_SEQUENCE = 9;

  /** Returns the variety: all, choice or sequence. */
  public int getVariety();

  /**
   * Returns the components of the group, in order: ElementDefs,
   * ContentGroups and Wildcards (Particles).
   */
  public List getComponents();
}
