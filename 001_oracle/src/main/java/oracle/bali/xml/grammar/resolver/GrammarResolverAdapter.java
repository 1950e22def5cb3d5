package oracle.bali.xml.grammar.resolver;

/**
 * A GrammarResolverListener that calls {@link #invalidate} on every change.
 */
public class GrammarResolverAdapter implements GrammarResolverListener
{
  public void grammarResolverChanged(GrammarResolverEvent event)
  {
    invalidate(event);
  }

  /**
   * Called when the grammars of the resolver change.  Does nothing;
   * subclasses drop what they cached here.
   */
  public void invalidate(GrammarResolverEvent event)
  {
  }
}
