package oracle.mds.internal.persistence.db;

import oracle.mds.util.MessageFormatResource;

/**
 * Holds connection-manager settings under opaque marker keys. Subclasses can read the shared MDS
 * message resource.
 */
public abstract class DatabaseContext 
{
  //------------------------------------------------------------------
  // PUBLIC CONSTANTS
  //------------------------------------------------------------------

  /**
   * Property type that stores the name (String) of the connection 
   * manager to use.
   */
  public static final Object CONNECTION_MANAGER_CLASS     = new Object();

  /**
   * Property type that stores an instance (ConnectionManager) of the 
   * connection manager to use.
   */
  public static final Object CONNECTION_MANAGER_INSTANCE  = new Object();


  //------------------------------------------------------------------
  // PROTECTED MEMBERS
  //------------------------------------------------------------------
  /**
   * The message resource containing all the error strings of MDS
   */
  protected static MessageFormatResource sMsgResource =
    new MessageFormatResource(
      "oracle.mds.internal.MDSMessages");
    
  /**
   * Both a class name and an instance can be set at the same time; nothing here makes them
   * exclusive.
   */
  private String mConnectionManagerClass;
  private ConnectionManager mConnectionManagerInstance;
    
  //------------------------------------------------------------------
  // PUBLIC METHODS
  //------------------------------------------------------------------


  /**
   * Returns the value of the specified property.
   * @param property any of the constants defined in this class
   * @return Object property value
   */
  public Object getProperty( final Object property )
  {    
    // Keys are compared by identity, so only the constants of this class match. Any other key
    // returns null.
    if ( property == CONNECTION_MANAGER_CLASS )
    {      
      return mConnectionManagerClass;
    }
    else if (property == CONNECTION_MANAGER_INSTANCE )
    {
      return mConnectionManagerInstance;
    }

    return null;
    
  }

  
  /**
   * Sets the value of the specified property.
   * @param property any of the constants defined in this class
   * @param value    value of the property
   */
  public void setProperty( final Object property, final Object value )
  {
    // An unknown key is ignored without error. A value of the wrong type throws ClassCastException
    // at the cast.
    if (property == CONNECTION_MANAGER_INSTANCE )
    {
      mConnectionManagerInstance = (ConnectionManager)value;
    }
    else if ( property == CONNECTION_MANAGER_CLASS)
    {      
      mConnectionManagerClass = (String)value;
    }
  }

}
