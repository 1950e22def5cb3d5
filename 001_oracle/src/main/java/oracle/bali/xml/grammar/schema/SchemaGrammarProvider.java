package oracle.bali.xml.grammar.schema;

import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.GrammarProviderEvent;

/**
 * A GrammarProvider of the grammars of XML schemas.  A schema added for a
 * target namespace replaces the grammar the namespace had.
 */
public class SchemaGrammarProvider extends GrammarProvider
{
  public SchemaGrammarProvider()
  {
    this(new OracleSchemaFactory());
  }

  /** Creates a provider that builds its schemas with the factory. */
  public SchemaGrammarProvider(OracleSchemaFactory factory)
  {
    _factory = factory;
  }

  public Map getGrammarMap()
  {
    return Collections.unmodifiableMap(_grammars);
  }

  /**
   * Builds the schema at the URL, with the schemas it includes and
   * imports, and adds their grammars.
   * @return the grammars added (OracleSchema)
   * @throws GrammarException if no schema can be built
   */
  public Set addSchema(URL schemaLocation) throws GrammarException
  {
    OracleSchema[] schemas = _factory.buildSchemas(schemaLocation);
    if (schemas.length == 0)
      throw new GrammarException("SchemaGrammarProvider: no schema could be built from " +
                                 schemaLocation);
    Set added = new LinkedHashSet();
    GrammarProviderEvent event = createEvent();
    synchronized (this)
    {
      for (int i = 0; i < schemas.length; i++)
      {
        Grammar grammar = schemas[i];
        Grammar old = (Grammar)_grammars.put(grammar.getTargetNamespace(),
                                             grammar);
        if (old != null)
          event.notifyGrammarRemoved(old);
        event.notifyGrammarAdded(grammar);
        added.add(grammar);
      }
    }
    fireEvent(event);
    return added;
  }

  private final OracleSchemaFactory _factory;
  private final Map _grammars = new LinkedHashMap();
}
