/*
 * Converts metadata item values using the metadata language grammars: an item named by a
 * QualifiedName is looked up as an element of the grammar for its namespace, and that element's
 * simple type drives the expected Java class and string coercion, while the element supplies the
 * default value. Resolved types are cached per name, and a union type is narrowed to its first
 * member that is not the metadata expression type. Keys that are not QualifiedNames, names without
 * a grammar or element, and elements of non-simple type are passed over: the methods then return
 * null, or the value unchanged.
 */
package oracle.bali.xml.metadata;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.grammar.util.JavaTypeManager;

public class MetadataValueConverter
{
  /**
   * Uses the resolver held by the MetadataSchemaRegistry singleton.
   */
  public MetadataValueConverter()
  {
    this(MetadataSchemaRegistry.getInstance().getMetadataGrammarResolver());
  }

  public MetadataValueConverter(GrammarResolver metadataLanguageGrammarResolver)
  {
    if (metadataLanguageGrammarResolver == null)
      throw new IllegalArgumentException("metadataLanguageGrammarResolver must not be null");

    _metadataLanguageGrammarResolver = metadataLanguageGrammarResolver;
    _typesForConversion = new HashMap();
  }

  /**
   * Returns null when no simple type is found or when JavaTypeManager cannot map it; the latter is
   * logged as a warning.
   */
  public Class getExpectedMetadataType(Object key)
  {
    if (key instanceof QualifiedName)
    {
      SimpleType st = _getTypeForConversion((QualifiedName)key);

      if (st != null)
      {
        try
        {
          return JavaTypeManager.getInstance().getJavaClass(st);
        }
        catch (GrammarException ge)
        {
          Logger.getLogger("oracle.bali.xml.metadata").log(Level.WARNING, "getExpectedMetadataType for "+st+" failed.", ge);
        }
      }
    }

    return null;
  }


  /**
   * Returns the element's declared default as text, read straight from the grammar without the
   * type cache or union narrowing.
   */
  public String getDefaultMetadataValue(Object itemKey)
  {
    if (itemKey instanceof QualifiedName)
    {
      QualifiedName name = (QualifiedName)itemKey;
      Grammar g = _metadataLanguageGrammarResolver.getGrammarForNamespace(name.getNamespace());
      if (g != null)
      {
        ElementDef ed = g.getElementDefByName(name.getName());
        if (ed != null)
          return ed.getDefaultValue();
      }

    }
    return null;
  }


  /**
   * Only String values with a QualifiedName key are converted; anything else, or an item without a
   * simple type, is returned as given. A conversion failure becomes a MetadataException carrying
   * the message but not the GrammarException.
   */
  public Object coerceMetadataValue(Object value, Object itemKey)
          throws MetadataException
  {
    if (value instanceof String && itemKey instanceof QualifiedName)
    {
      String metadataStringValue = ((String) value);

      QualifiedName name = (QualifiedName) itemKey;
      SimpleType st = _getTypeForConversion(name);

      if (st != null)
      {
        try
        {
          return st.convertToJavaType(metadataStringValue);
        }
        catch (GrammarException ge)
        {
          String message = "Couldn't coerceMetadataValue " + metadataStringValue + " to " + st;
          throw new MetadataException(message);
        }
      }
    }

    return value;
  }

  // varieties 0, 1 and 2 are the simple-type varieties
  private boolean _isSimpleTypedElement(ElementDef ed)
  {
    return (
         ed.getType().getVariety() == SimpleType.VARIETY_ATOMIC
         || ed.getType().getVariety() == SimpleType.VARIETY_LIST
         || ed.getType().getVariety() == SimpleType.VARIETY_UNION);
  }

  /**
   * Only found types are cached, so names whose grammar or element is missing, or whose type is
   * not simple, are looked up again on each call.
   */
  private SimpleType _getTypeForConversion(QualifiedName name)
  {
    SimpleType st = (SimpleType)_typesForConversion.get(name);
    if (st == null)
    {
      Grammar g = _metadataLanguageGrammarResolver.getGrammarForNamespace(name.getNamespace());
      if (g != null)
      {
        ElementDef ed = g.getElementDefByName(name.getName());
        if (ed != null && _isSimpleTypedElement(ed))
        {
          st = (SimpleType)ed.getType();
          // for a union, use the first member that is not the metadata expression type
          if (st.getVariety() == SimpleType.VARIETY_UNION)
          {
            SimpleType nonObe = null;
            // For example, with a union of the expression type followed by an integer type, the
            // first member is skipped and the integer type is cached, so a string is converted by
            // the integer type. If every member is the expression type, the union itself is kept.
            List unionMemberTypes = st.getUnionMemberTypes();
            Iterator mi = unionMemberTypes.iterator();
            while (mi.hasNext() && nonObe == null)
            {
              SimpleType uelt = (SimpleType)mi.next();
              if (!("http://xmlns.oracle.com/bali/xml/metadata".equals(uelt.getTargetNamespace())
                    && "expressionType".equals(uelt.getName())))
              {
                nonObe = uelt;
              }    
            }

            if (nonObe != null)
              st = nonObe;
            else
              st = (SimpleType)ed.getType();
          }
          _typesForConversion.put(name, st);
        }
      }
    }
    return st;
  }

  private final GrammarResolver _metadataLanguageGrammarResolver;
  private final Map _typesForConversion;
}
