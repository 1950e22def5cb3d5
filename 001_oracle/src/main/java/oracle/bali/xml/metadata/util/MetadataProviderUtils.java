package oracle.bali.xml.metadata.util;

import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.MetadataFunctionRegistry;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Static utilities used by metadata providers.
 *
 */


public class MetadataProviderUtils
{
  // class should not be instantiated
  private MetadataProviderUtils()
  {
  }

  /**
   * Pull out whatever TEXT children are found as children of
   * <code>metadataItem</code> and use their concatenated value as a
   * value for the Bali metadata item identified by <code>metadataItem</code>.
   * Add the metadata item to <code>metadataMap</code>.
   */
  public static void addMetadataToMap(Map     metadataMap,
                                      Element metadataItem)
  {
    // The key is the item element's own namespace and local name. Only its direct text and CDATA
    // children count; comments, processing instructions and nested elements are ignored. For
    // example, " x", a comment, then " y " concatenate to " x y ", which is stored as "x y".
    QualifiedName itemName =
      QualifiedName.getQualifiedName(metadataItem.getNamespaceURI(),
                                     metadataItem.getLocalName());

    // concatenate sequential text nodes as children of <entry> element
    StringBuffer buffer = new StringBuffer();
    for (Node itemChild = metadataItem.getFirstChild();
         itemChild != null;
         itemChild = itemChild.getNextSibling())
    {
      short childType = itemChild.getNodeType();
      if (childType == Node.TEXT_NODE || childType == Node.CDATA_SECTION_NODE)
      {
        String childValue = itemChild.getNodeValue();
        if (childValue != null)
        {
          buffer.append(childValue);
        }
      }
    }

    // if there is some metadata value for that entry, then use
    // the trimmed value
    if (buffer.length() > 0)
    {
      // Content that is only whitespace adds nothing, so an earlier entry under the same name
      // survives. Otherwise a later item with the same name overwrites it.
      String itemText = buffer.toString().trim();
      if (itemText.length() > 0)
      {
        // Interning makes equal metadata values share one String instance across all the maps.
        metadataMap.put(itemName, itemText.intern());
      }
    }
  }


  /**
   * Process <code>fixedAttributeElement</code> and return metadata
   * Map.  <code>fixedAttributeElement</code> will have a "namespace" attribute
   * (which has an empty value if the namespace is null) and a "name" attribute.
   * The name and namespace attributes specify a QualifiedName to use
   * as a key in the Map.
   * <br>
   * <code>fixedAttributeElement</code> will also have zero or more "fixedValue"
   * child elements.  Each "fixedValue" element has a "value" attribute holding
   * one value of the attribute.
   * <br>
   * The "fixedValue" element will have zero or more children.  These children
   * are simply key-value pairs that describe metadata about the element
   * whose value for the attribute is the value of the "value" attribute on
   * the "fixedValue" element.  The child elements will contain TEXT children
   * whose concatenated value is the value of that metadata item.  The
   * QualifiedName of the metadata item is the namespace and local name of
   * the child element.
   * <br>
   *
   * The returned map contains the following data structure: <br>
   *
   * <pre>
   *   QualifiedName nameOfAttribute => Map valuesToMetadataMap
   * </pre>
   *
   * where valuesToMetadataMap is itself a Map with the following data
   * structure: <br>
   *
   * <pre>
   *   String value => Map metadataForValue
   * </pre>
   *
   * where metadataForValue is a Map with the following data structure: <br>
   *
   * <pre>
   *   QualifiedName nameOfMetadataProperty => String valueOfMetadataProperty
   * </pre>
   *
   *
   */
  public static Map processFixedAttributeElement(Element fixedAttributeElement)
  {
    // create Map to return
    Map outerMap = new HashMap(5);

    // get namespace and name attributes
    String ns = fixedAttributeElement.getAttributeNS(null, _NAMESPACE_ATTR);
    String name = fixedAttributeElement.getAttributeNS(null, _NAME_ATTR);
    // An empty "namespace" attribute is the documented marker for the null namespace.
    if ("".equals(ns))
    {
      ns = null;
    }
    // The returned map always holds exactly this one key, even when no fixedValue children follow.
    QualifiedName attrQName = QualifiedName.getQualifiedName(ns, name);

    // this is the Map that we're going to use as the value corresponding
    // to "attrQName" in "outerMap"
    Map innerMap = new HashMap();

    // put that inner Map into outerMap
    outerMap.put(attrQName, innerMap);

    for (Node currentChild = fixedAttributeElement.getFirstChild();
         currentChild != null;
         currentChild = currentChild.getNextSibling())
    {
      // Only direct fixedValue children in the metadata namespace are read. Other children are
      // skipped.
      if ((Node.ELEMENT_NODE == currentChild.getNodeType()) &&
          (_METADATA_NAMESPACE.equals(
             currentChild.getNamespaceURI())) &&
          (_FIXED_VALUE.equals(
             DomUtils.getLocalName(currentChild))))
      {
        Element fixedValue = (Element)currentChild;
        String value = fixedValue.getAttributeNS(null,
                                                 _VALUE_ATTR);
        if (value != null)
        {
          HashMap metadataItemMap = new HashMap();

          for (Node metadataItem = currentChild.getFirstChild();
               metadataItem != null;
               metadataItem = metadataItem.getNextSibling())
          {
            // Every element child becomes a metadata item, whatever its namespace.
            if (Node.ELEMENT_NODE == metadataItem.getNodeType())
            {
              addMetadataToMap(metadataItemMap, (Element)metadataItem);
            }
          } // for each metadataItem

          // A later fixedValue with the same value replaces the metadata of the earlier one.
          innerMap.put(value, metadataItemMap);
        } // if there is a "value" attribute
      } // if currentChild is a "fixedValue" element
    } // for each currentChild of the fixedAttributeElement

    return outerMap;
  } // processFixedAttributeElement()


