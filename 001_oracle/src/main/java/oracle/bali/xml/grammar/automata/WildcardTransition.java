package oracle.bali.xml.grammar.automata;

import oracle.bali.xml.grammar.Wildcard;

/**
 * A transition taken by an element matching a wildcard.
 */
public class WildcardTransition extends Transition
{
  WildcardTransition(Wildcard wildcard, State toState)
  {
    super(toState);
    _wildcard = wildcard;
  }

  public Wildcard getWildcard()
  {
    return _wildcard;
  }

  public String toString()
  {
    return "any";
  }

  private final Wildcard _wildcard;
}
