package oracle.mds.tools;

import oracle.mds.exception.MDSException;

/**
 * Exception thrown by a command line tool invoked by MDS utility.
 */
public class InvalidParamException extends MDSException
{
    /**
     * Constructs an instance of this from the given exception key 
     * and an exception argument.
     * @param exceptionKey exception key
     * @param exceptionArg exception argument
     */
    public InvalidParamException(String exceptionKey,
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
    public InvalidParamException(String exceptionKey,
                               Object[] exceptionArgs)
    {
        // No underlying exception is attached; the key's message takes its arguments from the
        // array.
        super(null, exceptionKey, exceptionArgs);
    }
}
