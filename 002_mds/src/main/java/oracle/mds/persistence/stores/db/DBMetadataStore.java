package oracle.mds.persistence.stores.db;

import java.util.Map;

import oracle.mds.exception.MDSException;
import oracle.mds.internal.persistence.db.DBMetadataStoreConnection;
import oracle.mds.internal.persistence.db.DatabaseContext;
import oracle.mds.internal.persistence.db.JDBCContextImpl;
import oracle.mds.internal.persistence.db.JNDIContextImpl;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.MetadataStoreConnection;

/**
 * The class that represents a database-backed metadata store. A
 * database metadata store is either backed by a JDBC connection set or by an
 * established JNDI location.<br>
 *
 * Equality is decided based on the database context (the JDBC connection set
 * or the JNDI data source location) and on the exact class of the store.<br>
 *
 * Class instances are populated with the following properties:
 * <table BORDER="" CELLSPACING="3" CELLPADDING="3" WIDTH="100%" CLASS="list">
 * <thead>
 * <tr BGCOLOR="ffccdd">
 * <th ALIGN="LEFT">Database Metadata Store Properties</th>
 * </tr>
 * </thead>
 * <tbody>
 * <tr>
 * <td><code>JDBC_URL</code></td>
 * </tr>
 * <tr>
 * <td><code>JDBC_USER_NAME</code></td>
 * </tr>
 * <tr>
 * <td><code>JDBC_PASSWORD</code></td>
 * </tr>
 * <tr>
 * <td><code>JNDI_DATASOURCE_LOCATION</code></td>
 * </tr>
 * </tbody>
 * </table>
 *
 * Each call to <code>getConnection</code> returns a new
 * <code>DBMetadataStoreConnection</code>.
 *
 ****************************************************************************/
public class DBMetadataStore extends MetadataStore
{    
	/**
	 * The property that specifies the JDBC connection user name.
     * JDBC user name is associated with the key <code>jdbc-userid</code>
     * in the connection properties.<br>
     *  
	 * <pre>
	 *     Example:
	 *
	 *     HashMap xmlProperties = new HashMap();
	 *     xmlProperties.put("jdbc-url", "jdbc:oracle:thin:@db.example:1521:myDB");
	 *     xmlProperties.put("jdbc-userid", "&lt;user&gt;");
	 *     xmlProperties.put("jdbc-password", "&lt;password&gt;");
	 *     persistentStore = new oracle.mds.persistence.stores.db.DBMetadataStore(xmlProperties);     
	 * </pre>
	 */
	public static final String JDBC_USER_NAME = "jdbc-userid";        // NOI18N

	
	/** 
	 * The property that specifies the JDBC connection password.
     * JDBC password is associated with the key <code>jdbc-password</code>
     * in the connection properties.
     *
     * <br>
	 * <pre>
	 *     Example:
	 *
	 *     HashMap xmlProperties = new HashMap();
	 *     xmlProperties.put("jdbc-url", "jdbc:oracle:thin:@db.example:1521:myDB");
	 *     xmlProperties.put("jdbc-userid", "&lt;user&gt;");
	 *     xmlProperties.put("jdbc-password", "&lt;password&gt;");
	 *     persistentStore = new oracle.mds.persistence.stores.db.DBMetadataStore(xmlProperties);     
	 * </pre>
	 */
	public static final String JDBC_PASSWORD = "jdbc-password";        // NOI18N

	
	/**
	 * The property that specifies the JDBC URL of the repository.
     * JDBC URL is associated with the key <code>jdbc-url</code>
     * in the connection properties.
     *
     * <br>
	 * <pre>
	 *     Example:
	 *
	 *     HashMap xmlProperties = new HashMap();
	 *     xmlProperties.put("jdbc-url", "jdbc:oracle:thin:@db.example:1521:myDB");
	 *     xmlProperties.put("jdbc-userid", "&lt;user&gt;");
	 *     xmlProperties.put("jdbc-password", "&lt;password&gt;");
	 *     persistentStore = new oracle.mds.persistence.stores.db.DBMetadataStore(xmlProperties);     
	 * </pre>
	 */
	public static final String JDBC_URL = "jdbc-url";                   // NOI18N
	
	
	/**
	 * The property that specifies the JNDI location of the data source.
     * JNDI location is associated with the key <code>jndi-datasource</code>
     * in the connection properties. If present, it takes precedence over the
     * JDBC properties.<br>
     *
	 * <pre>
	 *     Example:
	 *
	 *     HashMap xmlProperties = new HashMap();
	 *     xmlProperties.put("jndi-datasource", "jdbc/MyDataSource");
     *     persistentStore = new oracle.mds.persistence.stores.db.DBMetadataStore(xmlProperties);     
	 * </pre>
	 */
	public static final String JNDI_DATASOURCE_LOCATION = "jndi-datasource";    // NOI18N


