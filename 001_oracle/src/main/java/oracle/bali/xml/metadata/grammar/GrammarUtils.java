package oracle.bali.xml.metadata.grammar;

import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.Node;

/**
 * GrammarUtils contains utility methods that related to grammar processing.
 */
public class GrammarUtils
{
  /**
   * Obtains an ElementDef from the given GrammarProvider using
   * the supplied XML key. Returns null if the specified ElementDef
   * could not be found.
   *
   * @param grammarProvider the GrammarProvider
   * @param xmlKey the XmlKey used to search for the ElementDef
   * @return the ElementDef corresponding to xmlKey, or null
   */
  public static final ElementDef getElementDef(
    GrammarProvider grammarProvider,
    XmlKey          xmlKey)
  {
    // A fresh resolver is built on every call.
    return getElementDef(new GrammarResolver(grammarProvider), xmlKey);
  }
  
  /**
   * Obtains an AttributeDef from the given GrammarProvider using the supplied
   * XML key. Returns null if the specified AttributeDef could not be found.
   *
   * @param grammarProvider the GrammarProvider
   * @param xmlKey the XmlKey used to search for the AttributeDef
   * @return the AttributeDef corresponding to xmlKey, or null
   */  
  public static final AttributeDef getAttributeDef(
    GrammarProvider grammarProvider,
    XmlKey          xmlKey)
  {
    return getAttributeDef(new GrammarResolver(grammarProvider), xmlKey);
  }

  /**
   * Obtains a GrammarComponent from the given GrammarProvider using
   * the supplied XML key. Returns null if the specified GrammarComponent
   * could not be found.
   *
   * @param grammarProvider the GrammarProvider
   * @param xmlKey the XmlKey used to search for the GrammarComponent
   * @return the GrammarComponent corresponding to xmlKey, or null
   */
  public static final GrammarComponent getGrammarComponent(
    GrammarProvider grammarProvider,
    XmlKey          xmlKey)
  {
    GrammarResolver resolver = new GrammarResolver(grammarProvider);
    
    return getGrammarComponent(resolver, xmlKey);
  }
  
  /**
   * Obtains a GrammarComponent from the specified GrammarResolver using
   * the supplied XML key. Returns null if the specified GrammarComponent
   * could not be found.
   *
   * @param resolver the GrammarResolver to search
   * @param xmlKey the XmlKey used to search for the GrammarComponent
   * @return the GrammarComponent corresponding to xmlKey, or null
   */  
  public static final GrammarComponent getGrammarComponent(
    GrammarResolver resolver,
    XmlKey          xmlKey)
  {
    GrammarComponent result = null;
    if (xmlKey != null)
    {
      String namespace = xmlKey.getTargetNamespace();
      // Node types other than namespace, element and attribute, and a null key, give null.
      switch (xmlKey.getNodeType())
      {
      case XmlKey.NAMESPACE_NODE:
        result = resolver.getGrammarForNamespace(namespace);
        break;
      case Node.ELEMENT_NODE:
        // the "postorder" path is stored in the element QName path.
        // no need to check for pseudo attributes since an
        // element declaration is the same whether or not it
        // is user-identified

        result = _getLastElementDef(resolver, xmlKey);
        break;
      case Node.ATTRIBUTE_NODE:
        ElementDef elementDef = _getLastElementDef(resolver, xmlKey);
        QualifiedName attrName = xmlKey.getAttributeQName();
        if (elementDef != null)
        {
          result = elementDef.getAttributeDefByName(attrName);
        }
        else
        {
          // Global attributes are looked up in the Grammar for the
          // attribute's own namespace.
          Grammar g = resolver.getGrammarForNamespace(attrName.getNamespace());
          if (g != null)
          {
            result = g.getAttributeDefByName(attrName.getName());
          }
        }
        break;
      default:
        break;
      }
    }
    return result;
  }

  /** Returns the specified grammar */
  public static final Grammar getGrammar(
    GrammarResolver resolver,
    XmlKey          xmlKey)
  {
    // The cast throws ClassCastException when the key's node type resolves to another kind of
    // component, so the key must be a namespace key here; a null result casts without error.
    return (Grammar)getGrammarComponent(resolver, xmlKey);
  }

  /** Returns the specified element def, if any */
  public static final ElementDef getElementDef(
    GrammarResolver resolver,
    XmlKey          xmlKey)
  {
    // The key must be an element key; an attribute or namespace key that resolves makes this cast
    // fail.
    return (ElementDef)getGrammarComponent(resolver, xmlKey);
  }

  /** Returns the specified attribute def, if any */
  public static final AttributeDef getAttributeDef(
    GrammarResolver resolver,
    XmlKey          xmlKey)
  {
    // The key must be an attribute key; otherwise a non-null result makes this cast fail.
    return (AttributeDef)getGrammarComponent(resolver, xmlKey);
  }
  
