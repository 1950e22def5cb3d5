/*
 * Connects the validator to a SAX ErrorHandler and an optional ValidatorCallback. Errors mark the
 * PerValidationState invalid and are then reported; warnings are only reported. _report wraps each
 * message in a SAXParseException whose system id is the URI of the node's document and sends it to
 * the handler; if the handler throws, the exception is logged at FINE and validation goes on. The
 * performAdditionalValidation overloads pass the document, element or attribute to the callback
 * together with this context.
 */
package oracle.bali.xml.validator;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.resolver.GrammarResolver;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * ValidationContext that reports errors and warnings to a SAX ErrorHandler
 * and hands additional validation to an optional ValidatorCallback.
 * ID validation and content model checks are on; unknown attributes are
 * errors.
 */
public class DefaultValidationContext implements ValidationContext
{
  /**
   * @param resolver the resolver that finds the grammars
   * @param errorHandler where errors and warnings go; may be null
   * @param callback additional validation; may be null
   */
  public DefaultValidationContext(GrammarResolver resolver,
                                  ErrorHandler errorHandler,
                                  ValidatorCallback callback)
  {
    _resolver = resolver;
    _errorHandler = errorHandler;
    _callback = callback;
  }

  public GrammarResolver getGrammarResolver()
  {
    return _resolver;
  }

  public boolean getFeature(String feature)
  {
    // Only these two names give true; any other name, null included, gives false.
    return "ID_VALIDATION".equals(feature) ||
           "RESPECT_GROUP_RULES".equals(feature);
  }

  public void reportError(PerValidationState state, int code, String message,
                          Node node, Object arg0, Object arg1)
  {
    // The state is marked invalid even when no handler is set, so isStillValid turns false
    // although nothing is reported.
    state.setInvalid();
    // arg0 becomes the cause only if it is an Exception; otherwise the report has no cause.
    Exception cause = (arg0 instanceof Exception) ? (Exception)arg0 : null;
    _report(false, message, node, cause);
  }

  public void reportError(PerValidationState state, UniqueException exception)
  {
    state.setInvalid();
    // The duplicate attribute serves as the node, so the system id comes from its owner document.
    _report(false, exception.getMessage(), exception.getAttr(), exception);
  }

  public void reportWarning(PerValidationState state, int code, String message,
                            Node node, Object arg0)
  {
    // Warnings leave the state valid.
    _report(true, message, node, null);
  }

  public void performAdditionalValidation(PerValidationState state,
                                          Document document)
  {
    // With no callback, no further checks are made beyond the grammar.
    if (_callback != null)
    {
      _callback.validateDocument(this, state, document);
    }
  }

  public void performAdditionalValidation(PerValidationState state,
                                          Element element,
                                          ElementDef elementDef,
                                          int processingRule, boolean deep)
  {
    if (_callback != null)
    {
      _callback.validateElement(this, state, element, elementDef,
                                processingRule, deep);
    }
  }

  public void performAdditionalValidation(PerValidationState state,
                                          Attr attribute,
                                          AttributeDef attributeDef,
                                          int processingRule)
  {
    if (_callback != null)
    {
      _callback.validateAttribute(this, state, attribute, attributeDef,
                                  processingRule);
    }
  }

  private void _report(boolean warning, String message, Node node,
                       Exception cause)
  {
    // Without a handler the report is dropped, after the error methods have already marked the
    // state.
    if (_errorHandler == null)
    {
      return;
    }
    String systemId = null;
    if (node != null)
    {
      // A Document node has no owner document, so it is used itself; any other node uses its owner
      // document.
      Document doc = (node.getNodeType() == Node.DOCUMENT_NODE) ?
                       (Document)node : node.getOwnerDocument();
      if (doc != null)
      {
        systemId = doc.getDocumentURI();
      }
    }
    // Line and column are -1 because DOM nodes carry no position, and the public id is null.
    SAXParseException exception =
      new SAXParseException(message, null, systemId, -1, -1, cause);
    try
    {
      if (warning)
      {
        _errorHandler.warning(exception);
      }
      else
      {
        _errorHandler.error(exception);
      }
    }
    catch (SAXException e)
    {
      // the validation goes on; the handler has seen the problem
      Logger.getLogger("oracle.bali.xml.validator").log(Level.FINE,
                                                        message, e);
    }
  }

  private final GrammarResolver _resolver;
  private final ErrorHandler _errorHandler;
  private final ValidatorCallback _callback;
}
