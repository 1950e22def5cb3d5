package oracle.bali.xml.metadata.util;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *  This class holds metadata from &lt;metadata:pseudoXmlKeys&gt; element
 * of metadata file.  It provides method to retrieve the identifiers for the
 * pseudoXmlKey values, and to get a Map of metadata items to values for a
 * particular pseudoXmlKey identifier.  This Map will contain items of the form
 * <pre>
 *   QualifiedName => String
 * </pre>
 * which represent the names of metadata properties to values for properties
 * specified in the file.
 *
 */
public class PseudoXmlKeyUtil
{

  /**
   * Parsing is deferred until the first query and happens once. DOM changes made after that query
   * are not seen.
   */
  public PseudoXmlKeyUtil(Element pseudoXmlKeys)
  {
    _pseudoXmlKeys = pseudoXmlKeys;
  }

  public Collection getPseudoXmlKeyIdentifiers()
  {
    // _init sets both fields together, so whichever null check runs first triggers the single
    // parse.
    if (null == _identifiers)
    {
      _init();
    }

    return _identifiers;
  }

  public Map getMetadataMap(String identifier)
  {
    if (null == _metadataValues)
    {
      _init();
    }

    Map metadataMap = (Map)_metadataValues.get(identifier);
    if (metadataMap == null)
    {
      // An unknown identifier yields the immutable empty map, never null.
      metadataMap = Collections.EMPTY_MAP;
    }

    return metadataMap;
  }


  private void _init()
  {
    _identifiers = new LinkedList();
    _metadataValues = new HashMap();

    // pull in metadata for pseudoXmlKeys
    for (Node child = _pseudoXmlKeys.getFirstChild();
         child != null;
         child = child.getNextSibling())
    {
      if ((_PSEUDO_XML_KEY_NAME.equals(DomUtils.getLocalName(
              child))) &&
          ("http://xmlns.oracle.com/bali/xml/metadata".equals(child.getNamespaceURI())) &&
          (Node.ELEMENT_NODE == child.getNodeType()))
      {
        Element pseudoXmlKey = (Element)child;
        String  id =
          pseudoXmlKey.getAttribute(_ID_NAME);
        // Keys with a missing or empty id are skipped entirely. A duplicate id appears twice in
        // the identifier list, but the map keeps the metadata of the last one.
        if ((id != null) && (!"".equals(id)))
        {
          _identifiers.add(id);

          HashMap metadataMap = new HashMap();

          // pull out metadata for pseudoXmlKey
          for (Node metadataItem = pseudoXmlKey.getFirstChild();
               metadataItem != null;
               metadataItem = metadataItem.getNextSibling())
          {
            if (Node.ELEMENT_NODE == metadataItem.getNodeType())
            {
              MetadataProviderUtils.addMetadataToMap(metadataMap,
                                                     (Element)metadataItem);
            }
          }

          _metadataValues.put(id, metadataMap);
        }
      }
    }
  }


  private Element _pseudoXmlKeys;
  private Collection _identifiers;
  private Map _metadataValues;


  private static final String _PSEUDO_XML_KEY_NAME = "pseudoXmlKey";
  private static final String _ID_NAME             = "id";
}
