/*
 * Turns the text of a DTD element declaration's content spec into a grammar type: EMPTY, CDATA
 * text, an ANY wildcard, or a complex type built from a parenthesised model. It works by recursive
 * descent. parseModel calls parseGroup, which reads each member through parseQualElem and the rest
 * of the list through parseGroupList. Inner parentheses lead back into parseGroup, and quantifiers
 * are mapped to min/max occurs. While parsing, parseQualElem records in instance fields whether
 * element names or #PCDATA were seen, and parseModel reads those flags afterwards to choose the
 * variety. reset clears them at the start of each synchronized parse, so calls on one instance run
 * one at a time.
 */
package oracle.jdevimpl.xml.dtd.parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.common.ElementDefReference;
import oracle.jdeveloper.xml.dtd.grammar.DtdComplexType;
import oracle.jdeveloper.xml.dtd.grammar.DtdContentGroup;
import oracle.jdeveloper.xml.dtd.grammar.DtdElement;
import oracle.jdeveloper.xml.dtd.grammar.DtdLoader;
import oracle.jdeveloper.xml.dtd.grammar.GrammarFactory;

import org.xml.sax.SAXException;

class DtdElementContentParser implements ParserConstants
{

  /**
   * Resolves the text type once from the loader's namespace; the EMPTY, ANY and model types are
   * built per call from that same namespace.
   */
  public DtdElementContentParser( DtdLoader loader, boolean xml )
  {
    isXML = xml;
    this.loader = loader;
    TEXT_TYPE = GrammarFactory.getTextType( loader.getNamespace( ) );
  }

  /** Parse the content of an element and returns the
      corresponding <code>Content</code> value.  */

  public Content parseContent( String content )
    throws SAXException, IOException
  {
    ParserError error = new ParserError();
    // Wraps the string in a character reader on a fresh XMLReader so the general overload can scan
    // it like any other input.
    XMLCharReader charReader = new XMLCharReader( content, "", "");
    XMLReader reader = new XMLReader(null, error, null);
    reader.pushXMLReader( charReader );
    return parseContent(error, reader);
  }          

  public synchronized Content parseContent( ParserError error, XMLReader reader )
    throws SAXException, IOException
  {
    // Clears the flags and sets left by the previous call; without it a model such as (a,b) parsed
    // after (#PCDATA) would still see pcdata set and be classed as mixed.
    this.reset( );

    Content retValue = new Content();

    // check for EMPTY or text-only content, otherwise parse a content model
    if (reader.tryRead(cEMPTY, 0, cEMPTY.length)) {
      retValue.type = GrammarFactory.getEmptyType( loader.getNamespace() );
    } else if (reader.tryRead(cCDATA, 0, cCDATA.length)) {
      retValue.type = TEXT_TYPE;
    } else {
      // Anything other than the EMPTY or CDATA keyword goes to parseModel, which returns null when
      // neither ANY nor '(' follows, leaving Content.type null.
      retValue.type = parseModel(error, reader);
    }
    
    return retValue;

  }

  private void reset( ) {
    leafs = new HashSet( );
    inputElements = new HashSet( );
    element = false;
    pcdata = false;
  }

