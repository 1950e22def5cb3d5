/*
 * Holds one shared immutable XmlKey for each of the six DOM node types that have no name. A key
 * carries only its node type; its namespace, element path and attribute name are always null.
 */
package oracle.bali.xml.metadata;

import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;

import org.w3c.dom.Node;

/**
 * The keys of the node types that have no name: document, document type,
 * comment, CDATA section, text and processing instruction.
 */
public final class GlobalNodeTypeKey extends XmlKey
{
  public static final XmlKey DOCUMENT_KEY =
    new GlobalNodeTypeKey(Node.DOCUMENT_NODE);
  public static final XmlKey DOCUMENT_TYPE_KEY =
    new GlobalNodeTypeKey(Node.DOCUMENT_TYPE_NODE);
  public static final XmlKey COMMENT_KEY =
    new GlobalNodeTypeKey(Node.COMMENT_NODE);
  public static final XmlKey CDATA_SECTION_KEY =
    new GlobalNodeTypeKey(Node.CDATA_SECTION_NODE);
  public static final XmlKey TEXT_KEY =
    new GlobalNodeTypeKey(Node.TEXT_NODE);
  public static final XmlKey PROCESSING_INSTRUCTION_KEY =
    new GlobalNodeTypeKey(Node.PROCESSING_INSTRUCTION_NODE);

  public short getNodeType()
  {
    return _nodeType;
  }

  public String getNamespace()
  {
    return null;
  }

  public List getElementQNamePath()
  {
    return null;
  }

  public QualifiedName getAttributeQName()
  {
    return null;
  }

  public boolean isImmutable()
  {
    return true;
  }

  /**
   * The constructor is private, so the six constants above are the only instances.
   */
  private GlobalNodeTypeKey(short nodeType)
  {
    _nodeType = nodeType;
  }

  private final short _nodeType;
}
