package oracle.mds.internal.melement;

import javax.servlet.jsp.el.VariableResolver;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.mds.core.MDSReference;
import oracle.mds.core.ReferenceException;
import oracle.mds.el.Expression;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.el.ELUtils;
import oracle.mds.internal.model.ImmutableModelAttribute;
import oracle.mds.internal.type.MDSTypeUtils;
import oracle.mds.melement.MAttribute;

/**
 * Represents an attribute of an element.
 */
public final class MAttributeImpl extends MAttribute implements ImmutableModelAttribute {
  private String mNamespace;
  private int mColonPos = -1;
  private String mQName;
  private Object mValue;

  // Flags for various states
  private int mFlags;

  // Constant bit masks for the flags.  Each one is a different bit in the
  // integer field, using the convenient notation where the first bit is the
  // least significant bit in the integer.
  private static final int FLAG_IS_EXPRESSION = 1; // First (least significant) bit
  /**
   * Each flag is a separate bit, so one attribute can be an expression, a component reference and
   * an element ID at once.
   */
  private static final int FLAG_IS_COMPONENTREF = 2; // Second bit in field
  private static final int FLAG_IS_ELEMENTID = 4; // Third bit in field

  public boolean equals(Object arg) {
    if (arg == null) {
      return false;
    }

    if (!(arg instanceof MAttribute)) {
      return false;
    }

    MAttribute other = (MAttribute)arg;

    // The prefix and namespace must both match. Two null namespaces count as equal. Because the
    // qualified name includes the prefix, the same local name under different prefixes is unequal.
    return (mQName.equals(other.getQName()) &&
            ((mNamespace == null && other.getNamespaceURI() == null) ||
             (mNamespace != null && mNamespace.equals(other.getNamespaceURI()))));
  }

  /**
   * Uses only the qualified name, which stays consistent with equals() because equal attributes
   * share a qualified name.
   */
  public int hashCode() {
    return (mQName.hashCode());
  }

  /**
  * Gets the local name of an attribute.
  *
  * @return the local name of the attribute.
  */
  public String getLocalName() {
    if (mColonPos == -1) {
      return mQName;
    } else {
      return mQName.substring(mColonPos + 1);
    }
  }

  /**
  * Gets the namespace of an attribute
  *
  * @return the namespace of the attribute, or null if the attribute is
  * not qualified.
  */
  public String getNamespace() {
    return getNamespaceURI();
  }

  public String getNamespaceURI() {
    return mNamespace;
  }

  public String getPrefix() {
    if (mColonPos == -1) {
      return null;
    } else {
      return mQName.substring(0, mColonPos);
    }
  }

  /**
  * Gets the qualified name of an attribute
  *
  * @return the qualified name of the attribute.
  */
  public String getQName() {
    return mQName;
  }

  /**
   * Gets the value of an attribute.
   *
   * @return The value of the attribute.  All primitive types are returned
   *  as the appropriate object wrappers (e.g., java.lang.Integer,
   *  java.lang.Double).  Component references are returned
   *  as MDSReference objects.
   * @see #getValue(VariableResolver)
   */
  public Object getValue() {
    Object attrValue = getRawValue();

    // Returns the expression's text without evaluating it.
    if (attrValue != null && isExpression()) {
      attrValue = ((Expression)attrValue).toString();
    }

    return attrValue;
  }

  /**
   * Gets the value of an attribute.
   * @param resolver a VariableResolver object that gets used to evaluate
   *  the attribute's value, if the attribute is an expression.  If the
   *  attribute is not an expression, then this parameter is ignored
   *  (it can be null).
   * @returns The value of the attribute.  This should be the same value
   * as returned by {@link #getValue()}, unless the attribute value is a
   * non-null expression, in which case, the value will be the result
   * of evaluating the expression with the specified resolver (which could
   * be null if no expression variables are used).
   * @see #getValue()
   */
  public Object getValue(VariableResolver resolver) {
    Object attrValue = getRawValue();

    if (attrValue != null) {
      if (isExpression()) {
        // The expression is evaluated again on every call with the given resolver.
        attrValue = ((Expression)attrValue).getValue(resolver);
      }
    }

    return attrValue;
  }

  public Expression getValueExpression() {
    Expression rVal = null;

    if (isExpression()) {
      rVal = (Expression)getRawValue();
    }

    return rVal;
  }

  /**
   * Returns whether or not the attribute value is an expression.
   * @return boolean, that is true if the attribute is an expression, or
   * false if it is not an expression.
   */
  public boolean isExpression() {
    return ((mFlags & FLAG_IS_EXPRESSION) != 0);
  }

  // constructor called with a non-string value
  MAttributeImpl(String qName, final String namespace, final String localName,
                 final MDSReference baseDoc, final Object mvalue, boolean isExpression) {
    // The value is stored exactly as given, with no type check or conversion.
    this(qName, namespace, localName);
    mValue = mvalue;
    if (isExpression) {
      setIsExpression();
    }
  }