  // parse content model, replacing occurrences of pcdata etc..
  private ComplexType parseModel(ParserError error, XMLReader reader)
     throws SAXException, IOException
  {
    ComplexType model = null;
    DtdContentGroup group = null;

    if (reader.tryRead(cANY, 0, cANY.length)) {
      model = GrammarFactory.getWildcardType( loader.getNamespace() );
    }
    else if (reader.tryRead('(')) {
      // The '(' is pushed back because parseGroup starts by reading it itself and reports an error
      // when it is absent.
      reader.push('(');
      group = parseGroup(error, reader);
    }
    
    if (model == null && group == null) { 
      return null;
    }
    else if (model == null) {
      // Variety comes from the flags set during parseGroup: (#PCDATA|a)* sets both and gives
      // mixed, (a,b) sets only element and gives element-only, (#PCDATA) sets only pcdata and
      // gives simple, and neither stays empty.
      int variety = ComplexType.VARIETY_EMPTY;
      if (this.element) {
        if (this.pcdata) {
          variety = ComplexType.VARIETY_MIXED;
        } else {
          variety = ComplexType.VARIETY_ELEMENT_ONLY;
        }
      } else if (this.pcdata) {
        variety = ComplexType.VARIETY_SIMPLE;
      }
      // parse groups ...
      group = parseInclExcl(error, reader, group);
      // Inclusions and exclusions read after the group are applied to it before it becomes the
      // type's content.
      model = new DtdComplexType(group, this.loader.getNamespace(), variety);
    }
    
    return model;
  }
  
  // parse "(" S? qualElem ((choiceOp | seqOp | mixedOp) S? qualElem)* S? ")" quantifier?
  private DtdContentGroup parseGroup(ParserError error, XMLReader reader)
     throws SAXException, IOException
  {
    DtdContentGroup dtdGroup = null;
    reader.skipWhiteSpace();

    if (reader.tryRead('(')) {
    
      reader.skipWhiteSpace();

      // pick first qualElem
      GrammarComponent head = this.parseQualElem(error, reader);

      reader.skipWhiteSpace();

      // 10 serves only as a marker that no operator followed the first member; it is tested below
      // and never stored in a group.
      int variety = 10;
            
      // choiceOp ?
      if ( reader.tryRead( '|' ) ){
        variety = ContentGroup.VARIETY_CHOICE;        
      } else
      // seqOp ?
      if ( reader.tryRead( ',' ) ){
        variety = ContentGroup.VARIETY_SEQUENCE;
      } else
      // mixedOp ?
      if ( reader.tryRead( '&' ) ){
        variety = ContentGroup.VARIETY_ALL;
      }
  
      // classify and assemble the output node
      if ( variety != 10 ) {
        // The first operator fixes the group's kind, and parseGroupList checks later operators
        // against it. Example (a|b)*: head a, '|' makes a choice, parseGroupList adds b, then ')'
        // and '*' set occurs 0 to -1.
        dtdGroup = new DtdContentGroup( variety );
        if (head != null) {
          dtdGroup.addComponent(head);
        }
        // grab further qualified elements
        this.parseGroupList( error, reader, dtdGroup );
      } else {
        if (head != null) {
          // single element grouped
          dtdGroup = new DtdContentGroup(ContentGroup.VARIETY_ALL);
          dtdGroup.addComponent(head);
        }
      }

      reader.skipWhiteSpace();
  
      // terminating right paren ?
      if ( ! reader.tryRead( ')' ) ) {
        error.error0(  285, 0 );
      } else if (dtdGroup != null) {
        // quantifier ?
        int quantifier = this.parseQuantifier( error, reader );             
        this.appllyQuantifier( dtdGroup, quantifier );
      }
    } else {
      error.error0(  285, 0 );
    }

    return dtdGroup;
  }

  /** Parse included/excluded elements
   *  ( '+' '(' ( Name (S? '|' S? Name)*)? ')' | '-' '(' Name (S? '|' S? Name)* ')' )
   */
  private DtdContentGroup parseInclExcl(ParserError error, XMLReader reader, DtdContentGroup content)
     throws SAXException, IOException
  {
    // The passed group is changed in place and returned; with neither '+' nor '-' it comes back
    // untouched and only whitespace is consumed.
    DtdContentGroup group = content;
    reader.skipWhiteSpace();
    // included elements ?
    if ( reader.tryRead('+') ) {

      ArrayList extraElements = this.parseList(error, reader);
      if (extraElements != null && extraElements.size() > 0) {
        // An empty '+' list is dropped, while an empty exclusion list is still passed to
        // excludeElements.
        group.includeElements(extraElements);
      }
    }
    // excluded elements ?
    else if ( reader.tryRead('-') ){
      // "--" is not an exclusion; push it back
      if ( reader.tryRead('-') ){
        // Pushing both dashes leaves the reader where it was, so the caller can read them again.
        reader.push('-');
        reader.push('-');
      }
      else {        
        ArrayList excludedElements = this.parseList(error, reader);
        if (excludedElements != null ) {
          group.excludeElements(excludedElements);
        }
      }
    }

    return group;
  }

