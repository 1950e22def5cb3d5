package oracle.mds.internal.persistence.db;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXResult;

import oracle.mds.core.DocumentName;
import oracle.mds.exception.MDSException;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.util.TextJoiner;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.type.TypeManager;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * The engine of the database store: one JDBC connection to the MDS
 * repository, through which documents are looked up, shredded into
 * components, attributes and references (package mds_internal and the
 * MDS_* tables), exported back as XML and dropped.
 */
class DBAccess
{
  private DatabaseContext mContext;
  private ConnectionManager mManager;
  private Connection mConnection;

  /**
   * Creates the access for a database context; the connection is opened
   * on first use.
   * @param context the database context of the store
   */
  DBAccess(DatabaseContext context)
  {
    mContext = context;
  }

  /**
   * Returns the connection, opening it if needed.
   * @return the JDBC connection
   */
  Connection getConnection()
  {
    try
    {
      return connect();
    }
    catch (MDSIOException e)
    {
      throw new MDSRuntimeException(e);
    }
  }

  /**
   * Releases the connection; uncommitted changes are lost.
   */
  void close()
  {
    if (mConnection != null)
    {
      try
      {
        mManager.closeConnection(mConnection);
      }
      catch (MDSIOException e)
      {
        throw new MDSRuntimeException(e);
      }
      finally
      {
        mConnection = null;
      }
    }
  }

  void commit() throws MDSIOException
  {
    try
    {
      if (mConnection != null)
        mConnection.commit();
    }
    catch (SQLException e)
    {
      throw new MDSIOException(e);
    }
  }

  void rollback() throws MDSIOException
  {
    try
    {
      if (mConnection != null)
        mConnection.rollback();
    }
    catch (SQLException e)
    {
      throw new MDSIOException(e);
    }
  }

  /**
   * Returns the version of the repository.
   * @return the repository version
   * @throws MDSIOException the repository cannot be reached
   */
  String getRepositoryVersion() throws MDSIOException
  {
    return callString("mds_internal.getRepositoryVersion");
  }

  /**
   * Returns the minimum MDS version the repository works with.
   * @return the minimum MDS version
   * @throws MDSIOException the repository cannot be reached
   */
  String getMinMDSVersion() throws MDSIOException
  {
    return callString("mds_internal.getMinMDSVersion");
  }

  /**
   * Looks up the path of a document or package.
   * @param absName the absolute name
   * @return the path, DBPath.ROOT for the root package, or null if there is
   *   no such path
   * @throws MDSIOException the lookup failed
   */
  DBPath getPath(String absName) throws MDSIOException
  {
    CallableStatement call = null;
    PreparedStatement stmt = null;
    try
    {
      call = connect().prepareCall(
        "BEGIN :1 := mds_internal.getDocumentID(:2,:3); END;");
      call.registerOutParameter(1, Types.BIGINT);
      call.setString(2, absName);
      call.setNull(3, Types.VARCHAR);
      call.execute();
      long docId = call.getLong(1);
      if (docId == -1)
        return null;
      if (docId == 0)
        return DBPath.ROOT;

      stmt = connect().prepareStatement(
        "select PATH_NAME, PATH_OWNER_DOCID, PATH_TYPE, PATH_XML_VERSION, " +
        "PATH_XML_ENCODING, CREATION_DATE, LAST_UPDATE_DATE from MDS_PATHS " +
        "where PATH_DOCID = :1");
      stmt.setLong(1, docId);
      ResultSet rs = stmt.executeQuery();
      if (!rs.next())
        return null;
      return new DBPath(docId, rs.getString(1), rs.getLong(2),
                        rs.getString(3), rs.getString(4), rs.getString(5),
                        rs.getTimestamp(6), rs.getTimestamp(7));
    }
    catch (SQLException e)
    {
      throw new MDSIOException(e);
    }
    finally
    {
      closeStatement(call);
      closeStatement(stmt);
    }
  }

  /**
   * Returns a reader of the XML text of a stored document.
   * @param id the document id
   * @param formatted whether the XML is indented
   * @return the reader
   * @throws MDSIOException with DOCUMENT_NOT_EXIST if there is no such
   *   document
   */
  DocumentReader loadDocumentAsXML(long id, boolean formatted)
    throws MDSIOException
  {
    PreparedStatement stmt = null;
    try
    {
      stmt = connect().prepareStatement(
        "select PATH_DOCID from MDS_PATHS where PATH_DOCID = :1 " +
        "and PATH_TYPE = 'DOCUMENT'");
      stmt.setLong(1, id);
      if (!stmt.executeQuery().next())
        throw new MDSIOException(null, "DOCUMENT_NOT_EXIST", null);
    }
    catch (SQLException e)
    {
      throw new MDSIOException(e);
    }
    finally
    {
      closeStatement(stmt);
    }
    return new DocumentReader(connect(), id, formatted);
  }

  /**
   * Drops a document with all its rows.
   * @param id the document id
   * @throws MDSIOException with ERROR_OBJ_NOTIN_REPOS if there is no such
   *   document
   */
  void dropDocument(long id) throws MDSIOException
  {
    CallableStatement call = null;
    try
    {
      call = connect().prepareCall(
        "BEGIN :1 := mds_internal.deleteDocument(:2); END;");
      call.registerOutParameter(1, Types.INTEGER);
      call.setLong(2, id);
      call.execute();
      if (call.getInt(1) == 0)
        throw new MDSIOException(null, "ERROR_OBJ_NOTIN_REPOS",
                                 String.valueOf(id));
    }
    catch (SQLException e)
    {
      throw new MDSIOException(e);
    }
    finally
    {
      closeStatement(call);
    }
  }

