package oracle.bali.xml.metadata.tools;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.metadata.XmlMetadataConstants;

/**
 * Writes an Oracle XML Metadata file for a grammar: a
 * <code>grammarMetadata</code> element with one <code>elementMetadata</code>
 * per element name, holding a display name for the element, an
 * <code>attributeMetadata</code> for each attribute and a nested
 * <code>elementMetadata</code> for each simple-valued child element.
 * Without a root element the global elements are described; with one, the
 * root element and the elements with element content below it.
 */
public class MetadataFileGenerator
{
  /**
   * Appends the metadata file for the grammar to the buffer.
   * @param out     the buffer the XML text is appended to
   * @param grammar the grammar to describe
   * @param root    the local name of the root element, or null
   */
  public void generate(StringBuffer out, Grammar grammar, String root)
  {
    out.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
    out.append("<metadata:grammarMetadata xmlns:metadata=\"");
    out.append(XmlMetadataConstants.NAMESPACE).append('"');
    String ns = grammar.getTargetNamespace();
    if (ns != null)
    {
      out.append(" targetNamespace=\"");
      _appendEscaped(out, ns);
      out.append('"');
    }
    out.append(">\n");

    Set done = new HashSet();
    if (root != null)
    {
      ElementDef rootDef = grammar.getElementDefByName(root);
      if (rootDef != null)
        _generateTree(out, rootDef, done);
    }
    else
    {
      Collection elementDefs = grammar.getElementDefs();
      if (elementDefs != null)
      {
        Iterator iter = elementDefs.iterator();
        while (iter.hasNext())
          _generateElement(out, (ElementDef)iter.next(), done, "  ");
      }
    }

    out.append("</metadata:grammarMetadata>\n");
  }

  /**
   * Returns the display name made from an XML name: words split at
   * upper-case letters, '-', '_' and '.', each capitalized.
   */
  protected String getDisplayName(String name)
  {
    StringBuffer sb = new StringBuffer();
    boolean newWord = true;
    for (int i = 0; i < name.length(); i++)
    {
      char c = name.charAt(i);
      if (c == '-' || c == '_' || c == '.')
      {
        newWord = true;
        continue;
      }
      if (Character.isUpperCase(c) && i > 0 &&
          Character.isLowerCase(name.charAt(i - 1)))
        newWord = true;
      if (newWord && sb.length() > 0)
        sb.append(' ');
      sb.append(newWord ? Character.toUpperCase(c) : c);
      newWord = false;
    }
    return sb.toString();
  }

  private void _generateTree(StringBuffer out, ElementDef elementDef, Set done)
  {
    if (!_generateElement(out, elementDef, done, "  "))
      return;

    Collection children = elementDef.getElementDefs();
    if (children != null)
    {
      Iterator iter = children.iterator();
      while (iter.hasNext())
      {
        ElementDef child = (ElementDef)iter.next();
        if (!_isSimpleValued(child))
          _generateTree(out, child, done);
      }
    }
  }

  // returns false if the element name was described already
  private boolean _generateElement(StringBuffer out, ElementDef elementDef,
                                   Set done, String indent)
  {
    QualifiedName qName = elementDef.getQualifiedName();
    if (!done.add(qName))
      return false;

    _startElementMetadata(out, elementDef.getName(), indent);

    Collection attributes = elementDef.getAttributeDefs();
    if (attributes != null)
    {
      Iterator iter = attributes.iterator();
      while (iter.hasNext())
      {
        AttributeDef attr = (AttributeDef)iter.next();
        out.append(indent).append("  <metadata:attributeMetadata attributeName=\"");
        _appendEscaped(out, attr.getName());
        out.append("\">\n");
        _appendDisplayName(out, attr.getName(), indent + "    ");
        out.append(indent).append("  </metadata:attributeMetadata>\n");
      }
    }

    Collection children = elementDef.getElementDefs();
    if (children != null)
    {
      Iterator iter = children.iterator();
      while (iter.hasNext())
      {
        ElementDef child = (ElementDef)iter.next();
        if (_isSimpleValued(child))
        {
          _startElementMetadata(out, child.getName(), indent + "  ");
          out.append(indent).append("  </metadata:elementMetadata>\n");
        }
      }
    }

    out.append(indent).append("</metadata:elementMetadata>\n");
    return true;
  }

  private void _startElementMetadata(StringBuffer out, String name,
                                     String indent)
  {
    out.append(indent).append("<metadata:elementMetadata elementName=\"");
    _appendEscaped(out, name);
    out.append("\">\n");
    _appendDisplayName(out, name, indent + "  ");
  }

  private void _appendDisplayName(StringBuffer out, String name, String indent)
  {
    out.append(indent).append("<metadata:shortDisplayName>");
    _appendEscaped(out, getDisplayName(name));
    out.append("</metadata:shortDisplayName>\n");
  }

  // simple types, and complex types with simple content
  private static boolean _isSimpleValued(ElementDef elementDef)
  {
    Type type = elementDef.getType();
    if (type == null)
      return false;

    int variety = type.getVariety();
    return variety <= 2 || variety == ComplexType.VARIETY_SIMPLE;
  }

  private static void _appendEscaped(StringBuffer out, String s)
  {
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch (c)
      {
        case '<':  out.append("&lt;");   break;
        case '>':  out.append("&gt;");   break;
        case '&':  out.append("&amp;");  break;
        case '"':  out.append("&quot;"); break;
        default:   out.append(c);
      }
    }
  }
}
