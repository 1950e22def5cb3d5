package oracle.mds.internal.model;

/**
 * Read-only view of an attribute of a model node.
 */
public interface ImmutableModelAttribute
{
  /**
   * @return the local name of the attribute
   */
  public String getLocalName();

  /**
   * @return the namespace of the attribute, or null
   */
  public String getNamespace();

  /**
   * @return the prefix of the attribute, or null
   */
  public String getPrefix();

  /**
   * @return the qualified name (prefix:localName) of the attribute
   */
  public String getQName();

  /**
   * @return the value of the attribute
   */
  public Object getValue();
}