	/** The context that will be used to build db connections */
	private DatabaseContext mDBContext;
	
	/** The cached string representation of this store. */
	private String mStringValue;

	/** Whether connections of this store format the xml column after a load.
	 *  The properties constructor sets this to true.	
	 ****************************************************************************/
	private boolean mFormatXMLOnLoad;
	

	/**
	 * Creates an instance of the <code>DBMetadataStore</code> class bound to 
	 * the passed in properties. The properties must contain a valid set of  
	 * <code>jdbc-userid</code>, <code>jdbc-password</code>, and
	 * <code>jdbc-url</code> properties or a valid <code>jndi-datasource</code>
     * property. 
	 * 
	 * @param properties the properties hashtable containing the JDBC connection
	 * properties or the JNDI location (<code>jndi-datasource</code>). 
	 * 
	 * @throws MDSException a required property is missing or the repository
	 *   is not compatible
	 ****************************************************************************/
	public DBMetadataStore( final Map properties ) 
						   throws MDSException
	{
		// The properties constructor always makes a writable store, and it sets format-on-load to
		// true, unlike the other constructors' defaults.
		super( true );		
		// A non-String value fails this cast with a ClassCastException. When jndi-datasource is
		// set, the JDBC properties are not read at all.
		String jndiPath = (String)properties.get(JNDI_DATASOURCE_LOCATION);
		
		if (jndiPath != null)
		{
			// set the context for jndi
			mDBContext = new JNDIContextImpl( jndiPath );
		}
		else
		{
			// Check if all the mandatory props are present.
			String userName = (String)properties.get( JDBC_USER_NAME );
			// Only null is rejected, so an empty user name, password or URL passes to the JDBC
			// context. A key mapped to null counts as missing.
			String userPwd = (String)properties.get( JDBC_PASSWORD );
			String jdbcUrl = (String)properties.get( JDBC_URL );

			// The properties are checked in the order user name, password, URL, and only the first
			// missing one is reported.
			if (userName == null)
			{
				throw new MDSException( "ERROR_MISSING_PROPERTY",  // NOI18N
						                new Object[] { JDBC_USER_NAME } );
			}
			if (userPwd == null)
			{
				throw new MDSException( "ERROR_MISSING_PROPERTY",  // NOI18N
		                                new Object[] { JDBC_PASSWORD} );			}
			if (jdbcUrl == null)
			{
				throw new MDSException( "ERROR_MISSING_PROPERTY",  // NOI18N
		                                new Object[] { JDBC_URL} );
			}
			
			// set the context for jdbc			
			mDBContext = new JDBCContextImpl( userName, userPwd, jdbcUrl );
		}

		// Set to true by default
		mFormatXMLOnLoad = true;
		
		// now check the repositoryCompatibility
		checkRepositoryCompatibility();
	}

	
	
	/**
	 * Creates an instance of the <code>DBMetadataStore</code> class backed by
	 * a database repository specified by the passed in parameters.<p>
	 * This call is a convenience method and is equivalent to:
     *
     * <pre>
	 *     new DBMetadataStore(userName, 
	 *                         password, 
	 *                         connectString, 
	 *                         true, // writable
	 *                         false); // format xml
     * </pre>
	 *
	 * @param userName - the JDBC connection user name
	 * @param password - the JDBC connection password
	 * @param connectString - the JDBC URL used to connect to the
	 *   repository
	 *
	 * @throws MDSException: the repository is not compatible
	 ****************************************************************************/
	public DBMetadataStore( String userName, String password, String connectString ) 
						   throws MDSException
	{
		// This defaults format-on-load to false, whereas the Map constructor sets it to true.
		this( userName, password, connectString, true, false );
	}
	
	
	/**
	 * Creates an instance of the <code>DBMetadataStore</code> class backed by
	 * a database repository specified by the passed in parameters.
	 *
	 * @param userName - the JDBC connection user name
	 * @param password - the JDBC connection password
	 * @param connectString - the JDBC URL used to connect to the
	 *   repository
	 * @param writable - whether this repository can be written to
	 * @param formatXMLOnLoad - whether to format the xml column after a load.
	 *
	 * @throws MDSException: the repository is not compatible
	 ****************************************************************************/
	public DBMetadataStore( String userName, 
	                        String password,
						    String connectString,
						    boolean writable,
						    boolean formatXMLOnLoad ) 
						  throws MDSException
	{
		// Call the super class.
		super( writable );
		
		// set the context for jdbc			
		mDBContext = new JDBCContextImpl( userName, password, connectString );
		// This field must be set before checkRepositoryCompatibility, because getConnection passes
		// it to the temporary connection.
		mFormatXMLOnLoad = formatXMLOnLoad;		
		
		// now check the repositoryCompatibility
		checkRepositoryCompatibility();
	}


