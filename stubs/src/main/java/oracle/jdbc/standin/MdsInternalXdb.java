/* Part of the stand-in for Oracle Database (see oracle.jdbc.pool.OracleDataSource):
   the functions of the PL/SQL packages mds_internal_xdb and
   mds_internal_xdbrepos of the XML DB stores, written in Java over their
   tables and declared to the embedded H2 database as aliases in schemas
   MDS_INTERNAL_XDB and MDS_INTERNAL_XDBREPOS by the repository script
   (oracle/mds/internal/persistence/xdb/mds_xdb_repository.sql). Documents
   are kept whole as text; the XDB repository is the RESOURCE_VIEW table
   (ANY_PATH, RES) whose resource XML holds the XMLRef of the document. */
package oracle.jdbc.standin;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * mds_internal_xdb and mds_internal_xdbrepos.
 */
public final class MdsInternalXdb
{
  private static final String PUBLIC = "/public";

  private MdsInternalXdb()
  {
  }

  public static String getRepositoryVersion(Connection c) throws SQLException
  {
    return MdsInternal.version(c, "MDS_INTERNAL_XDB", 1);
  }

  public static String getMinMDSVersion(Connection c) throws SQLException
  {
    return MdsInternal.version(c, "MDS_INTERNAL_XDB", 2);
  }

  /** As mds_internal.getDocumentID, over MDS_XDB_PATHS. */
  public static Long getDocumentID(Connection c, String name, String type)
    throws SQLException
  {
    return Long.valueOf(MdsInternal.findPath(c, "MDS_XDB_PATHS", name, type));
  }

  /** Creates or replaces a document; returns its id. */
  public static Long createDocument(Connection c, String name, String xml)
    throws SQLException
  {
    long owner = MdsInternal.makePackages(c, "MDS_XDB_PATHS", name);
    String last = MdsInternal.lastSegment(name);
    Object[] row = MdsInternal.row(
      c, "select PATH_DOCID, PATH_TYPE from MDS_XDB_PATHS " +
      "where PATH_OWNER_DOCID=? and PATH_NAME=?", Long.valueOf(owner), last);
    if (row != null)
    {
      if (!"DOCUMENT".equals(row[1]))
        throw new SQLException("ORA-20100: document name conflict: " + name,
                               "72000", 20100);
      Long docId = Long.valueOf(((Number)row[0]).longValue());
      MdsInternal.update(c, "update MDS_XDB_DOCUMENTS set DOC_CONTENTS=? " +
                         "where DOC_ID=?", xml, docId);
      MdsInternal.update(c, "update MDS_XDB_PATHS set " +
                         "LAST_UPDATE_DATE=CURRENT_TIMESTAMP where PATH_DOCID=?",
                         docId);
      MdsInternal.update(c, "delete from MDS_RELATIONS where REL_SRC_DOCNAME=?",
                         MdsInternal.fullName(c, "MDS_XDB_PATHS",
                                              docId.longValue()));
      return docId;
    }
    Long docId = Long.valueOf(((Number)MdsInternal.single(
      c, "select MDS_DOCUMENT_ID_S.NEXTVAL from DUAL")).longValue());
    String fullName = MdsInternal.fullName(c, "MDS_XDB_PATHS", owner);
    fullName = (fullName.equals("/") ? "" : fullName) + "/" + last;
    MdsInternal.update(c, "insert into MDS_XDB_PATHS(PATH_DOCID, PATH_NAME, " +
                       "PATH_FULLNAME, PATH_OWNER_DOCID, PATH_TYPE) " +
                       "values (?, ?, ?, ?, 'DOCUMENT')",
                       docId, last, fullName, Long.valueOf(owner));
    MdsInternal.update(c, "insert into MDS_XDB_DOCUMENTS(DOC_ID, DOC_CONTENTS) " +
                       "values (?, ?)", docId, xml);
    return docId;
  }

  /** Deletes a document and its relations. */
  public static void deleteDocument(Connection c, String name)
    throws SQLException
  {
    long docId = MdsInternal.findPath(c, "MDS_XDB_PATHS", name, "DOCUMENT");
    if (docId <= 0)
      return;
    MdsInternal.update(c, "delete from MDS_RELATIONS where REL_SRC_DOCNAME=?",
                       MdsInternal.fullName(c, "MDS_XDB_PATHS", docId));
    MdsInternal.update(c, "delete from MDS_XDB_DOCUMENTS where DOC_ID=?",
                       Long.valueOf(docId));
    MdsInternal.update(c, "delete from MDS_XDB_PATHS where PATH_DOCID=?",
                       Long.valueOf(docId));
  }

  //------------------------------------------------------------------
  // mds_internal_xdbrepos
  //------------------------------------------------------------------

  public static String reposRepositoryVersion(Connection c) throws SQLException
  {
    return MdsInternal.version(c, "MDS_INTERNAL_XDBREPOS", 1);
  }

  public static String reposMinMDSVersion(Connection c) throws SQLException
  {
    return MdsInternal.version(c, "MDS_INTERNAL_XDBREPOS", 2);
  }

  /** Returns 1 if a resource is at the path, else 0. */
  public static Integer documentExists(Connection c, String path)
    throws SQLException
  {
    return Integer.valueOf(MdsInternal.single(
      c, "select 1 from RESOURCE_VIEW where ANY_PATH=?", path) == null ? 0 : 1);
  }

  /** Stores a document and the resource at its path. */
  public static Integer reposCreateDocument(Connection c, String path,
                                            String xml)
    throws SQLException
  {
    if (documentExists(c, path).intValue() == 1)
      throw new SQLException("ORA-31003: resource already exists: " + path,
                             "72000", 31003);
    Long id = Long.valueOf(((Number)MdsInternal.single(
      c, "select MDS_DOCUMENT_ID_S.NEXTVAL from DUAL")).longValue());
    MdsInternal.update(c, "insert into MDS_XDBREPOS_DOCUMENTS(OBJECT_ID, " +
                       "OBJECT_VALUE) values (?, ?)", id, xml);
    MdsInternal.update(c, "insert into RESOURCE_VIEW(ANY_PATH, RES) " +
                       "values (?, ?)", path,
                       "<Resource><XMLRef>" + id + "</XMLRef></Resource>");
    return Integer.valueOf(1);
  }

  /** Deletes the resource at a path, its document and its relations. */
  public static void reposDeleteDocument(Connection c, String path)
    throws Exception
  {
    Object res = MdsInternal.single(
      c, "select RES from RESOURCE_VIEW where ANY_PATH=?", path);
    if (res == null)
      return;
    MdsInternal.update(c, "delete from MDS_XDBREPOS_DOCUMENTS where OBJECT_ID=?",
                       MdsXml.extractValue(res.toString(), "/Resource/XMLRef"));
    MdsInternal.update(c, "delete from RESOURCE_VIEW where ANY_PATH=?", path);
    MdsInternal.update(c, "delete from MDS_RELATIONS where REL_SRC_DOCNAME=?",
                       path.startsWith(PUBLIC) ?
                         path.substring(PUBLIC.length()) : path);
  }
}
