/* Part of the stand-in for Oracle JDBC (see oracle.jdbc.pool.OracleDataSource):
   wraps connections of the embedded H2 database so that their statements
   take the Oracle syntax MDS uses: ":N" binds, anonymous call blocks
   ("BEGIN :1 := pkg.f(:2); END;"), outer joins ("a = b(+)"), START WITH /
   CONNECT BY PRIOR sub-queries and the XMLType methods and operators of
   Oracle XML DB, TABLE(XMLSEQUENCE(..)) and VALUE(..) included. The
   functions called are H2 aliases (see MdsInternal, MdsInternalXdb and
   MdsXml). */
package oracle.jdbc.standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Array;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jdbc.OracleCallableStatement;
import oracle.xdb.XMLType;

/**
 * Translation of Oracle statements for the stand-in database.
 */
public final class OracleSql
{
  private static final Pattern CALL = Pattern.compile(
    "(?is)\\s*BEGIN\\s+(?::(\\d+)\\s*:=\\s*)?([A-Za-z_][\\w$.]*)\\s*" +
    "(?:\\((.*)\\))?\\s*;\\s*END\\s*;?\\s*");
  private static final Pattern CONNECT_BY = Pattern.compile(
    "(?i)SELECT\\s+(\\w+)\\s+FROM\\s+(\\w+)\\s+START\\s+WITH\\s+(\\w+)\\s*=\\s*\\?" +
    "\\s+CONNECT\\s+BY\\s+PRIOR\\s+(\\w+)\\s*=\\s*(\\w+)");
  private static final Pattern XMLTYPE_METHOD = Pattern.compile(
    "(?i)(?<![\\w$.])([A-Za-z_][\\w$]*(?:\\.[A-Za-z_][\\w$]*)?)\\." +
    "(getclobval|getstringval|getrootelement|getnamespace)\\(\\)");
  private static final Pattern REF = Pattern.compile("(?i)\\bref\\((\\w+)\\)");
  private static final Pattern EQUALS_PATH =
    Pattern.compile("(?i)\\bEQUALS_PATH\\s*\\(\\s*(\\w+)\\.res\\s*,");
  private static final Pattern OUTER = Pattern.compile(
    "([\\w.]+)\\s*=\\s*([\\w.]+)\\s*\\(\\+\\)|" +
    "([\\w.]+)\\s*\\(\\+\\)\\s*=\\s*(:\\d+|\\?|[\\w.]+)");
  private static final Pattern XMLSEQUENCE = Pattern.compile(
    "(?i)TABLE\\(XMLSEQUENCE\\(EXTRACT\\((\\w+)\\s*,\\s*('[^']*')\\)\\)\\)\\s*(\\w+)");
  private static final Pattern VALUE = Pattern.compile("(?i)\\bVALUE\\((\\w+)\\)");
  private static final Pattern XML_OPERATOR = Pattern.compile(
    "(?i)(?<![\\w$.])(EXTRACTVALUE|EXISTSNODE|EXTRACT)\\s*\\(");

  private OracleSql()
  {
  }

  /**
   * Wraps a connection of the embedded database.
   */
  public static Connection wrap(Connection connection)
  {
    return (Connection)Proxy.newProxyInstance(
      OracleSql.class.getClassLoader(), new Class[] { Connection.class },
      new ConnectionHandler(connection));
  }

