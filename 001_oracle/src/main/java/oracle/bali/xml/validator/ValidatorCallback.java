package oracle.bali.xml.validator;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Hook for validation beyond the grammar. A DefaultValidationContext calls
 * it for the document, each element and each attribute it validates; the
 * callback reports its findings through the context.
 * @see DefaultValidationContext
 */
public interface ValidatorCallback
{
  public void validateDocument(ValidationContext context,
                               PerValidationState state, Document document);

  public void validateElement(ValidationContext context,
                              PerValidationState state, Element element,
                              ElementDef elementDef, int processingRule,
                              boolean deep);

  public void validateAttribute(ValidationContext context,
                                PerValidationState state, Attr attribute,
                                AttributeDef attributeDef, int processingRule);
}
