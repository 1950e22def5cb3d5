package oracle.mds.internal.parsefwk;

import java.io.IOException;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds an object tree from an XML document with {@link NodeParser}s.
 * The parser of the root element comes from the {@link ParserFactory}
 * that the parser manager has for the root parser class and the root
 * element's namespace.
 */
public class TreeBuilder
{
  /**
   * @param manager supplies the factory of the root parser
   * @param rootParserClass the kind of document to parse
   */
  public TreeBuilder(ParserManager manager, Class rootParserClass)
  {
    mManager = manager;
    mRootParserClass = rootParserClass;
  }

  /**
   * Parses a document.
   * @param provider supplies the XML reader
   * @param source the document
   * @param context the parse context
   * @return the object the root parser built
   */
  public Object parse(OracleXMLProvider provider, InputSource source,
                      ParseContext context)
    throws IOException, SAXException
  {
    XMLReader reader = provider.getXMLReader();
    Handler handler = new Handler(context);
    reader.setContentHandler(handler);
    reader.setErrorHandler(handler);
    reader.parse(source);
    return handler.mResult;
  }

  /** One element being parsed: its parser and the depth it parses itself. */
  private static final class Frame
  {
    Frame(NodeParser parser)
    {
      mParser = parser;
    }

    final NodeParser mParser;
    int mDepth;
  }

  private final class Handler
    extends DefaultHandler
  {
    Handler(ParseContext context)
    {
      mContext = context;
      mPrefixMapper = context.getExpressionContext().getPrefixMapper();
    }

    public void setDocumentLocator(Locator locator)
    {
      mLocator = locator;
    }

    public void startPrefixMapping(String prefix, String uri)
    {
      mPrefixMapper.declarePrefix(prefix, uri);
    }

    public void startElement(String uri, String localName, String qName,
                             Attributes atts)
      throws SAXException
    {
      mPrefixMapper.startElement();
      if (mStack.isEmpty())
      {
        ParserFactory factory = mManager.getFactory(mRootParserClass, uri);
        NodeParser parser = (factory == null) ? null :
                            factory.getParser(mContext, uri, localName);
        if (parser == null)
          throw new SAXParseException("No parser for the element {" + uri +
                                      "}" + localName, mLocator);
        push(parser, uri, localName, qName, atts);
        return;
      }
      Frame top = (Frame)mStack.get(mStack.size() - 1);
      NodeParser child =
        top.mParser.startChildElement(mContext, uri, localName, qName, atts);
      if (child == null)
        child = BaseNodeParser.getIgnoreParser();
      if (child == top.mParser)
        top.mDepth++;
      else
        push(child, uri, localName, qName, atts);
    }

    public void endElement(String uri, String localName, String qName)
      throws SAXException
    {
      mPrefixMapper.endElement();
      Frame top = (Frame)mStack.get(mStack.size() - 1);
      if (top.mDepth > 0)
      {
        top.mDepth--;
        top.mParser.endChildElement(mContext, uri, localName, qName);
        return;
      }
      mStack.remove(mStack.size() - 1);
      Object result = top.mParser.endElement(mContext, uri, localName, qName);
      if (mStack.isEmpty())
      {
        mResult = result;
        return;
      }
      if (result != null)
      {
        Frame parent = (Frame)mStack.get(mStack.size() - 1);
        parent.mParser.addCompletedChild(mContext, uri, localName, qName,
                                         result);
      }
    }

    public void characters(char[] ch, int start, int length)
      throws SAXException
    {
      if (!mStack.isEmpty())
      {
        Frame top = (Frame)mStack.get(mStack.size() - 1);
        top.mParser.addText(mContext, ch, start, length);
      }
    }

    public void ignorableWhitespace(char[] ch, int start, int length)
      throws SAXException
    {
      characters(ch, start, length);
    }

    public void error(SAXParseException e)
      throws SAXException
    {
      throw e;
    }

    private void push(NodeParser parser, String uri, String localName,
                      String qName, Attributes atts)
      throws SAXException
    {
      mStack.add(new Frame(parser));
      parser.startElement(mContext, uri, localName, qName, atts);
    }

    private final ParseContext mContext;
    private final PrefixMapper mPrefixMapper;
    private final ArrayList mStack = new ArrayList();
    private Locator mLocator;
    private Object mResult;
  }

  private final ParserManager mManager;
  private final Class mRootParserClass;
}
