/*
 * Parses the markup declarations of a DTD and reports each entity, notation, comment and character
 * section to SAX-style handlers, while recording declarations in a DtdLoader. parseDocument drives
 * parseMarkupDecl, which loops over the reader's input and dispatches to a parser for each
 * declaration. Subclasses supply element and attribute-list parsing and the handling of an entity
 * value that does not start with a quote. Parameter entities live in a private map that init and
 * reset clear, while general entities and notations go to the loader, which also supplies the
 * namespace. externalDtdLevel tracks how deeply the reader is inside external input and decides
 * whether conditional sections are accepted.
 */
package oracle.jdevimpl.xml.dtd.parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.jdeveloper.xml.dtd.grammar.DtdLoader;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

// ----------------------------------------------------------------------
/**
 * Implements the basic functionality for a DTD parser
 * capable of parsing a DTD file.
 */
public abstract class AbstractDtdParser extends AbstractParser
{
  static public final String JDEV_DTD_METADATA_NS = "http://xmlns.oracle.com/bali/xml/metadata/jdev/dtd";
  /**
   * Qualified name with local part "contentValidator" in the metadata namespace declared just
   * above.
   */
  static public final QualifiedName CONTENT_VALIDATOR =
    QualifiedName.getQualifiedName(JDEV_DTD_METADATA_NS, "contentValidator");

  /**
   * Raised by parseDocument and on entering an external parameter entity, and lowered on leaving.
   * While it is positive, conditional sections are parsed and new entities and notations get node
   * flag 64.
   */
  protected int externalDtdLevel; // level for reading external DTD's

  /**
   * Receives general entities, entity values and notations, answers lookups for general entities
   * and notations, and supplies the current namespace.
   */
  protected DtdLoader dtdNamespaceLoader;
  /**
   * Parameter entities keyed by name; created on first add and set back to null by init and reset,
   * so they do not carry over between parses.
   */
  private Map internalEntities;

  // ----------------------------------------------------------------------
  protected AbstractDtdParser()
  {
    // One handler instance serves as entity resolver and as declaration, DTD and lexical handler,
    // so every callback reaches the same object.
    MarkupDefaultHandler handler = new MarkupDefaultHandler();
    setEntityResolver(handler);
    setDeclHandler(handler);
    setDTDHandler(handler);
    setLexicalHandler(handler);
    setError(new ParserError());
    setLoader(new DtdLoader());
    // Must run after the error object and entity resolver are set, because a newly created
    // XMLReader is built from both.
    setupExternalReader();
    externalDtdLevel = 0;
  }

  // ----------------------------------------------------------------------
  protected AbstractDtdParser(AbstractDtdParser p)
  {
    // Reuses the other parser's loader, so declarations from both parsers collect in one place.
    this(p, p.dtdNamespaceLoader);
  }

  // ----------------------------------------------------------------------
  protected AbstractDtdParser(AbstractParser p, DtdLoader l)
  {
    // Only the loader is replaced here; unlike the default constructor, this one installs no
    // handler, error object or reader of its own.
    super(p);
    setLoader(l);
    externalDtdLevel = 0;
  }

  public void setLoader(DtdLoader l)
  {
    dtdNamespaceLoader = l;
  }

  // ----------------------------------------------------------------------
  public void setupExternalReader()
  {
    // An XMLReader is created only when none exists; the parser then switches to that reader's
    // external reader with startInput at zero, and later parsing reads through it.
    if (getReader() == null)
      setReader(new XMLReader(this, getError(), getEntityResolver()));
    getReader().reset();
    XMLExternalReader r = getReader().getExternalReader();
    r.startInput = 0;
    setReader(r);
  }

  // ----------------------------------------------------------------------
  public boolean pushExternalDTD(String systemId, String publicId)
    throws SAXException, IOException
  {
    // Delegates to the static helper, which uses this parser's resolver, reader and error object.
    return pushExternalDTD(this, systemId, publicId);
  }

  // ----------------------------------------------------------------------
  protected String getCurrentNamespace()
  {
    return dtdNamespaceLoader.getNamespace();
  }

  // ----------------------------------------------------------------------
  protected XMLEntity findEntity(String name, boolean pe)
  {
    // pe picks the store: parameter entities come from the private map, general entities from the
    // loader.
    if (pe)
      return getInternalEntity(name);
    else
      return getGeneralEntity(name);
  }

  // ----------------------------------------------------------------------
  protected XMLNotation findNotation(String name)
  {
    return (XMLNotation)dtdNamespaceLoader.findNotation(name);
  }

