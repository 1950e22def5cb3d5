/*
 * Unchecked error for a factory that could not be found or created; it keeps the triggering
 * exception in its own field so getCause returns it.
 */
package oracle.bali.xml.metadata.el.parser;

public class FactoryConfigurationError extends Error {
    public FactoryConfigurationError() {
        _cause = null;
    }


    public FactoryConfigurationError(String message) {
        super(message);
        _cause = null;
    }


    public FactoryConfigurationError(Exception cause) {
        // Uses the cause's text as the message, so the cause must not be null.
        super(cause.toString());
        _cause = cause;
    }


    public FactoryConfigurationError(Exception cause,
                                     String message) {
        super(message);
        _cause = cause;
    }


    public String getMessage() {
        String message = super.getMessage();
        // Falls back to the cause's message only when no message was given, for example a cause
        // paired with a null message.
        if (message == null && _cause != null) {
            return _cause.getMessage();
        }
        else {
            return message;
        }
    }


    public Throwable getCause() {
        return _cause;
    }


    private final Exception _cause;
}