  // constructor called as a String
  MAttributeImpl(String qName, final String namespace, final String localName,
                 final String svalue, final String elementNamespace,
                 final String elementLocalName, final ElementDef elementDef,
                 final MDSReference baseDoc) {
    this(qName, namespace, localName);

    // if mvalue is not a constant string, set expression flag
    if (ELUtils.containsExpression(svalue)) {
      setIsExpression();
    }

    AttributeDef attDef = null;

    if (elementDef != null) {
      // Uses the normalized namespace and the local name derived from the qualified name.
      attDef = elementDef.getAttributeDefByName(this.getNamespaceURI(), this.getLocalName());
    }

    // Order of cases: an attribute defined in the grammar is typed by its definition; mds:id is
    // kept as a raw string and marked as an element ID; otherwise the attribute is rejected if the
    // element's definition disallows its namespace. Attributes in the mds/user namespace and those
    // on attributeSet elements are exempt from that rejection. Anything left is converted with no
    // definition.
    if (attDef != null) {
      setTypedValue(attDef, svalue, baseDoc);
    } else if (namespace != null && namespace.equals("http://xmlns.oracle.com/mds") &&
               "id".equals(this.getLocalName())) {
      setIsElementID();
      mValue = svalue;
    } else if (elementDef != null &&
               (namespace == null || !namespace.equals("http://xmlns.oracle.com/mds/user")) &&
               !"attributeSet".equals(elementLocalName) &&
               !MDSTypeUtils.isAttributeAllowed(elementDef, false, namespace)) {
      // Namespace declarations are kept as plain strings rather than rejected.
      if (qName.startsWith("xmlns:") || qName.equals("xmlns")
      ) {
        mValue = svalue;
      } else {
        // baseDoc must not be null here, since its text goes into the message.
        throw new MDSRuntimeException(null, "ATTR_NOT_ALLOWED",
                                      new Object[] {
                                      qName, elementLocalName, elementNamespace,
                                      baseDoc.toString()
                                      });
      }
    } else {
      mValue = ELUtils.getValue(null, svalue, this.isExpression());
    }
  }

  boolean isComponentRef() {
    return ((mFlags & FLAG_IS_COMPONENTREF) != 0);
  }

  boolean isElementID() {
    return ((mFlags & FLAG_IS_ELEMENTID) != 0);
  }

  private MAttributeImpl(String qName, final String namespace, final String localName) {
    // At least one name is required. A given qName takes precedence, and the localName argument is
    // then ignored because the local name is derived from qName.
    if (localName == null && qName == null) {
      throw new IllegalArgumentException();
    }

    if (namespace != null && namespace.length() == 0) {
      mNamespace = null;
    } else {
      mNamespace = namespace;
    }

    mColonPos = -1;

    if (qName == null) {
      mQName = localName;
    } else {
      mQName = qName;
      // For example, "mds:id" gives 3, prefix "mds" and local name "id".
      mColonPos = qName.indexOf(':');
    }
  }

  /**
   * Here's where we handle the componentRef.
   *
   * @param attrValue The attribute value.  This value is assumed to be in
   *                  the serialized value format of a proper component reference.
   * @param baseDoc A path to a metadata document in which the reference
   *                is to be resolved.
   */
  private void setMDSReferenceValue(final String attrValue, final String typeName,
                                    final MDSReference baseDoc) {
    try {
      // The reference is resolved relative to baseDoc. The component-reference flag is set only if
      // creation succeeds; a ReferenceException becomes a runtime exception naming the value,
      // attribute, type and document.
      mValue = MDSReference.create(baseDoc, attrValue); // could throw something
      setIsComponentRef();
    } catch (ReferenceException e) {
      throw new MDSRuntimeException(null,
                                    "INVALID_ATTRIBUTE_VALUE_2",
                                    new Object[] {
                                    attrValue, getQName(),
                                    typeName, baseDoc.toString()
                                    });
    }
  }

  /**
   * Does the heavy lifting for constructing the typed attribute objects.
   *
   * @param attDef the definition of the attribute
   * @param attrValue The attribute value.
   * @param baseDoc A path to a metadata document in which the reference
   *                is to be resolved (if the attribute happens to be a
   *                component reference).
   */
  private void setTypedValue(final AttributeDef attDef, final String attrValue,
                             final MDSReference baseDoc) {
    String typeName = attDef.getType().getName();

    // componentRef values become MDSReference objects; every other type is converted by ELUtils.
    if (typeName != null && typeName.equals("componentRef")) {
      setMDSReferenceValue(attrValue, typeName, baseDoc);
    } else {
      mValue = ELUtils.getValue(attDef, attrValue, isExpression());
    }

    // Attributes of type ID are also marked as element IDs, in addition to mds:id.
    if (typeName != null && typeName.equals("ID")) {
      setIsElementID();
    }
  }

  private Object getRawValue() {
    return mValue;
  }

  private void setIsExpression() {
    mFlags |= FLAG_IS_EXPRESSION;
  }

  private void setIsComponentRef() {
    mFlags |= FLAG_IS_COMPONENTREF;
  }

  private void setIsElementID() {
    mFlags |= FLAG_IS_ELEMENTID;
  }
}