  // ----------------------------------------------------------------------
  // S? markupdecl*
  public void parseDocument()
    throws SAXException, IOException
  {
    // Error positions follow the current reader. The top-level DTD counts as external input, so
    // conditional sections are accepted at the outer level. If parseMarkupDecl stops early, for
    // example at a stray ']', the leftover input is reported as error 192.
    err.setLocator(reader);
    externalDtdLevel++;
    parseMarkupDecl();
    if (!reader.isEOF())
      err.error0(192, 0);
    externalDtdLevel--;
  }

  // ----------------------------------------------------------------------
  protected void parseMarkupDecl()
    throws SAXException, IOException
  {
    // Each pass consumes one declaration, comment, CDATA section, conditional section, PI or
    // parameter-entity reference and then skips whitespace. The loop returns at end of input, at a
    // ']' (which ends an INCLUDE section), or after reporting unrecognized input.
    reader.skipWhiteSpace();
    while (!reader.isEOF()) {
      if (reader.tryRead(cDECLSTART, 0, cDECLSTART.length)) {
	if (reader.tryRead(cELEMENT, 0, cELEMENT.length))
	  parseElementDecl();
	else if (reader.tryRead(cATTLIST, 0, cATTLIST.length))
	  parseAttlistDecl();
	else if (reader.tryRead(cENTITY, 0, cENTITY.length))
	  parseEntityDecl();
	else if (reader.tryRead(cNOTATION, 0, cNOTATION.length))
	  parseNotationDecl();
	else if (reader.tryRead(cCOMMENTSTART, 2, cCOMMENTSTART.length-2))
	  parseComment();
	else if (reader.tryRead(cCDATASTART, 2, cCDATASTART.length-2)) {
	  // scanCDATA fills bounds with offset and length; an empty section sends nothing to the
	  // content handler.
	  char[] c = reader.scanCDATA(bounds);
	  if (bounds[1] != 0) {
	    String s = new String(c, bounds[0], bounds[1]);
	    cntHandler.characters(c, bounds[0], bounds[1]);
	  }
	} else if ((externalDtdLevel > 0) && reader.tryRead('[')) {
	  reader.skipWhiteSpace();
	  if (reader.tryRead(cINCLUDE, 0, cINCLUDE.length)) {
	    reader.skipWhiteSpace();
	    if (!reader.tryRead('['))
	      err.error0(114, 0);

	    // The nested call returns after consuming ']', so only cENTITYDATAEND from its second
	    // character onward is matched afterwards.
	    parseMarkupDecl();

	    if (!reader.tryRead(cENTITYDATAEND, 1, cENTITYDATAEND.length-1)) {
	      err.error0(115, 0);
	    }
	  } else if (reader.tryRead(cIGNORE, 0, cIGNORE.length)) {
	    reader.skipIgnoreSection();
	    reader.skipWhiteSpace();
	  } else {
	    // When neither keyword is present, the error is reported and the section is skipped as if
	    // it were IGNORE, so that parsing can continue.
	    err.error2(101, 0, "IGNORE", "INCLUDE");
	    reader.skipIgnoreSection();
	    reader.skipWhiteSpace();
	  }
	} else {
	  // An unrecognized declaration ends this whole loop rather than only the current declaration.
	  err.error0(192, 0);
	  return;
	}
      } else if ((externalDtdLevel <= 0) || !reader.tryRead('[')) {
	if (reader.tryRead(cPISTART, 0, cPISTART.length)) {
	  parsePI();
	} else {
	  // For a reference such as %decls;, the entity's text is parsed recursively as markup. An
	  // external entity switches to the external reader and raises the level, and both are undone
	  // afterward in reverse order. An internal entity is popped instead.
	  if (reader.tryRead('%')) {
	    XMLEntity e = parseEntity(true);
	    if (e != null) {
	      if (reader.pushEntityRef(e)) {
		if (e.isExternalEntity()) {
		  reader = reader.getExternalReader();
		  err.setLocator(reader);
		  externalDtdLevel++;
		}
		parseMarkupDecl();
		if (e.isExternalEntity()) {
		  externalDtdLevel--;
		  reader = reader.getInternalReader();
		  err.setLocator(reader);
		} else
		  reader.popXMLReader();
	      }
	    }
	  } else {
	    // A ']' returns to the caller, which for an INCLUDE section then expects the rest of the
	    // terminator. Whitespace up to end of input is a normal end, and anything else is error
	    // 192.
	    if (reader.tryRead(']'))
	      return;
	    reader.skipWhiteSpace();
	    if (reader.isEOF())
	      return;
	    err.error0(192, 0);
	    return;
	  }
	}
      }
      reader.skipWhiteSpace();
    }
  }

