package oracle.mds.internal.model;

import java.util.Iterator;

import oracle.bali.xml.metadata.XmlKey;
import oracle.mds.internal.core.MDSContext;

public interface ImmutableModelNode {

  public String getName();

  public String getNamespace();

  public String getQName();

  public String getPrefix();

  /**
   * Returns the data of the node, multiple implications :
   *  1- Object nodes - returns null
   *  2- Text nodes - returns the text
   *  3- attribute nodes - returns the attribute name and value.
   */
  public String getData();

  public short getNodeType();

  public Object getAttribute(MDSContext runtimeContext, String namespace, String name);

  public Iterator getAttributeNodes();

  public XmlKey getXmlKey();

  /**
   * Same codes as the DOM node types for element, text and CDATA. LocationPathFilter compares
   * getNodeType with org.w3c.dom.Node constants directly.
   */
  static final short ELEMENT = 1;
  static final short TEXT = 3;
  static final short CDATA = 4;
}
