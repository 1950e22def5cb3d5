package oracle.mds.internal.model.parse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.mds.core.MDSInstance;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.model.BuilderContext;
import oracle.mds.internal.model.ContentModelPipeline;
import oracle.mds.internal.model.ModelDocument;
import oracle.mds.internal.model.ModelFactory;
import oracle.mds.internal.model.ModelNode;
import oracle.mds.internal.parsefwk.BaseNodeParser;
import oracle.mds.internal.parsefwk.NodeParser;
import oracle.mds.internal.parsefwk.ParseContext;
import oracle.mds.internal.type.MDSTypeUtils;
import oracle.mds.internal.util.TypeUtil;
import oracle.mds.type.TypeManager;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * One parser instance per element. It builds a ModelNode from the start tag and its attributes,
 * collects the element's text, and returns the node from endElement. Child results reach
 * addCompletedChild as ModelNode and are appended in the order they complete.
 */
public class MDSNodeParser extends BaseNodeParser {

  public void addCompletedChild(ParseContext rootContext, String namespaceURI,
                 String localName, String qName, Object completed) throws SAXParseException {
    // Append the child node.
    mNode.addNode(getMDSContext(rootContext), (ModelNode)completed);
  }

  /**
   * Handling depends on the element's schema type. Simple-typed elements buffer every fragment
   * until endElement. Other elements add each fragment at once, keeping CDATA as it is and
   * dropping text that is only whitespace.
   */
  public void addText(ParseContext context, char[] ch, int start, int length) throws SAXParseException {
    // This is called for adding the text that comes
    // as part of the current node (mNode), which could
    // very well be a simple element type.
    // the text is added right here

    String text = new String(ch, start, length);

    // An absent CDATA property counts the same as false.
    Boolean cdata = (Boolean)context.getProperty("CDATA");

    Type type = null;
    // Without an element definition the type stays null.
    if(mElementDef != null)
        type = mElementDef.getType();
    
    if(TypeUtil.isSimpleType(type)) {
        // This could be a fragment of a string buffer that came
        // from a longer string.  Need to collect into a string until
        // the end element is processed.  Will call the value setting
        // method at that time.
        if(mSimpleText == null)
            mSimpleText = text;
        else
            mSimpleText = mSimpleText + text;
        mSimpleType = true;
    }
    else {
        // CDATA text is kept even when it is only whitespace.
        if (cdata != null && cdata.booleanValue()) {
            mNode.addText(text, true);
        }
        else {
            // Strip whitespace
            if (text.trim().length() > 0) {
                // Only whitespace-only fragments are dropped; kept text is not trimmed, so "  a "
                // is added with its spaces.
                mNode.addText(text, false);
            }
        }
    }

  }

  public Object endElement(ParseContext context, String namespaceURI, String localName,
                           String qName) throws SAXParseException {

    // Restore the parent as current, so the siblings that follow resolve against the right parent.
    setCurrentNodeParser(context, getParentNodeParser());

    // The buffered fragments are added once, as one text value. The fields are then reset so they
    // do not carry over.
    if (mSimpleType) {
        // Assign the value to the node.
        mNode.addText(mSimpleText, false);

        mSimpleType = false;
        mSimpleText = null;
    }

    return mNode;
  }

  public NodeParser startChildElement(ParseContext rootContext, String namespaceURI,
                 String localName, String qName, Attributes atts) throws SAXParseException {
    // Return new delegate
    return new MDSNodeParser();
  }

  public void startElement(ParseContext rootContext, String namespaceURI, String localName,
                           String qName, Attributes atts) throws SAXParseException {


    // Capture the previous current parser as parent before replacing it. Swapping these two lines
    // would make this parser its own parent.
    setParentNodeParser(getCurrentNodeParser(rootContext));
    setCurrentNodeParser(rootContext, this);

    // createModelNode reads mParentNodeParser, so the parent must already be set here.
    mNode = createModelNode(rootContext, namespaceURI, localName, qName, atts);
  }

  MDSNodeParser() {

  }


