package oracle.jdeveloper.xml.dtd;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import oracle.jdeveloper.xml.dtd.grammar.DtdGrammar;

/**
 * All state is static and shared across the process. systemIdEntryMap maps system id to entry,
 * publicIdMap maps public id to system id, systemIdMap maps the other way, and definitionMap
 * caches loaded grammars.
 */
public class DtdRegistry
{
  static private HashMap systemIdEntryMap = new HashMap();
  static private HashMap publicIdMap = new HashMap();
  static private HashMap systemIdMap = new HashMap();
  static private HashMap definitionMap = new HashMap();
  
  static public class DuplicateSystemIdException extends Exception
  {
     DuplicateSystemIdException(String message) {
        super(message);
     }
  }

  /**
   * Associate public id with a system id.
   */
  static public void registerPublicId(String publicID, String systemID)
  {
    // Registering the same public id again overwrites it. The reverse map keeps only the last
    // public id given for a system id, and older pairs are not removed.
    publicIdMap.put(publicID, systemID);
    systemIdMap.put(systemID, publicID);
  }

  /**
   * Get the system id associated with this public id.
   */  
  static public String getSystemId(String publicID)
  {
    return (String) publicIdMap.get(publicID);
  }

  static public boolean isCaseSensitiveSystemId(String systemID)
  {
    // An unregistered id, including a public id with no system id, counts as case-sensitive.
    boolean caseSensitive = true;
    
    SystemIdEntry entry = (SystemIdEntry) systemIdEntryMap.get(systemID);
    
    if (entry != null)
    {
      caseSensitive = entry.caseSensitive;
    }
    
    return caseSensitive;
  }

  static public boolean isCaseSensitivePublicId(String publicID)
  {
    String systemID = getSystemId(publicID);
    return isCaseSensitiveSystemId(systemID);
  }    

  /**
   * Determines if system id has been locally registered
   */  
  static public boolean isSystemIdRegisteredLocally(String systemID)
  {
    return systemIdEntryMap.get(systemID) != null;
  }  

  /**
   * Determines if public id has been locally registered
   */    
  static public boolean isPublicIdRegisteredLocally(String publicID) 
  {
    String systemID = getSystemId(publicID);
    return isSystemIdRegisteredLocally(systemID);
  }
  
  
  /**
   * Associate a locally loaded location with a system id.
   * @exception DuplicateSystemIdException system id already registered
   */
  
  static public void registerSystemId(String systemID, URL dtdLocation) throws DuplicateSystemIdException
  {     
    registerSystemId(systemID, dtdLocation, false, false);
  }



   /**
   * Associate a resource path or URL string with a system id.
   * @exception DuplicateSystemIdException system id already registered
   */
  
  static public void registerSystemId(String systemID, String dtdLocation) throws DuplicateSystemIdException
  {     
    // String locations are not resolved here. They are resolved on first lookup by
    // getLocalSystemIdLocation.
    registerSystemId(systemID, dtdLocation, false, false);
  }

  /**
   * Associate a locally loaded location with a system id.
   * @param dtdXmlFormat the format of the dtd is xml 
   * @exception DuplicateSystemIdException system id already registered
   */
  
  static public void registerSystemId(String systemID, URL dtdLocation, boolean dtdXmlFormat, boolean caseSensitive)   
     throws DuplicateSystemIdException  
  {
    SystemIdEntry entry = (SystemIdEntry) systemIdEntryMap.get(systemID);
          
    // The first registration of a system id wins, and a second one fails with the system id as its
    // message.
    if (entry != null)
    {
      throw new DuplicateSystemIdException(systemID);      
    }

    entry = new SystemIdEntry();    
    entry.systemID = systemID;
    entry.dtdURL = dtdLocation;
    entry.xmlFormat = dtdXmlFormat;
    entry.caseSensitive = caseSensitive;
    
    systemIdEntryMap.put(systemID, entry);    
  }

   /**
   * Associate a resource path or URL string with a system id.
   * @param dtdXmlFormat  the format of the dtd is xml
   * @exception DuplicateSystemIdException system id already registered
   */
  
  static public void registerSystemId(String systemID, String dtdLocation, boolean dtdXmlFormat,
                                      boolean caseSensitive)
     throws DuplicateSystemIdException
  {        
    SystemIdEntry entry = (SystemIdEntry) systemIdEntryMap.get (systemID);
          
    if (entry != null)
    {
      throw new DuplicateSystemIdException(systemID);      
    }
    
    entry = new SystemIdEntry();    
    entry.systemID = systemID;
    entry.dtdLocation = dtdLocation;
    entry.xmlFormat = dtdXmlFormat;
    entry.caseSensitive = caseSensitive;
    
    systemIdEntryMap.put (systemID, entry);
  }

