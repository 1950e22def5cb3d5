package oracle.mds.internal.model.parse;

import oracle.mds.internal.parsefwk.ParseContext;

import org.xml.sax.SAXException;
import org.xml.sax.ext.LexicalHandler;

/**
 * Records in the parse context whether the parser is inside
 * a CDATA section.
 */
public class MDSLexicalHandler
        implements LexicalHandler
{

    /**
     * MDSLexicalHandler Constructor
     * 
     * @param parseContext  Main parseContext from Document
     */
    public MDSLexicalHandler(ParseContext parseContext)
    { 
        mParseContext = parseContext;
    }

    /**
     * Private so that every handler is created with a parse context to write to.
     */
    private MDSLexicalHandler()
    {
    }

    @Override
    public void comment(char[] ch, int start, int length) throws SAXException
    {
        /// not interested in comments just content
    }

    @Override
    public void startDTD(String name, String publicId, String systemId) throws SAXException
    {
        /// Not interested in DTD's
    }

    @Override
    public void endDTD() throws SAXException
    {
        /// Not interested in DTD's
    }

    @Override
    public void startEntity(String name) throws SAXException
    {
        /// not interested in entities
    }

    @Override
    public void endEntity(String name) throws SAXException
    {
         /// not interested in entities
    }

    @Override
    public void startCDATA() throws SAXException
    {
        // InsertCustNodeParser reads this flag in addText to mark text as CDATA. The key "CDATA"
        // must match on both sides.
        mParseContext.setProperty(CDATA_PROPERTY, Boolean.TRUE);
    }

    @Override
    public void endCDATA() throws SAXException
    {
        // Set to FALSE rather than removed, so readers see an explicit false after the section
        // ends.
        mParseContext.setProperty(CDATA_PROPERTY, Boolean.FALSE);
    }
    
    private ParseContext mParseContext;
        
    private static final String CDATA_PROPERTY = "CDATA";
     
}
