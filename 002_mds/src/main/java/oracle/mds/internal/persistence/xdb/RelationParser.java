package oracle.mds.internal.persistence.xdb;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.DerivedXmlKey;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.mds.core.DocumentName;
import oracle.mds.core.Id;
import oracle.mds.core.InvalidReferenceException;
import oracle.mds.core.MDSReference;
import oracle.mds.core.ReferenceException;
import oracle.mds.internal.type.annotation.AnnotationPropertyName;
import oracle.mds.internal.type.annotation.TypeAnnotationProvider;
import oracle.mds.internal.util.MDSLogger;
import oracle.mds.type.TypeManager;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Class used to parse a document to parse out all reference feeds that
 * adhere to the old and new (namespace) rules.
 */
class RelationParser extends DefaultHandler {
  /**
   * This is compared with the attribute's qualified name, so a prefixed id attribute is not used.
   */
  private static final String XML_ID = "id";

  private DocumentName mDocumentName;
  private List mRelations;
  /**
   * Stays true until the first element starts, so only the root gets a key of its own.
   */
  private boolean mDocumentElement = true;

  private TypeAnnotationProvider mTypeAnnotationProvider;


  /**
   * Use this stack to store the "current" XmlKey of each element we
   * are processing.  This allows us to access the representation of the
   * current element without having to create it again when processing
   * it's attributes
   */
  private Stack mXmlKeyStack = new Stack();


  /**
   * Creates an instance of <code>RelationParser</code> which collects the
   * relations found in the parsed document.
   * @param documentName The name of the document being parsed
   * @param tm The type manager used to find reference attributes, or null
   */
  RelationParser(DocumentName documentName, TypeManager tm) {
    // With a null TypeManager no keys are pushed and isRelation always returns false, so no
    // relations are collected.
    mDocumentName = documentName;
    mRelations = new ArrayList();
    
    if (tm != null) {
      mTypeAnnotationProvider = TypeAnnotationProvider.getOrCreateInstance(tm); 
      
    }
    
  }

  ////////////////////////////////////////////////////////////////////////////
  //
  // DefaultHandler methods
  //
  ////////////////////////////////////////////////////////////////////////////



  public void startElement(String uri,
                           String localName,
                           String qName,
                           Attributes attributes) {

    /**
     * As we start processing each new element, add it to our stack
     */
    addComponent(uri, localName, qName, attributes);

  }

  public void endElement(String uri,
                         String localName,
                         String qName) {
    /**
     * Pop the element's XmlKey from our stack
     */
    if (mTypeAnnotationProvider != null) {
      // Pops only when addComponent pushed, keeping the stack depth equal to the current element
      // nesting.
      mXmlKeyStack.pop();
    }

  }

  /**
   * Returns the live list the parser adds to.
   */
  public List getRelations() {
    return mRelations;
  }

  ////////////////////////////////////////////////////////////////////////////
  //
  // Private methods
  //
  ////////////////////////////////////////////////////////////////////////////
  private void addComponent(String uri,
                            String localName,
                            String qName,
                            Attributes attributes) {

    XmlKey xmlKey = null;
    if(null != mTypeAnnotationProvider) {
      // The root gets a key from its own name. Each child key is derived from the parent key on
      // top of the stack, so startElement and endElement calls must stay paired.
      if (mDocumentElement) {
        xmlKey = ImmutableXmlKey.createElementKey(uri, localName);
        // set flag to false, we only want to do this for the top-level element
        mDocumentElement = false;
      }
      else {
        // Get the current element (parent of this child) from our stack
        XmlKey parentXmlKey = (XmlKey)mXmlKeyStack.peek();
        // Create a DerivedXmlKey for this new child
        QualifiedName elementQName = QualifiedName.getQualifiedName(uri, localName);
        xmlKey = DerivedXmlKey.createElementKey(mTypeAnnotationProvider.getGrammarResolver(),
                                                        parentXmlKey, elementQName);
      }
      // Push the "new" element key to our stack so we'll have it
      // for the next element (child) we start processing
      mXmlKeyStack.push(xmlKey);
    }


    // Holds the last valid "id" of this element. It stays null when the element has none or the id
    // is invalid, and its relations then have no source element.
    Id compRefValue = null;

    int attCount = 0;

    if (attributes != null) {
      attCount = attributes.getLength();
    }
    // First pass through the attributes to get the MDS component reference
    // if available
    for (int i = 0; i < attCount; ++i) {
      String attName = attributes.getQName(i);

      if (attName.equals(XML_ID)) {
        try {
          compRefValue = Id.create(attributes.getValue(i));
        } catch (InvalidReferenceException e) {
          // An invalid id is logged and parsing continues.
          MDSLogger.log(MDSLogger.WARNING,
                        "oracle.mds.exception.MDSResources",
                        "DBSTORE_BAD_COMPREF",
                        new Object[]{qName,
                                     attributes.getValue(i),
                                     mDocumentName,
                                     e.getErrorMessage()});
        }
      }
    }

    // Pass through again to find all attributes that are MDS references
    for (int i = 0; i < attCount; ++i) {
      // Attribute namespace URI
      String attfullName = attributes.getURI(i);
      // Attribute Local Name
      String attLocalName = attributes.getLocalName(i);

      // Each attribute is checked against its type annotation under the current element's key.
      if (isRelation(xmlKey, attfullName, attLocalName)) {
        try {
          MDSReference referenceValue = MDSReference.create(attributes.getValue(i));
          Relation refFeed = new Relation(attfullName,
                                          attLocalName,
                                          compRefValue,
                                          referenceValue);
          mRelations.add(refFeed);

        } catch (ReferenceException e) {

          // A reference that fails to parse is logged and skipped, and the other attributes are
          // still checked.
          if (MDSLogger.willLog(MDSLogger.WARNING))
            MDSLogger.log(MDSLogger.WARNING,
                          "oracle.mds.exception.MDSResources",
                          "DBSTORE_BAD_REFVALUE",
                          new Object[]{attLocalName,
                                       attributes.getValue(i),
                                       mDocumentName,
                                       e.getErrorMessage()});
        }
      }
    } // end for
  } // end addComponent


  /**
   * Determines if a particular attribute is an MDS reference, using the
   * IS_MDS_REFERENCE type annotation of the attribute.
   *
   * @param xmlKey the XmlKey of the element containing the attribute
   * @param uri The namespace URI of the attribute to check
   * @param localName The local name of the attribute to check
   * @return <code>true</code> if this is an MDS reference attribute,
   *   or <code>false</code> if it is not or no type manager was given
   */
  private boolean isRelation(XmlKey xmlKey, String uri, String localName) {

    // Without a type manager no attribute counts as a reference.
    if(null == mTypeAnnotationProvider) {
      return false;
    }

    QualifiedName elementQName = QualifiedName.getQualifiedName(uri, localName);
    XmlKey xmlKey2 = DerivedXmlKey.createAttributeKey(mTypeAnnotationProvider.getGrammarResolver(),
                                                      xmlKey, elementQName);
    Boolean isMDSRefBoolean = (Boolean)mTypeAnnotationProvider.getAnnotationValue(xmlKey2,
                                                                                  AnnotationPropertyName.IS_MDS_REFERENCE);

    boolean isMDSRef = false;
    // A missing annotation counts as not a reference.
    if (isMDSRefBoolean != null)
      isMDSRef = isMDSRefBoolean.booleanValue();

    return isMDSRef;


  }


} // RelationParser
