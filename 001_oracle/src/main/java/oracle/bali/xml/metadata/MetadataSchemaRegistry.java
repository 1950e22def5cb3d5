/*
 * Process-wide singleton that collects metadata schema URLs and lazily builds a schema grammar
 * provider, a grammar resolver and a grammar-backed metadata provider over them. Schemas
 * registered before the grammar provider exists are loaded when it is first built; later ones are
 * added to it at once. A schema that fails to load is logged as a warning with its URL and left
 * out of the grammars, but its URL stays registered.
 */
package oracle.bali.xml.metadata;

import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;
import oracle.bali.xml.metadata.grammar.GrammarMetadataProvider;

public class MetadataSchemaRegistry
{
  public static MetadataSchemaRegistry getInstance()
  {
    return _sInstance;
  }


  /**
   * Builds its own GrammarResolver over the grammars instead of reusing the one from
   * getMetadataGrammarResolver, so the two resolvers are separate objects.
   */
  public MetadataProvider getMetadataProvider()
  {
    if (_mp == null)
    {
      GrammarProvider gp = getMetadataGrammars();
      GrammarResolver gr = new GrammarResolver(gp);
      _mp = new GrammarMetadataProvider(gr);
    }
    return _mp;
  }

  public GrammarProvider getMetadataGrammars()
  {
    if (_gp == null)
    {
      _gp = new SchemaGrammarProvider();

      if (_schemas != null)
      {
        // Schemas are loaded in registration order, since the set is a LinkedHashSet.
        Iterator schemas = _schemas.iterator();
        while (schemas.hasNext())
        {
          URL url = (URL)schemas.next();
          _addSchemaToGrammarProvider(url);
        }
      }
    }

    return _gp;
  }

  public GrammarResolver getMetadataGrammarResolver()
  {
    if (_gr == null)
    {
      _gr = new GrammarResolver(getMetadataGrammars());
    }

    return _gr;
  }

  public void registerSchema(URL url, String tns)
  {
    if (_schemas == null)
    {
      _schemas = new LinkedHashSet();
    }
    _schemas.add(url);

    // Before the grammar provider exists only the URL is recorded and getMetadataGrammars loads it
    // later; afterwards it is loaded immediately.
    if (_gp != null)
    { 
      _addSchemaToGrammarProvider(url);
    }
  }

  private void _addSchemaToGrammarProvider(URL url)
  {
    try
    {
      _gp.addSchema(url);
    }
    catch (GrammarException ge)
    {
      LogRecord record = new LogRecord(Level.WARNING, "Exception loading schema {0}");
      record.setParameters(new Object[] { url });
      record.setThrown(ge);
      _LOGGER.log(record);
    }
  }

  private MetadataSchemaRegistry()
  {
  }

  private SchemaGrammarProvider    _gp;
  private GrammarResolver          _gr;
  private MetadataProvider         _mp;
  private Set                      _schemas;
  private static final Logger      _LOGGER = Logger.getLogger("oracle.bali.xml.metadata");

  private static final MetadataSchemaRegistry _sInstance = new MetadataSchemaRegistry();
}
