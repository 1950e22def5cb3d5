package oracle.bali.xml.validator;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;
import oracle.bali.xml.grammar.automata.AutomataBuilder;
import oracle.bali.xml.grammar.automata.ElementDefTransition;
import oracle.bali.xml.grammar.automata.State;
import oracle.bali.xml.grammar.automata.Transition;
import oracle.bali.xml.grammar.automata.WildcardTransition;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.grammar.util.TypeUtils;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;

/**
 * This is a static XML schema validation engine. It is used to validate a DOM
 * fragment (subtree, element, or attribute) against the native grammar
 * representation (see oracle.bali.xml.grammar). Unknown attributes from
 * namespaces such as http://www.w3.org/XML/1998/namespace (xml) or
 * http://www.w3.org/2001/XMLSchema-instance (xsi) are not reported as errors.
 */
public final class Validator {
  
  
  /**
   * The principal validation entry point that validates a recursive element
   * structure starting from the root of a DOM node. The behavior of this 
   * method depends on the type of the DOM node passed. 
   * <ul>
   *   <li>If the DOM node passed is a document node, then the subtree rooted 
   *       at the root element is descended and the entire tree is validated.
   *   </li>
   *   <li>If it is an element DOM node, then the subtree rooted at the 
   *       element is descended and the entire tree is validated.
   *   </li>
   *   <li>If it is an attribute DOM node, then the attribute is validated
   *       against the definition found through its owner element.
   *   </li>
   * </ul>
   * Other node types are not validated.
   * @param context The ValidationContext specifies a wide range of resources
   * that are used in the validation of the DOM. These include the grammar, a 
   * location to which errors are reported and event hooks.
   * @param domNode The DOM node at which the validation is to be performed. 
   * @return boolean True if the subtree of the DOM node can be validated
   * successfully. False otherwise.
   */
  public static boolean validateSubtree(ValidationContext context, Node domNode)
  {
    boolean stillValid = true;
    // Other node types return true without reporting anything.
    if (domNode.getNodeType() == Node.DOCUMENT_NODE)
    {
      Document document = (Document) domNode;
      stillValid = validateDocument(context, document);
    }
    else if (domNode.getNodeType() == Node.ELEMENT_NODE)
    {
      Element element = (Element) domNode;
      stillValid = validateElement(context, element);
    }
    else if (domNode.getNodeType() == Node.ATTRIBUTE_NODE)
    {
      Attr attr = (Attr) domNode;
      stillValid = validateAttribute(context, attr);
    }
    return stillValid;
  }
    
  /**
   * Validates a DOM document against an XML grammar. 
   * @param context The ValidationContext specifies a wide range of resources
   * that are used in the validation of the DOM. These include the grammar, a 
   * location to which errors are reported and event hooks.
   * @param document The DOM document against which the grammar is to be 
   * validated.
   * @return boolean True if the DOM document can be validated successfully
   * against the grammar. False otherwise.
   */
  public static boolean validateDocument(ValidationContext context, 
                                         Document document)
  {
    if (document == null)
    {
      throw new IllegalArgumentException(_ERROR_ARG_NULL);
    }
    PerValidationState validationState = new PerValidationState();
    // Caching is on for the whole walk and is turned off in the finally block, even when
    // validation throws.
    CachingValidatorCallback.enableCaching(document);
    try
    {
      // The document hook runs before the root element is checked, so it is called even for a
      // document without a root element.
      context.performAdditionalValidation(validationState, document);
      Element rootElement = document.getDocumentElement();
      if (rootElement != null)
      {
        ElementDef elementDef = _getStarterElementDef(context, rootElement);
        _validateElement(context, validationState, rootElement, elementDef, 
                         Wildcard.PROCESS_STRICT, true);
        // IDREF resolution needs the complete set of IDs, so it runs after the full walk and only
        // for a document with a root element.
        if (context.getFeature("ID_VALIDATION"))
        {
          _validateIdReferences(context, validationState);
        }
      }
      else
      {
        context.reportError(validationState, 53, 
                            _ERROR_NULL_DOCUMENT_ELEMENT, document, null, null);
      }
    }
    finally
    {
      CachingValidatorCallback.disableCaching(document);
    }
    return validationState.isStillValid(); 
  }
  
  /**
   * Validates a DOM element against an XML grammar. The subtree rooted at the
   * element is recursively validated against the grammar.
   * @param context The ValidationContext specifies a wide range of resources
   * that are used in the validation of the DOM. These include the grammar, a 
   * location to which errors are reported and event hooks.
   * @param element The DOM element against which the grammar is to be validated
   * @return boolean True if the DOM element can be validated successfully
   * against the grammar. False otherwise.
   */
  public static boolean validateElement(ValidationContext context, 
                                        Element element)
  {
    return validateElement(context, element, true);
  }  

  
  /**
   * Validates a DOM element against an XML grammar. Optionally validates the 
   * subtree rooted at the element recursively against the grammar.
   * @param context The ValidationContext specifies a wide range of resources
   * that are used in the validation of the DOM. These include the grammar, a 
   * location to which errors are reported and event hooks.
   * @param element The DOM element against which the grammar is to be validated
   * @param deep If true, then the subtree rooted at the element is validated 
   * recursively against the grammar. 
   * @return boolean True if the DOM element can be validated successfully
   * against the grammar. False otherwise.
   */
  public static boolean validateElement(ValidationContext context, 
                                        Element element, boolean deep)
  {
    if (element == null)
    {
      throw new IllegalArgumentException(_ERROR_ARG_NULL);
    }
    // Each call gets a fresh state, so the IDs collected cover only this subtree and IDREFs are
    // never resolved.
    PerValidationState validationState = new PerValidationState();
    Document ownerDocument = element.getOwnerDocument();
    CachingValidatorCallback.enableCaching(ownerDocument);
    try
    {
      ElementDef elementDef = _getStarterElementDef(context, element);
      _validateElement(context, validationState, element, elementDef, 
                       Wildcard.PROCESS_STRICT, deep);
    }
    finally
    {
      CachingValidatorCallback.disableCaching(ownerDocument);
    }
    return validationState.isStillValid();
  } 
  
