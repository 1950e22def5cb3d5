package oracle.bali.xml.metadata.tools;

import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.util.Iterator;
import java.util.Set;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.schema.SchemaGrammarProvider;

/**
 * <p>This class is a standalone tool that generates an Oracle XML Metadata file
 * based on a XML Schema file.</p>
 *
 * <p>It takes 3 arguments and an optional fourth: <br>
 * <ul>
 *   <li>the name or URL of a schema file</li>
 *   <li>the name of metadata (xml) file to be created</li>
 *   <li>the namespace of the schema whose grammar should be analyzed</li>
 *   <li>optionally, the name of the root element</li>
 * </ul></p>
 *
 * <p>For example:<br>
 * <code>StandaloneMetadataFileGenerator myDoc.xsd c:\\temp\myBaliMetadata.xml TestMyNS</code>
 * would generate a file myBaliMetadata.xml in the \temp dir, describing
 * all the element names and simple-valued children for each element name
 * in the namespace TestMyNS in the schema file myDoc.xsd.<br>
 *
 * <p>NOTE: If the namespace is null, you have to provide the word "null" for
 * that parameter.  The reason for that is that otherwise you couldn't tell
 * whether the user wanted the namespace to be null or whether they accidentally
 * omitted the parameter.</p>
 *
 */

public class StandaloneMetadataFileGenerator
{

  /**
   * Generate an Oracle XML Metadata file based on a XML Schema file
   *
   */
  public static final void main(String[] args)
  {
    if (args.length < 3)
    {
      System.out.println("Usage:  StandaloneMetadataFileGenerator schemaFile outputFile namespace [rootElement]");
      System.exit(1);
    }

    String schemaFile = args[0];
    String outputFileName = args[1];
    String ns = args[2];
    // The literal word "null" selects the no-namespace grammar. A missing third argument is
    // already caught by the usage check above.
    if ("null".equals(ns))
    {
      ns = null;
    }

    // The root element is optional. Without a fourth argument the generator receives null for it.
    String root = (args.length >= 4) ? args[3] : null;

    StandaloneMetadataFileGenerator smfg = new StandaloneMetadataFileGenerator();
    smfg.run(schemaFile, outputFileName, ns, root);
  } // main()



  /**
   * Same as the four-argument run, with no root element.
   */
  public void run(String schemaFile, String outputFileName, String namespace)
  {
    run(schemaFile, outputFileName, namespace, null);
  }


  /**
   * Generate an Oracle XML Metadata file based on a XML Schema file
   *
   */
  public void run(String schemaFile,
                  String outputFileName,
                  String ns,
                  String root)
  {
    // if the schemaFile is a url then create a url object, otherwise
    // try reading the file
    URL schemaURL = null;
    try
    {
      // An argument that parses as a URL is used as it is. For a plain path the URL constructor
      // throws, and the file branch below takes over.
      schemaURL = new URL(schemaFile);
    }
    catch (Exception e)
    {
      // not a url, ignore
    }

    if (schemaURL == null)
    {
      try
      {
        File aFile = new File(schemaFile);

        // The canonical path resolves relative names against the working directory. A Unix path
        // already starts with '/', so only drive-letter paths get an extra slash: /tmp/a.xsd gives
        // file:/tmp/a.xsd, and C:\a.xsd gives file:/C:\a.xsd.
        schemaFile = aFile.getCanonicalPath();
        if (schemaFile.charAt(0) == '/')
        {
          schemaFile = "file:" + schemaFile;
        }
        else
        {
          schemaFile = "file:/" + schemaFile;
        }
        schemaURL = new URL(schemaFile);
      }
      catch (Exception e)
      {
        System.err.println("Could not find file " + schemaFile);
        System.exit(1);
      }
    }

    SchemaGrammarProvider grammarProvider =
      new SchemaGrammarProvider();

    Grammar grammar = null;
    try
    {
      // returns a set of grammars, one per namespace
      // in schema file and import/include schemas
      Set grammars = grammarProvider.addSchema(schemaURL);
      Iterator iter = grammars.iterator();
      Grammar g;
      String grammarNS;
      while (iter.hasNext())
      {
        g = (Grammar)iter.next();
        // A null target namespace matches only a null ns. The first matching grammar wins and
        // later ones are not examined.
        grammarNS = g.getTargetNamespace();
        // search for our grammar
        if ((grammarNS != null && grammarNS.equals(ns)) ||
            (grammarNS == null && ns == null))
        {
          grammar = g;
          break;
        }
      }
    }
    catch (GrammarException ex)
    {
      System.err.println("grammar exception " + ex);
      ex.printStackTrace();
      System.exit(1);
    }

    // This is also reached when the schema parsed but has no grammar for the requested namespace.
    if (grammar == null)
    {
      System.err.println("Could not find namespace " + ns);
      System.exit(1);
    }

    // The output file is opened before generation, so a bad output path fails before any
    // generation work is done.
    FileWriter outputWriter = null;
    try
    {
      outputWriter = new FileWriter(outputFileName);
    }
    catch (Exception e)
    {
      System.err.println("Could not open output file " + outputFileName);
      System.exit(1);
    }

    StringBuffer sb = new StringBuffer();
    /* will run only if grammar != null... */

    MetadataFileGenerator generator = createGenerator();
    // The whole document is built in memory and then written in one call.
    generator.generate(sb, grammar, root);

    try
    {
      outputWriter.write(sb.toString());
      outputWriter.flush();
      outputWriter.close();
    }
    catch (Exception e)
    {
      System.err.println("exception writing to output file" + e);
      e.printStackTrace();
      System.exit(1);
    }
  }

  // for allowing this class to be subclassed and other metadata generators
  // used
  protected MetadataFileGenerator createGenerator()
  {
      // Subclasses override this to plug in another generator. run calls it once per run.
      return new MetadataFileGenerator();
  }


}
