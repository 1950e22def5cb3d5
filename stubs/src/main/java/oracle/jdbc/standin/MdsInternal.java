/* Part of the stand-in for Oracle Database (see oracle.jdbc.pool.OracleDataSource):
   the functions of the MDS repository's PL/SQL package mds_internal, written
   in Java over the MDS tables and declared to the embedded H2 database as
   aliases in schema MDS_INTERNAL by the repository script
   (oracle/mds/internal/persistence/db/mds_repository.sql). */
package oracle.jdbc.standin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mds_internal: paths, namespaces, document insert, delete and export of
 * the shredded database store.
 */
public final class MdsInternal
{
  private MdsInternal()
  {
  }

  public static String getRepositoryVersion(Connection c) throws SQLException
  {
    return version(c, "MDS_INTERNAL", 1);
  }

  public static String getMinMDSVersion(Connection c) throws SQLException
  {
    return version(c, "MDS_INTERNAL", 2);
  }

  /**
   * Returns the id of the document or package of the given absolute name
   * (0 for the root package, -1 if there is none). A type ("DOCUMENT" or
   * "PACKAGE") as second argument restricts the match.
   */
  public static Long getDocumentID(Connection c, String name, String type)
    throws SQLException
  {
    return Long.valueOf(findPath(c, "MDS_PATHS", name, type));
  }

  /** Returns the absolute name of the document or package of an id. */
  public static String getDocumentName(Connection c, Long docId)
    throws SQLException
  {
    return fullName(c, "MDS_PATHS", docId.longValue());
  }

  /** Returns the id of a namespace URI, adding it when new. */
  public static Integer getNamespaceID(Connection c, String uri)
    throws SQLException
  {
    Object id = single(c, "select NS_ID from MDS_NAMESPACES where NS_URI=?", uri);
    if (id != null)
      return Integer.valueOf(((Number)id).intValue());
    Number next = (Number)single(c, "select MDS_NAMESPACE_ID_S.NEXTVAL from DUAL");
    update(c, "insert into MDS_NAMESPACES(NS_ID, NS_URI) values (?, ?)",
           next, uri);
    return Integer.valueOf(next.intValue());
  }

  /**
   * Makes a path ready to receive the rows of a document: creates the
   * packages above it, the path itself if new, or empties the document.
   */
  public static Long prepareDocumentForInsert(Connection c, String partition,
                                              String fullName, String type,
                                              String version, String encoding)
    throws SQLException
  {
    long owner = makePackages(c, "MDS_PATHS", fullName);
    String name = lastSegment(fullName);
    Object[] row = row(c, "select PATH_DOCID, PATH_TYPE from MDS_PATHS " +
                       "where PATH_OWNER_DOCID=? and PATH_NAME=?",
                       Long.valueOf(owner), name);
    if (row != null)
    {
      if (!type.equals(row[1]))
        throw new SQLException("ORA-20100: name conflict: " + fullName,
                               "72000", 20100);
      Long docId = Long.valueOf(((Number)row[0]).longValue());
      deleteContents(c, docId);
      update(c, "update MDS_PATHS set PATH_XML_VERSION=?, PATH_XML_ENCODING=?, " +
             "LAST_UPDATE_DATE=CURRENT_TIMESTAMP where PATH_DOCID=?",
             version, encoding, docId);
      return docId;
    }
    Long docId = Long.valueOf(((Number)single(
      c, "select MDS_DOCUMENT_ID_S.NEXTVAL from DUAL")).longValue());
    update(c, "insert into MDS_PATHS(PATH_DOCID, PATH_NAME, PATH_OWNER_DOCID, " +
           "PATH_TYPE, PATH_PARTITION, PATH_XML_VERSION, PATH_XML_ENCODING) " +
           "values (?, ?, ?, ?, ?, ?, ?)",
           docId, name, Long.valueOf(owner), type, partition, version, encoding);
    return docId;
  }

