package oracle.bali.xml.metadata.el.impl;

import java.util.List;
import java.util.Map;

import oracle.bali.xml.metadata.el.ELException;
import oracle.bali.xml.metadata.el.PropertyResolver;

/**
 *  A default implementation of the PropertyResolver interface. 
 *  A PropertyResolver is an object that defines how entities in an 
 *  expression should be evaluated. For example, it could be used to 
 *  define how the property <code>foo.bar</code> should be evaluated 
 *  when <code>foo</code> is <code>Foo</code> Java bean with a 
 *  <code>getBar()</code> method defined.
 *  <p>
 *  <b>This implementation:</b>
 *  <ul>
 *  <li>can evaluate java.util.Map objects by key and java.util.List
 *      objects and arrays by index
 *  <li>can evaluate JavaBean properties based on the property-name.
 *  <li>can only write to a JavaBean property via set methods that 
 *      take one argument.
 *  <li>cannot write to JavaBean properties via a property-index.
 *  </ul>
 */
public final class DefaultPropertyResolver extends PropertyResolver {

    /**
     * Returns a shared instance of the default PropertyResolver. 
     * The default PropertyResolver can evaluate both 'named' as well as 
     * 'integer' properties. 'Named' properties are looked up in maps or
     * as JavaBean compliant properties; 'integer' properties are looked
     * up in lists and arrays.
     * 
     * @return a shared instance of the default PropertyResolver
     */
    public final static DefaultPropertyResolver sharedInstance() {
        return _sInstance;
    }
    
    public Object getValue(Object obj, String name) throws ELException {
        if (obj == null)
            return null;
        
        Object prop = null;
        // Maps are checked first, so a named lookup on a Map always reads a key and never the
        // Map's own getters.
        if (obj instanceof Map)
            prop = Lookups.lookupMap((Map)obj, name);
        else
            prop = Lookups.lookupBean(obj.getClass(), obj, name);

        // Null is only logged at finer level. A missing map key and a property whose value is null
        // give the same result.
        if (prop == null) {
            LoggingUtils.getLogger().finer("Property '"+name+"' is null");
        }
        
        return prop;
    }
    
    public Object getValue(Object obj, int index) throws ELException {
        if (obj == null)
            return null;
        
        Object prop=null;
        // Lists are checked before arrays. Any other type, or an index out of range, gives null
        // rather than an error.
        if (obj instanceof List) 
            prop = Lookups.lookupList((List)obj, index);
        else if (obj.getClass().isArray())
            prop = Lookups.lookupArray(obj, index);
            
        if (prop == null) {
            LoggingUtils.getLogger().finer("Property index "+index+" is null");
        }
        return prop;
    }

    public void setValue(Object obj, String name, Object newValue)
        throws ELException {
        // A null target makes the write a no-op.
        if (obj == null)
            return;
        if (obj instanceof Map) 
            Lookups.updateMap((Map)obj, name, newValue);
        else
            Lookups.updateBean(obj.getClass(),
                               obj, name, newValue);
    }

    public void setValue(Object obj, int index, Object newValue)
        throws ELException {
        if (obj == null)
            return;
        
        // Unlike getValue, a target that is neither a List nor an array throws here.
        if (obj instanceof List) 
            Lookups.updateList((List)obj, index, newValue);
        else if (obj.getClass().isArray())
            Lookups.updateArray(obj, index, newValue);
        else
            throw new ELException("Property index "+index+
                                  " not found on "+obj);
    }

    public boolean isReadOnly(Object obj, String name)
        throws ELException 
    {
        // Unlike getValue and setValue, a null target throws here.
        if (obj == null)
            throw new NullPointerException();
        
        // Map entries are always reported as writable.
        if (obj instanceof Map)
            return false;
        else
            return Lookups.isBeanReadOnly(obj.getClass(), obj, name);
    }

    public boolean isReadOnly(Object obj, int index) throws ELException 
    {
        // Indexed properties are always reported as writable
        return false;
    }

    public Class getType(Object obj, String name)
        throws ELException {
        if (obj == null)
            throw new NullPointerException();
        
        // A Map gives null, since the type of its values can't be known.
        if (obj instanceof Map)
            return null;
        else
            return Lookups.getBeanType(obj.getClass(), obj,name);
    }

    public Class getType(Object obj, int index) throws ELException {

        // No null check, so a null obj throws NullPointerException. A List gives null.
        if (obj.getClass().isArray())
            return obj.getClass().getComponentType();
        else
            return null;
    }
    
    /**
     * Created eagerly. The class keeps no state, so the instance can be shared.
     */
    private static final DefaultPropertyResolver _sInstance = 
    new DefaultPropertyResolver();
}
