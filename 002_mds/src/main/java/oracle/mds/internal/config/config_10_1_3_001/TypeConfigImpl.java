/*
 * Binds the type-config element and takes type-definitions handling from TypeConfigTypeImpl. The
 * document-only constructor fixes the type-config tag and config namespace for instances the
 * factory creates.
 */
package oracle.mds.internal.config.config_10_1_3_001;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class TypeConfigImpl extends TypeConfigTypeImpl implements TypeConfig {

   public TypeConfigImpl() {
       super();
   }

   public TypeConfigImpl(String tag, String uri, XMLDocument doc) {
       super(tag, uri, doc);
   }   

   public TypeConfigImpl(XMLDocument doc) {
     this("type-config", "http://xmlns.oracle.com/mds/config_10_1_3_001", doc);
   }
   
   public TypeConfigImpl(XMLElement elem) {
       super(elem);
   }
}
