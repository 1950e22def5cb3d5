/*
 * Parses the bodies of ELEMENT and ATTLIST declarations from reader. It finds or creates each
 * element in dtdNamespaceLoader, attaches content models and attributes to it, and reports each
 * declaration to declHandler. Element content is parsed by a DtdElementContentParser that is
 * created on first use. getContentString turns the resulting ComplexType back into the string that
 * elementDecl receives.
 */
package oracle.jdevimpl.xml.dtd.parser;

import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.SimpleType;
import oracle.jdeveloper.xml.dtd.grammar.DtdAttribute;
import oracle.jdeveloper.xml.dtd.grammar.DtdConstrainingFacet;
import oracle.jdeveloper.xml.dtd.grammar.DtdElement;
import oracle.jdeveloper.xml.dtd.grammar.DtdFactory;
import oracle.jdeveloper.xml.dtd.grammar.DtdLoader;
import oracle.jdeveloper.xml.dtd.grammar.DtdSimpleType;
import oracle.jdeveloper.xml.dtd.grammar.GrammarFactory;

import org.xml.sax.SAXException;

public class XmlDtdParser extends AbstractDtdParser {


 
  public XmlDtdParser() {
    super();
  }

  XmlDtdParser(XmlDtdParser ref) {
    super(ref);
  }
  
  XmlDtdParser(AbstractParser parent, DtdLoader dtdLoader) {
    super(parent, dtdLoader);
  }
  
  /**
   * Finds or creates the element and sets its content definition. addElement runs in both cases,
   * and the element is reported with its content string. After optional whitespace '>' is
   * required, and error 100 is reported otherwise.
   */
  public void parseElementDecl() throws SAXException, java.io.IOException {
    reader.requireWhiteSpace();
    String elemName = reader.scanQName();
    DtdElement element = dtdNamespaceLoader.findElement(elemName);
    if(element==null) {
      element = dtdNamespaceLoader.createElement(elemName);
    }
    reader.requireWhiteSpace();
    DtdElementContentParser.Content contentRV = getContentParser().parseContent(err,reader);
    ComplexType contentType = contentRV.type;
    Object contentValidator = null;
    dtdNamespaceLoader.setElementDefinition(element,contentType,true,true);
    dtdNamespaceLoader.addElement(element);
    String contentAsString = getContentString(contentType);
    declHandler.elementDecl(element.getName(),contentAsString);
    reader.skipWhiteSpace();
    if(!reader.tryRead('>'))
      err.error1(100,0,">");
      }

  public void parseWhiteSpace() throws SAXException,java.io.IOException{
    reader.requireWhiteSpace();
  }

  /**
   * Each attribute definition must be preceded by whitespace. The loop ends at '>' or when no
   * whitespace follows a definition, and in that case '>' must come next or error 100 is reported.
   */
  public void parseAttlistDecl() throws SAXException,java.io.IOException{
    reader.requireWhiteSpace();
    String elemName = reader.scanQName();
    DtdElement element = dtdNamespaceLoader.findElement(elemName);
    if (element==null) {
      element = dtdNamespaceLoader.createElement(elemName);
    }
    boolean ex=reader.skipWhiteSpace();

    while(ex && !reader.tryRead('>')){
      DtdAttribute attDecl = parseAttlist(elemName);
      if(attDecl != null)	
        dtdNamespaceLoader.addAttribute(element,attDecl);
      ex=reader.skipWhiteSpace();
    }
    if(!ex && !reader.tryRead('>')) {
      err.error1(100,0,">");
    }
  }

  /**
   * Reports error 119 and returns the character unchanged.
   */
  protected int processParseEntityValue(int ch) throws SAXException,java.io.IOException{
    err.error0(119,0);
    return ch;
  }