  /** Deletes a document; returns the number of paths deleted. */
  public static Integer deleteDocument(Connection c, Long docId)
    throws SQLException
  {
    deleteContents(c, docId);
    return Integer.valueOf(update(
      c, "delete from MDS_PATHS where PATH_DOCID=? and PATH_TYPE='DOCUMENT'",
      docId));
  }

  /**
   * Rebuilds the XML text of a document from its rows: the whole document
   * as one chunk, then the finished flag (1). Nothing is indented: only the
   * text the rows hold, whatever formatted asks.
   */
  public static String[] exportDocumentByID(Connection c, Long docId,
                                            Integer formatted)
    throws SQLException
  {
    Object[] path = row(c, "select PATH_XML_VERSION, PATH_XML_ENCODING " +
                        "from MDS_PATHS where PATH_DOCID=?", docId);
    if (path == null)
      throw new SQLException("ORA-20101: no such document: " + docId,
                             "72000", 20101);
    Map<Integer, String> uris = new HashMap<Integer, String>();
    for (Object[] ns : rows(c, "select NS_ID, NS_URI from MDS_NAMESPACES"))
      uris.put(Integer.valueOf(((Number)ns[0]).intValue()), (String)ns[1]);
    Map<Integer, List<Object[]>> attributes = new HashMap<Integer, List<Object[]>>();
    for (Object[] att :
         rows(c, "select ATT_COMP_SEQ, ATT_NSID, ATT_PREFIX, ATT_LOCALNAME, " +
              "ATT_VALUE from MDS_ATTRIBUTES where ATT_COMP_DOCID=? " +
              "order by ATT_COMP_SEQ, ATT_SEQ", docId))
    {
      Integer seq = Integer.valueOf(((Number)att[0]).intValue());
      if (!attributes.containsKey(seq))
        attributes.put(seq, new ArrayList<Object[]>());
      attributes.get(seq).add(att);
    }

    StringBuilder xml = new StringBuilder();
    xml.append("<?xml version=\"")
       .append(path[0] == null ? "1.0" : path[0]).append("\" encoding=\"")
       .append(path[1] == null ? "UTF-8" : path[1]).append("\"?>\n");
    // open elements: level, qualified name, declared namespaces, has children
    List<Object[]> open = new ArrayList<Object[]>();
    for (Object[] comp :
         rows(c, "select COMP_SEQ, COMP_LEVEL, COMP_NSID, COMP_PREFIX, " +
              "COMP_LOCALNAME, COMP_VALUE from MDS_COMPONENTS " +
              "where COMP_DOCID=? order by COMP_SEQ", docId))
    {
      int level = ((Number)comp[1]).intValue();
      String localName = (String)comp[4];
      String value = (String)comp[5];
      if (level >= 0)
        close(xml, open, level);
      if (localName == null)
      {
        if (value != null)
          escape(xml, value, false);
        if (!open.isEmpty() && level >= 0)
          open.get(open.size() - 1)[3] = "text";
        continue;
      }
      if (!open.isEmpty())
      {
        Object[] parent = open.get(open.size() - 1);
        if (parent[3] == null)
          parent[3] = "elements";
      }
      String prefix = (String)comp[3];
      String qName = prefix == null ? localName : prefix + ":" + localName;
      xml.append('<').append(qName);
      Map<String, String> declared = new HashMap<String, String>();
      declare(xml, open, declared, prefix == null ? "" : prefix,
              uri(uris, comp[2]));
      List<Object[]> atts = attributes.get(
        Integer.valueOf(((Number)comp[0]).intValue()));
      if (atts != null)
      {
        for (Object[] att : atts)
        {
          String attPrefix = (String)att[2];
          if (attPrefix != null)
            declare(xml, open, declared, attPrefix, uri(uris, att[1]));
          xml.append(' ')
             .append(attPrefix == null ? "" : attPrefix + ":").append(att[3])
             .append("=\"").append(att[4] == null ? "" : att[4]).append('"');
        }
      }
      xml.append('>');
      open.add(new Object[] { Integer.valueOf(level), qName, declared, null });
      if (value != null)
      {
        escape(xml, value, false);
        open.get(open.size() - 1)[3] = "text";
      }
    }
    close(xml, open, 0);
    return new String[] { xml.toString(), "1" };
  }