  /**
   * Validate a DOM attribute against an XML grammar.
   * @param context The ValidationContext specifies a wide range of resources
   * that are used in the validation of the DOM. These include the grammar, a 
   * location to which errors are reported and event hooks.
   * @param attribute The DOM attribute against which the grammar is to be 
   * validated.
   * @return boolean True if the DOM attribute can be validated successfully
   * against the grammar. False otherwise.
   */
  public static boolean validateAttribute(ValidationContext context, 
                                          Attr attribute)
  {
    if (attribute == null)
    {
      throw new IllegalArgumentException(_ERROR_ARG_NULL);
    }
    Element ownerElement = attribute.getOwnerElement();
    if (ownerElement == null)
    {
      throw new IllegalArgumentException(_ERROR_NO_OWNER);
    }
    PerValidationState validationState = new PerValidationState();
    // The owner's definition is found through its ancestors, as for elements. Without an owner
    // definition the attribute has none either, and under strict processing it is reported as
    // unknown unless its namespace is ignored.
    ElementDef ownerDef = _getStarterElementDef(context, ownerElement);
    AttributeDef attributeDef = null; 
    int processingRule = Wildcard.PROCESS_STRICT;
    if (ownerDef != null)
    {
      String attrNamespace = attribute.getNamespaceURI();
      String attrLocalName = _getLocalName(attribute);      
      attributeDef = ownerDef.getAttributeDefByName(attrNamespace,
                                                    attrLocalName);
      if (attributeDef == null)
      {
        Type type = ownerDef.getType();
        if (type instanceof ComplexType)
        {
          ComplexType complexType = (ComplexType) type;
          Wildcard attributeWildcard = complexType.getAttributeWildcard();
          if ((attributeWildcard != null) &&
              (TypeUtils.wildcardAllowsNamespace(attributeWildcard,
                                                 attrNamespace)))
          {
            processingRule = attributeWildcard.getProcessingRule();
            GrammarResolver resolver = context.getGrammarResolver();
            // Uses the same wildcard fallback as _validateAttributes. The owner's required
            // attributes are not checked on this path.
            Grammar grammar = 
              resolver.getGrammarForNamespace(attrNamespace);
            if (grammar != null)
            {
              attributeDef = grammar.getAttributeDefByName(attrLocalName);
            }
          }
        }
      }
    }
    _validateAttribute(context, validationState, attribute,
                       attributeDef, processingRule);
    return validationState.isStillValid();
  }
  
  /** 
   * Returns the translated version of the message located by this
   * message key in the validator bundle.
   * @return String The formated error message from the validator bundle.
   */
  protected static String getTranslatedString(String key)
  {
    try
    {
      // Lookup errors are logged and a marker such as "???KEY???" is returned, so building a
      // message never throws.
      ResourceBundle bundle = 
        ResourceBundle.getBundle(_VALIDATOR_BUNDLE, Locale.getDefault());
      return bundle.getString(key);
    }
    catch (Exception e)
    {
      getLogger().log(Level.SEVERE, "Error fetching resource for key: " + key, e);
      return "???" + key + "???";
    }
  }

  /** 
   * Returns the translated version of the message located by this
   * message key in the validator bundle formatted with the two 
   * object provided arguments.
   * @return String The formated error message from the validator bundle.
   */
  protected static String getTranslatedString(String key, String arg0, String arg1)
  {
    try
    {
      String pattern = getTranslatedString(key);
      Object args[] = {arg0, arg1};
      // Patterns use {0} and {1}, and callers pass "" for an unused slot. MessageFormat treats a
      // single apostrophe as a quote, so bundle text must double it.
      return MessageFormat.format(pattern, args);
    }
    catch (Exception e)
    {
      getLogger().log(Level.SEVERE, "Error fetching resource for key: " + key, e);
      return "???" + key + "???";
    }
  }

  protected static Logger getLogger()
  {
    // This initialization is lazy and unsynchronized. Logger.getLogger returns the same logger for
    // a given name, so a race only repeats the lookup.
    if (_sLogger == null)
    {
      _sLogger = Logger.getLogger("oracle.bali.xml.validator");
    }
    return _sLogger;
  }

  // Returns the ElementDef for the Element by walking its ancestors from the
  // top down. At each level the name is first looked up in the scope of the
  // definition found for the parent, and if that fails, as a global element
  // in the grammar for its namespace.
  private static ElementDef _getStarterElementDef(ValidationContext context,
                                                  Element element)
  {
    LinkedList documentPath = new LinkedList();

    Element currentElement = element;
    while(currentElement != null)
    {
      // addFirst builds the path from the top down, so for <a><b><c/></b></a> starting at c the
      // list reads a, b, c.
      documentPath.addFirst(currentElement);
      Node parentNode = currentElement.getParentNode();
      // The walk stops at the first parent that is not an element, whether the document or none. A
      // detached element therefore starts the path at itself.
      if (parentNode != null && parentNode.getNodeType() == Node.ELEMENT_NODE)
      {
        currentElement = (Element) parentNode;
      }
      else
      {
        currentElement = null;
      }
    }
    GrammarResolver resolver = context.getGrammarResolver();
    ListIterator listIter = documentPath.listIterator();
    // Keep continuous track of the elemendDef computed for the parent
    // node when going down the ancestral tree looking for an elementDef
    // from the top.
    ElementDef currentDef = null;
    while (listIter.hasNext())
    {
      Element anElement = (Element) listIter.next();
      ElementDef tempDef = null;
      String namespace = anElement.getNamespaceURI();
      String localName = _getLocalName(anElement);
      if (currentDef != null)
      {
        tempDef = currentDef.getElementDefByName(namespace, localName);
      }
      if (tempDef == null)
      {
        Grammar grammar = resolver.getGrammarForNamespace(namespace);
        if (grammar != null)
        {
          tempDef = grammar.getElementDefByName(localName);
        }
      }
      // A level with no definition leaves currentDef null, so the next level down is looked up
      // only as a global element. For a path a, b, c where b is undefined, c is found only if it
      // is global in its namespace's grammar.
      currentDef = tempDef;
    }
    return currentDef;
  }

  private static void _validateElement(ValidationContext context,
                                       PerValidationState validationState,
                                       Element element,
                                       ElementDef elementDef,
                                       int processingRule,
                                       boolean deep)
  {
    // A null automaton state makes a missing definition report as unknown (20), naming the parent
    // element, instead of unexpected.
    _validateElement(context, validationState, element, elementDef, null,
                     null, processingRule, deep);
  }
  
