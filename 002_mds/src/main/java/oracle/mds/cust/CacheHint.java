package oracle.mds.cust;

/**
 * Customization Cache Hint represents the different layers in the caching 
 * hierarchy and helps the Caching System to cache the Customized
 * Metadata Objects in those layers. 
 * 
 * <pre>
 * The order of hierarchy is as follows:
 * ALL_USERS > MULTI_USER > USER > REQUEST
 * </pre>
 * <p>
 * ALL_USERS:<br>
 * The customized Metadata Objects will be cached in the global caching layer
 * shared by all users.
 * <p>
 * MULTI_USER:<br>
 * The customized Metadata Objects will be cached in the MULTI_USER caching layer
 * and shared across different users.
 * <p>
 * USER: <br>
 * The customized Metadata Objects will be cached in the USER specific caching layer.
 * <p>
 * REQUEST: <br>
 * The customized Metadata Objects will be cached for a single request only.
 * 
 * @mds.internal
 */

public final class CacheHint {

    /**
     * Globality ranks the hints from 3 for the widest cache down to 0 for a single request;
     * isLessGlobalThan compares only these numbers.
     */
    public static final CacheHint ALL_USERS    = new CacheHint("ALL_USERS",  3);
    public static final CacheHint MULTI_USER   = new CacheHint("MULTI_USER", 2);
    public static final CacheHint USER         = new CacheHint ("USER",       1);
    public static final CacheHint REQUEST      = new CacheHint("REQUEST",    0);
    
   
    private final String mDesc;
    private final int mGlobality;

    public String toString() {
        return mDesc;
    }
   
    /**
     * The comparison is strict, so a hint is never less global than itself:
     * REQUEST.isLessGlobalThan(USER) is true, USER.isLessGlobalThan(USER) is false.
     */
    public boolean isLessGlobalThan(CacheHint hint){
    	if (this.mGlobality < hint.mGlobality){
    		return true;
    	}
	return false;

    }

    /**
     * Private, so the four constants are the only instances and can be compared with ==.
     */
    private CacheHint(String desc, int globality) {
        mDesc = desc;
        mGlobality = globality;
    }

} // class CacheHint