  /**
   * Translates an Oracle statement; binds receives, for each "?" of the
   * result, the Oracle bind number it stands for.
   */
  static String translate(String sql, List<Integer> binds,
                          Connection connection)
    throws SQLException
  {
    if (sql.indexOf("(+)") != -1)
      sql = outerJoins(sql, connection);
    StringBuilder out = new StringBuilder(sql.length());
    boolean quoted = false;
    for (int i = 0; i < sql.length(); i++)
    {
      char c = sql.charAt(i);
      if (c == '\'')
        quoted = !quoted;
      if (!quoted && c == ':' && i + 1 < sql.length() &&
          Character.isDigit(sql.charAt(i + 1)))
      {
        int j = i + 1;
        while (j < sql.length() && Character.isDigit(sql.charAt(j)))
          j++;
        binds.add(Integer.valueOf(sql.substring(i + 1, j)));
        out.append('?');
        i = j - 1;
      }
      else
      {
        if (!quoted && c == '?')
          binds.add(Integer.valueOf(binds.size() + 1));
        out.append(c);
      }
    }
    String s = out.toString();

    Matcher m = CONNECT_BY.matcher(s);
    StringBuffer sb = new StringBuffer();
    while (m.find())
    {
      Set<String> columns = new java.util.LinkedHashSet<String>();
      for (int g = 3; g <= 5; g++)
        columns.add(m.group(g).toUpperCase());
      columns.add(m.group(1).toUpperCase());
      String list = String.join(", ", columns);
      String childList = "MDS_CHILD." + String.join(", MDS_CHILD.", columns);
      String tree = "(WITH RECURSIVE MDS_TREE(" + list + ") AS (SELECT " +
        list + " FROM " + m.group(2) + " WHERE " + m.group(3) +
        "=? UNION ALL SELECT " + childList + " FROM " + m.group(2) +
        " MDS_CHILD, MDS_TREE WHERE MDS_CHILD." + m.group(5) +
        "=MDS_TREE." + m.group(4) + ") SELECT * FROM MDS_TREE)";
      m.appendReplacement(sb, Matcher.quoteReplacement(
        "SELECT " + m.group(1) + " FROM " + tree));
    }
    m.appendTail(sb);
    s = sb.toString();

    // TABLE(XMLSEQUENCE(EXTRACT(column, xpath))) alias: the nodes of each
    // row of the column's table, taken one by one, joined on that row
    while ((m = XMLSEQUENCE.matcher(s)).find())
    {
      ResultSet rs = connection.getMetaData().getColumns(
        null, null, null, m.group(1).toUpperCase());
      rs.next();
      String table = rs.getString("TABLE_NAME");
      String nodes = "(WITH RECURSIVE MDS_NODES(MDS_ROW, MDS_N, OBJECT_VALUE) " +
        "AS (SELECT _ROWID_, 0, " + m.group(1) + " FROM " + table + " UNION ALL " +
        "SELECT MDS_ROW, MDS_N + 1, MDS_XML.EXTRACTXML(" + m.group(1) + ", '(' || " +
        m.group(2) + " || ')[' || (MDS_N + 1) || ']') FROM MDS_NODES, " + table +
        " WHERE " + table + "._ROWID_=MDS_ROW AND OBJECT_VALUE IS NOT NULL) " +
        "SELECT * FROM MDS_NODES WHERE MDS_N > 0 AND OBJECT_VALUE IS NOT NULL) ";
      int where = topLevel(s, " where ", m.end()) + 7;
      s = s.substring(0, m.start()) + nodes + s.substring(m.start(3), where) +
        m.group(3) + ".MDS_ROW=" + table + "._ROWID_ AND " + s.substring(where);
    }
    s = VALUE.matcher(s).replaceAll("$1.OBJECT_VALUE");

    m = XMLTYPE_METHOD.matcher(s);
    sb = new StringBuffer();
    while (m.find())
    {
      String value = m.group(1);
      String method = m.group(2).toUpperCase();
      if (value.indexOf('.') == -1)
        value = value + ".OBJECT_VALUE";
      m.appendReplacement(sb, Matcher.quoteReplacement(
        method.equals("GETCLOBVAL") ? value :
          "MDS_XML." + method + "(" + value + ")"));
    }
    m.appendTail(sb);
    s = sb.toString();

    s = REF.matcher(s).replaceAll("$1.OBJECT_ID");
    s = EQUALS_PATH.matcher(s).replaceAll("MDS_XML.EQUALS_PATH($1.ANY_PATH,");
    // EXTRACT is an H2 built-in: its alias is EXTRACTXML
    m = XML_OPERATOR.matcher(s);
    sb = new StringBuffer();
    while (m.find())
      m.appendReplacement(sb, "MDS_XML." + m.group(1).toUpperCase() +
        (m.group(1).equalsIgnoreCase("EXTRACT") ? "XML(" : "("));
    m.appendTail(sb);
    s = sb.toString();
    return s;
  }