  // Processing rules: 0 is strict, 1 is lax, 2 is skip.
  private static void _validateElement(ValidationContext context,
                                       PerValidationState validationState,
                                       Element element,
                                       ElementDef elementDef,
                                       State automataState,
                                       ElementDef automataParentDef,
                                       int processingRule,
                                       boolean deep)
  {
    // Under skip, nothing runs for this element or its subtree, not even
    // performAdditionalValidation.
    if (processingRule != Wildcard.PROCESS_SKIP)
    {
      context.performAdditionalValidation(validationState, element,
                                          elementDef, processingRule, deep);
      // Under lax processing a missing definition is silent, and without a definition the children
      // are not descended.
      if (elementDef == null)
      {
        if (processingRule == Wildcard.PROCESS_STRICT)
        {
          String elementNamespace = element.getNamespaceURI();
          String elementLocalName = _getLocalName(element);
          QualifiedName elementQName = 
            QualifiedName.getQualifiedName(elementNamespace,
                                           elementLocalName);
          // The jspComment elements of the two JSP DTD namespaces are never reported, even under
          // strict processing.
          if (!_IGNORED_ELEMENTS.contains(elementQName))
          {
            // No ElementDef was found. If a grammar exists for the namespace,
            // the element itself is wrong; otherwise the grammar is missing.
            GrammarResolver resolver = context.getGrammarResolver();
            Grammar grammar = resolver.getGrammarForNamespace(elementNamespace);
            if (grammar != null)
            {
              // Grammar was found by this namespace, so the element
              // couldn't be found in the grammar.
              if (automataState != null)
              {
                // Children checked against a content-model automaton arrive here with its state,
                // so a child the automaton rejects is reported as unexpected (21) rather than
                // unknown (20).
                String message = 
                  getTranslatedString(_KEY_ERROR_ELEMENT_UNEXPECTED,
                                      element.getTagName(), "");
                context.reportError(validationState,
                                    21,
                                    message, element, null, null);
              }
              else
              {
                String message = 
                  getTranslatedString(_KEY_ERROR_ELEMENT_UNKNOWN,
                                      element.getTagName(),
                                      element.getParentNode().getNodeName());
                context.reportError(validationState,
                                    20,
                                    message, element, null, null);
              }
            }
            else
            {
              // No grammar is available for the namespace of this element.
              int errorType = 10;
              // Only an element whose parent is the document gets the root variant (11).
              Node parentNode = element.getParentNode();
              if (parentNode != null && parentNode.getNodeType() == Node.DOCUMENT_NODE)
              {
                // The root element uses its own error type.
                errorType = 11;
              }
              String message = null;
              // A null namespace picks its own message. Both messages receive the namespace and
              // the local name.
              if (elementNamespace != null)
              {
                message = 
                  getTranslatedString(_KEY_WARNING_GRAMMAR_UNAVAILABLE,
                                      elementNamespace, elementLocalName);
              }
              else
              {
                message = 
                  getTranslatedString(_KEY_WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE,
                                      elementNamespace, elementLocalName);
              }
              context.reportWarning(validationState, errorType,
                                    message, element, null);
            }
          }
        }
      }
      else
      {
        Type type = elementDef.getType();
        if (type == null)
        {
          String message = 
            getTranslatedString( _KEY_WARNING_ELEMENT_TYPE_NULL,
                                 element.getTagName(), "");
          context.reportWarning(validationState, 
                                26,
                                message, element, null);
          // Returning here leaves the attributes and children of an untyped element unchecked.
          return;
        }        
        ComplexType complexType = null;
        SimpleType simpleType = null;
        Wildcard attributeWildcard = null;
        if (type instanceof SimpleType)
        {
          // The content of this element is simple type content
          // with no attribute wildcard.
          simpleType = (SimpleType) type;
        }
        else
        {
          complexType = (ComplexType) type;
          attributeWildcard = complexType.getAttributeWildcard();
        }
        // Attributes are checked before content. A simple type carries no attribute wildcard, so
        // only declared attributes can match.
        _validateAttributes(context, validationState, 
                            element, elementDef, attributeWildcard);
        if (simpleType != null)
        {
          // Perform simple type validation of the element's character data.
          _validateElementSimpleContent(context, validationState,
                                        element, elementDef, simpleType);
        }
        else
        {
          // Simple content is validated whatever deep is. Child elements are descended only when
          // deep is true.
          int variety = complexType.getVariety();
          if (variety == ComplexType.VARIETY_SIMPLE)
          {
            // Simple content of a complex type is checked against its nearest simple-type
            // ancestor.
            simpleType = TypeUtils.getSimpleTypeAncestor(complexType);
            _validateElementSimpleContent(context, validationState, 
                                          element, elementDef, simpleType);
          }
          else if (deep)
          {
            ContentGroup group = complexType.getContentGroup();
            boolean isMixed = (variety == ComplexType.VARIETY_MIXED);
            _validateChildren(context, validationState, element, elementDef, 
                              group, isMixed);
          }
        }
      }
    }
  }
  
