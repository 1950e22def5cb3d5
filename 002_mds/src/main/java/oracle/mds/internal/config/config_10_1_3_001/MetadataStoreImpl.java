/*
 * Binds the metadata-store element of the config namespace and reuses every accessor of
 * MetadataStoreTypeImpl. The constructor that takes only a document fixes that tag and namespace,
 * so objects the factory makes are named metadata-store.
 */
package oracle.mds.internal.config.config_10_1_3_001;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class MetadataStoreImpl extends MetadataStoreTypeImpl implements MetadataStore {
   
   public MetadataStoreImpl() {
       super();
   }
   
   public MetadataStoreImpl(String tag, String uri, XMLDocument doc) {
       super(tag, uri, doc);
   }
   
   public MetadataStoreImpl(XMLDocument doc) {
       this("metadata-store", "http://xmlns.oracle.com/mds/config_10_1_3_001", doc);
   }
   
   public MetadataStoreImpl(XMLElement elem) {
       super(elem);
   }
}
