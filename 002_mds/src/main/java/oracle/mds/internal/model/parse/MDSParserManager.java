/*
 * Looks up parser factories, treating an empty key as no key and, when none is registered, falling
 * back to a shared default factory for the translation or base root class.
 */
package oracle.mds.internal.model.parse;

import oracle.mds.internal.parsefwk.ParserFactory;
import oracle.mds.internal.parsefwk.ParserManager;

class MDSParserManager extends ParserManager {
  MDSParserManager() {
    super();
  }

  public ParserFactory getFactory(Class baseClass, String key) {
    // Maps "" to null before the base lookup.
    if (key.equals("")) {
      key = null;
    }
    ParserFactory factory = super.getFactory(baseClass, key);
    if (null == factory) {
      if (baseClass == SAXParserUtils.sTransRootClass) {
        factory = DefaultTransDocumentFactory.sharedInstance();
      }   
      else if (baseClass == SAXParserUtils.sBaseRootClass) {
        factory = DefaultBaseDocumentFactory.sharedInstance();
      }
    }
    return factory;
  }
}
