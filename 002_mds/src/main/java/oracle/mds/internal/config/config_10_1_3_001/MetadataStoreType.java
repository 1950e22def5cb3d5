/*
 * Contract for a metadata store entry: a class-name, an id and its property children.
 */
package oracle.mds.internal.config.config_10_1_3_001;

import java.util.List;

public interface MetadataStoreType {
   void setClassName(String className);
   String getClassName();
   void setId(String id);
   String getId();
   List getProperty();
}