  /**
   * Parse "(" S? qualElem (S? mixedOp S? qualElem)* S? ")"
   */
  private void parseGroupList(ParserError error, XMLReader reader, DtdContentGroup group )
     throws SAXException, IOException
  {
    // pick out the next element
    GrammarComponent elem = this.parseQualElem( error, reader );

    reader.skipWhiteSpace();

    int variety = 10;

    // choiceOp ?
    if ( reader.tryRead( '|' ) ){
      variety = ContentGroup.VARIETY_CHOICE;        
    } else
    // seqOp ?
    if ( reader.tryRead( ',' ) ){
      variety = ContentGroup.VARIETY_SEQUENCE;
    } else
    // mixedOp ?
    if ( reader.tryRead( '&' ) ) {

      variety = ContentGroup.VARIETY_ALL;
    }

    reader.skipWhiteSpace();
    
    // next operation type
    if (variety != 10 ){
      // Each call consumes one member and at most one operator, then recurses for the next, so
      // (a,b,c) takes nested calls. An operator unlike the group's, as the '|' in (a,b|c), is
      // reported, but b is still added.
      if (variety != group.getVariety()) {
        error.error0(  110, 0 );
      }

      // in XML, #PCDATA is not allowed at this position
      if ( isXML && elem == this.TEXT ) {
        // Under XML rules a #PCDATA member followed by another operator is reported and left out
        // of the group; a last #PCDATA with no operator after it still reaches the add below.
        error.error0(  110, 0 );
      } else {
        if (elem != null) {
          group.addComponent(elem);
        }
      }

      // grab further qualified elements
      this.parseGroupList( error, reader, group );
    }
    else if (elem != null) {
       // The last member, with no operator after it, ends the recursion.
       group.addComponent(elem);
    }
  }

/**
  Parse one or more Names within parentheses separated by vertical bars
  content ::= '(' S? Name (S? '|' S? Name)* ')'
*/
  private ArrayList parseList(ParserError error, XMLReader reader )
     throws SAXException, IOException
  {
    reader.skipWhiteSpace();
    if ( reader.tryRead('(') ) {
      
      reader.skipWhiteSpace();

      // build a list for the result
      ArrayList list = new ArrayList();
      
      // grab initial element
      GrammarComponent element = this.parseLeaf( error, reader );
      if (element != null) {
        // The names gathered so far are returned even after an error; only a missing '(' gives
        // null.
        list.add(element);
      }
      reader.skipWhiteSpace();

      while (!reader.tryRead(')')) {
        if (reader.tryRead('|')) {
          reader.skipWhiteSpace();
          element = this.parseLeaf( error, reader );
          if (element != null) {
            list.add(element);
          } else {
            // A '|' not followed by a readable leaf stops the loop here; any report comes from
            // parseLeaf.
            break;
          }
          reader.skipWhiteSpace();
        } else {
          // missing terminating paren
          error.error0(  285, 0 );
          break;
        }
      }
      return list;
    } else {
      error.error0(  285, 0 );
    }

    return null;
  }

