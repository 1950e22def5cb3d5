/*
 * Binds the persistence-config element and takes all content handling from
 * PersistenceConfigTypeImpl. The constructor that takes only a document supplies the
 * persistence-config tag and the config namespace, so roots made by the factory get that name.
 */
package oracle.mds.internal.config.config_10_1_3_001;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class PersistenceConfigImpl extends PersistenceConfigTypeImpl implements PersistenceConfig {

   public PersistenceConfigImpl() {
     super();
   }
   
   public PersistenceConfigImpl(String tag, String uri, XMLDocument doc) {
       super(tag, uri, doc);
   }

   public PersistenceConfigImpl(XMLDocument doc) {
     this("persistence-config", "http://xmlns.oracle.com/mds/config_10_1_3_001", doc);
   }
   
   public PersistenceConfigImpl(XMLElement elem) {
     super(elem);
   }
 }
