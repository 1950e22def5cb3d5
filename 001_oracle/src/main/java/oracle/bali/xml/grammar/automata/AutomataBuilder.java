package oracle.bali.xml.grammar.automata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Particle;
import oracle.bali.xml.grammar.Wildcard;

/**
 * Builds the automaton that accepts the sequences of child elements a
 * content model allows. Sequences, choices and all groups are handled with
 * the minimum and maximum occurrences of each particle; element
 * definitions and wildcards label the transitions.
 * <p>
 * The content model is first turned into a nondeterministic automaton;
 * the returned State is the start of the equivalent deterministic
 * automaton, whose states are built as they are reached.
 * <p>
 * Limits: occurrence counts above 64 are treated as unbounded, and all
 * groups of more than 8 particles only check that their particles occur
 * in some order, not that the required ones do.
 */
public final class AutomataBuilder
{
  /**
   * Returns the start state of the automaton for a content group.
   */
  public static State buildAutomata(ContentGroup group)
  {
    Node start = new Node();
    Node accept = _build(group, start);
    return State.createStartState(start, accept);
  }

  // builds the particle with its occurrences from the node; returns the
  // node reached at the end
  private static Node _build(Object component, Node from)
  {
    if (!(component instanceof Particle))
    {
      // text and other components do not take part in the element order
      return from;
    }
    Particle particle = (Particle)component;
    int min = Math.min(Math.max(particle.getMinOccurs(), 0), _MAX_COPIES);
    int max = particle.getMaxOccurs();

    Node current = from;
    for (int i = 0; i < min; i++)
    {
      current = _buildOnce(particle, current);
    }

    if ((max < 0) || (max > _MAX_COPIES))
    {
      // any number of further occurrences
      Node loop = new Node();
      current.addEpsilon(loop);
      Node end = _buildOnce(particle, loop);
      end.addEpsilon(loop);
      return loop;
    }

    Node exit = new Node();
    current.addEpsilon(exit);
    for (int i = min; i < max; i++)
    {
      current = _buildOnce(particle, current);
      current.addEpsilon(exit);
    }
    return exit;
  }

  // builds one occurrence of the particle
  private static Node _buildOnce(Particle particle, Node from)
  {
    if ((particle instanceof ElementDef) || (particle instanceof Wildcard))
    {
      Node to = new Node();
      from.addEdge(particle, to);
      return to;
    }
    if (!(particle instanceof ContentGroup))
    {
      return from;
    }

    ContentGroup group = (ContentGroup)particle;
    List components = group.getComponents();
    if (components == null)
    {
      components = new ArrayList();
    }

    switch (group.getVariety())
    {
      case ContentGroup.VARIETY_CHOICE:
        return _buildChoice(components, from);
      case ContentGroup.VARIETY_ALL:
        return _buildAll(components, from);
      default:
        Node current = from;
        for (Iterator iter = components.iterator(); iter.hasNext(); )
        {
          current = _build(iter.next(), current);
        }
        return current;
    }
  }

  private static Node _buildChoice(List components, Node from)
  {
    if (components.isEmpty())
    {
      return from;
    }
    Node exit = new Node();
    for (Iterator iter = components.iterator(); iter.hasNext(); )
    {
      Node branch = new Node();
      from.addEpsilon(branch);
      _build(iter.next(), branch).addEpsilon(exit);
    }
    return exit;
  }

  // one node for each subset of the particles already seen; every
  // particle is built with its own occurrences, so optional ones may be
  // passed over
  private static Node _buildAll(List components, Node from)
  {
    int count = components.size();
    if (count > _MAX_ALL_PARTICLES)
    {
      // any order and number of the particles
      Node loop = new Node();
      from.addEpsilon(loop);
      for (Iterator iter = components.iterator(); iter.hasNext(); )
      {
        _build(iter.next(), loop).addEpsilon(loop);
      }
      return loop;
    }

    HashMap subsets = new HashMap();
    subsets.put(Integer.valueOf(0), from);
    int full = (1 << count) - 1;
    for (int seen = 0; seen < full; seen++)
    {
      Node node = (Node)subsets.get(Integer.valueOf(seen));
      if (node == null)
      {
        continue;
      }
      for (int i = 0; i < count; i++)
      {
        int bit = 1 << i;
        if ((seen & bit) == 0)
        {
          Integer next = Integer.valueOf(seen | bit);
          Node nextNode = (Node)subsets.get(next);
          if (nextNode == null)
          {
            nextNode = new Node();
            subsets.put(next, nextNode);
          }
          _build(components.get(i), node).addEpsilon(nextNode);
        }
      }
    }
    return (Node)subsets.get(Integer.valueOf(full));
  }

  /**
   * A state of the nondeterministic automaton.
   */
  static final class Node
  {
    void addEdge(Particle label, Node to)
    {
      _labels.add(label);
      _targets.add(to);
    }

    void addEpsilon(Node to)
    {
      _epsilons.add(to);
    }

    List getLabels()
    {
      return _labels;
    }

    List getTargets()
    {
      return _targets;
    }

    List getEpsilons()
    {
      return _epsilons;
    }

    private final List _labels = new ArrayList(2);
    private final List _targets = new ArrayList(2);
    private final List _epsilons = new ArrayList(2);
  }

  private AutomataBuilder()
  {
  }

  private static final int _MAX_COPIES = 64;
  private static final int _MAX_ALL_PARTICLES = 8;
}
