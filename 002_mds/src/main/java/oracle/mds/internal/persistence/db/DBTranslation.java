package oracle.mds.internal.persistence.db;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;
import oracle.mds.exception.MDSException;

/**
 * This class represents a row in the MDS_ATTRIBUTES_TRANS table.
 */
public class DBTranslation
{  
  private String mDocRef;
  private String mComponentRef;
  private String mAttributeName;
  private String mAttributeValue;
  private String mLanguage;
 
  private static String sInsertStatement =
    "insert into MDS_ATTRIBUTES_TRANS(" +
    "ATL_COMP_DOCID," +
    "ATL_LANG," +
    "ATL_COMP_REF," +
    "ATL_NAME," +
    "ATL_VALUE" +
    ") values (?, ?, ?, ?, ?)"; 

  /**
   * This text ends inside an open string literal. insertWithUnboundValue completes it by appending
   * the value and "')". Used on its own, it is not a complete statement.
   */
  private static String sInsertStatementWithUnboundValue =
    "insert into MDS_ATTRIBUTES_TRANS(" +
    "ATL_COMP_DOCID," +
    "ATL_LANG," +
    "ATL_COMP_REF," +
    "ATL_NAME," +
    "ATL_VALUE" +
    ") values (?, ?, ?, ?,'";


  /**
   * Constructor.
   * 
   * @param componentRef  Name of the component containing this translation
   * @param attributeName Name of the attribute that has this translation
   * @param attributeValue          Translation string
   */
  public DBTranslation(String componentRef,
                       String attributeName,
                       String attributeValue)
  {
    this(null, componentRef, attributeName, attributeValue, null);
  }


  /**
   * Constructor.
   * 
   * @param docRef        Name of the document containing this component
   * @param componentRef  Name of the component containing this translation
   * @param attributeName Name of the attribute that has this translation
   * @param attributeValue          Translation string
   */
  public DBTranslation(String docRef,
                       String componentRef,
                       String attributeName,
                       String attributeValue)
  {
    this(docRef, componentRef, attributeName, attributeValue, null);
  }


  /**
   * Constructor.
   * 
   * @param docRef        Name of the document containing this component
   * @param componentRef  Name of the component containing this translation
   * @param attributeName Name of the attribute that has this translation
   * @param attributeValue          Translation string
   * @param language      Language of this translation
   */
  public DBTranslation(String docRef,
                       String componentRef,
                       String attributeName,
                       String attributeValue,
                       String language)
  {
    mDocRef        = docRef;
    mComponentRef  = componentRef;
    mAttributeName = attributeName;
    mAttributeValue          = attributeValue;
    mLanguage      = language;
  }


  /**
   * Returns the attribute name of this translation. 
   *
   * @return Name of the attribute containing this translation
   * @see #DBTranslation(String,String,String,String,String)
   */
  public String getAttributeName()
  {
    return mAttributeName;
  }


  /**
   * Returns the translation. 
   *
   * @return Translation string
   * @see  #DBTranslation(String,String,String,String,String)
   */
  public String getAttributeValue()
  {
    return mAttributeValue;
  }


  /**
   * Returns the component reference of the component containing this
   * translation. 
   *
   * @return Reference of the component containing this translation
   * @see   #DBTranslation(String,String,String,String,String)
   */
  public String getComponentRef()
  {
    return mComponentRef;
  }


  /**
   * Returns the name of the document that this component belongs to. 
   *
   * @return Name of the document that this component belongs to
   * @see  #DBTranslation(String,String,String,String,String) 
   */
  public String getDocumentName()
  {
    return mDocRef;
  }


  /**
   * Returns the language-country of this translation. 
   *
   * @return Language-country specification
   * @see #DBTranslation(String,String,String,String,String)
   */
  public String getLanguage()
  {
    return mLanguage;
  }