  /**
   * Process the metadata:functions element in an OracleXmlMetadata file and
   * register (or deregister) functions with a MetadataFunctionRegistry.
   * @param metadataNS the namespace of the file that has functions we're
   *   going to process.
   * @param functionsElement The &lt;metadata:functions&gt; element
   * @param registry the MetadataFunctionRegistry into which the functions
   *   will be added.
   * @param add <code>true</code> if we should add the function entries
   *   found among the <code>functionsElement</code> into the
   *   <code>registry</code> (true is the normal case).  Pass false if
   *   the functions shouldn't be added to the <code>registry</code>
   *   but have their previous entries removed.
   */
  public static void processFunctionsElement(String           metadataNS,
                                             Node             functionsElement,
                                             MetadataFunctionRegistry registry,
                                             boolean          add)
  {
    // iterate over the <metadata:functions> element to get the function elements
    for (Node child=functionsElement.getFirstChild(); child!=null;
         child=child.getNextSibling())
    {
      // Any metadata-namespace element is handled. When adding, the local name chooses method or
      // instance and other names are skipped. When removing, every such element is unregistered by
      // name.
      if (child.getNodeType()==Node.ELEMENT_NODE&&
        _METADATA_NAMESPACE.equals(child.getNamespaceURI()))
      {
        Element function = (Element)child;
        String functionName = function.getAttribute("name");
        String className = function.getAttribute("class");
        if (add)
        {
          if ("method".equals(function.getLocalName()))
          {
            String nameAndSig=function.getAttribute("nameAndSig");
            String isMacroString=function.getAttribute("isMacro");
            // A missing or empty isMacro means false. Boolean.valueOf returns true only for "true"
            // in any letter case, so any other text also means false.
            boolean isMacro = false; // default
            if (isMacroString != null && !"".equals(isMacroString))
              isMacro = Boolean.valueOf(isMacroString).booleanValue();
            registry.registerMethod(metadataNS, functionName, className,
                                    nameAndSig, isMacro);
          }
          else if ("instance".equals(function.getLocalName()))
          {
            registry.registerInstanceFunction(metadataNS, functionName,className);
          }
        }
        else
          registry.unregisterFunction(metadataNS, functionName);
      }
    }
  }

  private static final String _METADATA_NAMESPACE = "http://xmlns.oracle.com/bali/xml/metadata";
  private static final String _NAME_ATTR          = "name";
  private static final String _NAMESPACE_ATTR     = "namespace";
  private static final String _VALUE_ATTR         = "value";
  private static final String _FIXED_VALUE        = "fixedValue";
}
