/*
 * Holds the shared state and scanning helpers for a SAX-style parser: the XMLReader being read,
 * the ParserError sink, the SAX handlers and the feature flags. Its methods parse comments,
 * processing instructions, entity references and attribute values by driving that reader.
 * Subclasses supply parseDocument and findEntity, and parseEntity resolves names through
 * findEntity. Attribute-value parsing recurses through parseAttrEntityRef whenever it meets '&'.
 * The copy constructor lets one parser take over another's reader, error sink and handlers while
 * getting a bounds array of its own.
 */
package oracle.jdevimpl.xml.dtd.parser;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.ext.DeclHandler;
import org.xml.sax.ext.LexicalHandler;

public abstract class AbstractParser
  implements ParserConstants
{
  public final XMLReader getReader()
  {
    return reader;
  }

  /**
   * Interning the name makes the == tests against the literal constants act as string equality.
   * Both external-entity features always report true, and any name not listed throws
   * SAXNotRecognizedException built from message 500.
   */
  public boolean getFeature(String name)
    throws
      SAXNotRecognizedException,
      SAXNotSupportedException
  {
    name = name.intern();
    
    if (name == "http://xml.org/sax/features/namespaces")
      return namespaceFeature;
    else if (name == "http://xml.org/sax/features/namespace-prefixes")
      return namespacePrefixFeature;
    else if (name == "http://xml.org/sax/features/string-interning")
      return stringInternFeature;
    else if (name == "http://xml.org/sax/features/external-general-entities")
      return true;
    else if (name == "http://xml.org/sax/features/external-parameter-entities")
      return true;
    else
      throw new SAXNotRecognizedException(err.getMessage1(500, name));
  }

  /**
   * Only the top-level reader uses an explicitly set base URL. Otherwise the URL is built from the
   * reader's current system id, which throws MalformedURLException when that id is not a valid
   * URL.
   */
  public final URL getBaseURL()
    throws
      MalformedURLException
  {
    if (reader.isTopLevelReader() && (baseURL != null))
      return baseURL;
    else
      return new URL(reader.getSystemId());
  }

  public final ParserError getError()
  {
    return err;
  }

  public final ErrorHandler getErrorHandler()
  {
    return err.getErrorHandler();
  }

  public final EntityResolver getEntityResolver()
  {
    return entResolver;
  }

  public final DTDHandler getDTDHandler()
  {
    return dtdHandler;
  }

  public final LexicalHandler getLexicalHandler()
  {
    return lexHandler;
  }

  public final DeclHandler getDeclHandler()
  {
    return declHandler;
  }

  public final ContentHandler getContentHandler()
  {
    return cntHandler;
  }

  public final DocumentHandler getDocumentHandler()
  {
    return documentHandler;
  }

  public final boolean getParsingStatus()
  {
    return parsing;
  }

  public final int getCurrentPosition()
  {
    return reader.getCurrentPosition() - 32;
  }

  public final void setReader(XMLReader reader)
  {
    this.reader = reader;
  }

  /**
   * The four flag features are refused while parsing is true. Namespaces can only be set to true,
   * and validation is accepted but stored nowhere. The two external-entity features accept only
   * true. For example, setFeature on the namespaces feature with false throws
   * SAXNotSupportedException (message 501) even when no parse is running.
   */
  public void setFeature(String name, boolean value)
    throws
      SAXNotRecognizedException,
      SAXNotSupportedException
  {
    name = name.intern();
    if (
      name == "http://xml.org/sax/features/namespaces"
        || name == "http://xml.org/sax/features/namespace-prefixes"
        || name == "http://xml.org/sax/features/string-interning"
        || name == "http://xml.org/sax/features/validation"
    )
    {
      if (parsing == true)
        throw new SAXNotSupportedException(err.getMessage1(501, name));
      if (name == "http://xml.org/sax/features/namespaces")
      {
        if (!value)
          throw new SAXNotSupportedException(err.getMessage1(501, name));
        else
          namespaceFeature = value;
      }
      else if (name == "http://xml.org/sax/features/namespace-prefixes")
      {
        namespacePrefixFeature = value;
      }
      else if (name == "http://xml.org/sax/features/string-interning")
      {
        stringInternFeature = value;
      }
    }
    else if (name == "http://xml.org/sax/features/external-general-entities")
    {
      if (!value)
        throw new SAXNotSupportedException(err.getMessage1(501, name));
    }
    else if (name == "http://xml.org/sax/features/external-parameter-entities")
    {
      if (!value)
        throw new SAXNotSupportedException(err.getMessage1(501, name));
    }
    else
    {
      throw new SAXNotRecognizedException(err.getMessage1(500, name));
    }
  }

  public final void setBaseURL(URL url)
  {
    baseURL = url;
  }

  public final void setError(ParserError err)
  {
    this.err = err;
  }

  public final void setErrorHandler(ErrorHandler handler)
  {
    err.setErrorHandler(handler);
  }

  public final void setEntityResolver(EntityResolver handler)
  {
    entResolver = handler;
  }

  public final void setDTDHandler(DTDHandler handler)
  {
    dtdHandler = handler;
  }

  public final void setLexicalHandler(LexicalHandler handler)
  {
    lexHandler = handler;
  }

  public final void setDeclHandler(DeclHandler handler)
  {
    declHandler = handler;
  }

  public final void setContentHandler(ContentHandler handler)
  {
    cntHandler = handler;
  }

  public final void setDocumentHandler(DocumentHandler handler)
  {
    documentHandler = handler;
  }

  public final void setPreserveWhitespace(boolean flag)
  {
    preserveWS = flag;
  }

  /**
   * Calls reset, which closes and drops the reader, so setReader must be called again before
   * reading. doctypePresent starts true only when fixedDTD is set.
   */
  void init()
    throws SAXException, IOException
  {
    doctypePresent = false;
    if (fixedDTD)
    {
      doctypePresent = true;
    }
    
    reset();
    err.reset();
  }

  /**
   * The null check makes a second call harmless. The reader is closed before its reference is
   * cleared.
   */
  void reset()
    throws SAXException, IOException
  {
    if (reader != null)
    {
      reader.close();
      reader = null;
    }
  }

  abstract public void parseDocument()
    throws SAXException, IOException;

  /**
   * Default for a value without quotes: it reports error 125 and yields null. A subclass can
   * override this protected hook to accept such values.
   */
  protected String getNoQuotesAttrValue()
    throws SAXException, IOException
  {
    err.error0(125, 0);
    return null;
  }

  /**
   * Hook that returns null when there is no special text at the current position. parseAttrValue,
   * parseAttrValueWithoutQuotes and getCorrectValue call it and append any non-null result.
   */
  protected String getSpecialAttrValue()
    throws SAXException, IOException
  {
    return null;
  }

  void parseWhiteSpace()
    throws SAXException, IOException
  {
    reader.skipWhiteSpace();
  }

  /**
   * Reads the entity name and consumes a following ';' if present. An absent ';' is not reported
   * here. An unknown name reports error 250 with the name and returns null, so callers must handle
   * null.
   */
  protected XMLEntity parseEntity(boolean pentity)
    throws SAXException, IOException
  {
    String entName = reader.scanQName();
    XMLEntity xmlEntity;

    if (reader.tryRead(';') == false)
    {
    }

    xmlEntity = findEntity(entName, pentity);

    if (xmlEntity == null)
    {
      err.error1(250, 0, entName);
    }

    return xmlEntity;
  }

  protected abstract XMLEntity findEntity(String entName, boolean pentity);

  /**
   * scanComment fills bounds with the start offset and length inside the returned array. A
   * zero-length comment is not passed to the lexical handler. previousOffset records where parsing
   * resumed.
   */
  protected void parseComment()
    throws SAXException, IOException
  {
    char[] commentChars = reader.scanComment(bounds);

    if (bounds[1] > 0)
    {
      lexHandler.comment(commentChars, bounds[0], bounds[1]);
    }
    previousOffset = getCurrentPosition();
  }

  /**
   * A target equal to "xml" in any letter case reports error 109, and no processingInstruction
   * callback is made. Data that does not follow whitespace reports error 190.
   */
  protected void parsePI()
    throws SAXException, IOException
  {
    boolean isXML = false;
    boolean fws = true;

    String pitarget = reader.scanQName();
    if (pitarget.toLowerCase().equals("xml"))
    {
      err.error0(109, 0);
      isXML = true;
    }

    fws = reader.skipWhiteSpace();
    String data = reader.scanPI();
    if ((fws == false) && (data.length() != 0))
    {
      err.error0(190, 0);
    }

    if (isXML == false)
    {
      if (data == "")
      {
        err.error1(205, 1, "?>");
      }
      cntHandler.processingInstruction(pitarget, data);
    }
    previousOffset = getCurrentPosition();
  }

  protected void parseCStyleComment()
    throws SAXException, IOException
  {
    char[] commentChars = reader.scanCStyleComment(bounds);

    if (bounds[1] > 0)
    {
      lexHandler.comment(commentChars, bounds[0], bounds[1]);
    }
    previousOffset = getCurrentPosition();
  }

  /**
   * Expands an entity reference inside an attribute value. An entity with a system id reports
   * error 127 and contributes "". A length of -1 returns the stored value directly. Otherwise the
   * entity's text is pushed onto the reader and scanned until its end, and '<' there reports error
   * 126. If pushEntityRef returns false the result is "".
   */
  protected String parseAttrEntityRef()
    throws SAXException, IOException
  {
    String result = "";
    XMLEntity xmlEntity = parseEntity(false);
    int len = 0;

    if (xmlEntity == null)
    {
      return "";
    }

    if (xmlEntity.getSystemId() != null)
    {
      err.error0(127, 0);
    }
    else
    {
      len = xmlEntity.getLength();

      if (len == -1)
      {
        return xmlEntity.getValue();
      }

      if (reader.pushEntityRef(xmlEntity) == true)
      {
        int[] scanEntityBounds = new int[2];

        for (;;)
        {
          String next = reader.scanAttrString(0xffff);
          result = result.concat(next);

          // Reaching the end of the pushed entity pops back to the enclosing reader, so scanning
          // of the outer value resumes right after the reference.
          if (reader.isEOF())
          {
            reader.popXMLReader();
            break;
          }

          if (reader.tryRead('<'))
          {
            err.error0(126, 0);
          }

          else if (reader.tryRead('&'))
          {
            // A nested reference is expanded recursively, so an entity that refers to itself would
            // recurse without bound here.
            result = result.concat(parseAttrEntityRef());
          }
        }
      }
    }

    return result;
  }

  /**
   * Reads the opening quote and collects text up to the matching quote. '>' is pushed back so the
   * caller still sees the tag end. '<' is pushed back and offered to getSpecialAttrValue, and a
   * further '<' hands the rest to getCorrectValue. End of input reports error 193.
   */
  protected String parseAttrValue()
    throws SAXException, IOException
  {
    int qchar;

    if (!isQuote())
    {
      return getNoQuotesAttrValue();
    }

    qchar = reader.read();

    String result = getSpecialAttrValue();
    if (result == null)
      result = "";

    // A value that begins with markup is read entirely by getCorrectValue, which keeps nested
    // quotes after '='.
    if (reader.peek() == '<')
    {
      result = result + getCorrectValue(qchar);

      return result;
    }

    for (;;)
    {
      if (result == null)
      {
        result = reader.scanAttrString(qchar);
      }

      else
      {
        result = result.concat(reader.scanAttrString(qchar));
      }

      if (reader.tryRead('>'))
      {
        reader.push('>');
        break;
      }

      else if (reader.tryRead(qchar))
      {
        break;
      }

      else if (reader.tryRead('<'))
      {
        reader.push('<');
        if (result == null)
        {
          result = "";
        }

        String special = getSpecialAttrValue();

        if (special != null)
        {
          result = (result + special);
        }

        if (reader.tryRead(qchar))
        {
          break;
        }
        if (reader.peek() == '<')
        {
          result = result + getCorrectValue(qchar);
          break;
        }
      }

      else if (reader.tryRead('&'))
      {
        result = result.concat(parseAttrEntityRef());
      }

      if (reader.isEOF())
      {
        err.error0(193, 0);
        break;
      }
    }
    return result;
  }

  /**
   * The first character peeked is passed as the terminator to scanAttrStringWithoutQuotes and ends
   * the loop when read again. ASCII whitespace or '>' ends the value without being consumed, and
   * '<' reports error 126.
   */
  protected String parseAttrValueWithoutQuotes()
    throws SAXException, IOException
  {
    String result = getSpecialAttrValue();
    if (result == null)
      result = "";

    int qchar = reader.peek();

    for (;;)
    {
      result = result.concat(reader.scanAttrStringWithoutQuotes(qchar));

      int c = reader.peek();
      // The table is indexed with c & 0x7f, so the c < 127 test stops non-ASCII characters from
      // matching a whitespace slot. For example, 0x89 masks to 0x09, a tab, but fails c < 127.
      if (
        (XMLReader.isWhiteSpaceChar[c & 0x7f] == true 
          && c < 127) || c == '>'
      )
      {
        return result;
      }

      else if (reader.tryRead(qchar))
      {
        break;
      }

       else if (reader.tryRead('<'))
      {
        err.error0(126, 0);
      }

      else if (reader.tryRead('&'))
      {
        result = result.concat(parseAttrEntityRef());
      }

      if (reader.isEOF())
      {
        err.error0(193, 0);
        break;
      }
    }
    return result;
  }

  /**
   * Peeks without consuming and is true only for an apostrophe (0x27) or a double quote (0x22).
   */
  protected boolean isQuote()
    throws SAXException, IOException
  {
    int quote = reader.peek();
    return ((quote == 0x27) || (quote == 0x22));
  }

  // Reads the rest of a quoted value that contains markup; a quote character
  // directly after '=' is kept as part of the value instead of ending it.
  private String getCorrectValue(int qchar)
    throws SAXException, IOException
  {
    int e;

    String result = "";

    boolean balanceEquals = false;
    
    boolean lastEqual = false;
    String special = null;
    for (;;)
    {
      if (reader.isEOF())
      {
        break;
      }

      if (reader.tryRead(qchar))
      {
        break;
      }
     
      if ( (special = getSpecialAttrValue()) != null)
      {
        result += special;
        continue;
      }
      else
        e = reader.read();

      if (!(XMLReader.isWhiteSpaceChar[e & 0x7f] && (e < 127)))
      {
        // An '=' directly followed by the quote character sets both flags, so that quote is
        // appended instead of ending the value. With qchar '"' and input a="b"" the result is
        // a="b" and the final quote ends the value.
        if ((e == '=') && (qchar == reader.peek()))
        {
          lastEqual = true;
          balanceEquals = true;
        }

        else
          lastEqual = false;
      }

     
      result = result + (char)e ;
      
      if (lastEqual && (qchar == reader.peek()))
      {
        result = result + (char)reader.read();
        continue;
      }

      // After an '=' the first quote that follows a non-'=' character closes the nested value. It
      // is appended, and the flag is cleared so the next quote ends the whole value.
      if (balanceEquals)
      {
        if (qchar == reader.peek())
        {
          result = result + (char)reader.read();
          balanceEquals = false;
        }
      }
    }
    return ( result );
  }

  protected XMLReader reader;

  protected ParserError err;

  URL baseURL;

  /**
   * While true, setFeature rejects changes to the namespace, prefix, interning and validation
   * features.
   */
  boolean parsing = false;

  /**
   * Scratch pair for comment scanning: index 0 is the start offset and index 1 the length.
   */
  protected int[] bounds = new int[2];
  
  boolean preserveWS    = false;
  
  boolean namespaceFeature = true;
  boolean namespacePrefixFeature = true;
  boolean stringInternFeature = true;
 
  EntityResolver entResolver; 
  LexicalHandler lexHandler;
  ContentHandler cntHandler;
  protected DeclHandler declHandler;
  DTDHandler dtdHandler;
  DocumentHandler documentHandler;
  
  /**
   * When set, init treats a doctype as already present.
   */
  boolean fixedDTD;
  
  boolean doctypePresent = false;
  /**
   * Position after the last comment or processing instruction, taken from getCurrentPosition.
   */
  int previousOffset;

  protected AbstractParser()
  {
  }

  /**
   * References are copied, so the reader, error sink and handlers are shared with the source
   * parser. bounds is fresh so the two parsers never write into one array, and previousOffset
   * starts at 0.
   */
  protected AbstractParser(AbstractParser parser)
  {
    reader = parser.reader;
    err = parser.err;
    baseURL = parser.baseURL;
    parsing = parser.parsing;
    bounds = new int[2];
    preserveWS = parser.preserveWS;
    namespaceFeature = parser.namespaceFeature;
    namespacePrefixFeature = parser.namespacePrefixFeature;
    stringInternFeature = parser.stringInternFeature;
    entResolver = parser.entResolver;
    lexHandler = parser.lexHandler;
    cntHandler = parser.cntHandler;
    declHandler = parser.declHandler;
    dtdHandler = parser.dtdHandler;
    documentHandler = parser.documentHandler;
    fixedDTD = parser.fixedDTD;
    doctypePresent = parser.doctypePresent;
  }
}
