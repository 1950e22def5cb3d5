/*
 * Each field is implicitly public, static and final, and XMLReader implements this interface, so
 * it uses the names unqualified; its ignore-section skipper matches just the first three
 * characters of cCDATASTART.
 */
package oracle.jdevimpl.xml.dtd.parser;

/**
 * Markup keywords and delimiters the DTD parsers and readers match with
 * <code>XMLReader.tryRead(char[], int, int)</code>.
 */
public interface ParserConstants
{
  char[] cPISTART = "<?".toCharArray();
  char[] cCOMMENTSTART = "<!--".toCharArray();
  char[] cDECLSTART = "<!".toCharArray();
  char[] cCDATASTART = "<![CDATA[".toCharArray();
  char[] cCDATAEND = "]]>".toCharArray();
  char[] cENTITYDATAEND = "]]>".toCharArray();

  char[] cSYSTEM = "SYSTEM".toCharArray();
  char[] cPUBLIC = "PUBLIC".toCharArray();
  char[] cELEMENT = "ELEMENT".toCharArray();
  char[] cATTLIST = "ATTLIST".toCharArray();
  char[] cENTITY = "ENTITY".toCharArray();
  char[] cNOTATION = "NOTATION".toCharArray();
  char[] cEMPTY = "EMPTY".toCharArray();
  char[] cANY = "ANY".toCharArray();
  char[] cCDATA = "CDATA".toCharArray();
  /**
   * cID is a prefix of cIDREF and cIDREFS, and cIDREF of cIDREFS, so tryRead of a shorter keyword
   * also succeeds on text spelling a longer one.
   */
  char[] cID = "ID".toCharArray();
  char[] cIDREF = "IDREF".toCharArray();
  char[] cIDREFS = "IDREFS".toCharArray();
  char[] cENTITIES = "ENTITIES".toCharArray();
  /**
   * cNMTOKEN is likewise a prefix of cNMTOKENS.
   */
  char[] cNMTOKEN = "NMTOKEN".toCharArray();
  char[] cNMTOKENS = "NMTOKENS".toCharArray();
  char[] cNDATA = "NDATA".toCharArray();
  char[] cINCLUDE = "INCLUDE".toCharArray();
  char[] cIGNORE = "IGNORE".toCharArray();
  char[] cIMPLIED = "IMPLIED".toCharArray();
  char[] cREQUIRED = "REQUIRED".toCharArray();
  char[] cFIXED = "FIXED".toCharArray();

  // SGML only
  char[] cNAME = "NAME".toCharArray();
  char[] cNUMBER = "NUMBER".toCharArray();
}