  /**
   * Turns the Oracle outer join conditions ("a = b(+)") of the main query
   * into LEFT OUTER JOINs of the tables they name.
   */
  private static String outerJoins(String sql, Connection connection)
    throws SQLException
  {
    int from = topLevel(sql, " from ", 0);
    int where = from == -1 ? -1 : topLevel(sql, " where ", from);
    if (where == -1)
      return sql;
    List<String> items = new ArrayList<String>();
    String list = sql.substring(from + 6, where) + ",";
    for (int i = 0, j; (j = topLevel(list, ",", i)) != -1; i = j + 1)
      items.add(list.substring(i, j).trim());
    Map<String, String> joins = new java.util.LinkedHashMap<String, String>();
    StringBuffer rest = new StringBuffer();
    Matcher m = OUTER.matcher(sql.substring(where));
    while (m.find())
    {
      String column = m.group(2) != null ? m.group(2) : m.group(3);
      String other = m.group(2) != null ? m.group(1) : m.group(4);
      String item = null;
      for (String candidate : items)
      {
        String[] words = candidate.split("\\s+");
        String alias = words[words.length - 1];
        if (column.indexOf('.') != -1 ?
            column.substring(0, column.indexOf('.')).equalsIgnoreCase(alias) :
            connection.getMetaData().getColumns(
              null, null, words[0].toUpperCase(), column.toUpperCase()).next())
          item = candidate;
      }
      if (item == null)
        continue;
      String on = joins.get(item);
      joins.put(item, (on == null ? "" : on + " AND ") + column + "=" + other);
      m.appendReplacement(rest, "1=1");
    }
    m.appendTail(rest);
    StringBuilder fromList = new StringBuilder();
    for (String item : items)
    {
      if (joins.containsKey(item))
        continue;
      if (fromList.length() > 0)
        fromList.append(" CROSS JOIN ");
      fromList.append(item);
    }
    for (Map.Entry<String, String> join : joins.entrySet())
      fromList.append(" LEFT OUTER JOIN ").append(join.getKey())
              .append(" ON ").append(join.getValue());
    return sql.substring(0, from + 6) + fromList + " " + rest;
  }

  /** Finds a keyword outside parentheses and quotes. */
  private static int topLevel(String sql, String keyword, int start)
  {
    int depth = 0;
    boolean quoted = false;
    String lower = sql.toLowerCase();
    for (int i = start; i < sql.length(); i++)
    {
      char c = sql.charAt(i);
      if (c == '\'')
        quoted = !quoted;
      else if (!quoted && c == '(')
        depth++;
      else if (!quoted && c == ')')
        depth--;
      else if (!quoted && depth == 0 && lower.startsWith(keyword, i))
        return i;
    }
    return -1;
  }

  private static Object invoke(Object target, Method method, Object[] args)
    throws Throwable
  {
    try
    {
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e)
    {
      throw e.getCause();
    }
  }

  private static boolean isBindSetter(Method method, Object[] args)
  {
    return method.getName().startsWith("set") && args != null &&
      args.length >= 2 && method.getParameterTypes()[0] == int.class;
  }

  /** Hands statements that take the Oracle syntax out. */
  private static class ConnectionHandler implements InvocationHandler
  {
    private final Connection mTarget;

    ConnectionHandler(Connection target)
    {
      mTarget = target;
    }

    public Object invoke(Object proxy, Method method, Object[] args)
      throws Throwable
    {
      String name = method.getName();
      if (name.equals("equals"))
        return Boolean.valueOf(proxy == args[0]);
      if (name.equals("hashCode"))
        return Integer.valueOf(System.identityHashCode(proxy));
      if (name.equals("toString"))
        return "OracleConnection(" + mTarget + ")";
      if (name.equals("prepareStatement") && args.length == 1)
      {
        List<Integer> binds = new ArrayList<Integer>();
        String sql = translate((String)args[0], binds, mTarget);
        return Proxy.newProxyInstance(
          OracleSql.class.getClassLoader(),
          new Class[] { oracle.jdbc.internal.OraclePreparedStatement.class },
          new StatementHandler((Connection)proxy,
                               mTarget.prepareStatement(sql), binds));
      }
      if (name.equals("prepareCall") && args.length == 1)
      {
        return Proxy.newProxyInstance(
          OracleSql.class.getClassLoader(),
          new Class[] { OracleCallableStatement.class,
                        oracle.jdbc.internal.OraclePreparedStatement.class },
          new CallHandler((Connection)proxy, mTarget, (String)args[0]));
      }
      return OracleSql.invoke(mTarget, method, args);
    }
  }

