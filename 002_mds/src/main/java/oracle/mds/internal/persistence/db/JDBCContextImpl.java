package oracle.mds.internal.persistence.db;

import oracle.mds.exception.MDSException;

/**
 * JDBC database context. This context connects by means 
 * of server-specific JDBC driver.
 * <p>
 * The user name, password and URL are set when the context is created and
 * JDBCConnectionManagerImpl is registered as its connection manager class.
 */
public class JDBCContextImpl extends DatabaseContext {

    /**
     * USER_NAME context object. This should only be used with getProperty
     * API to get username that is database user.
     */
	public static final Object  USER_NAME = new Object();   
	/**
     * PASSWORD context object. This should only be used with getProperty
     * API to get password that is database user password. 
	 */ 
	public static final Object  PASSWORD = new Object();
	/**
     * URL context object. This should only be used with getProperty
     * API to get connection url.
	 */ 
	public static final Object  URL = new Object();
    
	private String  mUserName;
    private String  mPassword;
    private String  mJdbcURL;
    private String  mIdentifier;

	/**
     * Constructor with minimum login information of database.
     * @param user specific database user whose schema should be used for database access.     
     * @param passwd password of database user.
     * @param url database connection url.
     * 
     * @throws MDSException if any argument is null.     
	 */
    public JDBCContextImpl(String user, String passwd, String url)
        throws MDSException {
        if (user == null || passwd == null || url == null) {
            throw new MDSException("NULL_DB_ARGUMENT");
        }

        // Initialize local variables
        this.mUserName = user;
        this.mPassword = passwd;
        this.mJdbcURL = url;
        
        // set the default jdbc connection manager
        super.setProperty(CONNECTION_MANAGER_CLASS, JDBCConnectionManagerImpl.class.getName());
        
        // construct and intern the connection identifier string
        mIdentifier = mUserName + mPassword + mJdbcURL;
        mIdentifier = mIdentifier.intern();
    }

	/**
     * Constructor with minimum login information of database using
     * database host name, sid and port to generate JDBC URL.
     * @param user specific database user whose schema should be used
     *          for database access.
     * @param passwd password of database user.
	 * @param host database server host/ip address.
     * @param sid SID of the database.
     * @param port port used by database server.
     * 
     * @throws MDSException if any argument is null.     
	 */
    public JDBCContextImpl(String user, String passwd, String host,
                           String sid, String port)
        throws MDSException {
        if (user == null || passwd == null || host == null || sid == null ||
            port == null) {
            throw new MDSException("NULL_DB_ARGUMENT");
        }

        // Initialize local variables
        this.mUserName = user;
        this.mPassword = passwd;
        this.mJdbcURL =
                "jdbc:oracle:thin:@" + host + ":" + port + ":" + sid;
        
        // set the default jdbc connection manager
        super.setProperty(CONNECTION_MANAGER_CLASS, JDBCConnectionManagerImpl.class.getName());
        
        // construct and intern the connection identifier string
        mIdentifier = mUserName + mPassword + mJdbcURL;
        mIdentifier = mIdentifier.intern();
    }

    /**
     * Compares the supplied object to the identifier of the object to 
     * determine if both objects represent the same database context.
     * @param object the object that this object is to be compared with
     * @return true if the object is the same
     */
    public boolean equals(Object object) {
    	if ( object == null ) {
    		return false;
    	}
        else if( object == this ) {
            return true;
        }
        else if ( object instanceof JDBCContextImpl ) {
            return ((JDBCContextImpl) object).mIdentifier == mIdentifier;
        }
        else {
            return false;
        }
    }

    /**
     * Returns the hashcode of this object based on the 
     * context user, password and URL.
     * @return the hashcode for the object
     */
    public int hashCode() {
        return mIdentifier.hashCode();
    }

    /**
     * Gets the value of a property with Object name.
     * @param propertyName the Object name of the property
     * @return the value of the property
     */
    public Object getProperty(Object propertyName) {
        if ( propertyName == USER_NAME ) {
            return mUserName;
        }
        else if ( propertyName == PASSWORD ) {
            return mPassword;
        }
        else if ( propertyName == URL ) {
            return mJdbcURL;
        }
        else {
            return super.getProperty(propertyName);
        }
    }

    /**
     * Return a string representation of the database context.
     * Server side JDBC driver is unknown, hence only specific information
     * is used to describe the database context.
     * @return String description of this object
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
      
        // database user/login name 
        String username = (String)this.getProperty(USER_NAME);
        if ( username != null ) {
            sb.append(sMsgResource.getMessage("JDBCCTX_USERNAME") + " = " + 
                       username +  ", ");
        }     

        // jdbc url
        String strURL = (String)this.getProperty(URL);
        if ( strURL != null ) {
            sb.append(sMsgResource.getMessage("JDBCCTX_URL") + " = " + 
                      strURL + ", ");
        }
        
        String str = sb.toString();
        
        if(str.endsWith(", ")) {
          str = str.substring(0, str.length()-2);
        }
        
        return str;
    }
}
