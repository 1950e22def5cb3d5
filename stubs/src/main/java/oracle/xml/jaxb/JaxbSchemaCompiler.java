// Stand-in for Oracle's oracle.xml.jaxb.JaxbSchemaCompiler (Oracle XDK JAXB class generator):
// binds an XML schema with the JAXB 1.0 RI generator (com.sun.tools.xjc) and keeps the bound
// code model for JaxbInterfaceGen and JaxbSourceGen to write out.
package oracle.xml.jaxb;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import java.net.URL;

import java.util.Hashtable;

import javax.xml.XMLConstants;
import javax.xml.validation.SchemaFactory;

import com.sun.codemodel.CodeWriter;
import com.sun.codemodel.JPackage;
import com.sun.codemodel.writer.PrologCodeWriter;
import com.sun.tools.xjc.Driver;
import com.sun.tools.xjc.ErrorReceiver;
import com.sun.tools.xjc.GrammarLoader;
import com.sun.tools.xjc.Options;
import com.sun.tools.xjc.generator.GeneratorContext;
import com.sun.tools.xjc.generator.PackageContext;
import com.sun.tools.xjc.grammar.AnnotatedGrammar;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Compiles an XML schema into the JAXB 1.0 binding of its components.
 */
public class JaxbSchemaCompiler
{
  public JaxbSchemaCompiler()
  {
  }

  /**
   * Sets the log the errors and warnings of the compile go to.
   */
  public void setError(JaxbError error)
  {
    _error = error;
  }

  /**
   * Sets the package of all beans; null or "" for the package the schema's
   * jaxb:schemaBindings name, or else the default package of its namespace.
   */
  public void setTargetPkg(String pkg)
  {
    _targetPkg = pkg;
  }

  /**
   * Compiles the schema at <code>url</code>. Returns the binding schema: the
   * bean package names mapped to their packages in the bound code model.
   * @throws SAXException if the schema has errors (they are in the error log)
   */
  public Hashtable compile(URL url)
    throws IOException, SAXException
  {
    Receiver receiver = new Receiver(_error);

    // The schema constraints first: the generator's own check needs the
    // JDK's internal Xerces, which Java 9 and later do not open.
    SchemaFactory factory =
      SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
    factory.setErrorHandler(receiver);
    factory.newSchema(url);
    if (receiver.hadError)
      throw new SAXException("Schema " + url + " has errors");

    Options opts = new Options();
    opts.setSchemaLanguage(Options.SCHEMA_XMLSCHEMA);
    opts.strictCheck = false;
    if (_targetPkg != null && _targetPkg.length() > 0)
      opts.defaultPackage = _targetPkg;
    opts.addGrammar(new InputSource(url.toExternalForm()));

    AnnotatedGrammar grammar = GrammarLoader.load(opts, receiver);
    GeneratorContext context =
      (grammar == null) ? null : Driver.generateCode(grammar, opts, receiver);
    if (context == null)
      throw new SAXException("Schema " + url + " cannot be bound");

    Hashtable binding = new Hashtable();
    PackageContext[] packages = context.getAllPackageContexts();
    for (int i = 0; i < packages.length; i++)
      binding.put(packages[i]._package.name(), packages[i]._package);
    return binding;
  }

  /**
   * Writes files of a binding schema to <code>outputDir</code>: the files of
   * the bean packages (interfaces, ObjectFactory, jaxb.properties) when
   * <code>beanPackages</code> is set, else the others (the implementation),
   * with <code>prolog</code> as extra heading comment if not null. Lists the
   * files written in <code>output</code> if not null.
   */
  static void write(Hashtable binding, String outputDir, boolean beanPackages,
                    String prolog, StringBuffer output)
    throws IOException
  {
    if (binding.isEmpty())
      return;
    JPackage any = (JPackage) binding.values().iterator().next();
    File dir = new File(outputDir);
    dir.mkdirs();
    CodeWriter writer = Driver.createCodeWriter(dir, false);
    if (prolog != null)
      writer = new PrologCodeWriter(writer, prolog);
    any.owner().build(new Filter(writer, binding, beanPackages, dir, output));
  }

  /**
   * Passes on the files of the bean packages or of the others.
   */
  private static class Filter implements CodeWriter
  {
    Filter(CodeWriter core, Hashtable binding, boolean beanPackages,
           File dir, StringBuffer output)
    {
      _core = core;
      _binding = binding;
      _beanPackages = beanPackages;
      _dir = dir;
      _output = output;
    }

    public OutputStream open(JPackage pkg, String fileName)
      throws IOException
    {
      if (_binding.containsValue(pkg) != _beanPackages)
        return OutputStream.nullOutputStream();
      if (_output != null)
        _output.append(new File(new File(_dir, pkg.name().replace('.', '/')),
                                fileName).getPath()).append('\n');
      return _core.open(pkg, fileName);
    }

    public void close()
      throws IOException
    {
      _core.close();
    }

    private final CodeWriter _core;
    private final Hashtable _binding;
    private final boolean _beanPackages;
    private final File _dir;
    private final StringBuffer _output;
  }

  /**
   * Files the generator's messages in the error log.
   */
  private static class Receiver extends ErrorReceiver
  {
    Receiver(JaxbError error)
    {
      _error = error;
    }

    public void fatalError(SAXParseException e)
    {
      hadError = true;
      add(e, 0);
    }

    public void error(SAXParseException e)
    {
      hadError = true;
      add(e, 1);
    }

    public void warning(SAXParseException e)
    {
      add(e, 2);
    }

    public void info(SAXParseException e)
    {
    }

    private void add(SAXParseException e, int type)
    {
      String where = (e.getLineNumber() > 0) ?
        getLocationString(e).trim() + ": " : "";
      _error.addMessage(where + e.getMessage(), type);
    }

    boolean hadError;
    private final JaxbError _error;
  }

  private JaxbError _error;
  private String _targetPkg;
}