  // ----------------------------------------------------------------------
  abstract void parseElementDecl()
    throws SAXException, IOException;

  // ----------------------------------------------------------------------
  private XMLEntity _parseEntityDecl()
    throws SAXException, IOException
  {
    // Starts right after the ENTITY keyword. For <!ENTITY % ent "x"> pe is true and entityNameDecl
    // is "%ent", the form passed to declHandler.
    reader.requireWhiteSpace();
    boolean pe = reader.checkParEntity();
    String entityName = reader.scanQName();
    String entityNameDecl = pe?"%"+entityName:entityName;
    boolean external = false;
    // first check whether the same entity had been declared
    XMLEntity entity = findEntity(entityName, pe);
    // For a repeated name a fresh entity is still built, so the rest of the declaration parses
    // normally. It is stored only when fixedDTD is set; otherwise it is dropped and the earlier
    // declaration stays in effect.
    if (entity != null) {
      // the entity has been declared.
      // the currently declared entity should be added to the set
      // only if we're parsing a fixedDTD
      entity = new XMLEntity(entityName, pe);
      if (fixedDTD) {
	addEntity(entity, pe);
	if (externalDtdLevel > 0)
	  entity.setNodeFlag(64);
      }
    } else {
      // first declaration of this entity
      entity = new XMLEntity(entityName, pe);
      addEntity(entity, pe);
      if (externalDtdLevel > 0)
	entity.setNodeFlag(64);
    }
    reader.requireWhiteSpace();
    // try parsing public/system definition first
    if (reader.tryRead(cPUBLIC, 0, cPUBLIC.length)) {
      external = true;
      reader.requireWhiteSpace();
      // we have public constant, try to parse EntityPublicLiteral
      entity.pubid = reader.scanPubIdLiteral();
      // is there sufficient space?
      if (reader.skipWhiteSpace()) // yes
	// parse quoted string
	entity.url = reader.scanQuotedString();
      else // no system literal
	entity.url = "";
    } else {
      if (reader.tryRead(cSYSTEM, 0, cSYSTEM.length)) {
	external = true;
	reader.requireWhiteSpace();
	entity.url = reader.scanQuotedString();
      }
    }
    // are we working with an external entity ?
    if (external) {
      // An empty url is left unchanged. A relative one is resolved against getBaseURL(), and if
      // URL construction fails the string is kept as written.
      if (!"".equals(entity.url)) {
	try {
	  URL tmpurl = new URL(getBaseURL(), entity.url);
	  entity.setURL(tmpurl.toString());
	} catch (MalformedURLException mue) {
	}
      }
      // optional NDATA declaration
      boolean hasWhiteSpace = reader.skipWhiteSpace();
      // NDATA must be preceded by whitespace (error 190) and is rejected for parameter entities
      // (error 117). The entity is reported as unparsed and then also as an external entity below.
      if (reader.tryRead(cNDATA, 0, cNDATA.length)) {
	if (!hasWhiteSpace)
	  err.error0(190, 0);
	if (pe)
	  err.error0(117, 0);
	reader.requireWhiteSpace();
	entity.ndata = reader.scanQName();
	if (!pe && (entity.ndata == null))
	  err.error0(118, 0);
	dtdHandler.unparsedEntityDecl(entityName, entity.pubid, entity.url, entity.ndata);
      }
      declHandler.externalEntityDecl(entityNameDecl, entity.pubid, entity.url);
    } else {
      // An internal entity gets its expanded value and flag 131072. For a general entity the value
      // is also registered in the loader by setEntityValue.
      String s = parseEntityValue();
      entity.setValue(s);
      entity.setNodeFlag(131072);
      setEntityValue(entity, pe);
      declHandler.internalEntityDecl(entityNameDecl, s);
    }
    // try to parse comment
    reader.skipWhiteSpace();
    // A comment may appear between the value and the closing '>'; it is parsed with parsingdecl
    // set to true.
    if (reader.tryRead(cCOMMENTSTART, 2, cCOMMENTSTART.length-2))
      parseComment(true);
    // parse >
    reader.skipWhiteSpace();
    if (!reader.tryRead('>'))
      err.error1(100, 0, ">");
    return entity;
  }