  private static void _validateChildren(ValidationContext context,
                                        PerValidationState validationState,
                                        Element element,
                                        ElementDef elementDef,
                                        ContentGroup group,
                                        boolean isMixed)
  {
    // A null content group allows no child elements, and each one is reported as unknown.
    if (group != null)
    {
      // With RESPECT_GROUP_RULES off, order and occurrence are ignored, and each child is matched
      // only by name or by wildcard.
      boolean respectRules = context.getFeature("RESPECT_GROUP_RULES");
      if (respectRules)
      {
        GrammarResolver resolver = context.getGrammarResolver();
        // Validate the occurrence of each child against the automata
        // built from the ContentGroup.
        State state = AutomataBuilder.buildAutomata(group);
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
        {
          short nodeType = child.getNodeType();
          if (nodeType == Node.ELEMENT_NODE)
          {
            Element childElement = (Element) child;          
            String namespace = childElement.getNamespaceURI();
            String localName = _getLocalName(childElement);
            QualifiedName qName = QualifiedName.getQualifiedName(namespace, localName);
            // Get the appropriate ElementDef to validate the element
            // and reset the next automata state.
            ElementDef childDef = null;
            int childProcessingRule = Wildcard.PROCESS_STRICT;
            // No transition for this name leaves the automaton state unchanged, so the child is
            // validated strictly with no ElementDef and the next sibling is matched from the same
            // state.
            Transition transition = state.getTransitionFromState(resolver, qName);
            if (transition != null)
            {
              if (transition instanceof ElementDefTransition)
              {
                childDef = ((ElementDefTransition)transition).getElementDef(resolver, qName);            
              }
              else if (transition instanceof WildcardTransition)
              {
                Wildcard wildcard = ((WildcardTransition)transition).getWildcard();
                // The test uses the wildcard's own target namespace, not the child's namespace.
                // Wildcards from these namespaces always process laxly, whatever rule they
                // declare.
                if (_LAX_WILDCARD_NAMESPACES.contains(wildcard.getTargetNamespace()))
                {
                  // Process this element laxly.
                  childProcessingRule = Wildcard.PROCESS_LAX;
                }
                else
                {
                  childProcessingRule = wildcard.getProcessingRule();
                }
                Grammar grammar = resolver.getGrammarForNamespace(namespace);
                if (grammar != null)
                {
                  childDef = grammar.getElementDefByName(localName);
                }
              }
              // The state advances only on a match, and the child is then validated with the state
              // it moved to.
              state = transition.getToState();
            }
            _validateElement(context, validationState, childElement, childDef, 
                             state, elementDef, childProcessingRule, true);
          }
          else if ((nodeType == Node.TEXT_NODE) || (nodeType == Node.CDATA_SECTION_NODE))
          {
            // Whitespace-only text is allowed in element-only content. Any other character data
            // needs a mixed type.
            if (!isMixed && _hasNonWhitespaceChars(child.getNodeValue()))
            {
              String message = 
                getTranslatedString( _KEY_ERROR_CHARACTER_DATA_NOT_ALLOWED,
                                     element.getTagName(), "");
              context.reportError(validationState,
                                  38,
                                  message, child, null, null);
            }
          }
        }        
        // Now that we're done traversing all the children, check to see if
        // final state has been reached.
        if (!state.isFinalState())
        {
          // The automata hasn't been completely traversed. Some required
          // elements are missing from the content of this element.
          String message = null;
          // Falls back to a general message when the expected elements cannot be listed.
          String transSummary = _summarizeTransitionsFromState(state);
          if (transSummary != null)
          {
            message = 
              getTranslatedString(_KEY_ERROR_ELEMENT_MISSING,
                                  transSummary, element.getTagName());
          }
          else
          {
            message = 
              getTranslatedString(_KEY_ERROR_ELEMENT_MISSING_UNSPECIFIED,
                                  element.getTagName(), "");
          }
          // Missing content is reported as a warning, not as an error.
          context.reportWarning(validationState, 23,
                                message, element, null);
        } 
      }
      else
      {
        // The group rules aren't respected; only the basic validation
        // against ElementDef/Wildcard instances is used.
        _validateChildrenIgnoringGroup(context, validationState, element, 
                                       elementDef, isMixed);
      }
    }
    else
    {
      _checkForIllegalChildren(context, validationState, element, isMixed);
    }
  }
      
  private static String 
  _summarizeTransitionsFromState(State automataState)
  {
    String summary = null;
    if (automataState != null)
    {
      List transitions = automataState.getTransitionsFromState();
      int numTransitions = transitions.size();
      // Only one to three outgoing transitions, all of them element transitions, are listed. Zero
      // transitions, more than three, or any wildcard transition give null.
      if ((numTransitions > 0) && (numTransitions <= 3))
      {          
        // Only small sets made up solely of element transitions
        // are summarized.
        StringBuffer buffer = new StringBuffer();
        boolean containsOnlyElementTransitions = true;
        // Transitions to a and b give "(a|b)". A single transition to a gives "a", without
        // parentheses.
        if (numTransitions > 1)
        {
          buffer.append("(");
        }
        for (int i=0; i<numTransitions; i++)
        {
          Transition transition = (Transition) transitions.get(i);
          if (transition instanceof ElementDefTransition)
          {
            ElementDefTransition elementTransition = (ElementDefTransition) transition;
            QualifiedName qName = elementTransition.getElementDef().getQualifiedName();
            if (i > 0)
            {
              buffer.append("|");
            }
            buffer.append(qName.getName());
          }
          else
          {
            containsOnlyElementTransitions = false;
            // One non-element transition discards the partial buffer.
            break;
          }
        }
        if (containsOnlyElementTransitions)
        {
          if (numTransitions > 1)
          {
            buffer.append(")");
          }          
          summary = buffer.toString();
        }
      }
    }
    return summary;
  }
      
  private static void _validateChildrenIgnoringGroup(ValidationContext context,
                                                     PerValidationState validationState,
                                                     Element element,
                                                     ElementDef elementDef,
                                                     boolean isMixed)
  {
    GrammarResolver resolver = context.getGrammarResolver();
    // Acquire a list of all the wildcards that affect the ElementDef, then
    // use it to disambiguate elements not explicitly declared in this ElementDef. 
    List wildcards = TypeUtils.getElementWildcards(elementDef);
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
    {
      short nodeType = child.getNodeType();
      if (nodeType == Node.ELEMENT_NODE)
      {
        Element childElement = (Element) child;
        String namespace = childElement.getNamespaceURI();
        String localName = _getLocalName(childElement);
        // elementDef is non-null here, because _validateChildren only runs when a definition was
        // found. Declared children take precedence, and wildcards are consulted only for names the
        // definition lacks.
        ElementDef childDef = elementDef.getElementDefByName(namespace, localName);

        int childProcessingRule = Wildcard.PROCESS_STRICT;
        if (childDef == null)
        {
          // Maybe a matching wildcard can be found.
          Wildcard matchingWildcard =
            TypeUtils.getMatchingWildcard(wildcards, namespace);
          // With no matching wildcard the child stays strict with no definition, so it is
          // reported.
          if (matchingWildcard != null)
          {
            childProcessingRule = matchingWildcard.getProcessingRule();
            Grammar grammar = resolver.getGrammarForNamespace(namespace);
            if (grammar != null)
            {
              childDef = grammar.getElementDefByName(localName);
            }
          }
        }
        _validateElement(context, validationState, childElement, childDef, 
                         childProcessingRule, true);
      }          
      else if ((nodeType == Node.TEXT_NODE) || (nodeType == Node.CDATA_SECTION_NODE))
      {
        if (!isMixed && _hasNonWhitespaceChars(child.getNodeValue()))
        {
          String message = 
            getTranslatedString(_KEY_ERROR_CHARACTER_DATA_NOT_ALLOWED,
                                element.getTagName(), "");
          context.reportError(validationState, 
                              38,
                              message, child, null, null);
        }
      }
    }
  }
  
