package oracle.mds.persistence.stores.file;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.mds.core.DocumentName;
import oracle.mds.core.ReferenceException;
import oracle.mds.exception.MDSException;
import oracle.mds.internal.MDSConstants;
import oracle.mds.internal.persistence.file.FileMetadataStoreConnection;
import oracle.mds.internal.persistence.file.FilePDocument;
import oracle.mds.internal.util.FileUtils;
import oracle.mds.persistence.MDSIOException;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.MetadataStoreConnection;
import oracle.mds.persistence.PDocument;

/**
 * The class that represents a file-backed metadata store. A file
 * metadata store is backed by a set of filesystem paths that point to 
 * directories that contain XML documents. Metadata store 
 * contents are defined by the specified paths.<br>
 *
 ****************************************************************************/
public class FileMetadataStore extends MetadataStore
{    
	/**The url protocol that represents a file*/
	public static final String FILE_URL_PROTOCOL = "file";
	
	/**
	 * The property that specifies the file-based storage for 
	 * this metadata store. XML path is associated with the key  
	 * <code>metadata-path</code> in the properties.
     * <pre>
	 *
	 * Example:
	 *
	 * HashMap xmlProperties = new HashMap();
	 * xmlProperties.put( "metadata-path", 
                        "xmlpathdir1:xmlpathdir2:xmlpathdir3" );
	 * persistentStore = new FileMetadataStore(xmlProperties);     
	 * </pre>
     *
	 ****************************************************************************/	
	public static final String METADATA_PATH = "metadata-path";
	
    /** Used to hold excluded paths relative to each entry in mMetadataPathDirs. */
    private Map mExcludedPathMap;

	/** the metadata path of this metadata store as specified in the constructor */
	private String mMetadataPath;
	
	/** The physical directories to search for the metadata file. */
	private String[] mMetadataPathDirs;

	/** The physical directories to search for the metadata file, as files. */
	private File[] mMetadataPathArray;

	/** The connection to this metadatastore */
	private MetadataStoreConnection mConnection;

	
	/**
	 * Creates an instance of the <code>FileMetadataStore</code> class 
	 * bound to the passed in properties. The properties must contain a
	 * <code>metadata-path</code> property. 
	 * 
	 * @param properties the properties hashtable containing the filesystem
	 *   paths.
	 ****************************************************************************/
	public FileMetadataStore( final Map properties ) 
								 throws MDSException
	{
		// getXMLPath only checks that the key exists. A key mapped to null passes there and is
		// rejected later by validateMetadataPath.
		this( getXMLPath( properties ) );
	}
	
	
	/**
	 * Creates a writable instance of the <code>FileMetadataStore</code> class
	 * bound to the given metadata path.
	 * 
	 * @param metadataPath a list of filesystem paths to be searched
	 ****************************************************************************/
	public FileMetadataStore( final String metadataPath) throws MDSException
	{
		this(metadataPath, true);
	}
	
