package oracle.bali.xml.validator;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.resolver.GrammarResolver;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The resources the Validator works with: the grammars, the features that
 * tune the validation, the place errors and warnings are reported to, and
 * hooks for additional validation of each node.
 * <p>
 * Features queried by the Validator: "ID_VALIDATION" (check ID uniqueness
 * and IDREF bindings), "RESPECT_GROUP_RULES" (check children against the
 * content model) and "TOLERATE_UNKNOWN_ATTRS" (report unknown attributes
 * as warnings instead of errors).
 * @see Validator
 */
public interface ValidationContext
{
  /**
   * Returns the resolver that finds the grammar of each namespace.
   */
  public GrammarResolver getGrammarResolver();

  /**
   * Returns whether the named feature is on.
   */
  public boolean getFeature(String feature);

  /**
   * Reports an error; the validation state is no longer valid.
   * @param code the error code
   * @param message the translated message
   * @param node the node in error
   * @param arg0 additional information, for example the source exception
   * @param arg1 additional information, for example a missing name
   */
  public void reportError(PerValidationState state, int code, String message,
                          Node node, Object arg0, Object arg1);

  /**
   * Reports a value that must be unique but is not; the validation state is
   * no longer valid.
   */
  public void reportError(PerValidationState state, UniqueException exception);

  /**
   * Reports a warning; the validation state stays valid.
   */
  public void reportWarning(PerValidationState state, int code, String message,
                            Node node, Object arg0);

  /**
   * Called before the document is validated.
   */
  public void performAdditionalValidation(PerValidationState state,
                                          Document document);

  /**
   * Called before an element is validated.
   * @param elementDef the definition found for the element, or null
   * @param processingRule 0 strict, 1 lax, 2 skip
   * @param deep whether the subtree is validated
   */
  public void performAdditionalValidation(PerValidationState state,
                                          Element element,
                                          ElementDef elementDef,
                                          int processingRule, boolean deep);

  /**
   * Called after an attribute is validated.
   * @param attributeDef the definition found for the attribute, or null
   * @param processingRule 0 strict, 1 lax, 2 skip
   */
  public void performAdditionalValidation(PerValidationState state,
                                          Attr attribute,
                                          AttributeDef attributeDef,
                                          int processingRule);
}