  // Reports every child element of the element, and any non-whitespace
  // character data unless the element is mixed. Attributes are not
  // validated here.
  private static void _checkForIllegalChildren(ValidationContext context,
                                               PerValidationState validationState,
                                               Element simpleElement,
                                               boolean isMixed)
  {
    // Used where no child elements are permitted. _validateElementSimpleContent passes isMixed as
    // true, so only child elements are reported there.
    for (Node child = simpleElement.getFirstChild(); child != null; child = child.getNextSibling())
    {
      short nodeType = child.getNodeType();
      if (nodeType == Node.ELEMENT_NODE)
      {
        String message = 
          getTranslatedString(_KEY_ERROR_ELEMENT_UNKNOWN, child.getNodeName(), 
                              simpleElement.getNodeName());      
        context.reportError(validationState, 20,
                            message, child, null, null);
      }
      else if ((nodeType == Node.TEXT_NODE) || (nodeType == Node.CDATA_SECTION_NODE))
      {
        if (!isMixed && _hasNonWhitespaceChars(child.getNodeValue()))
        {
          String message = 
            getTranslatedString(_KEY_ERROR_CHARACTER_DATA_NOT_ALLOWED,
                                simpleElement.getTagName(), "");
          context.reportError(validationState, 
                              38,
                              message, child, null, null);
        }
      }
    }
  }
  
  private static void _validateAttributes(ValidationContext context,
                                          PerValidationState validationState,
                                          Element element,
                                          ElementDef elementDef,
                                          Wildcard attributeWildcard)
  {
    Collection attrDefs = elementDef.getAttributeDefs();
    Iterator attrIter = attrDefs.iterator();
    // First loop through the required attributes of the element, only for the
    // purpose of ensuring their presence. The attribute values themselves are
    // validated while processing the attribute map below.
    boolean hasAttribute = false;
    // This loop only checks that required attributes are present. Values are validated once each
    // in the attribute loop below.
    while (attrIter.hasNext())
    {
      AttributeDef attrDef = (AttributeDef) attrIter.next();
      if (attrDef.isRequired())
      {
        String ns = attrDef.getTargetNamespace();
        // An empty target namespace is passed to hasAttributeNS as null, the DOM form for no
        // namespace.
        if ("".equals(ns))
        {
          ns = null;
        }
        hasAttribute =
          element.hasAttributeNS(ns, attrDef.getName());
        if (!hasAttribute)
        {
          String message = 
            getTranslatedString(_KEY_ERROR_ATTRIBUTE_MISSING,
                                attrDef.getQualifiedName().getQualifiedName(), 
                                element.getTagName());
          context.reportError(validationState, 32, 
                              message, element, null, attrDef.getQualifiedName());
        }
      }
    }
    
    Attr currentAttr = null;
    AttributeDef currentDef = null;
    String attrNamespace = null;
    String attrLocalName = null;
    GrammarResolver resolver = context.getGrammarResolver();
    NamedNodeMap attrMap = element.getAttributes();
    if (attrMap != null)
    {
      int length = attrMap.getLength();
      for (int i=0; i<length; i++)
      {
        currentAttr = (Attr) attrMap.item(i);
        attrNamespace = currentAttr.getNamespaceURI();
        attrLocalName = _getLocalName(currentAttr);
        currentDef = 
          elementDef.getAttributeDefByName(attrNamespace, attrLocalName);
        int processingRule = Wildcard.PROCESS_STRICT;
        // The wildcard is used only for undeclared attributes whose namespace it admits, and its
        // processing rule then applies.
        if ((currentDef == null) && (attributeWildcard != null) && 
          TypeUtils.wildcardAllowsNamespace(attributeWildcard, attrNamespace))
        {
          processingRule = attributeWildcard.getProcessingRule();
          Grammar grammar =
            resolver.getGrammarForNamespace(attrNamespace);
          if (grammar != null)
          {
            currentDef = grammar.getAttributeDefByName(attrLocalName);
          }
        }
        // A null currentDef is handled in _validateAttribute.
        _validateAttribute(context, validationState, currentAttr, currentDef,
                           processingRule);
      }            
    }
  }
  