  /** Reads a number from a string, NULL when it is not one. */
  public static Double toNumber(String value)
  {
    try
    {
      return value == null ? null : Double.valueOf(value.trim());
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  //------------------------------------------------------------------
  // helpers, also used by MdsInternalXdb
  //------------------------------------------------------------------

  static String version(Connection c, String pkg, int column)
    throws SQLException
  {
    Object[] row = row(c, "select VER_REPOSITORY, VER_MIN_MDS from MDS_VERSIONS " +
                       "where VER_PACKAGE=?", pkg);
    return row == null ? null : (String)row[column - 1];
  }

  static String[] segments(String name)
  {
    String n = name.trim();
    while (n.startsWith("/"))
      n = n.substring(1);
    while (n.endsWith("/"))
      n = n.substring(0, n.length() - 1);
    return n.length() == 0 ? new String[0] : n.split("/");
  }

  static String lastSegment(String name)
  {
    String[] s = segments(name);
    return s[s.length - 1];
  }

  static long findPath(Connection c, String table, String name, String type)
    throws SQLException
  {
    if (name == null)
      return -1;
    String[] segs = segments(name);
    long id = 0;
    String found = "PACKAGE";
    for (int i = 0; i < segs.length; i++)
    {
      Object[] row = row(c, "select PATH_DOCID, PATH_TYPE from " + table +
                         " where PATH_OWNER_DOCID=? and PATH_NAME=?",
                         Long.valueOf(id), segs[i]);
      if (row == null)
        return -1;
      id = ((Number)row[0]).longValue();
      found = (String)row[1];
    }
    if (type != null && (type.equals("PACKAGE") || type.equals("DOCUMENT")) &&
        !type.equals(found))
      return -1;
    return id;
  }

  static String fullName(Connection c, String table, long docId)
    throws SQLException
  {
    String name = "";
    long id = docId;
    while (id != 0)
    {
      Object[] row = row(c, "select PATH_NAME, PATH_OWNER_DOCID from " + table +
                         " where PATH_DOCID=?", Long.valueOf(id));
      if (row == null)
        return null;
      name = "/" + row[0] + name;
      id = ((Number)row[1]).longValue();
    }
    return name.length() == 0 ? "/" : name;
  }

  /** Creates the packages above a name; returns the id of the last one. */
  static long makePackages(Connection c, String table, String fullName)
    throws SQLException
  {
    String[] segs = segments(fullName);
    long owner = 0;
    String path = "";
    for (int i = 0; i < segs.length - 1; i++)
    {
      path += "/" + segs[i];
      Object[] row = row(c, "select PATH_DOCID, PATH_TYPE from " + table +
                         " where PATH_OWNER_DOCID=? and PATH_NAME=?",
                         Long.valueOf(owner), segs[i]);
      if (row != null && !"PACKAGE".equals(row[1]))
        throw new SQLException("ORA-20101: package name conflict: " + path,
                               "72000", 20101);
      if (row != null)
      {
        owner = ((Number)row[0]).longValue();
        continue;
      }
      long id = ((Number)single(c, "select MDS_DOCUMENT_ID_S.NEXTVAL from DUAL"))
        .longValue();
      if (table.equals("MDS_PATHS"))
        update(c, "insert into MDS_PATHS(PATH_DOCID, PATH_NAME, " +
               "PATH_OWNER_DOCID, PATH_TYPE) values (?, ?, ?, 'PACKAGE')",
               Long.valueOf(id), segs[i], Long.valueOf(owner));
      else
        update(c, "insert into " + table + "(PATH_DOCID, PATH_NAME, " +
               "PATH_FULLNAME, PATH_OWNER_DOCID, PATH_TYPE) " +
               "values (?, ?, ?, ?, 'PACKAGE')",
               Long.valueOf(id), segs[i], path, Long.valueOf(owner));
      owner = id;
    }
    return owner;
  }

  static Object single(Connection c, String sql, Object... args)
    throws SQLException
  {
    Object[] row = row(c, sql, args);
    return row == null ? null : row[0];
  }

  static Object[] row(Connection c, String sql, Object... args)
    throws SQLException
  {
    List<Object[]> rows = rows(c, sql, args);
    return rows.isEmpty() ? null : rows.get(0);
  }

  static List<Object[]> rows(Connection c, String sql, Object... args)
    throws SQLException
  {
    PreparedStatement ps = c.prepareStatement(sql);
    try
    {
      for (int i = 0; i < args.length; i++)
        ps.setObject(i + 1, args[i]);
      ResultSet rs = ps.executeQuery();
      List<Object[]> rows = new ArrayList<Object[]>();
      int n = rs.getMetaData().getColumnCount();
      while (rs.next())
      {
        Object[] row = new Object[n];
        for (int i = 0; i < n; i++)
        {
          row[i] = rs.getObject(i + 1);
          if (row[i] instanceof java.sql.Clob)
          {
            java.sql.Clob clob = (java.sql.Clob)row[i];
            row[i] = clob.getSubString(1, (int)clob.length());
          }
        }
        rows.add(row);
      }
      return rows;
    }
    finally
    {
      ps.close();
    }
  }

  static int update(Connection c, String sql, Object... args)
    throws SQLException
  {
    PreparedStatement ps = c.prepareStatement(sql);
    try
    {
      for (int i = 0; i < args.length; i++)
      {
        if (args[i] == null)
          ps.setNull(i + 1, java.sql.Types.VARCHAR);
        else
          ps.setObject(i + 1, args[i]);
      }
      return ps.executeUpdate();
    }
    finally
    {
      ps.close();
    }
  }

  private static void deleteContents(Connection c, Long docId)
    throws SQLException
  {
    update(c, "delete from MDS_ATTRIBUTES where ATT_COMP_DOCID=?", docId);
    update(c, "delete from MDS_COMPONENTS where COMP_DOCID=?", docId);
    update(c, "delete from MDS_REFERENCES where REF_SRC_DOCID=?", docId);
    update(c, "delete from MDS_ATTRIBUTES_TRANS where ATL_COMP_DOCID=?", docId);
  }

  private static String uri(Map<Integer, String> uris, Object nsId)
  {
    if (nsId == null)
      return "";
    String uri = uris.get(Integer.valueOf(((Number)nsId).intValue()));
    return uri == null ? "" : uri;
  }

  /** Declares a prefix on the element being written unless in scope. */
  private static void declare(StringBuilder xml, List<Object[]> open,
                              Map<String, String> declared, String prefix,
                              String uri)
  {
    if (prefix.equals("xml"))
      return;
    String inScope = declared.get(prefix);
    for (int i = open.size() - 1; inScope == null && i >= 0; i--)
      inScope = ((Map<String, String>)open.get(i)[2]).get(prefix);
    if (inScope == null)
      inScope = "";
    if (inScope.equals(uri))
      return;
    declared.put(prefix, uri);
    xml.append(prefix.length() == 0 ? " xmlns" : " xmlns:" + prefix)
       .append("=\"");
    escape(xml, uri, true);
    xml.append('"');
  }

  /** Writes the end tags of the open elements at level or deeper. */
  private static void close(StringBuilder xml, List<Object[]> open, int level)
  {
    while (!open.isEmpty() &&
           ((Integer)open.get(open.size() - 1)[0]).intValue() >= level)
    {
      Object[] e = open.remove(open.size() - 1);
      if (e[3] == null)
      {
        // nothing inside: an empty-element tag
        xml.insert(xml.length() - 1, '/');
        continue;
      }
      xml.append("</").append(e[1]).append('>');
    }
  }

  private static void escape(StringBuilder xml, String text, boolean attribute)
  {
    for (int i = 0; i < text.length(); i++)
    {
      char ch = text.charAt(i);
      if (ch == '&')
        xml.append("&amp;");
      else if (ch == '<')
        xml.append("&lt;");
      else if (ch == '>')
        xml.append("&gt;");
      else if (ch == '"' && attribute)
        xml.append("&quot;");
      else
        xml.append(ch);
    }
  }
}