  // ----------------------------------------------------------------------
  private String parseEntityValue()
    throws SAXException, IOException
  {
    int quote;
    String entityValue = "";
    // try to read quote, if it is not there read expanded quote
    quote = reader.read();
    if ((quote != '"') && (quote != '\''))
      quote = processParseEntityValue(quote);
    // loop until closing quote is read
    for (;;) {
      // try to read EntityString 
      entityValue += reader.scanEntityString(quote);
      // now it is either closing quote or PEReference
      if (reader.tryRead(quote)) {
	// yes, we are done
	break;
      }
      if (reader.tryRead('%')) {
	entityValue += parseEntityRefValue();
	if (!reader.isEOF())
	  continue;
      }
      // Reaching end of input without the closing quote reports error 193 and returns the text
      // collected so far.
      if (reader.isEOF()) {
	err.error0(193, 0);
	break;
      }
    }
    return entityValue;
  }

  // ----------------------------------------------------------------------
  protected abstract int processParseEntityValue(int quote)
    throws SAXException, IOException;

  // ----------------------------------------------------------------------
  private String parseEntityRefValue()
    throws SAXException, IOException
  {
    String entityValue = "";
    // An unknown entity, or one the reader refuses to push, contributes the empty string.
    XMLEntity e = parseEntity(true);
    if (e == null)
      return "";
    else {
      // A length of -1 returns the stored value directly, without pushing a reader for the entity.
      if (e.getLength() == -1)
	return e.getValue();
      if (!reader.pushEntityRef(e))
	return "";

      for (;;) {
	// try to read EntityString
	entityValue += reader.scanEntityString(0xffff);
	// now it is either the end of the entity or PEReference
	if (reader.tryRead('%')) {
	  entityValue += parseEntityRefValue();
	  if (!reader.isEOF())
	    continue;
	}
	// At the end of the entity's text its reader is popped, so scanning continues in the enclosing
	// value.
	if (reader.isEOF()) {
	  reader.popXMLReader();
	  break;
	}
      }
    }
    return entityValue;
  }

  // ----------------------------------------------------------------------
  protected XMLEntity parseEntityDecl()
    throws SAXException, IOException
  {
    // Wraps _parseEntityDecl and, when an NDATA name was read, looks that notation up in the
    // loader.
    XMLEntity entity = _parseEntityDecl();
    String notationName = entity.ndata;
    if (notationName != null) {
      findNotation(notationName);
    }
    return entity;
  }

  // ----------------------------------------------------------------------
  protected void parseNotationDecl()
    throws SAXException, IOException
  {
    reader.requireWhiteSpace();
    String notationName = reader.scanQName();
    // first check whether the same notation has been declared
    XMLNotation notation = findNotation(notationName);
    // A repeated notation is reported as error 136. A fresh object is still parsed so the
    // declaration is consumed, but it is never added to the loader.
    if (notation != null) {
      err.error1(136, 1, notationName);
      notation = new XMLNotation(notationName);
    } else {
      notation = new XMLNotation(notationName);
      addNotation(notation);
      if (externalDtdLevel > 0)
	notation.setNodeFlag(64);
    }
    reader.skipWhiteSpace();
    if (reader.tryRead(cPUBLIC, 0, cPUBLIC.length)) {
      reader.requireWhiteSpace();
      notation.setPublicId(reader.scanPubIdLiteral());
      // After PUBLIC the system literal is optional: a '>' right after the public id ends the
      // declaration. Otherwise whitespace must come before the system literal.
      boolean hasWhiteSpace = reader.skipWhiteSpace();
      if (!reader.tryRead('>')) {
	if (!hasWhiteSpace)
	  err.error0(190, 0);
	notation.setSystemId(reader.scanQuotedString());
	reader.skipWhiteSpace();
	if (!reader.tryRead('>'))
	  err.error1(100, 0, ">");
      }
    } else {
      if (reader.tryRead(cSYSTEM, 0, cSYSTEM.length)) {
	reader.requireWhiteSpace();
	notation.setSystemId(reader.scanQuotedString());
	reader.skipWhiteSpace();
	if (!reader.tryRead('>'))
	  err.error1(100, 0, ">");
      } else {
	// Without PUBLIC or SYSTEM, the method returns before resolving or reporting the notation.
	err.error2(101, 0, "PUBLIC", "SYSTEM");
	if (reader.tryRead('>'))
	  err.error1(100, 0, ">");
	return;
      }
    }
    // The system id is resolved against baseURL or, when that is null, against the reader's system
    // id. A malformed URL leaves the id as written.
    try {
      URL tmpurl;
      if (baseURL != null) {
	tmpurl = new URL(baseURL, notation.getSystemId());
      } else {
	URL base = new URL(reader.getSystemId());
	tmpurl = new URL(base, notation.getSystemId());
      }
      notation.setSystemId(tmpurl.toString());
    } catch (MalformedURLException e) {
    }
    dtdHandler.notationDecl(notationName, notation.getPublicId(), notation.getSystemId());
  }

