package oracle.mds.internal.persistence.db;

import oracle.mds.exception.MDSException;

/**
 * Factory class to create ConnectionManager objects from the DatabaseContext.
 *
 */
public final class ConnectionManagerFactory {
    /**
     * Creates a ConnectionManager based on the ConnectionManager property stored in
     * the DatabaseContext.
     * @param dbCtx The DatabaseContext
     * @return ConnectionManager instance
     * @throws MDSException if the ConnectionManager creation fails
     */
    public static ConnectionManager createConnectionManager(DatabaseContext dbCtx) 
                                             throws MDSException {
        ConnectionManager manager = null;
        // The named class must be a ConnectionManager subclass with an accessible no-argument
        // constructor. A missing property or a class of the wrong type fails outside the catches
        // below, so it is not wrapped.
        String className = (String)dbCtx.getProperty(DatabaseContext.CONNECTION_MANAGER_CLASS);
  
        try {
            Class mgrClass = Class.forName(className);
            manager = (ConnectionManager)mgrClass.newInstance();
            // Every new manager receives the context before it is returned. Exceptions from
            // setDatabaseContext propagate unwrapped.
            manager.setDatabaseContext(dbCtx);
        }
        catch (ClassNotFoundException cnfe) {
            throw (new MDSException(cnfe, "NO_CONNECTION_CLASS", new Object[]{className}));
        }
        catch (InstantiationException ie) {
            throw (new MDSException(ie, "INVALID_CONNECTION_CLASS", new Object[]{className}));
        }
        catch (IllegalAccessException iae) {
            throw (new MDSException(iae, "NO_ACCESS_TO_CONNECTION_CLASS", new Object[]{className}));
        }
        return manager;
    }
      
    /**
     * Not instantiable.
     */
    private ConnectionManagerFactory() {
    }
}
