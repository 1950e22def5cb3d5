package oracle.mds.internal.model.dom;

import oracle.mds.internal.model.AbstractTextNode;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Node;

public class DOMTextNode extends AbstractTextNode
{

  /**
   * Constructor
   *
   * @param node the DOM text node from which the MX model node object will be constructed
   */
   public DOMTextNode(CharacterData node)
  {
    // The superclass receives the text as a String taken now, plus whether the node is a CDATA
    // section. The DOM node itself is kept for equality and access.
    super(node.getData(), node.getNodeType() == Node.CDATA_SECTION_NODE);
    mCharData = node;
  }


  /**
   * Decides whether some other object is "equal to" this one.
   *
   * @param object The object to compare
   * @return true if this object is the same as the obj argument; false otherwise.
   */
   public boolean equals(Object object)
  {
    if (object == this)
    {
      return true;
    }

    if (object == null)
    {
      return false;
    }

    if (getClass() != object.getClass())
    {
      return false;
    }
    else
    {
      DOMTextNode otherDOMTextNode = (DOMTextNode)object;
      // Equality follows the wrapped DOM node, consistent with hashCode.
      if (getContent().equals(otherDOMTextNode.getContent()))
      {
        return true;
      }
    }

    return false;
  }

  /**
   * Returns the DOM character data node.
   *
   * @return the DOM character data node
   */
  public CharacterData  getContent()
  {
    return mCharData;
  }


  /**
   * Returns a hash code that is consistent with the DOM text node hash code.
   *
   * @return the hash code for that object.
   */
   public int hashCode()
  {
    return mCharData.hashCode();
  }


//
// --------------------- Instance variable ---------------
//

   /**
    * Character data node.
    */
   private CharacterData  mCharData;


} // end DOMTextNode
