package oracle.bali.xml.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Provides a set of grammars, one for each target namespace, and tells
 * its listeners when grammars are added, removed or changed.
 */
public abstract class GrammarProvider
{
  /**
   * Returns the grammars of this provider, a Map from target namespace
   * (null for no namespace) to Grammar.
   */
  public abstract Map getGrammarMap();

  /** Returns the grammars of this provider. */
  public Collection getGrammars()
  {
    return Collections.unmodifiableCollection(getGrammarMap().values());
  }

  /** Returns the grammar for a target namespace, or null. */
  public Grammar getGrammarForNamespace(String namespace)
  {
    if ("".equals(namespace))
      namespace = null;
    return (Grammar)getGrammarMap().get(namespace);
  }

  public void addGrammarProviderListener(GrammarProviderListener listener)
  {
    synchronized (_listeners)
    {
      if (!_listeners.contains(listener))
        _listeners.add(listener);
    }
  }

  /** Creates an empty event with this provider as its source. */
  protected GrammarProviderEvent createEvent()
  {
    return new GrammarProviderEvent(this);
  }

  /** Sends an event to the listeners, unless it is empty. */
  protected void fireEvent(GrammarProviderEvent event)
  {
    if (event == null || event.isEmpty())
      return;
    Object[] listeners;
    synchronized (_listeners)
    {
      listeners = _listeners.toArray();
    }
    for (int i = 0; i < listeners.length; i++)
    {
      ((GrammarProviderListener)listeners[i]).grammarProviderChanged(event);
    }
  }

  private final List _listeners = new ArrayList();
}