  private static void _validateAttribute(ValidationContext context,
                                         PerValidationState validationState,
                                         Attr attribute,                                         
                                         AttributeDef attributeDef,
                                         int processingRule)
  {
    if (processingRule != Wildcard.PROCESS_SKIP)
    {
      if (attributeDef == null)
      {
        if (processingRule == Wildcard.PROCESS_STRICT)
        {
          String attrNamespace = attribute.getNamespaceURI();
          // Attributes in the xml, xmlns, xsi and IGNORED_NAMESPACE namespaces are never reported
          // as unknown, even under strict processing.
          if (!_IGNORED_ATTR_NAMESPACES.contains(attrNamespace))
          {
            // ValidationContext can allow for tolerance wrt such unknown attrs.
            if (context.getFeature("TOLERATE_UNKNOWN_ATTRS"))
            {
              String message = 
                getTranslatedString(_KEY_WARNING_ATTRIBUTE_UNKNOWN,
                                    attribute.getName(),
                                    attribute.getOwnerElement().getTagName());
              context.reportWarning(validationState,
                                    35,
                                    message, attribute, null);
            }
            else
            {
              String message = 
                getTranslatedString(_KEY_ERROR_ATTRIBUTE_UNKNOWN,
                                    attribute.getName(),
                                    attribute.getOwnerElement().getTagName());
              context.reportError(validationState,
                                  30,
                                  message, attribute, null, null);
            }
          }
        }
      }
      else
      {
        SimpleType simpleType = attributeDef.getType();
        String attributeValue = attribute.getValue();
        if (simpleType != null)
        {
          try
          {
            simpleType.validateValue(attributeValue);
            // ID bookkeeping sits inside the try after validateValue, so a value that fails its
            // type is never recorded as an ID or an IDREF.
            if (attributeValue != null)
            {
              // Handle ID attribute uniqueness validation.
              if (TypeUtils.isIdType(simpleType))
              {
                // The ID is recorded even when ID_VALIDATION is off. The feature only controls
                // whether a duplicate is reported.
                boolean duplicate = validationState.addId(attributeValue, 
                                                          attribute);
                if ( duplicate &&
                     context.getFeature("ID_VALIDATION"))
                {
                  // Whatever node the state now holds for this value is passed as the related node
                  // of the error.
                  Node originalNode = validationState.getNodeForId(attributeValue);
                  String message = 
                    getTranslatedString(_KEY_ERROR_UNIQUE_IN_FILE,
                                        attributeValue, "");
                  UniqueException uniqueException =
                    new UniqueException(100,
                                        message, attribute,
                                        Collections.singletonList(originalNode));
                  context.reportError(validationState, uniqueException);
                }
              }
              else if (TypeUtils.isIdRefType(simpleType))
              {
                // Stored references are resolved only by _validateIdReferences, which runs from
                // validateDocument alone.
                validationState.addIdReference(attributeValue, attribute);
              }
              else if (TypeUtils.isIdRefsType(simpleType))
              {
                // IDREFS values are split on single spaces only. For example, "x  y" gives "x", ""
                // and "y", and the empty piece is dropped. Other whitespace stays inside a token,
                // because trim strips it only at the ends.
                String[] refs = attributeValue.split(" ");
                for (int i=0; i<refs.length; i++)
                {
                  String ref = refs[i].trim();
                  if (ref.length() > 0)
                  {
                    validationState.addIdReference(ref, attribute);
                  }
                }
              }
            }              
          }
          catch (GrammarException sourceException)
          {
            String message = null;
            String attributeName = attribute.getName();
            String typeName = simpleType.getName();
            if (typeName == null)
            {
              message =
                getTranslatedString(_KEY_ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON,
                                    attributeName, "");
            }
            else
            {
            message =
              getTranslatedString(_KEY_ERROR_ATTRIBUTE_SIMPLE_TYPE,
                                  attributeName, typeName);
            }
            context.reportError(validationState, 
                                31,
                                message, attribute, sourceException, null);
          }
        }
        else
        {
          String message = 
            getTranslatedString(_KEY_WARNING_ATTRIBUTE_TYPE_NULL,
                                attribute.getName(), 
                                attribute.getOwnerElement().getTagName());
          context.reportWarning(validationState, 
                                34,
                                message, attribute, null);
        }
        // The fixed-value check runs even if type validation failed or the type is null. With a
        // null type, only an exact string match passes.
        String fixedValue = attributeDef.getFixedValue();
        if (fixedValue != null)
        {
          boolean valuesMatch = 
            _validateFixedValue(fixedValue, attributeValue, simpleType);
          if (!valuesMatch)
          {
            String message = 
              getTranslatedString(_KEY_ERROR_ATTRIBUTE_FIXED,
                                  attribute.getName(), fixedValue);
            context.reportError(validationState, 
                                33,
                                message, attribute, null, null);
          }
        }
      }
      // Runs for every attribute that is not skipped, including unknown ones with a null
      // definition, and always after the built-in checks.
      context.performAdditionalValidation(validationState, 
                                          attribute, 
                                          attributeDef,
                                          processingRule);
    }
  }
  
  
  // Validates the element's character data children against the simple type.
  // Child elements are reported as illegal; the element's attributes are
  // validated separately by _validateAttributes.
  private static void _validateElementSimpleContent(ValidationContext context,
                                                    PerValidationState validationState,
                                                    Element element,
                                                    ElementDef elementDef,
                                                    SimpleType simpleType)
  {
    // A null simple type skips both value checks, but child elements are still reported below.
    if (simpleType != null)
    {
      // Text and CDATA children are concatenated in document order without trimming. So "12", then
      // a comment, then CDATA "34" validate as "1234"; comments and processing instructions
      // contribute nothing.
      StringBuffer stringBuffer = new StringBuffer();
      for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
      {
        if ((child.getNodeType() == Node.TEXT_NODE) ||
            (child.getNodeType() == Node.CDATA_SECTION_NODE))
        {
          String nodeValue = child.getNodeValue();
          if (nodeValue != null)
          {
            stringBuffer.append(nodeValue);
          }
        }
      }
      String simpleValue = stringBuffer.toString();
      try
      {
        simpleType.validateValue(simpleValue);
      }
      catch (GrammarException sourceException)
      {
        String message = null;
        String elementTagName = element.getTagName();
        String typeName = simpleType.getName();
        if (typeName == null)
        {
          message =
            getTranslatedString(_KEY_ERROR_ELEMENT_SIMPLE_TYPE_ANON,
                                elementTagName, "");
        }
        else
        {
          message =
            getTranslatedString(_KEY_ERROR_ELEMENT_SIMPLE_TYPE,
                                elementTagName, typeName);
        }
        context.reportError(validationState,
                            22,
                            message, element, sourceException, null);
      }
      // Checked even when validateValue failed, so one bad value can yield both error 22 and error
      // 25.
      String fixedValue = elementDef.getFixedValue();
      if (fixedValue != null)
      {
        boolean valuesMatch = 
          _validateFixedValue(fixedValue, simpleValue, simpleType);
        if (!valuesMatch)
        {
          String message = 
            getTranslatedString(_KEY_ERROR_ELEMENT_FIXED,
                                element.getTagName(),
                                fixedValue);
          context.reportError(validationState, 25,
                              message, element, null, null);
        }
      }
    }
    // Report any complex type element children. Character data has 
    // already been validated before.
    _checkForIllegalChildren(context, validationState, element, true);
  }
  
