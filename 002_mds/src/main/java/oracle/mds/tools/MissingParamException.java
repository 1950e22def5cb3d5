package oracle.mds.tools;

import oracle.mds.exception.MDSException;

/**
 * Exception thrown by a command line tool invoked by MDS utility.
 */
public class MissingParamException extends MDSException
{
    /**
     * Constructs an instance of this from the given exception key.
     * @param exceptionKey exception key
     */
    public MissingParamException(String exceptionKey)
    {
        // Key-only form, for messages without arguments such as NO_SCHEMA_FILES_FOUND.
        super(exceptionKey);
    }

    /**
     * Constructs an instance of this from the given exception key 
     * and an exception argument.
     * @param exceptionKey exception key
     * @param exceptionArg exception argument
     */
    public MissingParamException(String exceptionKey,
                                 String exceptionArg)
    {
        // No underlying exception is attached; only the key and one argument are passed.
        super(null, exceptionKey, exceptionArg, null, null);
    }
    
    /**
     * Constructs an instance of this from the given exception key 
     * and exception arguments.
     * @param exceptionKey exception key
     * @param exceptionArgs exception arguments
     */
    public MissingParamException(String exceptionKey,
                               Object[] exceptionArgs)
    {
        // No underlying exception is attached; the message arguments come from the array.
        super(null, exceptionKey, exceptionArgs);
    }
}