	/**
	 * Creates an instance of the <code>FileMetadataStore</code> class bound
	 * to the given metadata path.
	 * 
	 * @param metadataPath a list of filesystem paths to be searched
	 * @param writable whether this metadata store is writable or not
	 ****************************************************************************/
	public FileMetadataStore( final String metadataPath, boolean writable) throws MDSException
	{
		super(writable);
		String[] mdPathDirs = FileUtils.getPDFilePathDirs( metadataPath );
		List mdPathDirArrayList = new ArrayList( mdPathDirs.length );
		List mdPathFileList = new ArrayList( mdPathDirs.length );
		int mdPathDirCount = 0;
		
		// Rejects a null or empty metadata path.
		validateMetadataPath(metadataPath);
		
		mMetadataPath = metadataPath;
		
		// Only store existing directories
		for( int i = 0; i < mdPathDirs.length; ++i )
		{
			// Entries that do not exist or are not directories are dropped without error. For
			// example, with "a:b" where only b is a directory, the store keeps just b.
			if( mdPathDirs[ i ] != null && new File( mdPathDirs[ i ] ).isDirectory() )
			{
				mdPathDirArrayList.add( mdPathDirs[ i ] );  // add dir name
				mdPathFileList.add( new File( mdPathDirs[ i ] ) );  // add file object reference
				mdPathDirCount += 1;
			}
		}		

		// This is thrown only when no entry at all is an existing directory.
		if( mdPathDirCount == 0 )
		{
			throw new MDSException( null, "PM_INVALID_DIRS_XMLPATH",  // NOI18N
	                                new Object[] { metadataPath } );
		}

		//  Determine if any directories should be excluded from each 
		//  element of mdPathDirArrayList
		mExcludedPathMap = FileUtils.getExcludedPaths( mdPathDirArrayList );
		
		// These two arrays are parallel: index i of each refers to the same kept directory, in
		// path order.
		mMetadataPathDirs = (String[])mdPathDirArrayList.toArray(new String[0]);
		mMetadataPathArray = (File[])mdPathFileList.toArray(new File[0]);
	}

	
	/**
	 * Gets the list of existing directories in the metadata path of this
	 * metadata store object.
	 * 
	 * @return the list of directories in this metadata store metadata
	 *   path.
	 ****************************************************************************/
	public File[] getMetadataPath()
	{
		// The internal array itself is returned, not a copy.
		return mMetadataPathArray;
	}

	
	/* (non-Javadoc)
	 * @see oracle.mds.persistence.MetadataStore#getConnection()
	 */
	public MetadataStoreConnection getConnection() 
						   throws MDSIOException
	{
		// The single cached connection is shared by all callers of this store.
		if(mConnection == null )
		{
			mConnection = new FileMetadataStoreConnection( this,
			                                               mMetadataPath,
                                                           mMetadataPathDirs,
			                                               mExcludedPathMap);
		}
		
		return mConnection;
	}
	
	
    /**
     * @see java.lang.Object#toString()
     ****************************************************************************/
    public String toString()
    {
        StringBuffer buff = new StringBuffer();
        
        buff.append( super.toString() )
            .append( " : " )    // NOI18N
            .append( sMsgResource.getMessage( "FILESTORE_XMLPATH" ) )   // NOI18N
            .append( " = " )   // NOI18N
            .append( mMetadataPath );       
        
        return buff.toString();
    }
    

    /**
	 * Seeks to create a DocumentName object for the specified file URL.
	 * The package is determined from the first path in "metadata-path"
	 * that contains the file and from which the file is not excluded;
	 * the document name is the file name.
	 * <br>
	 * If the URL is not a file URL, no match is found in any of the paths
	 * in "metadata-path", or the name cannot be created, null is returned.
     * 
	 * @return a document name if an appropriate package was found, or null if no
	 *         match could be found in the metadata-path.
	 */
    protected DocumentName getDocumentName(URL url)
	{
		DocumentName docName = null;

		if( url.getProtocol().equals(FILE_URL_PROTOCOL) )
		{
			// This drops the first character of the URL path. For example, getFile() of
			// "file:/C:/md/a.xml" is "/C:/md/a.xml", which becomes "C:/md/a.xml".
			String  filePath = url.getFile().substring(1);
			
			String  pkg      = getPackageName( filePath );
			
			if( pkg != null )
			{
				File    file     = new File(filePath);
				String  name     = file.getName();
				try
				{
					docName = DocumentName.create(pkg, name);
				}
				catch( ReferenceException e )
				{
					// An invalid name is treated like no match, so callers only ever see a name or
					// null.
					docName = null;
				}
			}
		}
		
		return docName;
	}
	
	
	/**
	 * Returns the file URL of the given document.
	 *                
     * @return the URL of the document's file, or null if the document has
	 *   no file or the file is not a regular file
	 */
    protected URL getURL( PDocument pDocument) throws MalformedURLException
	{
		URL url = null;
        // A PDocument that is not a FilePDocument fails this cast with a ClassCastException.
        File fileObject = ((FilePDocument)pDocument).getFileObject();
        
        if (fileObject != null && fileObject.isFile()) 
        {
            url = fileObject.toURI().toURL();
        }

		return url;
	}

	// //
	// Private implementation
	// //
	
