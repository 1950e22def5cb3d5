package oracle.mds.core;

/**
 * Holds the state MDS keeps per user of a session, such as the per-user
 * caches; an application backs it with its own user state (for example
 * the attributes of an HttpSession).
 */
public interface UserStateHandler
{
  /**
   * @param name name of the attribute
   * @return the value stored under the name, or null
   */
  public Object getAttribute(String name);

  /**
   * Stores a value under the name.
   * @param name name of the attribute
   * @param value the value
   */
  public void setAttribute(String name, Object value);
}
