/*
 * Creates the SAX reader used for MDS parsing. Each call to getXMLReader builds a new Oracle
 * SAXParser with a lexical handler bound to the shared parse context, marks the document
 * standalone and turns validation off. A property or feature the parser rejects is rethrown as
 * MDSRuntimeException.
 */
package oracle.mds.internal.model.parse;

import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.parsefwk.OracleXMLProvider;
import oracle.mds.internal.parsefwk.ParseContext;
import oracle.xml.parser.v2.SAXParser;

import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;

public class MDSXMLProvider extends OracleXMLProvider {

  private ParseContext mParseContext;
  
  public MDSXMLProvider(ParseContext parseContext) {
    mParseContext = parseContext;
  }
  
  public XMLReader getXMLReader() {
    XMLReader parser = new SAXParser();
    try {
      MDSLexicalHandler handler = new MDSLexicalHandler(mParseContext);
      parser.setProperty("http://xml.org/sax/properties/lexical-handler", handler);  
      ((SAXParser)parser).setAttribute("oracle.xml.parser.XMLParser.Standalone", Boolean.TRUE);
      
      // Uses the standard SAX feature to turn off validation for each reader.
      parser.setFeature("http://xml.org/sax/features/validation" , false);
    } catch (SAXNotSupportedException sex) {
      throw new MDSRuntimeException(sex);
    } catch (SAXNotRecognizedException sex) {
      throw new MDSRuntimeException(sex);
    }
    return parser;
  }
}
