package oracle.mds.internal.tools;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class ToolsUtils
{
  private ToolsUtils()
  {
  }

  /**
   * Compares elements from the store connection. There is no guarantee of
   * sequence for the properties, so they are compared as maps.
   * 
   * @param elem1 :element 1
   * @param elem2 :element2
   * @return boolean value (true - equals, false not equal.)
   */
  public static boolean compare(Element elem1, Element elem2)
  {
    boolean equal = false;
    // A different store class means not equal, without looking at any properties.
    if (elem1.getAttribute("class").equals(elem2.getAttribute("class")))
    {
      // getElementsByTagName matches all descendants, not only direct children.
      NodeList list1 = elem1.getElementsByTagName("property");
      NodeList list2 = elem2.getElementsByTagName("property");
      Map map1 = new HashMap();
      for (int i = 0, length = list1.getLength(); i < length; i++)
      {
        Element propElem = (Element)list1.item(i);
        String name = propElem.getAttribute("name");
        String value = propElem.getAttribute("value");
        // A repeated property name keeps its last value, so earlier duplicates take no part in the
        // comparison.
        map1.put(name, value);
      }
      Map map2 = new HashMap();
      for (int i = 0, length = list2.getLength(); i < length; i++)
      {
        Element propElem = (Element)list2.item(i);
        String name = propElem.getAttribute("name");
        String value = propElem.getAttribute("value");
        map2.put(name, value);
      }

      // compare the property maps
      if (map1.equals(map2))
      {
        equal = true;
      }
    }
    return equal;
  }
}
