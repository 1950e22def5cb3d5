/*
 * Presents a DtdLoader's declared elements as a grammar and keeps no state of its own, so every
 * lookup reads the loader at call time. It has no global attributes, so attribute lookups answer
 * null or an empty list.
 */
package oracle.jdeveloper.xml.dtd.grammar;

import java.util.Collection;
import java.util.Collections;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;

/**
 * The grammar of a DTD: its declared elements are the global element
 * definitions; a DTD declares no global attributes.
 */
public class DtdGrammar
  implements Grammar
{
  DtdGrammar(DtdLoader loader)
  {
    _loader = loader;
  }

  public String getTargetNamespace()
  {
    return _loader.getNamespace();
  }

  public ElementDef getElementDefByName(String name)
  {
    // The loader normalizes the name, so a case-insensitive DTD finds "P" as "p".
    return _loader.getDeclaredElement(name);
  }

  public AttributeDef getAttributeDefByName(String name)
  {
    return null;
  }

  public Collection getElementDefs()
  {
    return _loader.getDeclaredElements();
  }

  public Collection getAttributeDefs()
  {
    return Collections.EMPTY_LIST;
  }

  public Annotation getAnnotation()
  {
    return null;
  }

  private final DtdLoader _loader;
}