  /** 
   * Returns {@code true} iff the specified ElementDef represents a
   * complete, globally-defined element definition.  A reference is
   * always considered globally defined; otherwise the element must
   * match the element which the resolver associates with the
   * element name, along with any available fixed attribute
   * information.
   * @param resolver the Grammar resolver from which to obtain grammars
   * @param elementDef an element to check
   * @return {@code true} iff the specified element is globally defined.
   */
  public static boolean isElementDefGloballyDefined(
    GrammarResolver resolver,
    ElementDef      elementDef)
  {
    boolean result = true;

    // References count as global without any lookup.
    if (!(elementDef.isReference()))
    {
      QualifiedName elementQName = elementDef.getQualifiedName();
      String ns = elementQName.getNamespace();
      String name = elementQName.getName();
      String fixedAttrNS = elementQName.getAttributeNamespace();
      String fixedAttrName = elementQName.getAttributeName();
      String fixedAttrValue = elementQName.getAttributeValue();

      Grammar g = resolver.getGrammarForNamespace(ns);
      // With no grammar for the namespace, nothing can be global.
      if (g == null)
      {
        result = false;
      }
      else
      {
        ElementDef globalElementDef =
          g.getElementDefByName(name);
        // The fixed attribute applies only when both its name and value are set; its namespace may
        // be null.
        if ((fixedAttrName != null) &&
            (fixedAttrValue != null))
        {
          QualifiedName fQName =
            QualifiedName.getQualifiedName(fixedAttrNS, fixedAttrName);
          
          // check for fixed attribute resolution
          ElementDef fElementDef =
            resolver.getFixedAttributeElementDef(
              globalElementDef, fQName, fixedAttrValue);
          // With no fixed-attribute variant, the plain global definition is compared instead.
          if (fElementDef != null)
          {
            globalElementDef = fElementDef;
          }
        }
              
        // Identity, not equals(), decides the result, so a locally declared element with the same
        // name as a global one is a different object and yields false.
        result = (elementDef == globalElementDef);
      }
    }
    
    return result;
  }

  /**
   * Copies the qualified names of the specified ElementDef instances
   * (starting at the specified offset) to a destination list.
   * If both lists are the same, the names overwrite the list in place
   * starting at index 0.
   */
  public static void copyElementQNamesFromElementDefs(
    List /* <ElementDef> */ elementDefs,
    int                    offset,
    List /* <QualifiedName> */ elementQNames)
  {
    int defSize = elementDefs.size();
    int defCount = defSize - offset;
    if (elementDefs == elementQNames)
    {
      // Reading index i + offset before writing index i never reads a slot already overwritten,
      // since offset is not negative. With size 5 and offset 2, indexes 0 to 2 get names and
      // indexes 3 and 4 keep their old ElementDefs.
      for (int i = 0; i < defCount; i++)
      {
        ElementDef trimDef = (ElementDef)elementDefs.get(i + offset);
        elementQNames.set(i, trimDef.getQualifiedName());
      }
    }
    else
    {
      // The destination is appended to, not cleared, and an offset at or past the size copies
      // nothing.
      for (int i = offset; i < defSize; i++)
      {
        ElementDef trimDef = (ElementDef)elementDefs.get(i);
        elementQNames.add(trimDef.getQualifiedName());
      }
    }
  }

  /**
   * Takes a path of GrammarElements which is possibly partialy "globalized"
   * and computes a start position closest to the end of the path which
   * points to an element which is fully globalized (ie. so all preceding
   * items can be trimmed), or -1 if there is none at or after offset.
   * Note that the index <b>could</b> point to the last item of the path.
   */
  public static int getMinimalElementDefPathStartIndex(
    GrammarResolver         resolver,
    List /* <ElementDef> */ defPath,
    int                     offset)
  {
    int defPathSize = defPath.size();
    // we want the last "completely globalized" entry in the elementDefPath
    // we want the last item of the path if it is itself globally defined
    for (int i = defPathSize - 1; i >= offset; i--)
    {
      ElementDef currDef = (ElementDef)defPath.get(i);
      // This is here to deal with nulls that can exist at the beginning
      // of a defPath.
      if (currDef == null)
      {
        // A null entry stops the scan and its index is returned as the start.
        return i;
      }
      if (isElementDefGloballyDefined(resolver, currDef))
      {
        return i;
      }
    }
    return -1;
  }

  private static ElementDef _getLastElementDef(
    GrammarResolver resolver,
    XmlKey          xmlKey)
  {
    List elementQNamePath = xmlKey.getElementQNamePath();
    ElementDef e = null;
    if (elementQNamePath != null)
    {
      Iterator iter = elementQNamePath.iterator();
      while (iter.hasNext())
      {
        QualifiedName qName = (QualifiedName)iter.next();
        String namespace = qName.getNamespace();
        String localName = qName.getName();
        // The first name is resolved among the grammar's top-level elements, and each later one
        // among the previous definition's children.
        if (e == null)
        {
          // If this is the first element, then use the Grammar to get the
          // top-level element
          Grammar currGrammar = resolver.getGrammarForNamespace(namespace);
          if (currGrammar != null)
          {
            e = currGrammar.getElementDefByName(localName);
          }
        }
        else
        {
          // Use the top-level element to get the child.
          // Namespace on the child might be different, so we must use it.
          e = e.getElementDefByName(namespace, localName);
        }
        
        if (e != null)
        {
          String attrNS = qName.getAttributeNamespace();
          String attrName = qName.getAttributeName();
          String attrValue = qName.getAttributeValue();
          if ((attrName != null) &&
              (attrValue != null))
          {
            // we have a fixed-attribute value
            QualifiedName attrQName =
              QualifiedName.getQualifiedName(attrNS, attrName);
              // The fixed-attribute variant replaces the current definition, so later children are
              // resolved against it.
              e = resolver.getFixedAttributeElementDef(
                    e, attrQName, attrValue);
            // A missing fixed-attribute variant fails the whole path rather than falling back to
            // the plain definition.
            if (e == null)
            {
              // no element def for the fixed attribute value
              return null;
            }
          }
          // we return the element for the innermost pseudoQName
        }
        else
        {
          // A child of the previous element could not be found in the
          // grammar. Return null, the topmost supplied child was not
          // found.
          return null;
        }
      }
    }
    // A null or empty path yields null.
    return e;
  }
}
