/*
 * Contract for persistence configuration: one metadata-stores wrapper, which in turn holds one
 * metadata-store entry.
 */
package oracle.mds.internal.config.config_10_1_3_001;

public interface PersistenceConfigType {
   
   public interface MetadataStoresType {
       void setMetadataStore(MetadataStoreType metadataStore);
       MetadataStoreType getMetadataStore();
   }
   
   void setMetadataStores(MetadataStoresType metadataStores);
   MetadataStoresType getMetadataStores();
}
