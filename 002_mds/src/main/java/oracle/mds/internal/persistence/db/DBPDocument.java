/*
 * Persistence document for the database store, pairing the base PDocument fields with the DBPath
 * that locates its rows. The path is null when built with null or after deleteDocument clears it,
 * and getLastUpdateDate then reports time 0 instead of failing.
 */
package oracle.mds.internal.persistence.db;

import java.util.Date;

import oracle.mds.core.DocumentName;
import oracle.mds.persistence.PContext;
import oracle.mds.persistence.PDocument;
import oracle.mds.persistence.stores.db.DBMetadataStore;

/**
 * Wrapper object around a DBPath. This class is associated with a 
 * DBMetadataStoreConnection.
 *
 */
public class DBPDocument extends PDocument {
  /*
  ================================================
  === Private instance variables
  ================================================
  */

  private DBPath mDBPath;

  /*
  =========================================
  === Constructors
  === public NON-API
  =========================================
  */

  public DBPDocument(PContext context, DocumentName documentName,
                     DBMetadataStore metadataStore,
                     DBPath dbpath) {
    super(context, documentName, metadataStore);
    mDBPath = dbpath;
  }


  /*
  =========================================
  === Methods
  === public NON-API
  =========================================
  */
  public DBPath getDBPath() {
    return mDBPath;
  }

  public synchronized void setDBPath(DBPath pDBPath) {
    mDBPath = pDBPath;
  }

  public Date getLastUpdateDate() {
    if (mDBPath != null) {
      return mDBPath.getLastUpdateDate();
    } 
    else {
      // Time 0 marks a document with no stored path, for example one just deleted.
      return new Date(0);
    }
  }
}
