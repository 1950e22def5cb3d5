/*
 * Carries the sets of grammars that were added, removed and changed in one resolver change;
 * GrammarResolver builds it from a provider event and hands the same instance to each of its
 * listeners.
 */
package oracle.bali.xml.grammar.resolver;

import java.util.Collections;
import java.util.EventObject;
import java.util.Set;

/**
 * Tells which grammars of a GrammarResolver were added, removed or changed.
 */
public class GrammarResolverEvent extends EventObject
{
  public GrammarResolverEvent(
    GrammarResolver source,
    Set             added,
    Set             removed,
    Set             changed)
  {
    super(source);
    // A null set becomes the shared empty set, so listeners can iterate every getter's result
    // without checking for null.
    _added = (added == null) ? Collections.EMPTY_SET : added;
    _removed = (removed == null) ? Collections.EMPTY_SET : removed;
    _changed = (changed == null) ? Collections.EMPTY_SET : changed;
  }

  public Set getGrammarsAdded()
  {
    return _added;
  }

  public Set getGrammarsRemoved()
  {
    return _removed;
  }

  public Set getGrammarsChanged()
  {
    return _changed;
  }

  private final Set _added;
  private final Set _removed;
  private final Set _changed;
}