	/**
	 * This constructor creates a writable <code>DBMetadataStore</code> instance
	 * for the specified JNDI data source location.<p>
	 * This call is a convenience method and is equivalent to:
     * <pre>
	 *     new DBMetadataStore(jndiLocation, true, false);
     * </pre>
	 *
     * @param jndiLocation - the JNDI location of the data source
	 *
	 * @throws MDSException - the repository is not compatible
	 ****************************************************************************/	
	public DBMetadataStore( final String jndiLocation ) throws MDSException
	{
		// Writable, with format-on-load false; the Map constructor with a jndi-datasource sets
		// format-on-load to true instead.
		this( jndiLocation, true, false );
	}

	
	/**
	 * This constructor creates a <code>DBMetadataStore</code> instance for the
	 * specified JNDI data source location.
	 *
     * @param jndiLocation - the JNDI location of the data source
	 * @param writable - whether this repository can be written to
	 * @param formatXMLOnLoad - whether to format the xml column after a load.
	 *
	 * @throws MDSException - the repository is not compatible
	 ****************************************************************************/	
	public DBMetadataStore( final String jndiLocation, 
	                        boolean writable,
	                        boolean formatXMLOnLoad ) 
	                       throws MDSException
	{
		super( writable );

		// set the context for jndi
		mDBContext = new JNDIContextImpl( jndiLocation );
		// This is assigned before the compatibility check for the same reason as in the JDBC
		// constructor.
		mFormatXMLOnLoad = formatXMLOnLoad;

		// now check the repositoryCompatibility
		checkRepositoryCompatibility();
	}

	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals( Object o )
	{
		if( o == null )
		{
			return false;
		}
		
		// same object
		if( o == this )
		{
			return true;
		}		
		
		// different class
		if(!(o instanceof DBMetadataStore))
		{
			// This admits subclasses, but the return below also requires the exact same class. A
			// subclass with the same context is therefore not equal, which keeps equals symmetric.
			return false;
		}
		
		// Equal only if the contexts match and the classes are exactly the same
		return ((mDBContext.equals( ((DBMetadataStore)o).mDBContext )) 
					&& (getClass().equals(o.getClass())));
	}
	
	/* (non-Javadoc)
	 * @see oracle.mds.persistence.MetadataStore#getConnection()
	 */
	public MetadataStoreConnection getConnection()
	{		
		// Every call builds a new connection, so each PTransaction, and each compatibility check,
		// gets its own connection.
		MetadataStoreConnection connection =
							new DBMetadataStoreConnection( this, 
														  mDBContext );
		((DBMetadataStoreConnection)connection).setFormatXMLOnLoad( 
																 mFormatXMLOnLoad );
		return connection;
	}

	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode()
	{
		// Both inputs of this hash are also required to match by equals, so equal stores always
		// hash alike.
		return (mDBContext.hashCode() ^ (this.getClass()).hashCode()); 
	}

	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		// The string is built on the first call and reused; mDBContext is only assigned in
		// constructors.
		if (mStringValue == null)
		{
			StringBuffer buff = new StringBuffer();
			buff.append( super.toString() )
				.append( " : " )  // NOI18N
				.append( sMsgResource.getMessage( "DBSTORE_CONN" ) ) // NOI18N
				.append( " = (" ).append( mDBContext.toString() )    // NOI18N
				.append( ")" );  // NOI18N
	
			mStringValue = buff.toString();
		}
		
		return mStringValue;
	}

	
	/************************************************************************
	 * Checks that the repository is compatible with this store, using a
	 * temporary connection that is closed afterwards. This check is done while
	 * creating a <code>DBMetadataStore</code> instance.<p> 
	 *
	 * @throws MDSException: Compatibility failed
	 ****************************************************************************/
	protected void checkRepositoryCompatibility() throws MDSException
	{
		// Get a connection
		DBMetadataStoreConnection connection = 
										(DBMetadataStoreConnection)getConnection();
		// This is called from every constructor after mDBContext and mFormatXMLOnLoad are set,
		// since getConnection reads both.
		try
		{
			connection.checkRepositoryCompatibility();
		}
		finally 
		{
			if (connection != null)
			{
				// Closing in finally releases the temporary connection even when the check throws,
				// and the exception then aborts construction.
				connection.close();
			}		
		}
	}
	
	
	/**
	 * Returns the context for accessing the database connections
	 * @return the database context of this store
	 ****************************************************************************/
	protected DatabaseContext getDatabaseContext()
	{
		return mDBContext;
	}
}
