/*
 * Holds the parser's message texts in an in-memory table and serves them through the
 * ResourceBundle API by key. Keys follow the pattern "MSG-" plus four digits, grouped by range:
 * levels in 0001-0003, DTD validation from 0100, character decoding from 0170, scanner and parser
 * messages from 0190 to 0299, DOM from 0400, and SAX and JSP from 0500. Many texts carry numbered
 * placeholders such as {0} and {1} for a caller to fill in. The constructor fills the table once;
 * getKeys and handleGetObject only read it afterwards, so every lookup goes against the same fixed
 * set of keys.
 */
package oracle.jdevimpl.xml.dtd.parser;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Error Messages.
 */
public class ParserErrorMsg extends ResourceBundle {

    /**
     * Created once per bundle and filled only in the constructor. The initial capacity of 600 is
     * well above the number of entries put below, so the table does not grow while it is filled.
     */
    private Hashtable tbl = new Hashtable(600);

    /**
     * Each put stores a key and its text; putting the same key twice would keep only the later
     * text, so new messages need an unused number.
     */
    public ParserErrorMsg () {
        //Msg Levels
        tbl.put("MSG-0001", "Fatal Error");
        // These three keys hold level names rather than message texts; their order matches the 0,
        // 1, 2 severity codes used by ParserError.
        tbl.put("MSG-0002", "Error");
        tbl.put("MSG-0003", "Warning");

        // DTD Validation
        tbl.put("MSG-0100", "Expected ''{0}''.");
        // The "Expected" texts take one, two or three arguments, numbered from {0}; a caller must
        // pass at least as many values as the highest index used.
        tbl.put("MSG-0101", "Expected ''{0}'' or ''{1}''.");
        tbl.put("MSG-0102", "Expected ''{0}'', ''{1}'', or ''{2}''.");
        tbl.put("MSG-0103", "Illegal token in content model.");
        tbl.put("MSG-0104", "Could not find element with ID ''{0}''.");
        tbl.put("MSG-0105", "ENTITY type Attribute value ''{0}'' does not match any unparsed Entity.");
        tbl.put("MSG-0106", "Could not find Notation ''{0}''.");
        tbl.put("MSG-0107", "Could not find declaration for element ''{0}''.");
        tbl.put("MSG-0108", "Start of root element expected.");
        tbl.put("MSG-0109", "PI name 'xml' is reserved.");
        tbl.put("MSG-0110", "#PCDATA expected in mixed-content declaration.");
        tbl.put("MSG-0111", "Element ''{0}'' repeated in mixed-content declaration.");
        tbl.put("MSG-0112", "Error opening external DTD ''{0}''.");
        tbl.put("MSG-0113", "Unable to open input source ({0}).");
        tbl.put("MSG-0114", "Bad conditional section start syntax, expected '['.");
        tbl.put("MSG-0115", "Expected ']]>' to end conditional section.");
        // The wording says the first definition is kept, so the code reporting this duplicate is
        // expected to ignore the later definition.
        tbl.put("MSG-0116", "Entity ''{0}'' already defined, using the first definition.");
        tbl.put("MSG-0117", "NDATA not allowed in parameter entity declaration.");
        tbl.put("MSG-0118", "NDATA value required.");
        tbl.put("MSG-0119", "Entity Value should start with quote.");
        tbl.put("MSG-0120", "Entity value not well-formed.");
        tbl.put("MSG-0121", "End tag does not match start tag ''{0}''.");
        tbl.put("MSG-0122", "'=' missing in attribute.");
        tbl.put("MSG-0123", "'>' Missing from end tag.");
        tbl.put("MSG-0124", "An attribute cannot appear more than once in the same start tag.");
        tbl.put("MSG-0125", "Attribute value should start with quote.");
        tbl.put("MSG-0126", "'<' cannot appear in attribute value.");
        tbl.put("MSG-0127", "Reference to an external entity not allowed in attribute value.");
        tbl.put("MSG-0128", "Reference to unparsed entity not allowed in element content.");
        tbl.put("MSG-0129", "Namespace prefix ''{0}'' used but not declared.");
        tbl.put("MSG-0130", "Root element name must match the DOCTYPE name.");
        tbl.put("MSG-0131", "Element ''{0}'' already declared.");
        tbl.put("MSG-0132", "Element cannot have more than one ID attribute.");
        tbl.put("MSG-0133", "Attr type missing.");
        tbl.put("MSG-0134", "ID attribute must be declared #IMPLIED or #REQUIRED.");
        tbl.put("MSG-0135", "Attribute ''{0}'' already defined, using the first definition.");
        tbl.put("MSG-0136", "Notation ''{0}'' already declared.");
        tbl.put("MSG-0137", "Attribute ''{0}'' used but not declared.");
        tbl.put("MSG-0138", "REQUIRED attribute ''{0}'' is not specified.");
        tbl.put("MSG-0139", "ID value ''{0}'' is not unique.");
        tbl.put("MSG-0140", "IDREF value ''{0}'' does not match any ID attribute value.");
        tbl.put("MSG-0141", "Attribute value ''{0}'' should be one of the declared enumerated values.");
        tbl.put("MSG-0142", "Unknown attribute type.");
        tbl.put("MSG-0143", "Unrecognized text at end of attribute value.");
        tbl.put("MSG-0144", "FIXED type Attribute value not equal to the default value ''{0}''.");
        tbl.put("MSG-0145", "Unexpected text in content of Element ''{0}''.");
        tbl.put("MSG-0146", "Unexpected text in content of Element ''{0}'', expected elements ''{1}''.");
        tbl.put("MSG-0147", "Invalid element ''{0}'' in content of ''{1}''.");
        tbl.put("MSG-0148", "Invalid element ''{0}'' in content of ''{1}'', expected elements ''{2}''.");
        tbl.put("MSG-0149", "Element ''{0}'' used but not declared.");
        // Here {0} has no surrounding quotes, unlike most other element texts, so the element name
        // is shown bare.
        tbl.put("MSG-0150", "Element {0} not complete, expected elements ''{1}''.");
        tbl.put("MSG-0151", "Entity ''{0}'' used but not declared.");
        tbl.put("MSG-0152", "Missing end quote in attribute value.");

        // UTF8_Reader
        tbl.put("MSG-0170", "Invalid UTF8 encoding.");
        tbl.put("MSG-0171", "Invalid XML character({0}).");
        tbl.put("MSG-0172", "5-byte UTF8 encoding not supported.");
        tbl.put("MSG-0173", "6-byte UTF8 encoding not supported.");

        // Factory Node handler
        tbl.put("MSG-0180", "User Supplied NodeFactory returned a Null Pointer.");

        // DTDScanner
        tbl.put("MSG-0190", "Whitespace required.");
        tbl.put("MSG-0191", "'>' required to end DTD.");
        tbl.put("MSG-0192", "Unexpected text in DTD.");
        tbl.put("MSG-0193", "Unexpected EOF.");
        tbl.put("MSG-0194", "Unable to write to output stream.");
        tbl.put("MSG-0195", "Encoding not supported in PrintWriter.");

        // def parser
        tbl.put("MSG-0200", "Expected ''{0}'' instead of ''{1}''.");
        // 0200 and 0201 share the same text under different keys, so editing one does not change
        // the other.
        tbl.put("MSG-0201", "Expected ''{0}'' instead of ''{1}''.");
        tbl.put("MSG-0202", "Expected ''{0}'' to be ''{1}''.");
        // Same texts as 0100 and 0101, kept under separate keys for this group.
        tbl.put("MSG-0205", "Expected ''{0}''.");
        tbl.put("MSG-0206", "Expected ''{0}'' or ''{1}''.");

        // 0211 takes two arguments: the item that is not allowed, and where.
        tbl.put("MSG-0210", "Unexpected ''{0}''.");
        tbl.put("MSG-0211", "''{0}'' is not allowed in {1}.");

        // inputsource and parser
        tbl.put("MSG-0220", "Invalid InputSource.");
        tbl.put("MSG-0221", "Invalid char in text.");

        // encoding
        tbl.put("MSG-0230", "Illegal change of encoding: from {0} to {1}.");
        tbl.put("MSG-0231", "Encoding ''{0}'' is not currently supported.");

        // InputSource
        tbl.put("MSG-0240", "Unable to open InputSource.");
        tbl.put("MSG-0241", "Unable to open entity {0}.");
        // Same text as 0112; the two keys are separate entries.
        tbl.put("MSG-0242", "Error opening external DTD ''{0}''.");

        // Entity
        tbl.put("MSG-0250", "Missing entity ''{0}''.");
        // Used for a cycle of entity references; {0} is the entity name.
        tbl.put("MSG-0251", "Cyclic Entity Reference in entity ''{0}''.");

        // The numbers in this group skip some values, for example 0283 is not present; asking for
        // a key that is not in the table fails in handleGetObject.
        tbl.put("MSG-0280", "Bad character ({0}).");
        tbl.put("MSG-0281", " NMToken must have atleast one NameChar.");
        tbl.put("MSG-0282", "{0} not allowed in a PubIdLiteral.");
        tbl.put("MSG-0284", "Illegal white space before optional character in content model.");
        tbl.put("MSG-0285", "Illegal mixed content model.");
        tbl.put("MSG-0286", "Content list not allowed inside mixed content model.");
        tbl.put("MSG-0287", "Content particles not allowed inside mixed content model.");
        tbl.put("MSG-0288", "''{0}'' end tag is ignored.");
        tbl.put("MSG-0289", "Metadata for namespace ''{0}'' is not loaded.");
        tbl.put("MSG-0290", "''{0}'' is not a registered tag in namespace ''{1}''.");
        tbl.put("MSG-0291", "End tag missing for ''{0}''.");
        tbl.put("MSG-0292", "Unrecognized entity, Unescaped & which should be written as &amp;");
        tbl.put("MSG-0293", "Failed to load metadata from external source ''{0}''.");

        //XMLScanner
        tbl.put("MSG-0294","Multiple ''{0}'' start tags not allowed, consolidate with the first ''{0}''.");
        tbl.put("MSG-0295","Multiple ''{0}'' end tags not allowed, consolidate with the first ''{0}''.");
        tbl.put("MSG-0296","Content occurs after end of ''{0}''.");
        tbl.put("MSG-0297","Expected end element ''{0}''.");
        tbl.put("MSG-0298","Missing corresponding start tag ''{0}''.");
        tbl.put("MSG-0299","Extra ''{0}'' Ignored.");

        //XSL and DOM interface related
        tbl.put("MSG-0400","An internal error condition occurred.");
        tbl.put("MSG-0401","Index/size out of bounds.");
        tbl.put("MSG-0402","String size too large.");
        tbl.put("MSG-0403","Node of this type cannot be added.");
        tbl.put("MSG-0404","Node doesn't belong to the current document.");
        tbl.put("MSG-0405","Invalid character in name.");
        tbl.put("MSG-0406","Node cannot have any data.");
        tbl.put("MSG-0407","Node cannot be modified.");
        tbl.put("MSG-0408","Node does not exist.");
        tbl.put("MSG-0409","Object not supported in current implementation.");

        // Sits between the DOM group and the DOM 2 group and has no argument.
        tbl.put("MSG-0410", "The attribute is already in use, please use clone to reuse.");

        //DOM 2 interface related
        tbl.put("MSG-0411","Object is not,or is no longer,usable.");
        tbl.put("MSG-0412","Attempt made to create or change an object in a way incorrect with regard to namespaces.");
        tbl.put("MSG-0413","Attempt made to reference a node in a context where it does not exist.");
        tbl.put("MSG-0414","Implementation does not support the object requested.");
        tbl.put("MSG-0415","Data is specified for a node which does not support data.");
        tbl.put("MSG-0416","Attempt made to modify an object where modifications are not allowed");
        tbl.put("MSG-0417","invalid or Illegal string is specified.");
        tbl.put("MSG-0418"," node is used in a different document than the one that created it.");

        // These two keys follow 0418 with a gap at 0419 and 0420.
        tbl.put("MSG-0421","Bad Boundary Points specified");
        tbl.put("MSG-0422","Type of Node specified is Invalid");

         //SAX 2.0 Features and Properties related
        tbl.put("MSG-0500","SAX feature '{0}' not recognized.");
        tbl.put("MSG-0501","SAX feature '{0}' not supported.");
        tbl.put("MSG-0502","SAX property '{0}' not recognized.");
        tbl.put("MSG-0503","SAX property '{0}' not supported.");

        // JSP Errors:
        tbl.put("MSG-0504","Invalid JSP directive ({0}).");
        // The three JSP delimiter messages take no arguments; only 0504 carries the directive
        // text.
        tbl.put("MSG-0505","Expected '%>' to end JSP declaration section.");
        tbl.put("MSG-0506","Expected '%>' to end JSP expression.");
        tbl.put("MSG-0507","Expected '%>' to end JSP sciptlet section.");

    }

    /**
     * Returns only this table's keys, not those of any parent bundle, and Hashtable gives them in
     * no set order.
     */
    public Enumeration getKeys() {
        return tbl.keys();
    }

    /**
     * Function to return the resource
     */
    protected Object handleGetObject(String key) throws MissingResourceException {

        // A null key makes Hashtable.get throw NullPointerException rather than reach the
        // missing-key branch.
        Object obj = tbl.get(key);
        // Throwing here instead of returning null means ResourceBundle.getObject never falls back
        // to a parent bundle for an unknown key.
        if (obj == null)
            throw new MissingResourceException("Missing resource",
                    "oracle.jdevimpl.webapp.parser.util.ParserErrorMsg",
                     key);
        return obj;
    }

}
