/*
 * Delivers the parse messages collected by the base class to whichever sink is set: a SAX
 * ErrorHandler, a JAXP ErrorListener, or the stream output behind flushErrorStream and
 * printErrorListener. Each message lives at one index across parallel arrays (type, public and
 * system id, line, column, cause), with its text coming from formatErrorMesg. Every flush method
 * walks indices 0 to getNumMessages()-1 in order. flushErrors throws a ParseException when
 * getFirstError finds an error and keeps the messages, while flushAllErrors reports and then
 * resets regardless of severity.
 */
package oracle.jdevimpl.xml.dtd.parser;

import java.io.IOException;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.TransformerException;

import org.xml.sax.ErrorHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ParserError extends BaseParserError {


    /**
     * Listener used by flushErrorListener; when it is null that method reports nothing.
     */
    ErrorListener m_el;

/**
 * Of the many arguments, only line, column and params reach the three-argument error.
 */
public void error(int facility, int severity, String errcode, String text,
    String params,  int line, int column, boolean printToErrorStream) throws SAXException {

    error(line,column,params);
}

    // errors out to a error handler iff it exists.
    void flushErrorHandler() throws SAXException {

        int len = getNumMessages();
        // With no messages, neither the handler nor the listener is touched.
        if (len == 0) return;

        if (err != null) {
            for (int i = 0; i < len; ++i) {
                String msg = formatErrorMesg(i);

                SAXParseException spe;
                // The cause is attached only when one was recorded for this index, so the handler
                // sees the same location data either way.
                if (exp[i] == null)
                    spe = new SAXParseException(msg, pubId[i], sysId[i], line[i], col[i]);
                else
                    spe = new SAXParseException(msg, pubId[i], sysId[i], line[i], col[i], exp[i]);

                // 0 = fatal error, 1 = error, 2 = warning
                switch (types[i]) {
                    // A type code other than 0, 1 or 2 matches no case, so that message is not
                    // passed to the handler; an exception thrown by the handler ends the loop and
                    // propagates to the caller.
                    case 0:
                        err.fatalError(spe);
                        break;
                    case 1:
                        err.error(spe);
                        break;
                    case 2:
                        err.warning(spe);
                        break;
                }
            }
        }
    }

    // errors out to a ErrorListener iff it exists.
    public void flushErrorListener(Locator s) {

        int len = getNumMessages();
        if (len == 0)
            return;

        // len is read once before the loop, so messages added during the loop (for example by
        // error1 below) are not delivered in this pass.
        if (m_el != null) {
            for (int i = 0; i < len; ++i) {
                String msg = formatErrorMesg(i);

                TransformerException spe;
                if (exp[i] == null)
                    spe = new TransformerException(msg);
                else
                    spe = new TransformerException(msg, exp[i]);

                try {
                    // 0 = fatal error, 1 = error, 2 = warning
                    switch (types[i]) {
                        case 0:
                            m_el.fatalError(spe);
                            // After a fatal error, throwing spe sends control to the catch below,
                            // which records it through setException and error1 and then moves on
                            // to the next index instead of stopping.
                            throw spe;
                        case 1:
                            m_el.error(spe);
                            break;
                        case 2:
                            m_el.warning(spe);
                            break;
                    }
                } catch (TransformerException e) {
                    // The same catch also handles a TransformerException thrown by the listener
                    // itself for a plain error or warning.
                    setException(e);
                    error1(1900, 1, e.getMessage());
                }
            }
        }
    }

    // errors out to a Stream iff exists.
    public void flushErrorListenerStream(Locator s) throws IOException {
        flushErrorListener(s);
        printErrorListener();

    }

    ErrorHandler err;



    public void flushErrors() throws SAXException {
        // The first error index is taken before reporting; -1 means only warnings were recorded.
        int eidx = getFirstError();

        try {
            // report them all back.
            flushErrorHandler();
            flushErrorStream();
        } catch (Exception ex) {
            if (eidx != -1)
                throw new ParseException(this, eidx, ex);
            // only warnings
            throw new ParseException(this, ex);
        }

        // Throwing here skips reset, so the recorded errors are still there after the caller
        // catches the exception.
        if (eidx != -1)
            throw new ParseException(this, eidx);

        // this allows warnings to be flushed.
        reset();
    }

    /**
     * Unlike flushErrors, recorded errors alone never cause a throw here; only a failure while
     * reporting does, and the messages are always reset after a successful flush.
     */
    public void flushAllErrors() throws SAXException {
        try {
            // report them all back.
            flushErrorHandler();
            flushErrorStream();
        } catch (Exception ex) {
            throw new ParseException(this, ex);
        }

        reset();
    }

    public ErrorHandler getErrorHandler() {
        return err;
    }

    public void setErrorHandler(ErrorHandler err) {
        // Installing a handler also turns warnings on, so warnings reach it through the type 2
        // case.
        showWarnings(true);
        this.err = err;
    }

}