  /**
   * qualElem ::= Name quantifier? |
   *             '#PCDATA' |
   *             '(' S? (qualElem (S? mixedOp S? qualElem)*) S? ')' quantifier?
   */
  private GrammarComponent parseQualElem(ParserError error, XMLReader reader)
     throws SAXException, IOException
  {
    reader.skipWhiteSpace();

    // sub-elements
    GrammarComponent leaf = null;

    // nested element group ?
    if (reader.tryRead('(')) {
      // just push the '(' back on the stack
      reader.push('(');
      // Nested groups reuse parseGroup, which rereads the pushed-back '(' and applies its own
      // quantifier.
      leaf = this.parseGroup(error, reader);
    } else
    // case 2: #PCDATA
    if (reader.tryRead('#')) {
      String name = readName(reader);
      if (name != "PCDATA") {
        error.error0( 110, 0 );
        return null;
      }
      leaf = this.TEXT;
      // #PCDATA is recorded in both sets and raises the pcdata flag that parseModel uses to pick
      // the variety.
      this.leafs.add(leaf);
      // hack to handle multiple occurrence of the PCDATA model
      if (this.inputElements.contains(this.TEXT) == false) {
        this.inputElements.add(this.TEXT);
      }
      this.pcdata = true;
    } else
    // case 1: Name quantifier?
    {
      String name = readName(reader);
      DtdElement dtdElement = loader.getContentElement(name);
      // The quantifier is read straight after the name, so a* yields a reference with occurs 0 to
      // -1 while a plain a stays the bare DtdElement; the sets keep the bare element, not the
      // wrapper.
      leaf = this.appllyQuantifier(dtdElement, this.parseQuantifier( error, reader));
      this.leafs.add(dtdElement);
      if (this.inputElements.contains(dtdElement) == false) {
        this.inputElements.add(dtdElement);
      }
      this.element = true;
    }

    return leaf;

  }

  /**  Parse single Name or '#PCDATA' within parentheses
     content ::= '(' S? (Name | '#PCDATA') S? ')'
  */
  private GrammarComponent parseLeaf(ParserError error, XMLReader reader)
     throws SAXException, IOException
  {
    reader.skipWhiteSpace();

    // sub-elements
    GrammarComponent leaf = null;

    // parse the Name
    if (reader.tryRead('#')) {
      String name = readName(reader);
      if (name != "PCDATA") {
        error.error0( 110, 0 );
      } else {
        leaf = this.TEXT;
      }
    }
    else if (reader.tryRead('(')) {
      // Unlike parseQualElem, a list entry may not be a nested group, takes no quantifier, and
      // leaves the flags and sets alone.
      error.error0(  110, 0 );
    } else {
      String name = readName(reader);
      if (name != null) {
        leaf = loader.getContentElement(name);
      }
    }

    return leaf;
  }

  /** @return 0 for optional, 1 for mandatory, 2 for 1..*, 3 for 0..* */
  private static int parseQuantifier( ParserError error, XMLReader reader )
    throws SAXException, IOException
  {
    // Checked in the order *, +, ?; with none of them nothing is consumed and MANDATORY is
    // returned.
    if (reader.tryRead('*')) {
      return ZERO_MANY;
    }
    
    if (reader.tryRead('+')) {
      return ONE_MANY;
    }

    if (reader.tryRead('?')) {
      return OPTIONAL;
    }

    return MANDATORY;
  }

  private static String readName(XMLReader reader)
    throws SAXException, IOException
  {
    String retValue = null;
    reader.skipWhiteSpace();
    // Whitespace is skipped on both sides so callers can test the next punctuation, such as '|' or
    // ')', directly.
    retValue = reader.scanQName();
    reader.skipWhiteSpace();
    return retValue;
  }

  private static DtdContentGroup getGroup(GrammarComponent component)
  {
    // A lone text or element component is wrapped in a VARIETY_ALL group occurring exactly once;
    // any other component yields null after a stack dump.
    if (component instanceof DtdContentGroup) {
      return (DtdContentGroup)component;
    }
    if (component == TEXT || component instanceof DtdElement) {
      DtdContentGroup group = new DtdContentGroup( ContentGroup.VARIETY_ALL );
      group.setOccurs( 1, 1 );
      group.addComponent( component );
      return group;
    }

    // Components come only from element content or PCDATA.
    Thread.dumpStack();
    return null;
  }