  // ----------------------------------------------------------------------
  protected abstract void parseAttlistDecl()
    throws SAXException, IOException;

  // ----------------------------------------------------------------------
  protected void init()
    throws SAXException, IOException
  {
    super.init();
    // Clears only the parameter entities; whatever the loader holds is kept.
    internalEntities = null;
  }
  // ----------------------------------------------------------------------
  protected void reset()
    throws SAXException, IOException
  {
    super.reset();
    internalEntities = null;
  }

  // ----------------------------------------------------------------------
  protected void parseComment(boolean parsingdecl)
    throws SAXException, IOException
  {
    // scanComment fills bounds with offset and length; an empty comment is not passed to the
    // lexical handler.
    char[] c = reader.scanComment(bounds, parsingdecl);
    if (bounds[1] != 0) {
      lexHandler.comment(c, bounds[0], bounds[1]);
    }
  }

  // ----------------------------------------------------------------------
  protected String getParsedComment(boolean parsingdecl)
    throws SAXException, IOException
  {
    // Same scan as parseComment, but the text is returned instead of reported, and an empty
    // comment gives "".
    char[] c = reader.scanComment(bounds, parsingdecl);
    if (bounds[1] != 0) {
      return new String(c, bounds[0], bounds[1]);
    }
    return "";
  }
  
  // ----------------------------------------------------------------------
  private void addNotation(XMLNotation notation)
  {
    dtdNamespaceLoader.addNotation(notation.getName(), notation);
  }

  // ----------------------------------------------------------------------
  private void addEntity(XMLEntity entity, boolean pe)
  {
    if (pe) {
      addInternalEntity(entity);
    } else {
      dtdNamespaceLoader.addEntity(entity.getName(), entity);
    }
  }

  // ----------------------------------------------------------------------
  private void setEntityValue(XMLEntity entity, boolean pe)
  {
    if (!pe) {
      // General entities are indexed in the loader by their value text as well as by name;
      // parameter entities are not.
      dtdNamespaceLoader.addEntityValue(entity.getValue(), entity);
    }
  }

  // ----------------------------------------------------------------------
  private void addInternalEntity(XMLEntity entity)
  {
    // The map is created on first use, which is why getInternalEntity treats null as no entry.
    if (internalEntities == null)
      internalEntities = new HashMap();
    internalEntities.put(entity.getName(), entity);
  }

  // ----------------------------------------------------------------------
  private XMLEntity getInternalEntity(String name)
  {
    if (internalEntities == null)
       return null;
    return (XMLEntity)internalEntities.get(name);
  }

  // ----------------------------------------------------------------------
  private XMLEntity getGeneralEntity(String name)
  {
    return (XMLEntity)dtdNamespaceLoader.findEntity(name);
  }

  // ----------------------------------------------------------------------
  //   Common 
  // ----------------------------------------------------------------------

  static boolean pushExternalDTD(AbstractParser p, String systemId, String publicId)
    throws SAXException, IOException
  {
    InputSource s;

    // Sources are tried in order: the character stream, then the byte stream, then the system id
    // of the InputSource opened as a URL. A null result from the resolver reports error 112 and
    // returns false.
    s = p.entResolver.resolveEntity(publicId, systemId);
    if (s != null) {
      Reader r;
      if ((r = s.getCharacterStream()) != null) {
	p.reader.pushXMLReader(r, s.getSystemId(), s.getPublicId());
      } else {
	InputStream is;
	if ((is = s.getByteStream()) != null) {
	  p.reader.pushXMLReader(is, s.getSystemId(), s.getPublicId());
	} else {
	  // Failures from here on are reported through the error object, but the method still returns
	  // true, since the return value reflects only whether the resolver produced a source.
	  if ((systemId = s.getSystemId()) != null) {
	    try {
	      p.reader.pushXMLReader(new URL(systemId), systemId, s.getPublicId());
	    } catch (MalformedURLException ue) {
	      p.err.setException(ue);
	      p.err.error1(112, 1, systemId);
	    }
	  } else {
	    p.err.error1(113, 1, systemId);
	  }
	}
      }
    } else {
      p.err.error1(112, 1, systemId);
      return false;
    }
    return true;
  }

}
