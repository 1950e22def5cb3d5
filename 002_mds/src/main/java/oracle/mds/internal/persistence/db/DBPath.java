/*
 * Carries what the repository reports about one entry, located by document ID and classified by a
 * type string. Only the document ID can change after construction, through setDocumentID; a null
 * type makes both isPackage and isDocument false.
 */
package oracle.mds.internal.persistence.db;

import java.util.Date;

public class DBPath 
{
  /**
   * Package root object
   */
  public static final DBPath ROOT = new DBPath(0, "", 0, "PACKAGE");
      
  private long mDocID;
  private String mName;
  private long mOwnerID;
  private String mType;
  private String mVersion;
  private String mEncoding;
  private Date mCreationDate;
  private Date mLastUpdateDate;
  
  /**
   * Constructor-
   */
  public DBPath(long pDocID, String pName, long pOwnerID, String pType)  
  {
    // The short form sets version and encoding to empty strings and both dates to null, so
    // getLastUpdateDate returns null for such a path.
    this(pDocID, pName, pOwnerID, pType, "", "", null, null);
  }
  
  /**
   * Constructor-
   */
  public DBPath(long pDocID, 
		String pName, 
		long pOwnerID, 
		String pType, 
		String pVersion,
		String pEncoding,
		Date pCreationDate,
		Date pLastUpdateDate)   
  {
    mDocID      = pDocID;
    mName       = pName;
    mOwnerID    = pOwnerID;
    mType       = pType;
    mVersion    = pVersion;
    mEncoding   = pEncoding;
    mCreationDate = pCreationDate;
    mLastUpdateDate = pLastUpdateDate;
  }
        
  public long getDocumentID() 
  {
    return mDocID;
  }     
  
  public String getName()  
  {
    return mName;
  }     
  
  public String getType() 
  {
    return mType;
  }     
  
  public String getVersion()
  {
    return mVersion;
  } 
  
  public Date getCreationDate()
  {
    return mCreationDate;
  } 
  
  public Date getLastUpdateDate()
  {
    return mLastUpdateDate;
  } 

  public String getEncoding() 
  {
    return mEncoding;
  } 
  
  public boolean isPackage()  
  {
    return (mType != null) ? mType.equals("PACKAGE") : false;
  }     
  
  public boolean isDocument()  
  {
    return (mType != null) ? mType.equals("DOCUMENT") : false;
  }     
  
  public void setDocumentID(long pDocID) 
  {
    mDocID = pDocID;
  }  
}