  private static GrammarComponent appllyQuantifier(DtdElement element, int quantifier)
  {
    GrammarComponent retValue = null;

    switch (quantifier) {
      case MANDATORY:
        // A mandatory element is returned bare; other quantifiers wrap it in a reference, e.g. '?'
        // gives occurs 0 to 1.
        retValue = element;
        break;
      default:
        MutableInteger min = new MutableInteger(0);
        MutableInteger max = new MutableInteger(1);
        appllyQuantifier(quantifier, min, max);
        retValue = new ElementDefReference( element, min.intValue(), max.intValue());
    }
    return retValue;
  }

  private static void appllyQuantifier(DtdContentGroup group, int quantifier)
  {
    MutableInteger min = new MutableInteger(0);
    MutableInteger max = new MutableInteger(1);
    appllyQuantifier(quantifier, min, max);
    // Sets the group's occurs from the quantifier, e.g. ONE_MANY gives 1 to -1.
    group.setOccurs(min.intValue(), max.intValue());
  }

  /**
   * Writes both bounds through the holders; both repeating quantifiers use max -1 for the
   * unlimited upper bound.
   */
  private static void appllyQuantifier(int quantifier, MutableInteger min, MutableInteger max)
  {
    switch (quantifier) {
      case OPTIONAL:
        min.set( 0 );
        max.set( 1 );
        break;
      case MANDATORY:
        min.set( 1 );
        max.set( 1 );
        break;
      case ONE_MANY:
        min.set( 1 );
        max.set( -1 );
        break;
      case ZERO_MANY:
        min.set( 0 );
        max.set( -1 );
        break;
      default:
        // unknown quantifier: treat as optional
        min.set( 0 );
        max.set( 1 );
        break;
    }
  }

  /**
   * Codes returned by parseQuantifier and switched on by each appllyQuantifier.
   */
  private static final int OPTIONAL = 0;
  private static final int MANDATORY = 1;
  private static final int ONE_MANY = 2;
  private static final int ZERO_MANY = 3;

  private DtdLoader loader;

  /**
   * Consulted only by the #PCDATA placement check in parseGroupList.
   */
  private boolean isXML;

  /**
   * Holder that lets the three-argument appllyQuantifier hand back both min and max through its
   * parameters.
   */
  private static final class MutableInteger
    extends Number
  {

    public MutableInteger(int value)
    {
      this.value = value;
    }

    public int get()
    {
      return value;
    }

    public void set(int value)
    {
      this.value = value;
    }

    public int intValue()
    {
      return value;
    }

    public long longValue()
    {
      return (long)value;
    }

    public float floatValue()
    {
      return (float)value;
    }

    public double doubleValue()
    {
      return (double)value;
    }

    public int preincrement()
    {
      return ++value;
    }

    public int predecrement()
    {
      return --value;
    }

    public int postincrement()
    {
      return value++;
    }

    public int postdecrement()
    {
      return value--;
    }

    public String toString()
    {
      return String.valueOf(value);
    }

    private int value;
  }

  /**
   * Result holder; type stays null when the spec is none of EMPTY, CDATA, ANY or a parenthesised
   * model.
   */
  static class Content {
    public ComplexType type;

  }
  
  // hack to get PCDATA type
  private static SimpleType TEXT = GrammarFactory.getBuiltInType(3);
  /**
   * Built in the constructor and returned as it is for every CDATA spec.
   */
  private ComplexType TEXT_TYPE;
  // track element or PCDATA definitions
  private boolean element;
  /**
   * Set by parseQualElem for each #PCDATA member, as element is for names; both feed the variety
   * choice in parseModel.
   */
  private boolean pcdata;

  // track all the leaf nodes/reusable content definitions
  private HashSet leafs;

  // track the distinct elements and PCDATA seen in the content model
  private HashSet inputElements;
}