  private static void _validateIdReferences(ValidationContext context,
                                            PerValidationState validationState)
  {
    // At this stage, all elements have been traversed. And ID and IDREF
    // bindings should be completed. Any unbound IDREF values remaining 
    // however are an error.
    Set referencedIds = validationState.getReferencedIds();
    // Runs only after the whole document has been walked, so references to IDs declared later in
    // the document still resolve.
    Iterator iter = referencedIds.iterator();
    while(iter.hasNext())
    {
      String idReference = (String) iter.next();
      if (validationState.getNodeForId(idReference) == null)
      {
        List invalidNodes = 
          validationState.getIdReferenceNodes(idReference);
        Iterator nodeIter = invalidNodes.iterator();
        // One error is reported per referring attribute, so an undefined value used twice is
        // reported twice.
        while (nodeIter.hasNext())
        {
          Node invalidNode = (Node) nodeIter.next();
          String message = 
            getTranslatedString(_KEY_ERROR_UNBOUND_IDREF,
                                idReference, "");
          context.reportError(validationState, 
                              45,
                              message, invalidNode, null, null);
        }
      }
    }
  }
  
  
  // The values are first compared as strings; if they differ, both are
  // converted by the simple type and compared as Java objects.
  private static boolean _validateFixedValue(String fixedValue,
                                             String actualValue,
                                             SimpleType simpleType)
  {
    boolean equalValues = false;
    // First compare the actual and fixed values as strings. 
    if (fixedValue.equals(actualValue))
    {
      equalValues = true;
    }
    else if (simpleType != null)
    {
      // Any exception from conversion or comparison is swallowed, and the values then count as
      // different.
      try
      {
        Object fixedJavaValue = simpleType.convertToJavaType(fixedValue);
        Object actualJavaValue = simpleType.convertToJavaType(actualValue);
        // If either side converts to null, only the string comparison above can make the values
        // match.
        if ((fixedJavaValue != null) && (actualJavaValue != null))
        {
          if (fixedJavaValue.equals(actualJavaValue))
          {
            equalValues = true;
          }
          else if (fixedJavaValue instanceof Comparable)
          {
            // equals can reject values that compareTo finds equal. BigDecimal, for instance,
            // treats 1.0 and 1.00 as unequal under equals but equal under compareTo.
            int compareValue = ((Comparable) fixedJavaValue).compareTo(actualJavaValue);
            if (compareValue == 0)
            {
              equalValues = true;
            }
          }
        }
      }
      catch (Exception ignored)
      {
      }
    }
    return equalValues;
  }
  
  // Returns the node name for elements and attributes without a namespace,
  // the local name otherwise.
  private static String _getLocalName(Node node)
  {
    if (node != null)
    {
      switch (node.getNodeType())
      {
        case Node.ELEMENT_NODE:
        case Node.ATTRIBUTE_NODE:
          // Nodes created without namespace support have a null local name, so their node name is
          // used instead. Any other node type gives null.
          if (node.getNamespaceURI() == null)
          {
            return node.getNodeName();
          }
          return node.getLocalName();
        default:
          break;
      }
    }
    return null;
  }
  
  private static boolean _hasNonWhitespaceChars(String characterData)
  {
    // Only space, tab, LF and CR count as whitespace. A non-breaking space, for example, counts as
    // content.
    char[] chars = characterData.toCharArray();
    for (int i=0; i<chars.length; i++)
    {
      char c = chars[i];
      switch (c)
      {
        case ' ':
        case '\t':
        case '\n':
        case '\r':
          continue;
        default:
          return true;
      }
    }
    return false;
  }
  
  private static Logger _sLogger = null;
  
  
  private static final HashSet _IGNORED_ATTR_NAMESPACES;
  private static final HashSet _IGNORED_ELEMENTS;
  private static final HashSet _LAX_WILDCARD_NAMESPACES;
  
  private static final String _VALIDATOR_BUNDLE = "oracle.bali.xml.validator.resource.ValidatorBundle";
  private static final String _KEY_WARNING_GRAMMAR_UNAVAILABLE = "WARNING_GRAMMAR_UNAVAILABLE";
  private static final String _KEY_WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE = "WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE";
  private static final String _KEY_ERROR_ELEMENT_UNKNOWN = "ERROR_ELEMENT_UNKNOWN";
  private static final String _KEY_ERROR_ELEMENT_UNEXPECTED = "ERROR_ELEMENT_UNEXPECTED";
  private static final String _KEY_ERROR_ELEMENT_SIMPLE_TYPE = "ERROR_ELEMENT_SIMPLE_TYPE";
  private static final String _KEY_ERROR_ELEMENT_SIMPLE_TYPE_ANON = "ERROR_ELEMENT_SIMPLE_TYPE_ANON";
  private static final String _KEY_ERROR_ELEMENT_MISSING = "ERROR_ELEMENT_MISSING";
  private static final String _KEY_ERROR_ELEMENT_MISSING_UNSPECIFIED = "ERROR_ELEMENT_MISSING_UNSPECIFIED";
  private static final String _KEY_ERROR_ELEMENT_RESTRICTED = "ERROR_ELEMENT_RESTRICTED";
  private static final String _KEY_ERROR_ELEMENT_FIXED = "ERROR_ELEMENT_FIXED";
  private static final String _KEY_WARNING_ELEMENT_TYPE_NULL = "WARNING_ELEMENT_TYPE_NULL";
  private static final String _KEY_ERROR_ATTRIBUTE_UNKNOWN = "ERROR_ATTRIBUTE_UNKNOWN";
  private static final String _KEY_ERROR_ATTRIBUTE_SIMPLE_TYPE = "ERROR_ATTRIBUTE_SIMPLE_TYPE";
  private static final String _KEY_ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON = "ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON";
  private static final String _KEY_ERROR_ATTRIBUTE_MISSING = "ERROR_ATTRIBUTE_MISSING";
  private static final String _KEY_ERROR_ATTRIBUTE_FIXED = "ERROR_ATTRIBUTE_FIXED";
  private static final String _KEY_WARNING_ATTRIBUTE_TYPE_NULL = "WARNING_ATTRIBUTE_TYPE_NULL";
  private static final String _KEY_WARNING_ATTRIBUTE_UNKNOWN = "WARNING_ATTRIBUTE_UNKNOWN";
  private static final String _KEY_ERROR_CHARACTER_DATA_NOT_ALLOWED = "ERROR_CHARACTER_DATA_NOT_ALLOWED";
  private static final String _KEY_ERROR_TOO_MANY = "ERROR_TOO_MANY";
  private static final String _KEY_ERROR_TOO_FEW = "ERROR_TOO_FEW";
  private static final String _KEY_ERROR_SEQUENCE = "ERROR_SEQUENCE";
  private static final String _KEY_ERROR_UNIQUE_IN_FILE = "ERROR_UNIQUE_IN_FILE";
  private static final String _KEY_ERROR_UNBOUND_IDREF = "ERROR_UNBOUND_IDREF";
    
  public static final String XML_NAMESPACE = "http://www.w3.org/XML/1998/namespace";
  public static final String XMLNS_NAMESPACE = "http://www.w3.org/2000/xmlns/";
  public static final String XSI_NAMESPACE = "http://www.w3.org/2001/XMLSchema-instance";
  // Attributes in this namespace are never reported as unknown.
  public static final String IGNORED_NAMESPACE =
    "http://xmlns.oracle.com/jdeveloper/xmlef/ignored";
  