  /**
   * Get the component of the jar file location or the url of this system id.
   */  
  static public URL getLocalSystemIdLocation(String systemID)
  {
    SystemIdEntry entry = (SystemIdEntry) systemIdEntryMap.get(systemID);
    
    if (entry != null)
    {
      // A resolved URL is stored in the entry, so resolution runs once. A location that fails both
      // ways leaves dtdURL null and is tried again on each call.
      if (entry.dtdURL == null)
      {
        // Resolve the location as a class path resource first, then as a URL
        entry.dtdURL = DtdRegistry.class.getResource(entry.dtdLocation);
            
        if (entry.dtdURL == null && entry.dtdLocation != null)
        {
          try
          {
              entry.dtdURL = new URL(entry.dtdLocation);
          }
          catch (MalformedURLException badUrlExc)
          {
              entry.dtdURL = null;
          }
        }           
      }

      return entry.dtdURL;
    }    
    return null;
  }


  /**
   * Get the component of the jar file location or the url of this system id.
   * @see getLocalSystemIdLocation
   */  
  static public URL getSystemIdLocation(String systemID) 
  {
    return getLocalSystemIdLocation(systemID);
  }
  
  /**
   * Get the component of the jar file location or the url of this public id.
   */  
  static public URL getLocalPublicIdLocation(String publicID)
  {
    String systemId = getSystemId(publicID);
    if (systemId != null)
    {
      return getLocalSystemIdLocation(systemId);
    }
    return null;
  }

  /**
   * Get the component of the jar file location or the url of this public id.
   * @see getLocalPublicIdLocation
   */    
  static public URL getPublicIdLocation(String publicID) 
  {
    return getLocalPublicIdLocation(publicID);
  }  

  
  /**
   * Get the grammar definition for this system id.
   */  
  static public DtdGrammar getGrammarDefinition(String namespace, String rootElement, String systemId) throws java.io.IOException
  {    
    // The public id comes from the reverse map and is null when none was registered for this
    // system id.
    String publicId = (String)systemIdMap.get(systemId);
    return getDefinition(namespace, rootElement, publicId, systemId);
  }

  /**
   * Get the grammar definition for this public id.
   */  
  static public DtdGrammar getPublicGrammarDefinition(String namespace,  String rootElement, String publicId) throws IOException
  {
    return getDefinition(namespace, rootElement, publicId, getSystemId(publicId));
  }

  /** 
   * This will clear any dtd definitions that are currently loaded
   */      
  static public void clearCache() 
  {
    definitionMap.clear();
  }

  /**
   *  Retrieve the grammar definition object for a system ID (and namespace)
   */
  protected static DtdGrammar getDefinition(String namespace,  String rootElement, String publicId, String systemId) throws IOException
  {    
    
    SystemIdEntry sysIdEntry = (SystemIdEntry) systemIdEntryMap.get(systemId);
    
    if (sysIdEntry == null)
    {
       // The message differs only in wording: a public id was known, but its system id has no
       // location entry.
       if (publicId != null)
       {
          throw new IOException("Location of " + systemId + " unknown.");
       }
       
       throw new IOException("System ID " + systemId + " unknown.");
    }
    
    // Root element and public id are not part of the key, so the first load for a namespace and
    // system id decides the cached grammar. For example, namespace "urn:a" and "x.dtd" give the
    // key "urn:a:x.dtd", and a null namespace gives "null:x.dtd".
    String key = namespace + ":" + systemId;
    DtdGrammar grammar = (DtdGrammar) definitionMap.get(key);    

    if (grammar == null)
    {
      grammar = loadDefinition(namespace, rootElement, publicId, systemId, sysIdEntry);
      definitionMap.put(key, grammar);
    }
        
    return grammar;
  }  
  
  private static DtdGrammar loadDefinition(String namespace, String rootElement,
                                              String publicId, String systemId,
                                              SystemIdEntry sysIdEntry) throws IOException
  {

     DtdGrammar dtdGrammar = DtdLoadingUtils.loadDtd(namespace, publicId, systemId,
                                                     rootElement,
                                                     sysIdEntry.xmlFormat,sysIdEntry.caseSensitive);

     // A failed load throws before anything is cached, so a later request tries the load again.
     if (dtdGrammar == null)
     {
        throw new IOException("Could not load : " + sysIdEntry.systemID);                       
     }

     return dtdGrammar;    
  }

     /**
      * Holds either dtdURL, from the URL overloads, or dtdLocation, from the String overloads.
      * dtdURL is filled lazily from dtdLocation.
      */
     private static class SystemIdEntry
    {
      String systemID;
      boolean xmlFormat;
      boolean caseSensitive;
      URL dtdURL;
      String dtdLocation;
    } 
}
