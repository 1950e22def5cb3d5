package oracle.mds.melement;

import java.util.Iterator;

import javax.servlet.jsp.el.VariableResolver;

/**
 * An element of the MElement content of a metadata object. Attribute
 * and element values are typed after the grammar of the document.
 */
public abstract class MElement
  implements MNode
{
  /**
   * Gets the typed value of an attribute.
   * @param ns namespace of the attribute
   * @param name local name of the attribute
   * @return the value, or null if the attribute is absent
   */
  public Object getAttributeValue(String ns, String name)
  {
    return getAttributeValue(ns, name, null);
  }

  /**
   * Gets the typed value of an attribute without namespace.
   * @param name local name of the attribute
   * @return the value, or null if the attribute is absent
   */
  public Object getAttributeValue(String name)
  {
    return getAttributeValue(null, name, null);
  }

  /**
   * Gets the typed value of an attribute.
   * @param ns namespace of the attribute
   * @param name local name of the attribute
   * @param resolver resolves the variables of an EL value, or null
   * @return the value, or null if the attribute is absent
   */
  public abstract Object getAttributeValue(String ns, String name,
                                           VariableResolver resolver);

  /**
   * @param includeDefaults whether attributes with schema defaults are listed
   * @return an iterator over the {@link MAttribute}s of this element
   */
  public abstract Iterator getAttributeList(boolean includeDefaults);

  /**
   * @return the child nodes of this element
   */
  public abstract MNodeList getChildren();

  /**
   * @return the typed value of a simple-typed element, or null
   */
  public abstract Object getElementValue();

  /**
   * @return the local name of this element
   */
  public abstract String getLocalName();

  /**
   * @return the namespace of this element
   */
  public abstract String getNamespaceURI();

  /**
   * @return the prefix of this element
   */
  public abstract String getPrefix();

  /**
   * @return the qualified name (prefix:localName) of this element
   */
  public abstract String getQName();

  /**
   * @return the local reference (id) of this element, or null
   */
  public abstract String getLocalRef();

  /**
   * @return the client object associated with this element
   */
  public abstract Object getClientObject();

  /**
   * Associates a client object with this element.
   */
  public abstract void setClientObject(Object obj);
}