  /** A prepared statement with its binds mapped to the translated text. */
  private static class StatementHandler implements InvocationHandler
  {
    private final Connection mConnection;
    private final PreparedStatement mTarget;
    private final List<Integer> mBinds;

    StatementHandler(Connection connection, PreparedStatement target,
                     List<Integer> binds)
    {
      mConnection = connection;
      mTarget = target;
      mBinds = binds;
    }

    public Object invoke(Object proxy, Method method, Object[] args)
      throws Throwable
    {
      String name = method.getName();
      if (name.equals("equals"))
        return Boolean.valueOf(proxy == args[0]);
      if (name.equals("hashCode"))
        return Integer.valueOf(System.identityHashCode(proxy));
      // Both calls are dropped and return nothing in this stub, whereas the Oracle driver's
      // setExecuteBatch sets the batch size for update batching and its defineColumnType sets the
      // type in which a column is fetched.
      if (name.equals("setExecuteBatch") || name.equals("defineColumnType"))
        return null;
      if (name.equals("getConnection"))
        return mConnection;
      if (isBindSetter(method, args))
      {
        int index = ((Integer)args[0]).intValue();
        boolean bound = false;
        for (int i = 0; i < mBinds.size(); i++)
        {
          if (mBinds.get(i).intValue() != index)
            continue;
          Object[] a = args.clone();
          a[0] = Integer.valueOf(i + 1);
          // An XMLType value is bound as its string text in this stub, whereas the Oracle driver
          // binds it as an XMLType object.
          if (a[1] instanceof XMLType)
            mTarget.setString(i + 1, ((XMLType)a[1]).getStringVal());
          else
            OracleSql.invoke(mTarget, method, a);
          bound = true;
        }
        if (!bound)
          throw new SQLException("Invalid column index: " + index);
        return null;
      }
      return OracleSql.invoke(mTarget, method, args);
    }
  }

  /**
   * An anonymous call block, run as an H2 CALL of the function alias.
   * Functions whose arguments include out binds return a string array:
   * the function result, then the out arguments in order.
   */
  private static class CallHandler implements InvocationHandler
  {
    private final Connection mConnection;
    private final Connection mTarget;
    private final String mSql;
    private Integer mResultBind;
    private String mFunction;
    private final List<String> mArguments = new ArrayList<String>();
    private final Map<Integer, Object[]> mInValues =
      new HashMap<Integer, Object[]>();
    private final Set<Integer> mOutBinds = new HashSet<Integer>();
    private final Map<Integer, Object> mOutValues =
      new HashMap<Integer, Object>();
    private boolean mWasNull;

    CallHandler(Connection connection, Connection target, String sql)
    {
      mConnection = connection;
      mTarget = target;
      mSql = sql;
      Matcher m = CALL.matcher(sql);
      if (m.matches())
      {
        if (m.group(1) != null)
          mResultBind = Integer.valueOf(m.group(1));
        mFunction = m.group(2);
        if (m.group(3) != null && m.group(3).trim().length() > 0)
        {
          String[] args = m.group(3).split(",");
          for (int i = 0; i < args.length; i++)
            mArguments.add(args[i].trim());
        }
      }
    }

    public Object invoke(Object proxy, Method method, Object[] args)
      throws Throwable
    {
      String name = method.getName();
      if (name.equals("equals"))
        return Boolean.valueOf(proxy == args[0]);
      if (name.equals("hashCode"))
        return Integer.valueOf(System.identityHashCode(proxy));
      // close does nothing in this stub, so the call statement stays usable after it, unlike JDBC,
      // where a closed statement throws SQLException on later use.
      if (name.equals("setExecuteBatch") || name.equals("defineColumnType") ||
          name.equals("close"))
        return null;
      if (name.equals("getConnection"))
        return mConnection;
      // Only the bind number is kept in this stub: the SQL type given to registerOutParameter is
      // ignored, and a parameter registered by name rather than by number is passed on to the bind
      // setter check instead.
      if (name.equals("registerOutParameter") && args[0] instanceof Integer)
      {
        mOutBinds.add((Integer)args[0]);
        return null;
      }
      if (isBindSetter(method, args))
      {
        // Values are only stored here and bound when execute runs, so a bind set again before
        // execute replaces the earlier one, as with the driver; no check is made that the number
        // belongs to the call.
        mInValues.put((Integer)args[0], new Object[] { method, args });
        return null;
      }
      if (name.equals("execute"))
      {
        run();
        return Boolean.FALSE;
      }
      if (name.equals("executeUpdate"))
      {
        run();
        return Integer.valueOf(0);
      }
      if (name.equals("wasNull"))
        return Boolean.valueOf(mWasNull);
      if (name.startsWith("get") && args != null && args.length == 1 &&
          args[0] instanceof Integer)
        return get(name, mOutValues.get(args[0]));
      // Any other method throws SQLException in this stub, including getters by parameter name,
      // which the Oracle driver's callable statement supports.
      throw new SQLException("Not supported by the stand-in: " + name);
    }

