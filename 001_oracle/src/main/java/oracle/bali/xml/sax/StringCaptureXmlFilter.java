package oracle.bali.xml.sax;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.XMLFilterImpl;

/**
 * <p>This SAX XMLFilter class captures the incoming SAX events and stores them
 * as XML text in a String buffer.
 *
 * <p>When this capture filter is added to a SAXSource input filter chain, the
 * this.getXMLSource() should return a String containing the XML as it was passed
 * through this filter node.  By plugging in a SAXSource instance and setting any
 * chain of SAX-compliant filters behind it and then before handing it over to
 * a StreamResult object, you can capture XML modifications into a String.
 *
 *
 */
public class StringCaptureXmlFilter
  extends XMLFilterImpl
{
  /**
   * Default constructor, with no parent reader.
   */
  public StringCaptureXmlFilter()
  {
    this(null);
  }

  /**
   * Constructor.  The input sourceReader may be null.
   *
   * @param sourceReader the reader from which SAX events are sent.
   */
  public StringCaptureXmlFilter(XMLReader sourceReader)
  {
    // The XML declaration is written by default.
    this(sourceReader, true);
  }

  /**
   * Constructor.  The input sourceReader may be null.
   *
   * @param sourceReader the reader from which SAX events are sent.
   */
  public StringCaptureXmlFilter(XMLReader sourceReader, boolean addXmlDecl)
  {
    super(sourceReader);

    _addXmlDecl = addXmlDecl;

    // get any lexical handler currently installed on this
    // object
    LexicalHandler baseLex = null;
    try
    {
      // With no parent, getProperty throws and baseLex stays null. Otherwise the parent's existing
      // handler is handed to the wrapper.
      Object b = getProperty("http://xml.org/sax/properties/lexical-handler");
      if (b instanceof LexicalHandler)
      {
        baseLex = (LexicalHandler)b;
      }
    }
    catch (SAXException e)
    {
      // ignored since we only do this as a safety precaution
      // if unable to get the handler, we will just leave baseLex
      // set to null
    }

    // install our LexicalHandlerWrapper class to catch
    // comment() and CDATA method calls
    try
    {
      // XMLFilterImpl sends this to the parent. With no parent it throws, and comments and CDATA
      // sections are not captured.
      setProperty("http://xml.org/sax/properties/lexical-handler",
                  new LexHandler(baseLex));
    }
    catch (SAXException e)
    {
      // the lexical handler property is optional, so ignore failure
    }
  }


  /**
   * Sets whether the filter should preserve CDATA sections.  Filter
   * is set to do so by default.
   */
  public void setPreserveCdataSections(boolean val)
  {
    _preserveCdataSections = val;
  }


  public String getXMLSource()
  {
    return _buffer.toString();
  }


  @Override
  public void startDocument()
    throws SAXException
  {
    // Clearing the buffer makes a reused filter hold only the latest document.
    _buffer.delete(0, _buffer.length());

    if (_addXmlDecl)
    {
      _buffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    }

    super.startDocument();
  }


  @Override
  public void endDocument()
    throws SAXException
  {
    // close up any last tag left dangling unclosed
    _closeStartTagIfNeeded();

    // Leaves the buffer ending with a newline after the last tag.
    _newline();
    super.endDocument();
  }


  /**
   * Receive notification of the start of an element.
   */
  @Override
  public void startElement(String uri, String localName, String qName, Attributes attrs)
    throws SAXException
  {
    // A parent's start tag is left without its '>' until it is known whether the element has
    // content.
    _closeStartTagIfNeeded();

    _newline();

    _buffer.append('<');
    // While set, this marks a start tag still open. An end tag that immediately follows turns it
    // into "<a />".
    _lastOpenedTag = _getName(qName, localName);
    _buffer.append(_lastOpenedTag);

    int numAttrs = attrs.getLength();
    for (int i=0; i<numAttrs; i++)
    {
      _buffer.append(' ');
      String name = attrs.getQName(i);
      if (name == null)
      {
        name = attrs.getLocalName(i);
      }
      String value = attrs.getValue(i);
      if (value == null)
      {
        value = "";
      }
      _buffer.append(name);
      _buffer.append("=\"");
      _buffer.append(_escape(value));
      _buffer.append("\"");
    }

    // Children are indented one level deeper. endElement decrements before writing, so the end tag
    // lines up with its start tag.
    _indentLevel++;

    super.startElement(uri, localName, qName, attrs);
  }


  /**
   * Receive notification of the end of an element.
   */
  @Override
  public void endElement(String uri, String localName, String qName)
    throws SAXException
  {
    _indentLevel--;
    // Only the most recent start tag is remembered. Start a then end a gives "<a />"; with text
    // between them, the output is "<a>text" and then "</a>" on its own line.
    final String name = _getName(qName, localName);

    // base implementation doesn't keep stack.
    // if the name is the same name as last called
    // startElement, then assume we are still in "empty"
    // element rendering mode and just close out the start
    // tag and don't emit the end tag
    if (!name.equals(_lastOpenedTag))
    {
      _newline();
      _buffer.append("</");
      _buffer.append(name);
      _buffer.append('>');
    }
    else
    {
      _buffer.append(" />");
      _lastOpenedTag = null;
    }

    super.endElement(uri, localName, qName);
  }


  /**
   * Receive notification of a processing instruction.
   */
  @Override
  public void processingInstruction(String target, String data)
    throws SAXException
  {
    // The processing instruction's target and data are written unescaped.
    _closeStartTagIfNeeded();

    _newline();

    _buffer.append("<?");
    _buffer.append(target);
    _buffer.append(' ');
    _buffer.append(data);
    _buffer.append("?>");

    super.processingInstruction(target, data);
  }



  /**
   * Receive notification of character data.
   */
  @Override
  public void characters(char[] ch, int start, int length)
    throws SAXException
  {
    _closeStartTagIfNeeded();

    if (_inCdataSection)
    {
      // Inside "<![CDATA[" the text is written raw, since escaping would change the content.
      _buffer.append(ch, start, length);
    }
    else
    {
      String chars = new String(ch, start, length);
      // For example, a<b&c becomes a&lt;b&amp;c.
      _buffer.append(_escape(chars));
    }

    super.characters(ch, start, length);
  }


  // handles comment() and CDATA section methods
  private class LexHandler extends LexicalHandlerWrapper
  {
    public LexHandler(LexicalHandler parent)
    {
      super(parent);
    }

    /**
     * Called by SAXParser when the parser recognizes that it is starting
     * a CDATA section.
     */
    public void startCDATA()
      throws SAXException
    {
      super.startCDATA();

      // With preservation off, the section's text still arrives through characters and is written
      // escaped.
      if (_preserveCdataSections)
      {
        _closeStartTagIfNeeded();

        _newline();

        _buffer.append("<![CDATA[");

        _inCdataSection = true;
      }
    }

   /**
    * Called by SAXParser when the parser recognizes that it is ending
    * a CDATA section.
    */
    public void endCDATA()
      throws SAXException
    {
      if (_preserveCdataSections)
      {
        _buffer.append("]]>");
        _inCdataSection = false;
      }

      super.endCDATA();
    }


    /**
     * Preserve comments.
     */
    public void comment(char[] chars, int start, int length)
      throws SAXException
    {
      // Comment text is written unescaped.
      _closeStartTagIfNeeded();

      _newline();

      _buffer.append("<!--");
      _buffer.append(chars, start, length);
      _buffer.append("-->");

      super.comment(chars, start, length);
    }
  }


  /**
   * Subclasses get the live buffer, so anything they append becomes part of getXMLSource.
   */
  protected StringBuffer getBuffer()
  {
    return _buffer;
  }


  private void _closeStartTagIfNeeded()
  {
    if (_lastOpenedTag != null)
    {
      _buffer.append('>');
      _lastOpenedTag = null;
    }
  }


  private String _getName(String qName, String localName)
  {
    return qName != null ? qName : localName;
  }


  private void _newline()
  {
    // No newline is written at the very start of the buffer, such as when no XML declaration was
    // added.
    if (_buffer.length() == 0)
    {
      return;
    }

    _buffer.append('\n');
    for (int i=0; i<_indentLevel;i++)
    {
      _buffer.append(_INDENT_CHARS);
    }
  }


  private String _escape(final String in)
  {
    // The ampersand is replaced first, so the entities produced by the later replacements are not
    // escaped a second time.
    String out = in.replaceAll("&"  , "&amp;" );
    out        = out.  replaceAll("<"  , "&lt;"  );
    out        = out.  replaceAll(">"  , "&gt;"  );
    out        = out.  replaceAll("\"" , "&quot;");
    return out;
  }


  private String _lastOpenedTag = null;
  private int _indentLevel = 0;
  private boolean _inCdataSection = false;
  private boolean _preserveCdataSections = true;
  private final boolean _addXmlDecl;

  private final StringBuffer _buffer = new StringBuffer();

  // Each level is indented this many characters
  private static final String _INDENT_CHARS = "  ";
}