  /**
   * Inserts an array of translations into the database for the specified 
   * document id.
   * 
   * @param connection       Database connection
   * @param docId            Id of the document for these translations
   * @param language         Language of the translation
   * @param translationArray Array of translations that needs to be inserted
   * @exception SQLException If an error occurs during the operation
   */
  public static void insert(Connection connection, long docId,
                            String language, DBTranslation[] translationArray)
    throws SQLException
  {
    
    PreparedStatement preparedStatement = null;
    try
    {
      // Update batching queues up to 30 rows before the driver sends them. The statement is closed
      // in the finally block even when a row fails.
      preparedStatement  = connection.prepareStatement(sInsertStatement);
      ((OraclePreparedStatement)preparedStatement).
        setExecuteBatch(30);
      // language must not be null; this call would throw NullPointerException. Only a spec
      // containing '-' is rewritten: the part before the first '-' is lowercased and the rest
      // uppercased. For example, "EN-us" becomes "en-US", while "EN" is stored unchanged.
      int Index = language.indexOf('-');
      if (Index != -1)
      { 
        int inputSize = language.length();          
        StringBuffer newLanguage = new StringBuffer(inputSize + 1);

        // Convert all characters before the '-' to lower case.
        newLanguage.append(language.substring(0, Index).toLowerCase());

        // Convert all characters after the'-' to upper case.
        newLanguage.append(language.substring(Index).toUpperCase());

        // If the string is different after the transformation, issue an
        // MDSException to alert the user to this change.

        if (!(language.equals(newLanguage.toString())))
        {
          Object[] parms = new Object[]{ language, 
                                         newLanguage.toString()};
          MDSException e =
            new MDSException(null,
                             "REPOS_LANGUAGE_CONVERTED",
                             parms);
          // The conversion message is only printed to standard output; nothing is thrown. All rows
          // are inserted with the converted spec.
          System.out.println(e.getErrorMessage());
          
          // and use converted language spec instead of the original one
          language = (String)parms[1];
        }
      }
      DBTranslation translation;
      for (int i = 0; i < translationArray.length; i++)
      {    
        // This is reset per row, so one unbound value does not suppress executeUpdate for the rows
        // after it.
        boolean attValueUnbound = false;
        translation  = translationArray[i];
        
        String componentRef = translation.getComponentRef(); 
        String attributeValue = translation.getAttributeValue();
        
        // A null or empty component reference is stored as ".", so column 3 never receives null or
        // "".
        if ((componentRef == null)                ||
                    ((componentRef != null)  && 
                    (componentRef.equals(""))))
          componentRef = ".";

        preparedStatement.setLong(1, docId); 
        preparedStatement.setString(2, language);
        preparedStatement.setString(3, componentRef);
        preparedStatement.setString(4, translation.getAttributeName());
        
        // Both the bound path and the unbound fallback receive this escaped value, not the raw
        // translation.
        String attValueEsc = DBAccess.addEscapeSequences(attributeValue);
        try
        {
          // If binding fails, the row is written at once by a separate statement, and
          // executeUpdate is skipped so the row is not inserted twice. Such rows can therefore
          // reach the table before earlier bound rows that are still queued in the batch.
          preparedStatement.setString(5, attValueEsc);
        }
        catch (SQLException e)
        {
          // the value could not be bound, try to insert it unbound
          insertWithUnboundValue(connection, docId, language, componentRef, 
                                 translation.getAttributeName(), attValueEsc);
          attValueUnbound = true;
        }
        
        // an unbound value has already been inserted
        if (!attValueUnbound)
          preparedStatement.executeUpdate();
      }
    } 
    finally 
    {
      if (preparedStatement != null) 
        preparedStatement.close(); 
    }
  }

  /**
   * Inserts one translation row with its value written into the statement text rather than bound.
   * It uses its own statement, which is closed before returning.
   */
  private static void insertWithUnboundValue(Connection connection,
                                             long       docId,
                                             String     language,
                                             String     componentRef,
                                             String     attributeName,
                                             String     attributeValue)
    throws SQLException 
  {
    PreparedStatement ps = null;
    
    // the value is written into the statement text as an escaped literal
    StringBuffer sb = 
      new StringBuffer(sInsertStatementWithUnboundValue.length() +
                       attributeValue.length() + 2);
    sb.append(sInsertStatementWithUnboundValue);
    
    // The value arriving here has already been through addEscapeSequences in insert.
    // addEscapesForVARCHAR is applied on top of that before the value is placed between the
    // quotes.
    sb.append(DBAccess.addEscapesForVARCHAR(attributeValue)).append("')");     
    String insTransStmt = sb.toString();     
    
    try
    {
      ps = connection.prepareStatement(insTransStmt);
      ps.setLong(1, docId);
      ps.setString(2, language);
      ps.setString(3, componentRef);
      ps.setString(4, attributeName);
      
      ps.executeUpdate();
    }
    finally
    {
      if (ps != null)
        ps.close();
    }
  }
}