    private void run() throws Throwable
    {
      if (mFunction == null)
        throw new SQLException("Not a call the stand-in knows: " + mSql);
      StringBuilder sql = new StringBuilder("CALL ").append(mFunction).append('(');
      List<Object[]> values = new ArrayList<Object[]>();
      List<Integer> outs = new ArrayList<Integer>();
      for (String arg : mArguments)
      {
        Integer bind = arg.startsWith(":") ?
          Integer.valueOf(arg.substring(1)) : null;
        if (bind != null && mOutBinds.contains(bind))
        {
          outs.add(bind);
          continue;
        }
        if (values.size() > 0 || sql.charAt(sql.length() - 1) != '(')
          sql.append(", ");
        if (bind == null)
        {
          sql.append(arg);
        }
        else
        {
          Object[] value = mInValues.get(bind);
          if (value == null)
            throw new SQLException("Missing IN or OUT parameter: " + bind);
          sql.append('?');
          values.add(value);
        }
      }
      sql.append(')');
      PreparedStatement ps = mTarget.prepareStatement(sql.toString());
      try
      {
        for (int i = 0; i < values.size(); i++)
        {
          Method setter = (Method)values.get(i)[0];
          Object[] a = ((Object[])values.get(i)[1]).clone();
          a[0] = Integer.valueOf(i + 1);
          if (a[1] instanceof XMLType)
            ps.setString(i + 1, ((XMLType)a[1]).getStringVal());
          else
            OracleSql.invoke(ps, setter, a);
        }
        Object result = null;
        if (ps.execute())
        {
          ResultSet rs = ps.getResultSet();
          if (rs.next())
            result = rs.getObject(1);
          rs.close();
        }
        if (outs.isEmpty())
        {
          if (mResultBind != null)
            mOutValues.put(mResultBind, result);
        }
        else
        {
          Object[] all = result instanceof Array ?
            (Object[])((Array)result).getArray() : (Object[])result;
          if (mResultBind != null)
            mOutValues.put(mResultBind, all[0]);
          for (int i = 0; i < outs.size(); i++)
            mOutValues.put(outs.get(i), all[i + 1]);
        }
      }
      catch (SQLException e)
      {
        // report errors the function raised (ORA-20xxx style) as they are
        for (Throwable t = e.getCause(); t != null; t = t.getCause())
        {
          if (t instanceof SQLException &&
              ((SQLException)t).getErrorCode() >= 20000 &&
              ((SQLException)t).getErrorCode() < 21000)
            throw t;
        }
        throw e;
      }
      finally
      {
        ps.close();
      }
    }

    private Object get(String getter, Object value) throws SQLException
    {
      if (value instanceof Clob)
        value = ((Clob)value).getSubString(1, (int)((Clob)value).length());
      mWasNull = (value == null);
      // Only getString, getInt, getLong and getObject are handled in this stub; the driver also
      // offers getters such as getClob or getTimestamp.
      if (getter.equals("getString"))
        return value == null ? null : value.toString();
      if (getter.equals("getInt"))
        return Integer.valueOf(value == null ? 0 :
          value instanceof Number ? ((Number)value).intValue() :
            Integer.parseInt(value.toString().trim()));
      if (getter.equals("getLong"))
        return Long.valueOf(value == null ? 0 :
          value instanceof Number ? ((Number)value).longValue() :
            Long.parseLong(value.toString().trim()));
      // Because a CLOB out value was already turned into a string above, getObject returns a
      // String in this stub, where the Oracle driver returns a Clob.
      if (getter.equals("getObject"))
        return value;
      throw new SQLException("Not supported by the stand-in: " + getter);
    }
  }
}
