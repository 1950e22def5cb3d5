/*
 * A PropertyResolver that forwards each of its eight operations, with arguments unchanged, to the
 * object returned by getPropertyResolver(), and returns that object's result. The target is
 * fetched anew on every call, so a subclass may change it between calls. If getPropertyResolver()
 * returns null, every operation fails with a NullPointerException. Exceptions from the target pass
 * through unchanged.
 */
package oracle.bali.xml.metadata.el;

/**
 * A PropertyResolver that hands every call on to another one; subclasses
 * override the calls they want to change.
 */
public abstract class PropertyResolverProxy extends PropertyResolver
{
  /**
   * Returns the PropertyResolver calls are handed on to.
   */
  protected abstract PropertyResolver getPropertyResolver();

  public Object getValue(Object base, String name) throws ELException
  {
    return getPropertyResolver().getValue(base, name);
  }

  public Object getValue(Object base, int index) throws ELException
  {
    return getPropertyResolver().getValue(base, index);
  }

  public void setValue(Object base, String name, Object value)
    throws ELException
  {
    getPropertyResolver().setValue(base, name, value);
  }

  public void setValue(Object base, int index, Object value)
    throws ELException
  {
    getPropertyResolver().setValue(base, index, value);
  }

  public boolean isReadOnly(Object base, String name) throws ELException
  {
    return getPropertyResolver().isReadOnly(base, name);
  }

  public boolean isReadOnly(Object base, int index) throws ELException
  {
    return getPropertyResolver().isReadOnly(base, index);
  }

  public Class getType(Object base, String name) throws ELException
  {
    return getPropertyResolver().getType(base, name);
  }

  public Class getType(Object base, int index) throws ELException
  {
    return getPropertyResolver().getType(base, index);
  }
}
