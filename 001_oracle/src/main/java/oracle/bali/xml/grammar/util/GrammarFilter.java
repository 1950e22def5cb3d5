package oracle.bali.xml.grammar.util;

import oracle.bali.xml.grammar.Grammar;

/**
 * Chooses grammars, for FilteredGrammarProvider.
 */
public interface GrammarFilter
{
  /** Returns true to keep the grammar. */
  public boolean accept(Grammar grammar);
}