  /**
   * Parses one attribute definition, meaning name, type, default keyword and optional quoted
   * value. It reports the definition to declHandler and returns the created DtdAttribute.
   */
  private DtdAttribute parseAttlist(String elemName) throws SAXException,java.io.IOException {
    int atype=0;
    boolean flag=false;

    String attrName = reader.scanQName();
    reader.requireWhiteSpace();
    
    // The first keyword that matches wins, so the order of these checks matters where one keyword
    // is a prefix of another. The numeric code chosen is passed to GrammarFactory.getBuiltInType
    // and DtdFactory.typeToString.
    if(reader.tryRead(cCDATA, 0, cCDATA.length))      
      atype = 3;
    else if(reader.tryRead(cIDREFS, 0, cIDREFS.length))
      atype = 6;
    else if(reader.tryRead(cIDREF, 0, cIDREF.length))
      atype = 1;
    else if(reader.tryRead(cID, 0, cID.length))
      atype = 0;
    else if(reader.tryRead(cENTITY, 0, cENTITY.length))
      atype = 2;
    else if(reader.tryRead(cENTITIES, 0, cENTITIES.length))
      atype = 7;
    else if(reader.tryRead(cNMTOKENS, 0, cNMTOKENS.length))
      atype = 8;
    else if(reader.tryRead(cNMTOKEN, 0, cNMTOKEN.length))
      atype = 5;
    else if(reader.tryRead(cNOTATION, 0, cNOTATION.length)) {
      // NOTATION must be followed by whitespace and then '(' (checked below). A bare '(' starts an
      // enumeration with code 3. Any other type reports error 133 and falls back to code 3.
      atype = 9;
      reader.requireWhiteSpace();
      flag = true;
    }
    else if(reader.tryRead('(')){
      atype = 3;
      flag = true;
    }
    else {
      err.error0(133,0);
      atype = 3;
    }
      
    DtdConstrainingFacet enumFacet = null;
    StringBuffer enumStr=null;
    if(flag){
      enumFacet = 
        DtdFactory.getConstrainingFacet(dtdNamespaceLoader,10);
      enumStr = new StringBuffer(40);
      if(atype == 9)  {
        if(!reader.tryRead('(')) {
          err.error1(100,0,"(");
        }
      }
      // Adds each value to the facet and to enumStr, with '|' between values and a closing ')'.
      // Notation values are read as QNames and others as NMTOKENs. A missing '|' or ')' reports
      // error 101 and scanning continues until ')' or end of input.
      for(;;) {
        if(reader.isEOF())
          break;
        reader.skipWhiteSpace();
        String listValue = (atype == 9) ? reader.scanQName() : reader.scanNmToken();
        try {
          enumFacet.setValue(listValue);
        } 
        catch (Exception e) {
          err.error0(1,0);
        }
        enumStr.append(listValue);
        reader.skipWhiteSpace();
        if(reader.tryRead('|')) {
          enumStr.append('|');
          continue;
        }
        if(reader.tryRead(')'))
          break;
        err.error2(101,0,")","|");
      }
      enumStr.append(')');
    }
    boolean required=false,fixed=false,implied=false;
    reader.requireWhiteSpace();

    // After '#' one of FIXED, REQUIRED or IMPLIED must follow, or error 288 is reported. FIXED
    // also needs whitespace before its value.
    if(reader.tryRead('#')){
      if(reader.tryRead(cFIXED, 0, cFIXED.length)){
	      fixed = true;
	      reader.requireWhiteSpace();
      }
      else if(reader.tryRead(cREQUIRED, 0, cREQUIRED.length))
	      required=true;
      else if(reader.tryRead(cIMPLIED, 0, cIMPLIED.length))
	      implied=true;
      else
	      err.error0(288,0);
    }
    String attrValue = null;
    if (isQuote())
      attrValue = parseAttrValue();
    String attDefVal = null, attFixedVal = null;
    // A quoted value becomes the fixed value under #FIXED, which reports error 1 when it is
    // missing, and the default value otherwise.
    if (fixed) {
      if (attrValue == null)
        err.error0(1,0);
      attFixedVal = attrValue;
    }
    else {
      attDefVal = attrValue;
    }
    
    SimpleType atypeContent;
    // Enumerations wrap the built-in type for atype in a DtdSimpleType that carries the
    // enumeration facet; other types use the built-in type directly.
    if (enumFacet != null)  {
      SimpleType baseType = GrammarFactory.getBuiltInType(atype);
      DtdSimpleType dtdSimpleType = 
        DtdFactory.getSimpleType(dtdNamespaceLoader,baseType);
      dtdSimpleType.addConstrainingFacet(enumFacet);
      atypeContent = dtdSimpleType;
    }
    else {      
      atypeContent = GrammarFactory.getBuiltInType(atype);
    }
    // The default keyword takes precedence over the enumeration text, so "(a|b) #IMPLIED" is
    // reported as "#IMPLIED". With no keyword and no enumeration the value is "".
    String xaName="";
    if(required)
      xaName = "#REQUIRED";
    else if(fixed)
      xaName = "#FIXED";
    else if(implied)
      xaName = "#IMPLIED";
    else if(enumFacet!=null) 
      xaName = enumStr.toString();
    
    declHandler.attributeDecl(elemName, 
      attrName, 
      DtdFactory.typeToString(atype), 
      xaName, 
      attrValue);
    DtdAttribute ret = dtdNamespaceLoader.createAttribute(attrName,required,attDefVal,attFixedVal,atypeContent);
    return ret;
  }
  
  /**
   * Created once, on the first element declaration, and reused for every later one by this parser.
   */
  private DtdElementContentParser _contentParser;
  protected DtdElementContentParser getContentParser()  {
    if (_contentParser == null)  {
      _contentParser = new DtdElementContentParser(dtdNamespaceLoader,true);
    }
    return _contentParser;
  }
  
  /**
   * Extension gives the base group, then " +" and the own group; restriction uses " -" instead. No
   * derivation gives only the own group, and any other method gives "#ANY". A null group prints as
   * "EMPTY", so extending base group X with no own group gives "X +EMPTY".
   */
  protected static  String getContentString(ComplexType type)  {
    switch (type.getDerivationMethod())  {
      case ComplexType.DERIVATION_EXTENSION:
        String extContent = getGroupString(((ComplexType)type.getBaseType()).getContentGroup());
        ContentGroup allGroup = type.getContentGroup();
        String allContent = " +" + getGroupString(allGroup);
        return extContent+allContent;
      case ComplexType.DERIVATION_RESTRICTION:
        extContent = getGroupString(((ComplexType)type.getBaseType()).getContentGroup());
        allGroup = type.getContentGroup();
        allContent = " -" + getGroupString(allGroup);
        return extContent+allContent;
      case ComplexType.DERIVATION_NONE:
        return getGroupString(type.getContentGroup());
    }
    return "#ANY";    
  }
  
  protected static String getGroupString(ContentGroup group)  {
    if (group != null) {
      return group.toString();
    }
    return "EMPTY";
  }
}
