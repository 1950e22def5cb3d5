package oracle.bali.xml.grammar.automata;

/**
 * A transition of a content model automaton, taken when a child element
 * matches its label.
 */
public abstract class Transition
{
  Transition(State toState)
  {
    _toState = toState;
  }

  /**
   * Returns the state reached by the transition.
   */
  public State getToState()
  {
    return _toState;
  }

  private final State _toState;
}