  /**
   * Saves (creates or replaces) a document given as XML text.
   * @param partition the partition of the document
   * @param name the document name
   * @param src the XML text
   * @param typeManager the type manager telling reference attributes, or null
   * @throws MDSException the document cannot be parsed or written
   */
  void saveDocument(String partition, DocumentName name, InputSource src,
                    TypeManager typeManager)
    throws MDSException
  {
    DocumentParser parser =
      new DocumentParser(name.getAbsoluteName(), connect(), typeManager);
    try
    {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setNamespaceAware(true);
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      XMLReader reader = factory.newSAXParser().getXMLReader();
      TextJoiner joiner = new TextJoiner(reader);
      joiner.setContentHandler(parser);
      joiner.parse(src);
    }
    catch (Exception e)
    {
      throw new MDSIOException(e);
    }
    insert(partition, parser.getDocument());
  }

  /**
   * Saves (creates or replaces) a document given as DOM.
   * @param partition the partition of the document
   * @param name the document name
   * @param document the document
   * @param typeManager the type manager telling reference attributes, or null
   * @throws MDSException the document cannot be written
   */
  void saveDocument(String partition, DocumentName name, Document document,
                    TypeManager typeManager)
    throws MDSException
  {
    DocumentParser parser =
      new DocumentParser(name.getAbsoluteName(), connect(), typeManager);
    try
    {
      TextJoiner joiner = new TextJoiner(null);
      joiner.setContentHandler(parser);
      TransformerFactory.newInstance().newTransformer()
        .transform(new DOMSource(document), new SAXResult(joiner));
    }
    catch (Exception e)
    {
      throw new MDSIOException(e);
    }
    insert(partition, parser.getDocument());
  }

  /**
   * Makes the path of a new or replaced document ready for its rows:
   * creates missing packages and the path, or empties the document.
   * @return the document id
   */
  long prepareDocumentForInsert(String partition, String fullName,
                                String type, String version, String encoding)
    throws MDSIOException, SQLException
  {
    CallableStatement call = connect().prepareCall(
      "BEGIN :1 := mds_internal.prepareDocumentForInsert(:2,:3,:4,:5,:6); END;");
    try
    {
      call.registerOutParameter(1, Types.BIGINT);
      setString(call, 2, partition);
      setString(call, 3, fullName);
      setString(call, 4, type);
      setString(call, 5, version);
      setString(call, 6, encoding);
      call.execute();
      return call.getLong(1);
    }
    finally
    {
      call.close();
    }
  }

  /**
   * Escapes a value for XML attribute text.
   */
  static String addEscapeSequences(String value)
  {
    if (value == null)
      return null;
    StringBuffer sb = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      switch (c)
      {
        case '&':
          sb.append("&amp;");
          break;
        case '<':
          sb.append("&lt;");
          break;
        case '>':
          sb.append("&gt;");
          break;
        case '"':
          sb.append("&quot;");
          break;
        default:
          sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Escapes a value for a VARCHAR literal in SQL text.
   */
  static String addEscapesForVARCHAR(String value)
  {
    return value == null ? null : value.replaceAll("'", "''");
  }

  //------------------------------------------------------------------
  // PRIVATE METHODS
  //------------------------------------------------------------------

  private Connection connect() throws MDSIOException
  {
    if (mConnection == null)
    {
      try
      {
        ConnectionManager manager = (ConnectionManager)mContext.getProperty(
          DatabaseContext.CONNECTION_MANAGER_INSTANCE);
        if (manager == null)
        {
          manager = ConnectionManagerFactory.createConnectionManager(mContext);
          mContext.setProperty(DatabaseContext.CONNECTION_MANAGER_INSTANCE,
                               manager);
        }
        mManager = manager;
        mConnection = manager.getConnection();
      }
      catch (MDSException e)
      {
        throw new MDSIOException(e, "REPOS_CONN_ERROR", mContext.toString());
      }
    }
    return mConnection;
  }

  private void insert(String partition, NewPath document) throws MDSException
  {
    if (document == null)
      throw new MDSException("PM_NO_SRC_METADATA");
    PreparedStatement compInsert = null;
    PreparedStatement attribInsert = null;
    PreparedStatement refInsert = null;
    try
    {
      Connection connection = connect();
      compInsert = DBComponent.getInsertStatement(connection);
      attribInsert = DBAttribute.getInsertStatement(connection);
      refInsert = DBReference.getInsertStatement(connection);
      document.insert(this, partition, compInsert, attribInsert, refInsert);
    }
    catch (SQLException e)
    {
      throw new MDSIOException(e);
    }
    finally
    {
      closeStatement(compInsert);
      closeStatement(attribInsert);
      closeStatement(refInsert);
    }
  }

  private String callString(String function) throws MDSIOException
  {
    CallableStatement call = null;
    try
    {
      call = connect().prepareCall("BEGIN :1 := " + function + "; END;");
      call.registerOutParameter(1, Types.VARCHAR);
      call.execute();
      return call.getString(1);
    }
    catch (SQLException e)
    {
      throw new MDSIOException(e);
    }
    finally
    {
      closeStatement(call);
    }
  }

  private static void setString(PreparedStatement stmt, int index,
                                String value)
    throws SQLException
  {
    if (value == null)
      stmt.setNull(index, Types.VARCHAR);
    else
      stmt.setString(index, value);
  }

  private static void closeStatement(PreparedStatement stmt)
  {
    try
    {
      if (stmt != null)
        stmt.close();
    }
    catch (SQLException e)
    {
      // nothing left to do
    }
  }
}