  // Errors raised for invalid arguments or documents before any grammar
  // validation takes place.
  private static final String _ERROR_ARG_NULL = "Null DOM node passed as argument to Validator";
  private static final String _ERROR_NO_OWNER = "Attr with no owner Element passed as argument to Validator";
  private static final String _ERROR_NULL_DOCUMENT_ELEMENT = "Document has no root element";
  
  
  static
  {
    _IGNORED_ATTR_NAMESPACES = new HashSet();
    // Namespaces whose unknown attributes are not reported.
    _IGNORED_ATTR_NAMESPACES.add(XML_NAMESPACE);
    // A namespace-aware DOM lists namespace declarations in the attribute map under this
    // namespace. Without this entry, every xmlns attribute would be reported as unknown.
    _IGNORED_ATTR_NAMESPACES.add(XMLNS_NAMESPACE);
    _IGNORED_ATTR_NAMESPACES.add(XSI_NAMESPACE);
    _IGNORED_ATTR_NAMESPACES.add(IGNORED_NAMESPACE);
    
    _IGNORED_ELEMENTS = new HashSet();
    QualifiedName jspComment10 = 
      QualifiedName.getQualifiedName("http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd",
                                     "jspComment");
    QualifiedName jspComment20 =
      QualifiedName.getQualifiedName("http://java.sun.com/products/jsp/dtd/jsp_2_0.dtd",
                                     "jspComment");
    _IGNORED_ELEMENTS.add(jspComment10);
    _IGNORED_ELEMENTS.add(jspComment20);
    
    _LAX_WILDCARD_NAMESPACES = new HashSet();
    // Elements matched by wildcards declared in these namespaces are
    // validated laxly.
    _LAX_WILDCARD_NAMESPACES.add("http://java.sun.com/JSF/Configuration");
  }
  
  
  //--------------------------------------------------------------------------//
  // Convenience methods that build a DefaultValidationContext from a
  // GrammarProvider, an ErrorHandler and an optional ValidatorCallback.
  //--------------------------------------------------------------------------//
  
  
  /**
   * Validates the subtree rooted at a DOM node against an XML grammar.
   * Errors are reported to the specified ErrorHandler.
   */
  public static boolean validateSubtree(GrammarProvider provider,
                                        Node root,
                                        ErrorHandler errorHandler)
  {
    // These overloads differ by parameter order. The provider-first form takes any Node, and the
    // root-first form takes an Element.
    return validateSubtree(provider, root, errorHandler, null);
  }

  /**
   * Validates the subtree rooted at a DOM node against an XML grammar.
   * Errors are reported to the specified ErrorHandler.
   */
  public static boolean validateSubtree(GrammarProvider provider,
                                        Node root,
                                        ErrorHandler errorHandler,
                                        ValidatorCallback validatorCallback)
  {
    // Each call builds a new resolver from the provider.
    DefaultValidationContext context = 
      new DefaultValidationContext(new GrammarResolver(provider), errorHandler,
                                   validatorCallback);
    return validateSubtree(context, root);
  }
  
  /**
   * Validates a DOM document against an XML grammar. If errors are encountered,
   * they are returned to a specified ErrorHandler.
   */
  public static boolean validateDocument(Document document, 
                                         ErrorHandler errorHandler,
                                         GrammarProvider provider)
  {
    return validateDocument(document, errorHandler, provider, null);
  }
  
  /**
   * Validates a DOM document against an XML grammar. If errors are 
   * encountered, they are returned to a specified ErrorHandler.
   */
  public static boolean validateDocument(Document document, 
                                         ErrorHandler errorHandler,
                                         GrammarProvider provider,
                                         ValidatorCallback validatorCallback)    
  {
    DefaultValidationContext context = 
      new DefaultValidationContext(new GrammarResolver(provider), errorHandler,
                                   validatorCallback);
    return validateDocument(context, document);
  }
 
  /**
   * Validates a DOM element and the subtree rooted at that element against an
   * XML grammar. If errors are encountered, they are returned to a specified
   * ErrorHandler.
   */
  public static boolean validateSubtree(Element root,
                                        ErrorHandler errorHandler,
                                        GrammarProvider provider)
  {
    return validateSubtree(root, errorHandler, provider, null);
  }

  /**
   * Validates a DOM element and the subtree rooted at that element against an
   * XML grammar. If errors are encountered, they are returned to a specified
   * ErrorHandler.
   */
  public static boolean validateSubtree(Element root,
                                        ErrorHandler errorHandler,
                                        GrammarProvider provider,
                                        ValidatorCallback validatorCallback)
  {
    return validateSubtree(root, errorHandler, provider, validatorCallback, true);
  }
  
  /**
   * Validates a DOM element, and its subtree if deep is true, against an
   * XML grammar. If errors are encountered, they are returned to a specified
   * ErrorHandler.
   */
  public static boolean validateSubtree(Element root, 
                                        ErrorHandler errorHandler,
                                        GrammarProvider provider,
                                        ValidatorCallback validatorCallback,
                                        boolean deep)
  {
    DefaultValidationContext context = 
      new DefaultValidationContext(new GrammarResolver(provider), errorHandler,
                                   validatorCallback);
    // With deep set to false, only the root's attributes and simple content are checked.
    return validateElement(context, root, deep);
  }
  
  /**
   * Validates an attribute against an XML grammar. If errors are encountered,
   * they are returned to a specified ErrorHandler.
   */
  public static boolean validateAttribute(Attr attribute,
                                          ErrorHandler errorHandler,
                                          GrammarProvider provider)
  {
    return validateAttribute(attribute, errorHandler, provider, null);
  }

  /**
   * Validates an attribute against an XML grammar. If errors are encountered,
   * they are returned to a specified ErrorHandler.
   */
  public static boolean validateAttribute(Attr attribute,
                                          ErrorHandler errorHandler,
                                          GrammarProvider provider,
                                          ValidatorCallback validatorCallback)
  {
    DefaultValidationContext context = 
      new DefaultValidationContext(new GrammarResolver(provider), errorHandler,
                                   validatorCallback); 
    return validateAttribute(context, attribute);
  }

}