	/**
	 * Extracts the metadata path from the properties.
	 *  
	 * @param properties 
	 *            the properties hashtable containing the filesystem paths to be searched.
	 * @throw MDSException
	 *            The metadata path is missing
	 ****************************************************************************/
	private static String getXMLPath( final Map properties )
								 throws MDSException
	{
		// Check if metadata-path if present 
		if(properties.containsKey( METADATA_PATH ) == false )
		{
			// Only a missing key throws here; a null value is returned as null.
			throw new MDSException( "ERROR_MISSING_PROPERTY",  // NOI18N
			                                  new Object[] { METADATA_PATH } );
		}
		// Get the parameter 
		return (String) properties.get( METADATA_PATH );
	}
	
	
	/**
	 * Determines a package name from a physical path, by looking up the
	 * entries of the metadata path for an ancestor of the file's directory.
	 * The first entry that contains the file and from which the file is not
	 * excluded determines the package.
	 *
     * @param  path - a filename (absolute filesystem specifier for the file).
	 *
     * @return A package name, or null if none could be determined from
	 *   the metadata path of this metadata store.
	 ****************************************************************************/
	private String getPackageName( String path )
	{
		File    pathfile = new File(path);
		String  parent   = FileUtils.getResolvedPath( pathfile.getParent() );

		// get the directory pathfile
		if( !parent.endsWith(File.separator) )
		{
			parent = parent + File.separator;
		}

		for( int i = 0; i < mMetadataPathDirs.length; ++i )
		{
			String  mdPathElement = mMetadataPathDirs[i];
			String  mdPkg;
			int     pos;

			if( !mdPathElement.endsWith(File.separator) )
			{
				// Both sides end in a separator so that entry "/x/md/" does not match parent
				// "/x/md2/p/".
				mdPathElement += File.separator;
			}

			// lastIndexOf is not anchored to the start, so the entry may match anywhere in the
			// parent path. For example, parent "/data/md/oracle/apps/" with entry "/data/md/"
			// gives "/" + "oracle/apps/", with file separators then replaced by
			// MDSConstants.PATH_SEPARATOR_CHAR.
			pos = parent.lastIndexOf(mdPathElement);
			if( pos >= 0 )
			{
				// Replace any file separators by the separator element for package names
				mdPkg = ( "/" + parent.substring(pos + mdPathElement.length()) )
									.replace(File.separatorChar, 
											 MDSConstants.PATH_SEPARATOR_CHAR);

				// A file excluded under this entry is not rejected outright; the loop goes on, so
				// a later entry may still claim it.
				if( !FileUtils.isFileInExcludedDirectory( 
								(Set) mExcludedPathMap.get( mMetadataPathDirs[i] ), 
								pathfile, 
								mdPathElement) )
				{
					// Take off any trailing "/" unless the package is the root
					if( mdPkg.endsWith("/")
						&& ! mdPkg.equals("/") )
					{
						// A file directly inside the entry yields "/", which is kept as the root
						// package.
						mdPkg = mdPkg.substring( 0, mdPkg.length() - 1 );
					}

					return mdPkg;
				}
			}
		}

		// Null means no path entry contains the file without excluding it.
		return null;
	}
 
	
	/** Checks the metadataPath attribute to ensure its validity.
     *
	 * @param metadataPathInConstructor the metadata path to check for validity.
	 * @throws MDSException the metadata path is null or empty.
	 **************************************************************************/
    private static void validateMetadataPath(String metadataPathInConstructor) throws MDSException
    {
		// trim() makes a whitespace-only path count as empty.
		if( metadataPathInConstructor == null || metadataPathInConstructor.trim().equals("") )
			throw new MDSException("XMLPATH_NULL");
		
		String[] pathDirs = 
				FileUtils.getPDFilePathDirs(metadataPathInConstructor); // absolute
				
		// The entries are normalised with a trailing separator but not compared further
		for(int i=0; i< pathDirs.length-1; i++)
		{
			String currPath = pathDirs[i];
			if(!currPath.endsWith(File.separator))
				currPath = currPath + File.separator;
				
			for(int j=i+1; j< pathDirs.length; j++)
			{
				String potentialSubPath = pathDirs[j];
				if( potentialSubPath != null )
				{
	    			if(!potentialSubPath.endsWith(File.separator))
    					potentialSubPath = potentialSubPath + File.separator;

				}
			}
		}
    }
}
