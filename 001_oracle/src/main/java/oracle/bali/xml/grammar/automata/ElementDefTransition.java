package oracle.bali.xml.grammar.automata;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.common.ElementDefReference;
import oracle.bali.xml.grammar.resolver.GrammarResolver;

/**
 * A transition taken by an element with the name of an element
 * definition.
 */
public class ElementDefTransition extends Transition
{
  ElementDefTransition(ElementDef elementDef, State toState)
  {
    super(toState);
    _elementDef = elementDef;
  }

  /**
   * Returns the element definition of the content model.
   */
  public ElementDef getElementDef()
  {
    return _elementDef;
  }

  /**
   * Returns the definition to validate an element of the name with: the
   * definition of the content model, or the one it refers to.
   */
  public ElementDef getElementDef(GrammarResolver resolver,
                                  QualifiedName qName)
  {
    ElementDef def = _elementDef;
    if (def instanceof ElementDefReference)
    {
      return ((ElementDefReference)def).getReferencedElementDef();
    }
    if (def.isReference() && (resolver != null))
    {
      Grammar grammar = resolver.getGrammarForNamespace(qName.getNamespace());
      if (grammar != null)
      {
        ElementDef globalDef = grammar.getElementDefByName(qName.getName());
        if (globalDef != null)
        {
          return globalDef;
        }
      }
    }
    return def;
  }

  public String toString()
  {
    return String.valueOf(_elementDef.getQualifiedName());
  }

  private final ElementDef _elementDef;
}
