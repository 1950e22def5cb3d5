/*
 * Applies translated strings from an XLIFF document onto nodes of an already-loaded ModelDocument.
 * The root parser handles the xliff and file elements and hands each new trans-unit id to a fresh
 * instance. That instance derives a component reference and property name from the id, collects
 * the target text and, at its end, looks up the node and overwrites that attribute. startElement
 * saves the current parser as its parent and installs itself; endElement restores the parent, so
 * parsers nest like a stack through the context property.
 */
package oracle.mds.internal.model.parse;

import java.util.HashSet;
import java.util.Locale;

import oracle.mds.core.LocalReference;
import oracle.mds.core.ReferenceException;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.model.ModelDocument;
import oracle.mds.internal.model.ModelNode;
import oracle.mds.internal.model.Traversal;
import oracle.mds.internal.parsefwk.NodeParser;
import oracle.mds.internal.parsefwk.ParseContext;
import oracle.mds.internal.tools.MDSTransUtils;
import oracle.mds.internal.util.MDSLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

class MDSTransNodeParser extends MDSNodeParser {

  public void addCompletedChild(ParseContext rootContext, String namespaceURI,
                                String localName, String qName, Object child) throws SAXParseException {
    // Child results are ignored
  }

  public void addText(ParseContext rootContext, char[] chars, int offset, int length)
      throws SAXParseException {
    // Text is collected only while the most recently opened child is a target element.
    if (XLF_TARGET.equals(mCurrentTag)) {
      char[] ca = new char[length];
      for (int i = 0; i < length; i++) {
        ca[i] = chars[offset + i];
      }
      // the parser may report the text in pieces
      this.mPropValue = mPropValue == null ? new String(ca) : mPropValue + new String(ca);
    }
  }

  public void endChildElement(ParseContext rootContext, String namespaceURI, String localName,
                              String qName) throws SAXParseException {
    // Clearing the tag stops text that follows the closing target from being appended.
    mCurrentTag = null;
  }

  public Object endElement(ParseContext rootContext, String namespaceURI, String localName,
                           String qName) throws SAXParseException {
    // Only a trans-unit parser changes the document; the root parser just restores its parent.
    if (localName.equals(XLF_TRANS_UNIT)) {
      // All three values are needed: the id-derived reference and property name from startElement,
      // and target text from addText.
      if (mPropName != null && mPropValue != null && mComponentId != null) {
        // get the ModelDocument
        ModelDocument mdoc = getModelDocument(rootContext);
        ModelNode node = null;
        try {
          Traversal traversal =
            mdoc.findNodes(LocalReference.createLocalReference(mComponentId));
          // Only the first node the reference resolves to is translated.
          while (traversal.hasNext()) {
            node = (ModelNode)traversal.getNextNode();
            break;
          }
        }
        catch (ReferenceException e) {
            if (MDSLogger.willLog(MDSLogger.WARNING)) {
                MDSLogger.log(MDSLogger.WARNING, null, e.getErrorMessage(), null);
            }
        }
        // An unresolved reference is only logged, and the document is left unchanged.
        if (node == null) {
            if (MDSLogger.willLog(MDSLogger.WARNING)) {
                String docName = getDocName(rootContext);
                MDSLogger.log(MDSLogger.WARNING, "oracle.mds.exception.MDSResources", "TRANS_BAD_LOCALREF",
                              new Object[]{docName, mComponentId});
            }
        } else {
            // set the string
            MDSContext mdsc = 
                (MDSContext)rootContext.getProperty(SAXParserUtils.MDSCONTEXT_PROP);
            // The translation overwrites an attribute the node already has; an attribute the node
            // lacks is not created.
            if (node.getAttribute(mdsc, null, mPropName)!=null)
            node.setAttribute(mdsc, null, mPropName, mPropValue);
        }
      } else {
          // An incomplete unit removes its id from the parent's set, so a later trans-unit with
          // the same id gets its own parser again.
          MDSTransNodeParser parentParser = 
              (MDSTransNodeParser)getParentNodeParser();
      
          parentParser.removeTransUnit(mTuId);
      }
    }

    // Reset the parent as the current node parser
    setCurrentNodeParser(rootContext, getParentNodeParser());

    // no deferred parsers
    return null;
  }

