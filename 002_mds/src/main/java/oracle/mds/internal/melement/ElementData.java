package oracle.mds.internal.melement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.jsp.el.VariableResolver;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.metadata.XmlKey;
import oracle.mds.core.MDSReference;
import oracle.mds.el.Expression;
import oracle.mds.internal.util.TypeUtil;
import oracle.mds.melement.MNode;
import oracle.mds.melement.MNodeList;

import org.xml.sax.Attributes;

/**
 * The internal data associated with an MElement
 */
final class ElementData implements Cloneable {
  private Map mAttributes;
  private NamespaceNameMap mNamespaceAttributes;
  private MNodeListImpl mChildren;
  private ElementDef mElementDef;
  private XmlKey mXmlKey;
  private MDSReference mBaseDocRef;
  private String mNamespace;
  private int mColonPos = -1;
  private String mQName;
  private MTextImpl mValue;

  // Constant bit masks for the flags.  Each one is a different bit in the
  // integer field, using the convenient notation where the first bit is the
  // least significant bit in the integer.
  private static final int HAS_EXTENDS_FLAG = 1; // First (least significant) bit

  /* Constants to indicate the element's cache sizes. */
  private int[] mCacheSizes;
  /**
   * Index into mCacheSizes; this slot holds the initial capacity of the map of unqualified
   * attributes.
   */
  private static final int CACHE_SIZE_ATTRS = 0;

  private static final int[] BASE_CACHE_SIZES = {
      30
  };

  private static final int[] CUST_CACHE_SIZES = {
      10
  };

  private int mFlags;

  ElementData(MDSReference baseDoc, String namespace, String qname, ElementDef def, XmlKey xmlKey) {
    mElementDef = def;
    mXmlKey = xmlKey;

    // An empty namespace is stored as null, so unqualified elements always report a null namespace
    // URI.
    if (namespace != null && namespace.length() == 0) {
      mNamespace = null;
    } else {
      mNamespace = namespace;
    }

    mQName = qname;

    // qname must not be null. The colon position is cached for getPrefix() and getLocalName(); -1
    // means no prefix. For example, "af:form" gives 2, prefix "af" and local name "form".
    mColonPos = qname.indexOf(':');

    mBaseDocRef = baseDoc;

    // Must be set before initAttributes(), which reads the attribute capacity from this array (30
    // here).
    mCacheSizes = BASE_CACHE_SIZES;

    mValue = null;

    // mAttributes will be managed internally
    initAttributes();

  }

  void addChild(MNode n) {
    // The child list is created only when the first child is added, so mChildren stays null for
    // elements without children.
    if (mChildren == null) {
      mChildren = new MNodeListImpl();
    }

    mChildren.add(n);
  }

  /**
   * super.clone() copies the fields shallowly. The attribute maps and the child list are then
   * copied so the clone can change them independently. The base document is repointed at the
   * cloned document. The value and the element definition stay shared.
   */
  Object clone(MDocument clonedDoc) {
    ElementData retval;

    try {
      retval = (ElementData)super.clone();
    } catch (CloneNotSupportedException e) {
      retval = null;
    }

    retval.mBaseDocRef = clonedDoc.getMOName();

    if (mAttributes != null) {
      // HashMap.clone() copies the map but not its entries, so both elements share the same
      // MAttributeImpl objects.
      retval.mAttributes = (Map)((HashMap)mAttributes).clone();
    }

    if (mNamespaceAttributes != null) {
      retval.mNamespaceAttributes = (NamespaceNameMap)mNamespaceAttributes.clone();
    }

    if (mChildren != null) {
      retval.mChildren = mChildren.clone(clonedDoc);
    }

    return retval;
  }

  /**
   * Gets the value of an attribute.
   *
   * @param namespace the namespace of the attribute.  If the attribute is
   *                  unqualified, then this parameter is null.
   * @param localName the local name of the attribute
   * @return The value of the attribute, or null if it is not defined.
   */
  java.lang.Object getAttributeValue(String namespace, String localName,
                                     VariableResolver resolver) {
    java.lang.Object attrValue = null;

    MAttributeImpl attr = getAttrObj(namespace, localName);

    if (attr != null) {
      if (resolver != null) {
        attrValue = attr.getValue(resolver);
      } else {
        attrValue = attr.getValue();
      }
    }

    return attrValue;
  }

  /**
   * Gets the expression stored in an attribute. If the attribute contains an
   * expression, then the expression will be returned. If the attribute does
   * not contain an expression, then the method returns null.
   *
   * @param namespace the namespace of the attribute.  If the attribute is
   *                  unqualified, then this parameter is null.
   * @param localName the local name of the attribute
   * @return An expression object, or null if the attribute does not contain
   *         an expression
   */
  Expression getAttributeExpression(String namespace, String localName) {
    Expression exp = null;

    MAttributeImpl attr = getAttrObj(namespace, localName);

    if (attr != null) {
      exp = attr.getValueExpression();
    }

    return exp;
  }

  List getAttributeList() {
    // Both maps always exist after the constructor. Unqualified attributes come first in the list,
    // followed by namespaced ones.
    List nsAttributes = mNamespaceAttributes.getList();

    List retval = new ArrayList(mAttributes.size() + nsAttributes.size());

    retval.addAll(mAttributes.values());
    retval.addAll(nsAttributes);

    return retval;
  }

