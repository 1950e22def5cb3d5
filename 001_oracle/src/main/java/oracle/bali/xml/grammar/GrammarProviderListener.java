package oracle.bali.xml.grammar;

import java.util.EventListener;

/**
 * Listens to the changes of a GrammarProvider.
 */
public interface GrammarProviderListener extends EventListener
{
  public void grammarProviderChanged(GrammarProviderEvent event);
}
