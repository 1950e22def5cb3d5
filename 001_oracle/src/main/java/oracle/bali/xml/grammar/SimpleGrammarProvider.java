package oracle.bali.xml.grammar;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A GrammarProvider holding the grammars added to it, optionally on top
 * of the grammars of a base provider.  A grammar added for a namespace
 * replaces the one the namespace had.
 */
public class SimpleGrammarProvider extends GrammarProvider
{
  public SimpleGrammarProvider()
  {
  }

  /** Creates a provider that starts with the grammars of base. */
  public SimpleGrammarProvider(GrammarProvider base)
  {
    if (base != null)
    {
      for (Iterator iter = base.getGrammars().iterator(); iter.hasNext();)
      {
        Grammar g = (Grammar)iter.next();
        _grammars.put(_ns(g.getTargetNamespace()), g);
      }
    }
  }

  public Map getGrammarMap()
  {
    return Collections.unmodifiableMap(_grammars);
  }

  /**
   * Adds a grammar, replacing the grammar of the same target namespace.
   * @throws GrammarException if the grammar is null
   */
  public void addGrammar(Grammar grammar) throws GrammarException
  {
    if (grammar == null)
      throw new GrammarException("SimpleGrammarProvider: grammar cannot be null");
    GrammarProviderEvent event = createEvent();
    synchronized (this)
    {
      Grammar old = (Grammar)_grammars.put(_ns(grammar.getTargetNamespace()),
                                           grammar);
      if (old == grammar)
        return;
      if (old != null)
        event.notifyGrammarRemoved(old);
      event.notifyGrammarAdded(grammar);
    }
    fireEvent(event);
  }

  private static String _ns(String ns)
  {
    return "".equals(ns) ? null : ns;
  }

  private final Map _grammars = new LinkedHashMap();
}
