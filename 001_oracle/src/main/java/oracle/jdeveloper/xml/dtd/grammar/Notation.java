package oracle.jdeveloper.xml.dtd.grammar;

/**
 * A notation declared in a DTD.
 */
public interface Notation
{
  public String getName();

  public String getPublicId();

  public String getSystemId();

  public void setPublicId(String publicId);

  public void setSystemId(String systemId);
}