  public NodeParser startChildElement(ParseContext rootContext, String namespaceURI,
                                      String localName, String qName, Attributes atts)
      throws SAXParseException {
    // Holds the local name, without prefix, of the child element most recently opened.
    this.mCurrentTag = localName;
    if (mCurrentTag.equals(XLF_TRANS_UNIT)) {
      // check for the translate
      String translate = atts.getValue(XLF_TRANS_UNIT_TRANSLATE_ATTR);
      // A unit marked translate="no" gets no parser of its own, so no translation is applied for
      // it.
      if (translate != null && translate.equals(XLF_VALUE_NO)) {
        return this;
      }
      this.mTuId = atts.getValue(XLF_TRANS_UNIT_ID_ATTR);
      // A repeated id falls through and returns this parser; for example, a second trans-unit with
      // id "a" is not applied while the first is still recorded.
      if (mTuId != null && !mTransUnitsList.contains(mTuId)) {
        mTransUnitsList.add(mTuId);
        return new MDSTransNodeParser();
      }
    } else if(mCurrentTag.equals(XLF_FILE)) {
        String sourceLanguage = atts.getValue(XLF_SOURCE_LANGUAGE);
        String targetLanguage = atts.getValue(XLF_TARGET_LANGUAGE);

        // A file without a target language stops the parse with an exception.
        if (targetLanguage == null || targetLanguage.equals("")) {
           throw new MDSRuntimeException("XLIFF_NULL_TARGET_LANGUAGE", null);
        }

        // if the target language equals the source language, skip the file
        if (targetLanguage.equalsIgnoreCase(sourceLanguage)) {
          return getIgnoreParser();
        }
         
        Locale userLocale = (Locale) rootContext.getProperty(SAXParserUtils.LOCALE_PROP);
        String usrLocTxt = null;
        if (userLocale != null) {
          // Locale text uses underscores, so fr_CA becomes "fr-CA" before the case-sensitive
          // comparison with target-language below.
          usrLocTxt = userLocale.toString().replace('_', '-');
        }

        // if user's locale is not the target language, throw exception to stop import
        if (!usrLocTxt.equals(targetLanguage)) {
          String[] params = new String[] {
            targetLanguage
          };           
          throw new MDSRuntimeException(null, "XLIFF_NULL_TARGET_LANGUAGE", params);
        }
    }

    return this;

  }

  public void startElement(ParseContext rootContext, String namespaceURI, String localName,
                           String qName, Attributes atts) throws SAXParseException {
    setParentNodeParser(getCurrentNodeParser(rootContext));
    setCurrentNodeParser(rootContext, this);

    // Matches both unprefixed and prefixed names, such as "x:trans-unit".
    if (qName.equals(XLF) || qName.endsWith(":" + XLF)) {
      // we do nothing
    } else if (qName.equals(XLF_TRANS_UNIT) || qName.endsWith(":" + XLF_TRANS_UNIT)) {
      this.mTuId = atts.getValue(XLF_TRANS_UNIT_ID_ATTR);
      String jrad_path = MDSTransUtils.getJRADDocID(mTuId);
      mComponentId = MDSTransUtils.getComponentId(mTuId, jrad_path);
      mPropName = MDSTransUtils.getPropertyNameFromTuID(mTuId);
    }
  }

  private void removeTransUnit(String id) {
    this.mTransUnitsList.remove(id);
  }

  private static final String XLF = "xliff";
  private static final String XLF_FILE = "file";
  private static final String XLF_SOURCE_LANGUAGE = "source-language";
  private static final String XLF_TARGET_LANGUAGE = "target-language";
  private static final String XLF_TRANS_UNIT = "trans-unit";
  private static final String XLF_TRANS_UNIT_ID_ATTR = "id";
  private static final String XLF_TRANS_UNIT_TRANSLATE_ATTR = "translate";
  private static final String XLF_VALUE_NO = "no";
  private static final String XLF_TARGET = "target";

  private String mComponentId; // reference to the element node in the JRAD doc
  private String mPropName; // property name - name of the attr representation in XLF
  private String mPropValue; // translated property value from the target element
  private String mTuId;
  /**
   * Ids of trans-units already handed to a child parser.
   */
  private HashSet mTransUnitsList = new HashSet();
  private String mCurrentTag; // refers to last start Element that was parsed

}
