package oracle.bali.xml.grammar.resolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.GrammarProviderEvent;
import oracle.bali.xml.grammar.GrammarProviderListener;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;

/**
 * Resolves grammars by target namespace through a GrammarProvider and
 * passes the provider's changes on to its own listeners.
 */
public class GrammarResolver
{
  public GrammarResolver(GrammarProvider provider)
  {
    if (provider == null)
      throw new IllegalArgumentException("GrammarProvider must not be null");
    _provider = provider;
    _provider.addGrammarProviderListener(new ProviderListener());
  }

  /** Returns the grammar for a target namespace (null for none), or null. */
  public Grammar getGrammarForNamespace(String namespace)
  {
    return _provider.getGrammarForNamespace(namespace);
  }

  /** Returns all grammars. */
  public Collection getGrammars()
  {
    return _provider.getGrammars();
  }

  /**
   * Returns the definition of an element whose attribute attrName has the
   * fixed value attrValue, or null if the element does not allow that
   * value.  The result's QualifiedName carries the attribute qualifier,
   * and the same arguments always give the same instance.
   */
  public ElementDef getFixedAttributeElementDef(
    ElementDef    elementDef,
    QualifiedName attrName,
    String        attrValue)
  {
    if (elementDef == null || attrName == null || attrValue == null)
      return null;
    AttributeDef attrDef = elementDef.getAttributeDefByName(attrName);
    if (attrDef == null)
      return null;
    if (attrDef.getFixedValue() != null)
    {
      if (!attrDef.getFixedValue().equals(attrValue))
        return null;
    }
    else
    {
      SimpleType type = attrDef.getType();
      if (type != null)
      {
        try
        {
          type.validateValue(attrValue);
        }
        catch (GrammarException e)
        {
          return null;
        }
      }
    }
    List key = new ArrayList(3);
    key.add(new IdentityKey(elementDef));
    key.add(attrName);
    key.add(attrValue);
    synchronized (_fixedAttrDefs)
    {
      ElementDef result = (ElementDef)_fixedAttrDefs.get(key);
      if (result == null)
      {
        result = new FixedAttributeElementDef(elementDef, attrName, attrValue);
        _fixedAttrDefs.put(key, result);
      }
      return result;
    }
  }

  public void addGrammarResolverListener(GrammarResolverListener listener)
  {
    synchronized (_listeners)
    {
      if (!_listeners.contains(listener))
        _listeners.add(listener);
    }
  }

  private void _fireEvent(GrammarResolverEvent event)
  {
    Object[] listeners;
    synchronized (_listeners)
    {
      listeners = _listeners.toArray();
    }
    for (int i = 0; i < listeners.length; i++)
    {
      ((GrammarResolverListener)listeners[i]).grammarResolverChanged(event);
    }
  }

  private class ProviderListener implements GrammarProviderListener
  {
    public void grammarProviderChanged(GrammarProviderEvent e)
    {
      synchronized (_fixedAttrDefs)
      {
        _fixedAttrDefs.clear();
      }
      _fireEvent(new GrammarResolverEvent(GrammarResolver.this,
                                          e.getGrammarsAdded(),
                                          e.getGrammarsRemoved(),
                                          e.getGrammarsChanged()));
    }
  }

  /** Compares its object by identity. */
  private static final class IdentityKey
  {
    IdentityKey(Object o)
    {
      _o = o;
    }

    public boolean equals(Object other)
    {
      return (other instanceof IdentityKey) && ((IdentityKey)other)._o == _o;
    }

    public int hashCode()
    {
      return System.identityHashCode(_o);
    }

    private final Object _o;
  }

  private final GrammarProvider _provider;
  private final List _listeners = new ArrayList();
  private final Map _fixedAttrDefs = new HashMap();
}