  /**
   * @param parentDef the def of its parent
   * @param namespaceURI the namespace of the elem for which we need to find the MMElement
   * @param localName the elem local name for which we need to find the MMElement
   * @return The MMElement for the element, or null if the element may be schemaless
   */
  ElementDef findMMElement(ParseContext rootContext, ElementDef parentDef, String namespaceURI,
                           String localName) {

    ElementDef mmElement = null;

    TypeManager typemgr = getTypeManager(rootContext);

    mmElement = typemgr.getElementDef(parentDef, namespaceURI, localName);

    // Without a definition the element must be allowed as schemaless content
    if (mmElement == null) {

      // A missing definition is accepted only where schemaless content is allowed. Otherwise
      // parsing stops with META_MODEL_ERROR, carrying the namespace and local name.
      if (!canBeSchemaless(typemgr, parentDef, namespaceURI, localName))  {
        throw new MDSRuntimeException("META_MODEL_ERROR", new Object[]{namespaceURI, localName});
      }
    }
    return mmElement;
  }
  
  /**
   * Copies the parent's QName path and appends this element, so the parent's list is not shared.
   * For example, parent path [a, b] plus c gives [a, b, c].
   */
  XmlKey createXmlKey(XmlKey parentKey, String namespaceURI, String localName) {
    List keyList = null;

    if (parentKey != null) {
        keyList = new ArrayList(parentKey.getElementQNamePath());
    }
    else {
        // With no parent key the path starts with this element alone.
        keyList  = new ArrayList();
    }
    QualifiedName key = QualifiedName.getQualifiedName(namespaceURI, localName);
    keyList.add(key);
    return ImmutableXmlKey.createElementKey(keyList);    
  }

  
  /**
   * The current parser is shared through the parse context; parent links let each element restore
   * its parent when it ends.
   */
  static MDSNodeParser getCurrentNodeParser(ParseContext rootContext) {
      return(MDSNodeParser) rootContext.getProperty(CURRENT_NODE_PARSER_KEY);
  }

  final String getDocName(ParseContext context) {
    return (String) context.getProperty(SAXParserUtils.DOCBEINGPARSED_PROP);
  }
  
  final MDSContext getMDSContext(ParseContext context) {
    return (MDSContext) context.getProperty(SAXParserUtils.MDSCONTEXT_PROP);
  }
  
  final MDSInstance getMDSInstance(ParseContext context) {
    return (MDSInstance) context.getProperty(SAXParserUtils.MDSINSTANCE_PROP);
  }
  final ModelFactory getModelFactory(ParseContext context) {
    return (ModelFactory) context.getProperty(SAXParserUtils.FACTORY_PROP);
  }

  final TypeManager getTypeManager(ParseContext context) {
    return (TypeManager) context.getProperty(SAXParserUtils.TYPEMANAGER_PROP);
  }

  ElementDef getMMElement() {
    return mElementDef;
  }

  final ModelDocument getModelDocument(ParseContext context) {
    return (ModelDocument) context.getProperty(SAXParserUtils.DOCUMENT_PROP);
  }

  final MDSNodeParser getParentNodeParser() {
    return mParentNodeParser;
  }

  /**
   * "en-US" gives language "en" and country "US". A two-letter value such as "fr" gives a language
   * only, and values like "eng" are ignored. Only the first dash splits, so "zh-Hant-TW" gives
   * country "Hant-TW".
   */
  static void recordLocale(MDSContext mdsc, Attributes atts) {
    Locale locale = null;
    String lang = atts.getValue("http://www.w3.org/XML/1998/namespace", "lang");
    if (lang != null) {
      int dash = lang.indexOf("-");
      if (dash != -1) {
        locale = new Locale(lang.substring(0, dash), lang.substring(dash + 1));
      }
      else if (lang.length() == 2) {
        locale = new Locale(lang);
      }
      if (locale != null) {
        // Requires a BuilderContext stored on the MDS context under BUILDER_CONTEXT_KEY.
        BuilderContext bCtx = (BuilderContext)mdsc.getProperty(ContentModelPipeline.BUILDER_CONTEXT_KEY);
        bCtx.setCurrentLocale(locale);
      }
    }
  }
  
  static void setCurrentNodeParser(ParseContext rootContext,
                                      MDSNodeParser parser) {
      rootContext.setProperty(CURRENT_NODE_PARSER_KEY, parser);
  }

  final void setParentNodeParser(MDSNodeParser parser) {
    mParentNodeParser = parser;
  }

