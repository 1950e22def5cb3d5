package oracle.bali.xml.grammar.automata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.Wildcard;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.grammar.util.TypeUtils;

/**
 * A state of a content model automaton built by AutomataBuilder. Its
 * transitions are worked out when first asked for.
 * @see AutomataBuilder
 */
public class State
{
  /**
   * Returns the transition taken by an element of the given name, or null
   * if the element is not allowed here. Element definitions take
   * precedence over wildcards.
   */
  public Transition getTransitionFromState(GrammarResolver resolver,
                                           QualifiedName qName)
  {
    _computeTransitions();
    Transition transition = (Transition)_elementTransitions.get(qName);
    if (transition == null)
    {
      String namespace = qName.getNamespace();
      for (Iterator iter = _transitions.iterator(); iter.hasNext(); )
      {
        Object next = iter.next();
        if ((next instanceof WildcardTransition) &&
            TypeUtils.wildcardAllowsNamespace(
              ((WildcardTransition)next).getWildcard(), namespace))
        {
          return (Transition)next;
        }
      }
    }
    return transition;
  }

  /**
   * Returns all transitions from this state: element transitions first,
   * then wildcard transitions.
   */
  public List getTransitionsFromState()
  {
    _computeTransitions();
    return _transitions;
  }

  /**
   * Returns true if the content may end in this state.
   */
  public boolean isFinalState()
  {
    return _nodes.contains(_accept);
  }

  static State createStartState(AutomataBuilder.Node start,
                                AutomataBuilder.Node accept)
  {
    Set nodes = new LinkedHashSet();
    nodes.add(start);
    return _getState(nodes, accept, new HashMap());
  }

  private State(Set nodes, AutomataBuilder.Node accept, Map states)
  {
    _nodes = nodes;
    _accept = accept;
    _states = states;
  }

  // the state of the closure of the nodes, shared within one automaton
  private static State _getState(Set nodes, AutomataBuilder.Node accept,
                                 Map states)
  {
    Set closure = new LinkedHashSet();
    List pending = new ArrayList(nodes);
    while (!pending.isEmpty())
    {
      // first in, first out, so transitions keep the order of the model
      AutomataBuilder.Node node = (AutomataBuilder.Node)pending.remove(0);
      if (closure.add(node))
      {
        pending.addAll(node.getEpsilons());
      }
    }

    State state = (State)states.get(closure);
    if (state == null)
    {
      state = new State(closure, accept, states);
      states.put(closure, state);
    }
    return state;
  }

  private void _computeTransitions()
  {
    if (_transitions != null)
    {
      return;
    }

    // targets by element name, and by wildcard
    Map elementDefs = new LinkedHashMap();
    Map elementTargets = new LinkedHashMap();
    Map wildcardTargets = new LinkedHashMap();
    for (Iterator iter = _nodes.iterator(); iter.hasNext(); )
    {
      AutomataBuilder.Node node = (AutomataBuilder.Node)iter.next();
      List labels = node.getLabels();
      for (int i = 0; i < labels.size(); i++)
      {
        Object label = labels.get(i);
        Object target = node.getTargets().get(i);
        if (label instanceof ElementDef)
        {
          QualifiedName qName = ((ElementDef)label).getQualifiedName();
          if (!elementDefs.containsKey(qName))
          {
            elementDefs.put(qName, label);
          }
          _addTarget(elementTargets, qName, target);
        }
        else
        {
          _addTarget(wildcardTargets, label, target);
        }
      }
    }

    // an element name may also match a wildcard of this state
    for (Iterator iter = elementTargets.entrySet().iterator(); iter.hasNext(); )
    {
      Map.Entry entry = (Map.Entry)iter.next();
      String namespace = ((QualifiedName)entry.getKey()).getNamespace();
      for (Iterator wildIter = wildcardTargets.entrySet().iterator();
           wildIter.hasNext(); )
      {
        Map.Entry wildEntry = (Map.Entry)wildIter.next();
        if (TypeUtils.wildcardAllowsNamespace((Wildcard)wildEntry.getKey(),
                                              namespace))
        {
          ((Set)entry.getValue()).addAll((Set)wildEntry.getValue());
        }
      }
    }

    List transitions = new ArrayList();
    Map byName = new HashMap();
    for (Iterator iter = elementTargets.entrySet().iterator(); iter.hasNext(); )
    {
      Map.Entry entry = (Map.Entry)iter.next();
      Transition transition =
        new ElementDefTransition((ElementDef)elementDefs.get(entry.getKey()),
                                 _getState((Set)entry.getValue(), _accept,
                                           _states));
      transitions.add(transition);
      byName.put(entry.getKey(), transition);
    }
    for (Iterator iter = wildcardTargets.entrySet().iterator(); iter.hasNext(); )
    {
      Map.Entry entry = (Map.Entry)iter.next();
      transitions.add(
        new WildcardTransition((Wildcard)entry.getKey(),
                               _getState((Set)entry.getValue(), _accept,
                                         _states)));
    }
    _elementTransitions = byName;
    _transitions = transitions;
  }

  private static void _addTarget(Map targets, Object key, Object target)
  {
    Set set = (Set)targets.get(key);
    if (set == null)
    {
      set = new LinkedHashSet();
      targets.put(key, set);
    }
    set.add(target);
  }

  private final Set _nodes;
  private final AutomataBuilder.Node _accept;
  private final Map _states;
  private List _transitions;
  private Map _elementTransitions;
}
