/*
 * Gathers the grammars a provider added, removed or changed into three sets that keep notify order
 * and hold each grammar once. A provider fills the event through the notify methods, then fires
 * it; GrammarProvider.fireEvent drops the event when isEmpty is true.
 */
package oracle.bali.xml.grammar;

import java.util.Collections;
import java.util.EventObject;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Tells which grammars of a GrammarProvider were added, removed or changed.
 */
public class GrammarProviderEvent extends EventObject
{
  public GrammarProviderEvent(GrammarProvider source)
  {
    super(source);
  }

  public Set getGrammarsAdded()
  {
    // The view is read-only but live, so later notify calls show through it.
    return Collections.unmodifiableSet(_added);
  }

  public Set getGrammarsRemoved()
  {
    return Collections.unmodifiableSet(_removed);
  }

  public Set getGrammarsChanged()
  {
    return Collections.unmodifiableSet(_changed);
  }

  public void notifyGrammarAdded(Grammar grammar)
  {
    // The same grammar may sit in both the added and the removed sets; nothing here keeps them
    // apart.
    _added.add(grammar);
  }

  public void notifyGrammarRemoved(Grammar grammar)
  {
    _removed.add(grammar);
  }

  public void notifyGrammarChanged(Grammar grammar)
  {
    _changed.add(grammar);
  }

  /** Returns true if the event reports no change. */
  public boolean isEmpty()
  {
    return _added.isEmpty() && _removed.isEmpty() && _changed.isEmpty();
  }

  private final Set _added = new LinkedHashSet();
  private final Set _removed = new LinkedHashSet();
  private final Set _changed = new LinkedHashSet();
}
