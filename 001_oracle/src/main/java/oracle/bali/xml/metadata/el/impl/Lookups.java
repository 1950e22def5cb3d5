/*
 * Static helpers behind property access: they read and write array and list elements by index, map
 * entries by key, and JavaBean properties found by name through java.beans introspection of the
 * given class. A missing index on a read gives null, while a missing index on a write, or an
 * unknown or inaccessible bean property, raises ELException; other failures are wrapped in
 * ELException as well.
 */
package oracle.bali.xml.metadata.el.impl;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.metadata.el.ELException;

final class Lookups {
    /**
     * An index outside the array, such as 5 or -1 on an array of length 3, yields null; any other
     * failure, such as a non-array argument, is wrapped in ELException.
     */
    public final static Object lookupArray(Object arr, int index) 
        throws ELException {
        try {
            return Array.get(arr, index);
        } catch (ArrayIndexOutOfBoundsException x) {
            return null;
        } catch (Exception x) { 
            throw new ELException(x);
        }
    }
    
    /**
     * Out-of-range indexes give null, matching lookupArray.
     */
    public final static Object lookupList(List list, int index) 
        throws ELException {
        try {
            return list.get(index);
        } catch (IndexOutOfBoundsException x) {
            return null;
        } catch (Exception x) {
            throw new ELException(x);
        }
    }

    /**
     * Not wrapped: any exception from the map's get propagates as is.
     */
    public final static Object lookupMap(Map map, Object key) 
        throws ELException {
        return map.get(key);
    }
    
    public final static Object lookupBean(Class   staticType, 
                                          Object  bean, 
                                          String  property) 
        throws ELException {
        // The loop returns as soon as a matching descriptor has a getter. reader stays null when
        // no descriptor has the name or when the matching one has no getter, and both cases end in
        // the "not readable" error below.
        Method      reader = null;
        try {
            BeanInfo info = Introspector.getBeanInfo(staticType);
            PropertyDescriptor[] pds = info.getPropertyDescriptors();
            for (int i=0; i < pds.length; i++) {
                if (property.equals(pds[i].getName())) {
                    reader = pds[i].getReadMethod();
                    if (reader != null)
                        return reader.invoke(bean, null);
                    else
                        break;
                }
            }
        } catch (Exception x) {
            throw new ELException(x);
        }

        if (reader == null)
            throw new ELException(property+" is not readable");
        else
            return null;
    }

    /**
     *      Sets the element at the given index of an array.
     */
    public final static void updateArray(Object  arr, int index, Object value) 
        throws ELException {
        // Unlike lookupArray, an out-of-range index here is an error, not a quiet null.
        try {
            Array.set(arr, index, value);
        } catch (ArrayIndexOutOfBoundsException x) {
            throw new ELException(x);
        } catch (Exception x) {
            throw new ELException(x);
        }
    }
    
    /**
     *      Sets the element at the given index of a list.
     */
    public final static void updateList(List list, int index, Object value) 
        throws ELException {
        // Out-of-range indexes fail as they do in updateArray; exceptions from the list's set,
        // such as from an unmodifiable list, are also wrapped.
        try {
            list.set(index, value);
        } catch (IndexOutOfBoundsException x) {
            throw new ELException(x);
        } catch (Exception x) {
            throw new ELException(x);
        }
    }
    
    
    /**
     *      Sets a value in a map under the given key.
     */
    public final static void updateMap(Map map, Object key, Object value) 
        throws ELException {
        // Any key is accepted: a new key adds an entry, and an existing key has its value
        // replaced.
        map.put(key, value);
    }
    
    
    /**
     *      Sets a property in another object via its write method.
     */
    public final static void updateBean(Class   staticClass, 
                                        Object  bean, 
                                        String  property, 
                                        Object  value) 
        throws ELException 
    {
        // writer is left non-null only when a matching descriptor has a setter, which is how the
        // check after the loop tells success from "not writable".
        Method writer = null;
        try {
            BeanInfo info = Introspector.getBeanInfo(staticClass);
            PropertyDescriptor[] pds = info.getPropertyDescriptors();
            for (int i=0; i < pds.length; i++) {
                if (property.equals(pds[i].getName())) {
                    writer = pds[i].getWriteMethod();
                    if (writer != null) {
                        try {
                            writer.invoke(bean, value);
                        } catch (Exception x) {
                            // This ELException passes through the outer catch below, which
                            // rethrows an ELException unchanged rather than wrapping it a second
                            // time.
                            throw new ELException("Error setting value "+value+
                                                  " on property "+pds[i].getName()+
                                                  " of "+bean, x);
                        }
                    } else
                        break;
                }
            }
        } catch (Exception x) {
            if (x instanceof ELException)
                throw (ELException)x;
            else
                throw new ELException(x);
        }
        
        if (writer == null) {
            throw new ELException(property+" is not writable");
        }
    }
    
    public final static boolean isBeanReadOnly(Class staticClass, 
                                               Object bean, 
                                               String property)
        throws ELException 
    {
        // Read-only means the matching descriptor has no write method; a name with no descriptor
        // at all is an error rather than read-only.
        try {
            BeanInfo info = Introspector.getBeanInfo(staticClass);
            PropertyDescriptor[] pds = info.getPropertyDescriptors();
            for (int i=0; i < pds.length; i++) {
                if (property.equals(pds[i].getName())) {
                    Method wMethod = pds[i].getWriteMethod();
                    if (wMethod != null) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        } catch (Exception x) {
            throw new ELException(x);
        }
        
        throw new ELException("Property \"" + property + 
                              "\" does not exist");
    }
    
    public final static Class getBeanType(Class staticClass, 
                                          Object bean, String property)
        throws ELException 
    {
        try {
            BeanInfo info = Introspector.getBeanInfo(staticClass);
            PropertyDescriptor[] pds = info.getPropertyDescriptors();
            for (int i=0; i < pds.length; i++) {
                if (property.equals(pds[i].getName())) {
                    // The getter's return type wins. With only a setter, its first parameter type
                    // is used, so a property with just setName(String) gives String.class.
                    Method rMethod = pds[i].getReadMethod();
                    if (rMethod != null) 
                        return rMethod.getReturnType();
                    else {
                        Method wMethod = pds[i].getWriteMethod();
                        if (wMethod != null) {
                            Class [] ptypes =
                                wMethod.getParameterTypes();
                            return ptypes[0];
                        } else {
                            throw new ELException("No writers or "+
                                                  "readers for property "+
                                                  "\""+property+"\"");
                        }
                    }
                }
            }
        } catch (Exception x) {
            // This catch also wraps the "No writers or readers" ELException thrown above inside a
            // second ELException.
            throw new ELException(x);
        }
        
        throw new ELException("Property \"" + property + 
                              "\" does not exist");
    }
    
    /**
     * Not instantiable; all members are static.
     */
    private Lookups() { }
}
