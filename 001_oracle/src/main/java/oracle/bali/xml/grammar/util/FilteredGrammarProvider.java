package oracle.bali.xml.grammar.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.GrammarProviderEvent;
import oracle.bali.xml.grammar.GrammarProviderListener;

/**
 * Wraps a real GrammarProvider and filters the set of Grammars it
 * returns.  A cache of Grammars that pass the filter is maintained, so
 * there is protection against multiple calls to _filter.accept() for a
 * particular Grammar.  It is also possible to
 * filter in one GrammarFilter and then further filter in another
 * GrammarFilter based on the results of related sets
 * of Grammars.
 * <p>
 * This provider will update in response to changes in the base Grammar
 * Provider, but it can't detect changes in the base GrammarProvider's
 * filter since it can't scan through all Grammars on demand.  If the
 * base GrammarFilter changes, this provider will continue to use its
 * selection of Grammars that were accepted by the base GrammarFilter at
 * the time this provider was created.
 */
public class FilteredGrammarProvider extends GrammarProvider
                                     implements GrammarProviderListener
{
  /**
   * Creates a filtered grammar provider with elements ordered in the same
   * way as in the specified base grammar provider.
   * @param base the unfiltered grammar provider
   * @param filter the grammar filter that defines the subset of the grammars
   * provided by base that should be included in this grammar provider
   */
  public FilteredGrammarProvider(
    GrammarProvider base,
    GrammarFilter filter)
  {
    _base = base;
    _filter = filter;
    _base.addGrammarProviderListener(this);
    // The initial scan passes no event, so grammars that exist at construction are added without
    // any notification.
    _processNewGrammars(_base.getGrammars(), null);
  }

  /**
   * This is the live map, keyed by target namespace in insertion order. It changes whenever the
   * base provider reports a change.
   */
  public final Map getGrammarMap()
  {
    return _filteredGrammarMap;
  }

  /**
   * This class IS a listener of the underlying provider.
   */
  @SuppressWarnings("unchecked")
  public final void grammarProviderChanged(GrammarProviderEvent e)
  {
    GrammarProviderEvent propEvent = createEvent();
    Set grammarsAdded = e.getGrammarsAdded();
    Set grammarsRemoved = e.getGrammarsRemoved();
    Set grammarsChanged = e.getGrammarsChanged();

    // Removals come first, so a grammar that is removed and re-added under the same namespace in
    // one event stays in the map. In the reverse order it would be dropped.
    for (Iterator iter = grammarsRemoved.iterator(); iter.hasNext();)
    {
      Grammar removed = (Grammar)iter.next();

      String ns = removed.getTargetNamespace();

      // The lookup is by namespace, so whatever grammar is stored under it is removed and
      // reported, even if it is a different instance.
      Grammar removedProxy = (Grammar)_filteredGrammarMap.remove(ns);

      if (removedProxy != null)
      {
        propEvent.notifyGrammarRemoved(removedProxy);
      }
    }

    _processNewGrammars(grammarsAdded, propEvent);

    // Changed grammars are not filtered again. Only those already in the map are reported, and one
    // that now passes the filter is not added.
    for (Iterator iter = grammarsChanged.iterator(); iter.hasNext();)
    {
      Grammar changed = (Grammar)iter.next();

      String ns = changed.getTargetNamespace();

      Grammar changedProxy = (Grammar)_filteredGrammarMap.get(ns);

      if (changedProxy != null)
      {
        propEvent.notifyGrammarChanged(changedProxy);
      }
    }

    // One event is fired for each base event, even when no grammar passed the filter.
    this.fireEvent(propEvent);
  }

  @SuppressWarnings("unchecked")
  private void _processNewGrammars(Collection grammars,
                                   GrammarProviderEvent event)
  {
    for (Iterator iter = grammars.iterator(); iter.hasNext();)
    {
      Grammar g = (Grammar)iter.next();

      if (_filter.accept(g))
      {
        // A second accepted grammar with the same namespace replaces the first, and LinkedHashMap
        // keeps the first one's position.
        _filteredGrammarMap.put(g.getTargetNamespace(), g);

        if (event != null)
        {
          event.notifyGrammarAdded(g);
        }
      }
    }
  }

  // The LinkedHashMap keeps the grammars in the order they were added.
  private LinkedHashMap _filteredGrammarMap = new LinkedHashMap();
  private GrammarProvider _base = null;
  private GrammarFilter _filter = null;
}