  MDSReference getBaseDocument() {
    return mBaseDocRef;
  }

  MNodeList getChildren() {
    // For a simple-typed element, the text value is wrapped in a new one-item list on each call,
    // or null is returned if there is no value. For other elements, the result is null until a
    // child is added.
    if (!TypeUtil.isSimpleType(TypeUtil.getElementType(getElementDef()))) {
      return mChildren;
    } else {
      if (mValue != null) {
        MNodeListImpl retval = new MNodeListImpl(1);
        retval.add(mValue);
        return retval;
      } else {
        return null;
      }
    }
  }

  ElementDef getElementDef() {
    return mElementDef;
  }

  String getLocalName() {
    if (mColonPos == -1) {
      return mQName;
    } else {
      return mQName.substring(mColonPos + 1);
    }

  }

  String getNamespaceURI() {
    return mNamespace;
  }

  String getPrefix() {
    if (mColonPos == -1) {
      return null;
    } else {
      return mQName.substring(0, mColonPos);
    }
  }

  String getQName() {
    return mQName;
  }

  Object getValue() {
    if (mValue == null) {
      return null;
    }

    return mValue.getValue();
  }

  XmlKey getXmlKey() {
    return mXmlKey;
  }

  /**
   * Returns whether this element has an extends attribute
   *
   * @return boolean
   */
  boolean hasExtends() {
    // The flag is only ever set in this class and never cleared.
    return ((mFlags & HAS_EXTENDS_FLAG) != 0);
  }

  /**
   * Set the attributes for this element
   */
  boolean setAttributes(Attributes attrs) {
    if (attrs == null) {
      return false;
    }

    boolean hasExtends = false;
    int attrLength = attrs.getLength();

    for (int i = 0; i < attrLength; ++i) {
      String localName = attrs.getLocalName(i);

      String attrValue = attrs.getValue(i);
      String qName = attrs.getQName(i);
      String ns = attrs.getURI(i);

      MAttributeImpl attr =
        new MAttributeImpl(qName, ns, localName, attrValue, this.getNamespaceURI(),
                           this.getLocalName(), this.getElementDef(), this.mBaseDocRef);

      // An attribute with the same name and namespace replaces the earlier one.
      setAttribute(attr);

      // Matches on the local name alone, so an "extends" attribute in any namespace sets the flag.
      if ("extends".equals(localName)) {
        hasExtends = true;
      }
    }

    if (hasExtends) {
      mFlags |= HAS_EXTENDS_FLAG;
    }

    // Reports only what this call saw; a flag set by an earlier call stays set.
    return hasExtends;
  }

  /**
   * Sets an un-typed attribute value.
   *
   * @param namespace the namespace of the attribute.  If the attribute is
   *                  unqualified, then this parameter is null.
   * @param localName the local name of the attribute
   * @param attrValue the attribute value
   */
  void setAttributeValue(String namespace, String localName, java.lang.Object attrValue) {
    MAttributeImpl attr = null;
    Class valueClass = null;

    if (attrValue != null) {
      valueClass = attrValue.getClass();
    }

    // The class must match exactly, so a subclass of Expression takes the last branch and is
    // stored with the expression flag off. String values go through the parsing constructor, which
    // detects EL expressions and converts the value using the element's definition.
    if (valueClass == String.class) {
      attr = new MAttributeImpl(localName, namespace, null, (String)attrValue, this
          .getNamespaceURI(), this
          .getLocalName(), this.getElementDef(), this.mBaseDocRef);
    } else if (valueClass == Expression.class) {
      attr = new MAttributeImpl(localName, namespace, null, this.mBaseDocRef, attrValue, true);
    } else {
      attr = new MAttributeImpl(localName, namespace, null, this.mBaseDocRef, attrValue, false);
    }

    setAttribute(attr);
  }

  void setAttribute(MAttributeImpl attr) {
    String attrNS = attr.getNamespaceURI();

    // An empty namespace counts as unqualified, the same rule getAttrObj() uses for lookups.
    if (attrNS == null || attrNS.length() == 0) {
      mAttributes.put(attr.getLocalName(), attr);
    } else {

      mNamespaceAttributes.set(attrNS, attr.getLocalName(), attr);
    }
  }

  void setChildren(MNodeListImpl children) {
    mChildren = children;
  }

  void setValue(Object value) {
    // Null clears the value, and getChildren() then returns null for simple types.
    if (value == null) {
      mValue = null;
    } else {
      mValue = new MTextImpl(value, false);
    }
  }

  /**
   * Gets the object that represents a specific attribute.
   *
   * @param namespace the namespace of the attribute.  If the attribute is
   *                  unqualified, then this parameter is null.
   * @param localName the local name of the attribute
   * @return A MAttributeImpl object, or null if the attribute is not defined.
   */
  private MAttributeImpl getAttrObj(String namespace, String localName) {
    MAttributeImpl attr = null;

    // Null and empty namespaces both look in the unqualified map.
    if (namespace == null || namespace.length() == 0) {
      attr = (MAttributeImpl)mAttributes.get(localName);
    } else {
      attr = (MAttributeImpl)mNamespaceAttributes.get(namespace, localName);
    }

    return (attr);
  }

  private void initAttributes() {
    mAttributes = new HashMap(mCacheSizes[CACHE_SIZE_ATTRS]);
    mNamespaceAttributes = new NamespaceNameMap();
  }

}
