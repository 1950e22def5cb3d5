package oracle.mds.persistence.stores.file;

import java.net.URL;
import java.util.Map;

import oracle.mds.exception.MDSException;
import oracle.mds.internal.persistence.file.ClassPathMetadataStoreConnection;
import oracle.mds.internal.util.FileUtils;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.MetadataStoreConnection;

/**
 * The class that represents a read-only metadata store in the class path. The
 * store contents are defined by the URLs parsed from the configured class
 * path.<br>
 *
 ****************************************************************************/
public class ClassPathMetadataStore extends MetadataStore
{    
	/*
	 * The property that specifies the class path for this metadata store. 
     * Class path is associated with the key <code>class-path</code>
     * in the connection properties.
     * <pre>
	 *
	 * Example:
	 *
	 * HashMap xmlProperties = new HashMap();
	 * xmlProperties.put( "class-path", 
                      "classpathdir1:classpathdir2:classpathdir3" );
	 * persistentStore = new ClassPathMetadataStore(xmlProperties);     
	 * </pre>
     *
	 ****************************************************************************/	
	public static final String CLASS_PATH = "class-path";

	// The connection to this metadatastore
	private ClassPathMetadataStoreConnection mConnection;
	
	// Local fields
	private String mClassPath;
	/**
	 * This stays null when no class path was given; getConnection passes it on as is.
	 */
	private URL[]  mClassPathEntries;
	
	
	/**
	 * Creates an instance of the <code>ClassPathMetadataStore</code> class 
	 * bound to the passed in properties. If the properties contain a
	 * <code>class-path</code> property, it is parsed into the class path
	 * entries of this store.
	 * 
	 * @param properties the properties of this metadata store
	 ****************************************************************************/
	public ClassPathMetadataStore( final Map properties ) 
								 throws MDSException
	{
		// Class path stores are always read only, so PTransaction rejects any write resolved to
		// one.
		super( false );
		// Without the key, both fields stay null. A non-String value fails the cast below.
		if (properties.containsKey( CLASS_PATH ))
		{ 
			mClassPath = (String) properties.get( CLASS_PATH );
			mClassPathEntries = FileUtils.parseClassPath( mClassPath );
		}
	}
	
	
	/**
	 * Creates an instance of the <code>ClassPathMetadataStore</code> class
	 * without a class path.
	 ****************************************************************************/
	public ClassPathMetadataStore( ) 
	{
		super( false );
	}
	
	
	/**
	 * Creates an instance of the <code>ClassPathMetadataStore</code> class bound
	 * to the given class path.
	 * 
	 * @param classPath a list of filesystem paths to be searched
	 ****************************************************************************/
	public ClassPathMetadataStore( final String classPath)
	              throws MDSException
	{
		super(false);

		mClassPath = classPath;
		mClassPathEntries = FileUtils.parseClassPath( mClassPath );
	}


	/**
	 * @see oracle.mds.persistence.MetadataStore#getConnection()
	 ****************************************************************************/
	public MetadataStoreConnection getConnection()
	{
		// One connection is created lazily and shared by every caller, including every transaction
		// that commits or closes it.
		if( mConnection == null)
		{
			// The class path entries are captured on the first call.
			mConnection = new ClassPathMetadataStoreConnection( this,
			                                                    mClassPathEntries );
		}
		return mConnection;
	}

	
    /**
     * @see java.lang.Object#toString()
     ****************************************************************************/
    public String toString()
    {
        // When no class path was given, mClassPath is null and StringBuffer appends "null".
        StringBuffer buff = new StringBuffer();
        
        buff.append( super.toString() )
            .append( " : " )    // NOI18N
            .append( sMsgResource.getMessage( "CPSTORE_CLASSPATH" ) )   // NOI18N
            .append( " = " )   // NOI18N
            .append( mClassPath );        
        
        return buff.toString();
    }
}
