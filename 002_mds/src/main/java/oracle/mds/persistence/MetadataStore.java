package oracle.mds.persistence;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.mds.config.MetadataStoreConfig;
import oracle.mds.core.DocumentName;
import oracle.mds.exception.MDSException;
import oracle.mds.util.MessageFormatResource;

/**
 * A repository of metadata documents. Concrete stores open connections
 * through which documents are read, created, saved, deleted and queried.
 * Every concrete store has a constructor taking a <code>Map</code> of
 * properties, through which it is created from the configuration.
 */
public abstract class MetadataStore
{
  /** Messages shown by the stores. */
  protected static MessageFormatResource sMsgResource =
    new MessageFormatResource("oracle.mds.internal.MDSMessages"); // NOI18N

  private final boolean mWritable;

  private PManager mPManager;

  /**
   * Creates a metadata store.
   * @param writable whether documents can be written to this store
   */
  protected MetadataStore(boolean writable)
  {
    mWritable = writable;
  }

  /**
   * Creates the metadata store that a configuration describes: the class
   * named in the configuration is built through its constructor taking
   * the configuration properties.
   *
   * @param config the metadata store configuration
   * @return the new metadata store
   * @throws MDSException the class cannot be found or instantiated, or the
   *   store itself failed to initialize
   */
  public static MetadataStore create(MetadataStoreConfig config)
    throws MDSException
  {
    String className = config.getClassName();
    Map properties = config.getProperties();
    if (properties == null)
    {
      properties = new HashMap();
    }

    try
    {
      Class storeClass = Class.forName(className);
      Constructor ctor = storeClass.getConstructor(new Class[] { Map.class });
      return (MetadataStore)ctor.newInstance(new Object[] { properties });
    }
    catch (InvocationTargetException e)
    {
      Throwable cause = e.getTargetException();
      if (cause instanceof MDSException)
      {
        throw (MDSException)cause;
      }
      throw new MDSException(cause, "ERROR_INSTANTIATION_STORE", // NOI18N
                             new Object[] { className });
    }
    catch (Exception e)
    {
      throw new MDSException(e, "ERROR_INSTANTIATION_STORE", // NOI18N
                             new Object[] { className });
    }
  }

  /**
   * Returns a connection to this store.
   * @return a connection to this store
   * @throws MDSIOException the connection could not be opened
   */
  public abstract MetadataStoreConnection getConnection()
    throws MDSIOException;

  /**
   * Tells whether documents can be created, saved or deleted in this store.
   * @return true if this store is writable
   */
  public boolean isWritable()
  {
    return mWritable;
  }

  /**
   * Returns the persistence manager this store is configured in.
   * @return the persistence manager, or null if none has taken the store
   */
  public PManager getPManager()
  {
    return mPManager;
  }

  /**
   * Sets the persistence manager this store is configured in.
   */
  void setPManager(PManager pManager)
  {
    mPManager = pManager;
  }

  /**
   * Returns the URL of the given document of this store. This store gives
   * none.
   * @param document a document of this store
   * @return the URL of the document, or null
   * @throws MalformedURLException the URL cannot be formed
   */
  protected URL getURL(PDocument document) throws MalformedURLException
  {
    return null;
  }

  /**
   * Returns the name of the document of this store at the given URL. This
   * store knows none.
   * @param url the URL of a document
   * @return the document name, or null if the URL is not one of this store
   */
  protected DocumentName getDocumentName(URL url)
  {
    return null;
  }
}
