package oracle.bali.xml.grammar.resolver;

import java.util.EventListener;

/**
 * Listens to the changes of the grammars a GrammarResolver resolves.
 */
public interface GrammarResolverListener extends EventListener
{
  public void grammarResolverChanged(GrammarResolverEvent event);
}
