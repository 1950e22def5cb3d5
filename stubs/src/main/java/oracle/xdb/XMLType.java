/* Stand-in for Oracle XML DB's oracle.xdb.XMLType: an XML value bound into
   statements of the stand-in database (see oracle.jdbc.pool.OracleDataSource),
   which stores it as text. */
package oracle.xdb;

import java.io.StringWriter;
import java.sql.Connection;
import java.sql.SQLException;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * An XML document value.
 */
public class XMLType
{
  private final String mText;

  private XMLType(String text)
  {
    mText = text;
  }

  public static XMLType createXML(Connection connection, String xml)
    throws SQLException
  {
    // This stub ignores the connection and keeps the text as given, while Oracle's XMLType is
    // created through the connection.
    return new XMLType(xml);
  }

  public static XMLType createXML(Connection connection, Document document)
    throws SQLException
  {
    try
    {
      StringWriter out = new StringWriter();
      TransformerFactory.newInstance().newTransformer()
        .transform(new DOMSource(document), new StreamResult(out));
      return new XMLType(out.toString());
    }
    catch (Exception e)
    {
      throw new SQLException(e.toString(), e);
    }
  }

  /**
   * Returns the document as text.
   */
  public String getStringVal()
  {
    return mText;
  }

  /**
   * Releases the value; the stand-in holds nothing in the database.
   */
  public void close()
  {
  }
}
