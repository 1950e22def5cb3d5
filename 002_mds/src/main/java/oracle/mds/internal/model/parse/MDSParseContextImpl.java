/*
 * Holds the fixed state for parsing one document into a ModelDocument: the MDS context, locale,
 * type manager, node factory, target document, document id and parser manager. getProperty serves
 * six known keys from these fields and passes every other key to the base context.
 */
package oracle.mds.internal.model.parse;

import java.util.Locale;

import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.model.ModelDocument;
import oracle.mds.internal.model.ModelFactory;
import oracle.mds.internal.parsefwk.ParseContextImpl;
import oracle.mds.internal.parsefwk.ParserManager;
import oracle.mds.type.TypeManager;

class MDSParseContextImpl extends ParseContextImpl {
  
  MDSParseContextImpl(MDSContext mdsc, Locale locale, TypeManager tm, ModelFactory factory, 
                      ModelDocument doc, String docID, ParserManager manager) {
    // The document and MDS context are required; locale, type manager, factory, document id and
    // manager may be null and are then returned as null.
    if (doc == null || mdsc == null) {
      throw new IllegalArgumentException();
    }
    mMDSContext = mdsc;
    mLocale = locale;
    mTypeManager = tm;
    mFactory = factory;
    mDocument = doc;
    mManager = manager;
    mDocBeingParsed = docID;
  }
  
  public Object getProperty(Object key) {
    // Keys are compared by identity, so callers must pass the SAXParserUtils constants themselves;
    // an equal but distinct key object falls through to the base lookup.
    if (key == SAXParserUtils.DOCUMENT_PROP) {
      return mDocument;
    }
    else if (key == SAXParserUtils.MDSCONTEXT_PROP) {
      return mMDSContext;
    }
    else if (key == SAXParserUtils.LOCALE_PROP) {
      return mLocale;
    }
    else if (key == SAXParserUtils.TYPEMANAGER_PROP) {
      return mTypeManager;
    }
    else if (key == SAXParserUtils.DOCBEINGPARSED_PROP) {
      return mDocBeingParsed;
    }
    else if (key == SAXParserUtils.FACTORY_PROP) {
      return mFactory;
    }
    else {
      return super.getProperty(key);
    }
  }
  
  public ParserManager getParserManager() {
    return mManager;
  }
  
  private MDSContext mMDSContext;
  private Locale mLocale;
  private ModelDocument mDocument;
  private TypeManager mTypeManager;
  private ModelFactory mFactory;
  private ParserManager mManager;
  private String mDocBeingParsed;
}
