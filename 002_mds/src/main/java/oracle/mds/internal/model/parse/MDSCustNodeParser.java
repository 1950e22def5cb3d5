package oracle.mds.internal.model.parse;

import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.parsefwk.NodeParser;
import oracle.mds.internal.parsefwk.ParseContext;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * Handles parsing of the customization version of the
 * MDS namespace.
 */
class MDSCustNodeParser extends MDSNodeParser
{
  /**
   * Creates an MDS customization mode node parser.
   */
  public MDSCustNodeParser()
  {
    super();
  }

  /**
   * Adds a completed child of the customization file.
   * The children are not collected here.
   *
   * @param context This contains the context information for the parser.
   * @param namespace The namespace of the element.
   * @param localName The local name of the element.
   * @param qName The qualified name of the element.
   * @param child The completed child.
   * 
   * @throws SAXParseException
   */
  public void addCompletedChild(
    ParseContext context,
    String namespace,
    String localName,
    String qName,
    Object child)
    throws SAXParseException
  {
    // Do nothing on purpose.
  }

  /**
   * Receives notification of the end of a child element.
   *
   * @param context This contains the context information for the parser.
   * @param ns The namespace of the element.
   * @param name The local name of the element.
   * @param qName The qualified name of the element.
   * @exception org.xml.sax.SAXException Standard SAX Errors.
   */
  public void endChildElement(
    ParseContext context,
    String ns,
    String name,
    String qName)
    throws SAXParseException
  {
  }

  /**
   * Receives notification of the end of this element.
   *
   * @param parseContext This contains the context information for the parser.
   * @param ns The namespace of the element.
   * @param name The local name of the element.
   * @param qName The qualified name of the element.
   * @return Always null.
   * @exception org.xml.sax.SAXException Standard SAX Errors.
   */
  public Object endElement(
    ParseContext parseContext,
    String ns,
    String name,
    String qName)
    throws SAXParseException
  {
    // Return back to the parent parser.
    setCurrentNodeParser(parseContext, getParentNodeParser());
    
    // Children are not collected here, so the parent parser receives nothing. The current parser
    // has already been handed back to it.
    return null;
  }

  /**
   * Returns the parser for a child element.
   *
   * @param parseContext This contains the context information for the parser.
   * @param namespace The namespace of the element.
   * @param localName The local name of the element.
   * @param qName The qualified name of the element.
   * @param attributes The attributes passed into the startElement method.
   * @return The node parser object.
   * @throws SAXParseException
   */
  public NodeParser startChildElement(
    ParseContext parseContext,
    String namespace,
    String localName,
    String qName,
    Attributes attributes)
    throws SAXParseException
  {
    // Only the local name selects the child parser. The namespace plays no part.
    return getChildParser(namespace, localName);
  }

  /**
   * Prepares the parser for processing the next content document child element.
   *
   * @param parseContext The parser's ParseContext.
   * @param namespace The namespace of the element.
   * @param localName The local name of the element.
   * @param qName The qualified name of the element.
   * @param attributes The attributes passed into the startElement method.
   *
   * @exception org.xml.sax.SAXException Standard SAX Errors.
   */
  public void startElement(
    ParseContext parseContext,
    String namespace,
    String localName,
    String qName,
    Attributes attributes)
    throws SAXParseException
  {
    // The current parser must be saved before this one takes over, so endElement can restore it.
    // Reversing these two steps would record this parser as its own parent.
    setParentNodeParser(getCurrentNodeParser(parseContext));
    
    setCurrentNodeParser(parseContext, this);
    // Locale attributes are recorded on the MDS context before any child is parsed.
    recordLocale(getMDSContext(parseContext), attributes);
  }

  /**
   * Creates the MDSNodeParser object that processes each of the child elements
   * of the customization file.
   *
   * @param namespace The namespace of the element.
   * @param localName The local name of the element.
   * 
   * @return MDSNodeParser
   * 
   */
  NodeParser getChildParser(
    String namespace,
    String localName)
  {
    // Unknown local names fail the parse with CUST_INVALID_ELEMENT rather than being skipped.
    if (localName.equals("modify"))
    {
      return new ModifyCustNodeParser(); 
    }
    else if (localName.equals("insert"))
    {
      return new InsertCustNodeParser(); 
    }
    else if (localName.equals("move"))
    {
      return new MoveCustNodeParser(); 
    }
    else if (localName.equals("modifications"))
    {
      // The following handles the MDS document which may
      // have a root element of <mds:customization><mds:modifications>
      // in case it isn't stripped out itself.
      return this;      
    }
    else if (localName.equals("replace"))
    {
      return new ReplaceCustNodeParser(); 
    }

    String[] parms = { localName };

    throw new MDSRuntimeException(null, "CUST_INVALID_ELEMENT", parms);
  }
}
