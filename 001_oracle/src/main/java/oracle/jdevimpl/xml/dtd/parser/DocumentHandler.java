package oracle.jdevimpl.xml.dtd.parser;

/**
 * Receives the markup events of a parse that SAX has no handler for:
 * JSP constructs, location information and the XML declaration.  The DTD
 * parsers only keep the handler; they send it no events.
 */
public interface DocumentHandler
{
}
