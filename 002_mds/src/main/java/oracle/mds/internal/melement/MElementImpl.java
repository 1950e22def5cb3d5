package oracle.mds.internal.melement;

import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.el.VariableResolver;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.mds.core.MDSReference;
import oracle.mds.el.Expression;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.util.DatatypeConversion;
import oracle.mds.internal.util.TypeUtil;
import oracle.mds.melement.MAttribute;
import oracle.mds.melement.MElement;
import oracle.mds.melement.MNode;
import oracle.mds.melement.MNodeList;
import oracle.mds.melement.MText;

import org.w3c.dom.Node;

public class MElementImpl
  extends      MElement
  implements   Cloneable
{
  public void addNode(MNode node)
  {
    getElementData().addChild(node);
  }

  /**
   * For a simple-typed element, text is not kept as a child. It is appended to the current value,
   * validated, and stored as a typed value; the CDATA flag is then not kept. Any other element
   * gets a text child.
   */
  public void addText(String cdata, boolean isCDATA)
  {
    ElementData
      eData   = getElementData();
    ElementDef
      eDef    = eData.getElementDef();
    Type
      eType   = null;

    if (eDef != null)
    {
      eType = eDef.getType();
    }

    if (TypeUtil.isSimpleType(eType))
    {
      // Append to most recently added text
      Object mientry = eData.getValue();

      if (mientry != null)
      {
        // For example, a stored value 12 followed by text "34" gives "1234", which is validated as
        // a whole.
        cdata = (new StringBuffer()).append(mientry.toString()).append(cdata).toString();
      }

      SimpleType    simpleType = (SimpleType)eType;

      try
      {
        simpleType.validateValue(cdata);
      }
      catch (GrammarException ge)
      {
        // Only the wrapped source exception is passed on.
        throw new MDSRuntimeException(ge.getSourceException());
      }
      eData.setValue(
              DatatypeConversion.getSimpleTypeValue(simpleType, cdata));
    }
    else
    {
      MTextImpl           mText;

      mText  = new MTextImpl(cdata, isCDATA);

      getElementData().addChild(mText);
    }
  }

  /**
   * Gets an attribute/child element by name
   * @param ns namespace of the attribute/child element
   * @param name name of the attribute/child element
   * @return the object value which can be an Expression or template object
   *         for attributes and a node for child elements
   */
  public Object getAttribute(String ns, String name)
  {
    return getAttributeValue(ns, name);
  }

  /**
   * @return non namespaced name of the element in this node.
   */
  public String getName()
  {
    return getLocalName();
  }

  /**
   * @return the namespace of the element in this node.
   */
  public String getNamespace()
  {
    return getNamespaceURI();
  }

  /**
   * @return type of node
   */
  public short getNodeType()
  {
    return Node.ELEMENT_NODE;
  }

  /**
   * @return the object representing the value of element
   *         e.g. java.lang.Integer for integer types.
   */
  public Object getElementValue()
  {
    return mElementData.getValue();
  }

  /**
   * @return xml key uniquely identifying the Xml node in an exploded
   *         container. Composed of document type qualified of grammar and
   *         element Name path from root
   * @see XmlKey
   */
  public XmlKey getXmlKey()
  {
    return mElementData.getXmlKey();
  }

  /**
   * Sets an attribute/child element with namespace and name.
   * @param ns namespace of the attribute/child element
   * @param name name of the attribute/child element
   * @param attrOrElementObj value of the attribute/child element.
   *        It is an <code>Expression</code> or a list of nodes.
   */
  public void setAttribute(String  ns, String  name, Object  attrOrElementObj)
  {
     getElementData().setAttributeValue
       (ns, name, attrOrElementObj);
  }

  /**
   * Removes an attribute/child element with namespace and name.
   * @param ns namespace of the attribute/child element
   * @param name name of the attribute/child element
   */
  public void removeAttribute(String ns, String name)
  {
    getElementData().setAttributeValue(ns, name, null);
  }

   /**
   * Gets an attribute by name
   * @param ns namespace of the attribute
   * @param name name of the attribute
   * @return the Expression object
   */
  public Expression getAttributeExpression(String ns, String name)
  {
    return
      ((Expression)getAttrValueOrExpression(ns, name, null, true));
  }

  /**
   * Declared defaults are appended after the explicitly set attributes.
   */
  public Iterator getAttributeList()
  {
    // Create MAttribute defaults
    List       allAttrs  = getElementData().getAttributeList();
    ElementDef myEDef    = getElementDef();

    if (myEDef != null)
    {
      Iterator
        atrDefItr  = myEDef.getAttributeDefs().iterator();

      while (atrDefItr.hasNext())
      {
        AttributeDef
          attrDef = (AttributeDef)atrDefItr.next();

        if (attrDef.getDefaultValue() != null)
        {
          String
            ns   = attrDef.getTargetNamespace(),
            name = attrDef.getName();

          // A default is added only for attributes without an explicit value.
          if (mElementData.getAttributeValue(ns, name, null) == null)
            allAttrs.add(getDefaultMAttribute(ns, name));
        }
      }
    }

    return allAttrs.iterator();
  }

  public Iterator getAttributeList(boolean includeDefaults)
  {
    // With false, only explicitly set attributes are returned.
    if (includeDefaults)
      return getAttributeList();

    return getElementData().getAttributeList().iterator();
  }

  /**
   * Gets an attribute by name
   * @param ns namespace of the attribute
   * @param name name of the attribute
   * @param resolver used to resolve the token and inject variables
   * @return the object value of the attribute
   */
  public Object getAttributeValue(String           ns, 
                                  String           name, 
                                  VariableResolver resolver)
  {
    return getAttrValueOrExpression(ns, name, resolver, false);
  }

  public XmlKey getAttributeXmlKey(String ns, String name)
  {
    QualifiedName
      qName = QualifiedName.getQualifiedName(ns, name);

    return ImmutableXmlKey.createAttributeKey
      (mElementData.getXmlKey().getElementQNamePath(), qName);
  }

  public MNodeList getChildren()
  {
    return mElementData.getChildren();
  }

  /**
   * @return Client object that was set earlier or creates a new one
   *         if none was set.
   */
  final synchronized public Object getClientObject()
  {
    if (mClientObject != null)
    {
      return mClientObject;
    }

    return createImplementation();
  }


  public ElementDef getElementDef()
  {
    return mElementData.getElementDef();
  }

  /**
   * @return non namespaced name of this element
   */
  public String getLocalName()
  {
    return mElementData.getLocalName();
  }

  public String getLocalRef()
  {
    return (String)getAttributeValue("id");
  }

  /**
   * @return the namespace of this element
   */
  public String getNamespaceURI()
  {
    return mElementData.getNamespaceURI();
  }

  /**
   * Gets the prefix
   * @return prefix associated with this element's namespace token.
   */
  public String getPrefix()
  {
    return mElementData.getPrefix();
  }

  /**
   * @return returns Namespace qualified name for this element.
   */
  public String getQName()
  {
    return mElementData.getQName();
  }

  final synchronized public void setClientObject(Object obj)
  {
    mClientObject = obj;
  }

  // package constructor: resource uri, namespace, name

  MElementImpl(MDSReference   baseRes,
               String         ns,
               String         name,
               ElementDef     def,
               XmlKey         xmlKey)
  {
    this(new ElementData(baseRes, ns, name, def, xmlKey));
  }

  /**
   * Shallow copy with its own ElementData bound to mdoc; mClientObject is shared with the
   * original.
   */
  MElement clone(MDocument mdoc)
  {
    MElementImpl result = null;

    try
    {
      result = (MElementImpl)super.clone();
    }
    catch (CloneNotSupportedException ex)
    {
      // Can never happen
    }

    result.mElementData = (ElementData)mElementData.clone(mdoc);

    return result;
  }

  /**
   * The explicit value or expression is tried first. If it is null, the declared default from the
   * element definition is used. isExpr selects the expression form.
   */
  Object getAttrValueOrExpression(String            ns,
                                  String            name,
                                  VariableResolver  resolver,
                                  boolean           isExpr)
  {
    Object value;

    if (isExpr)
    {
      value = mElementData.getAttributeExpression(ns, name);
    }
    else
    {
      value = mElementData.getAttributeValue(ns, name, resolver);
    }

    if (value == null)
    {
      // Get the default value
      MAttribute  mAttr = getDefaultMAttribute(ns, name);

      if (mAttr != null)
      {
        if (isExpr)
          value = mAttr.getValueExpression();
        else
          value = mAttr.getValue(resolver);
      }
    }

    return value;
  }
  
  ElementData getElementData()
  {
    return mElementData;
  }
  
  Object getInheritedAttrValueOrExpression(MDSContext context, String name, boolean isExpr)
  {
    return null;
  }

  boolean isInherited()
  {
    return false;
  }

  // General method for element and attribute simple value get
  void setElementValue(MNodeList  mlist)
  {
    ElementDef  eDef    = getElementDef();
    Type        eType   = null;

    if (eDef != null)
    {
      eType = eDef.getType();
    }

    if (TypeUtil.isSimpleType(eType))
    {
      SimpleType    simpleType = (SimpleType)eType;
      if (mlist == null || mlist.length() == 0)
      {
        getElementData().setValue(null);

        return;
      }

      String
        value = "";

      // A single non-text child leaves the value as the empty string, which is still validated.
      if (mlist.length() == 1)
      {
        MNode mNode = mlist.item(0);
        
        if (mNode.getNodeType() == Node.TEXT_NODE ||
            mNode.getNodeType() == Node.CDATA_SECTION_NODE)
        {
          value = ((MText)mNode).getData();
        }
      }
      else
      {
        // Sized at 20 characters per child, so 3 children start with room for 60; the buffer grows
        // past that as needed.
        StringBuffer
          textBuffer = new StringBuffer(mlist.length() * 20);

        for (int mItr = 0; mItr < mlist.length(); mItr++)
        {
          MNode mNode = mlist.item(mItr);
          
          if (mNode.getNodeType() == Node.TEXT_NODE ||
              mNode.getNodeType() == Node.CDATA_SECTION_NODE)
          {
            textBuffer.append(((MText)mNode).getData());
          }
        }      

        value = textBuffer.toString();
      }
      
      try
      {
        simpleType.validateValue(value);  
      }
      catch (GrammarException ge)
      {
        throw new MDSRuntimeException(ge.getSourceException());
      }  
 
      Object simpleTypeValue = 
        DatatypeConversion.getSimpleTypeValue(simpleType, value);
      getElementData().setValue(simpleTypeValue);
    }
  }

  Object createImplementation()
  {
    String element = getNamespace();

    // Check for metadata elements
    if (getLocalName().equals("attributeSet") &&
        element.equals("http://xmlns.oracle.com/mds"))
    {
      return null;
    }
    else
    {
      return null;
    }
  }

  /**
   * Returns null when there is no element definition, no matching attribute definition, or no
   * default value.
   */
  private MAttribute getDefaultMAttribute(String ns, String name)
  {
    MAttribute
      mAttr = null;

    ElementDef
      eDef  = getElementDef();

    if (eDef == null)
    {
      return mAttr;
    }

    AttributeDef   defaultAttrDef = eDef.getAttributeDefByName(ns, name);

    if (defaultAttrDef != null)
    {
      String defaultValue = defaultAttrDef.getDefaultValue();

      if (defaultValue != null)
      {
        mAttr   = new MAttributeImpl(name, ns, null, defaultValue,
                  getNamespaceURI(), getLocalName(), eDef, 
                  mElementData.getBaseDocument());
      }
    }

    return mAttr;
  }
  
  private MElementImpl(ElementData data)
  {
    mElementData = data;
  }

  private Object mClientObject;
  private ElementData mElementData;
}