  /**
   * True when the namespace is null or empty, or when no grammar is registered for it. Otherwise
   * the parent definition must allow elements of that namespace.
   */
  boolean canBeSchemaless(TypeManager typemgr, ElementDef parentDef, String namespaceURI,
                          String localName) {
    Grammar grammar = null;

    // Check if the grammar just doesn't define the
    // namespace for which the child could be a schemaless one.
    if ((namespaceURI != null) && (namespaceURI.length() > 0)) {
      grammar = typemgr.getGrammarProvider().getGrammarForNamespace(namespaceURI);
    }

    if (grammar == null) {
      return true;
    }
    // Else check if the parent grammar allows schemaless content
    else if (MDSTypeUtils.isElementAllowed(parentDef, false, namespaceURI)) {
      return true;
    }
    return false;
  }

  // ---
  private ModelNode createModelNode(ParseContext rootContext, String namespaceURI, String localName,
                                    String qName, Attributes atts) {
    
    int jAttrIdx;                               // Used for looping attributes
    String jAttQName;                           // Attribute QName, e.g. ns1:element
    String jAttULocalName;                      // Attribute localname, e.g. element
    String jAttURI;                             // Attribute URI, e.g. http://xmlns
    String jAttValue;                       // Attribute value

    ModelFactory factory = getModelFactory(rootContext);

    MDSContext mdsc = getMDSContext(rootContext);

    // Find type information for this node.
    XmlKey xmlKey = null;
    ElementDef parentDef = null;
    // Without grammar support mElementDef and mXmlKey stay null, and the node is created without
    // type information.
    if (factory.supportsGrammar()) {
      // For the root element both the parent definition and the parent key are null, so the key
      // path starts at the root.
      if (mParentNodeParser != null) {
        parentDef = mParentNodeParser.getMMElement();
        xmlKey = mParentNodeParser.getXmlKey();
      }
      mElementDef = findMMElement(rootContext, parentDef, namespaceURI, localName);
      mXmlKey = createXmlKey(xmlKey, namespaceURI, localName);
    }

    // Create the node
    ModelNode node = factory.createNode(getModelDocument(rootContext),
                                            namespaceURI, qName, mElementDef, mXmlKey);
    
    ModelDocument doc = getModelDocument(rootContext);    

    // check for the xml:lang
    if (mParentNodeParser == null) {
      recordLocale(mdsc, atts);
      doc.setIdReferenceableNode(null, node);
    }

    // Set the attributes onto the node
    for (jAttrIdx = 0; jAttrIdx < atts.getLength(); jAttrIdx++) {
      jAttULocalName = atts.getLocalName(jAttrIdx);
      jAttValue = atts.getValue(jAttrIdx);
      jAttQName  = atts.getQName(jAttrIdx);
      jAttURI = null;

      int colonindex = 0;
      String prefix = null;

      // The qName differs from the local name only for prefixed attributes. The prefix is resolved
      // through the expression context, and the full qName, e.g. "ns1:foo", becomes the attribute
      // name.
      if (!jAttQName.equals(jAttULocalName)) {
        //jAttQName has prefix
        colonindex = jAttQName.indexOf(":");
        if (colonindex != -1) {
          prefix = jAttQName.substring(0,colonindex);
          jAttURI = rootContext.getExpressionContext().getPrefixMapper().getNamespaceURI(prefix);
          jAttULocalName = jAttQName;
        }
      }
      
      // Since prefixed names keep their full qName, only an unprefixed "id" attribute registers
      // the node under its value.
      if("id".equals(jAttULocalName)) {
        doc.setIdReferenceableNode(jAttValue, node);
      }
      
      // Both xmlns and xmlns:p declarations get the XMLNS namespace URI, replacing any URI
      // resolved from the prefix.
      if ((jAttURI == null && "xmlns".equals(jAttULocalName)) ||
          (prefix != null && "xmlns".equals(prefix))) {
        jAttURI = "http://www.w3.org/2000/xmlns/";
      }
      
      // Set the attribute on the node
      node.setAttribute(mdsc, jAttURI,
                             jAttULocalName, jAttValue);
    }

    return node;
  }
  // ---
  private XmlKey getXmlKey() {
    return mXmlKey;
  }

  private static final String CURRENT_NODE_PARSER_KEY = "mdscurrentNodeParser"; 
  private ModelNode mNode;

  private String mSimpleText;
  private boolean mSimpleType;
  private MDSNodeParser mParentNodeParser;
  private ElementDef mElementDef;
  private XmlKey mXmlKey;

  private static final String XML_NS = "http://www.w3.org/XML/1998/namespace";
}
