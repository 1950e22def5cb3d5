/*
 * Abstract contract for reading, writing and typing object properties. Each operation has two
 * overloads: by name for a.b and by integer index for a[i]. Failures are reported as ELException,
 * which is unchecked.
 */
package oracle.bali.xml.metadata.el;

/**
 * Defines how the properties <code>a.b</code> and <code>a[i]</code> of an
 * object are read and written.
 */
public abstract class PropertyResolver
{
  public abstract Object getValue(Object base, String name)
    throws ELException;

  public abstract Object getValue(Object base, int index)
    throws ELException;

  public abstract void setValue(Object base, String name, Object value)
    throws ELException;

  public abstract void setValue(Object base, int index, Object value)
    throws ELException;

  public abstract boolean isReadOnly(Object base, String name)
    throws ELException;

  public abstract boolean isReadOnly(Object base, int index)
    throws ELException;

  public abstract Class getType(Object base, String name)
    throws ELException;

  public abstract Class getType(Object base, int index)
    throws ELException;
}
