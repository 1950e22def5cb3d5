/*
 * Contract for type definitions: one mixed list of url, mds, file and classpath entries. Each
 * entry is a JAXB Element holding a single string value that is read and written through getValue
 * and setValue.
 */
package oracle.mds.internal.config.config_10_1_3_001;

import java.util.List;

import javax.xml.bind.Element;

public interface TypeDefinitionsType {
   public interface Url extends Element {
       void setValue(String value);
       String getValue();
   }
   public interface Mds extends Element {
       void setValue(String value);
       String getValue();
   }
   public interface File extends Element {
       void setValue(String value);
       String getValue();
   }
   public interface Classpath extends Element {
       void setValue(String value);
       String getValue();
   }     
    
   /**
    * The one list holds all four entry kinds together.
    */
   List getUrlOrMdsOrFile(); 
   
}
