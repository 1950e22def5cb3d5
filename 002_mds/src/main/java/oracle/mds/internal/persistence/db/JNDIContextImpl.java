package oracle.mds.internal.persistence.db;

import oracle.mds.exception.MDSException;

/**
 * JNDI database context. This context connects by means 
 * of application server-specific connections.
 * <p>
 * Sample code to create JNDI database context in JAVA class:
 * <code>
 * JNDIContextImpl jcontext = new JNDIContextImpl("jdbc/myDatabase"); 
 * </code>
 * <p>
 * Uninterpreted JNDI location is set here, JNDIConnectionManagerImpl uses this to create 
 * connections. 
 */
public class JNDIContextImpl extends DatabaseContext {
    
    /**
     * JNDI_LOCATION context object. Database context 
     * should have JNDI location. This should only be
     * used with getProperty api to get JNDI location.
     */
	public static final Object  JNDI_LOCATION = new Object();    
   
    // instance variables
	private String mJNDILocation;
    
	/**
     * Constructor with JNDI location of the database.
     * @param jndiLoc jndi location to get the connection 
     * using JNDI lookup of application server.
     * @throws MDSException if jndiLoc is null.
	 */
    public JNDIContextImpl(String jndiLoc) throws MDSException {
        if ( jndiLoc == null ) {
            throw new MDSException("NULL_JNDI_ARGUMENT");
        }
      
        // intern the jndi location
        mJNDILocation = jndiLoc.intern();
        
        // set the default jndi connection manager
        super.setProperty(CONNECTION_MANAGER_CLASS, JNDIConnectionManagerImpl.class.getName());
    }

    /**
     * Compares the supplied object to the JNDI location object
     * to determine if both objects represent the same database context.
     * @param object the object that this object is to be compared with
     * @return true if the object is the same
     */
    public boolean equals(Object object) {
    	if ( object == null ) {
    		return false;
    	}
        else if ( object == this ) {
            return true;
        }
        else if ( object instanceof JNDIContextImpl ) {
            // Use only the interned objects to compare.
            return ((JNDIContextImpl) object).mJNDILocation == mJNDILocation;
        }
        else {
            return false;
        }
    }

    /**
     * Returns the hashcode of this object based on the 
     * JNDI location.
     * @return the hashcode for the object
     */
    public int hashCode() {
        return mJNDILocation.hashCode();
    }
    
    /**
     * Gets the value of a property with Object name.
     * @param propertyName the Object name of the property
     * @return the value of the property
     */
    public Object getProperty(Object propertyName) {
        if ( propertyName == JNDI_LOCATION ) {
            return mJNDILocation;
        }
        else {
            return super.getProperty(propertyName);
        }
    }

    /**
     * Return a string representation of the database context.
     * Server side JNDI Data source is unknown, hence
     * uses JNDI loc to describe the database context.
     * @return String description of this object
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        
        // jndi location
        String jndiloc = (String)this.getProperty(JNDI_LOCATION);
        if ( jndiloc != null ) {
            sb.append(sMsgResource.getMessage("JNDICTX_LOC") + " = " + 
                       jndiloc);
        }        
        return sb.toString();
    }
}
