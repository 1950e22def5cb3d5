package oracle.mds.internal.model.dom;

import java.util.ArrayList;
import java.util.List;

import oracle.mds.internal.model.ImmutableModelNode;
import oracle.mds.internal.model.Traversal;
import oracle.mds.internal.model.TraversalType;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

//                              Traversal for the DOM Model- concrete implementation of the Traversal interface
//
public class DOMTraversal implements Traversal
{


  /**
   * DOM Traversal constructor.
   *
   *
   * @param document    The document being traversed.
   * @param domNode     The DOM node used as a reference for traversal
   * @param traversalType The traversal type - determines the traversal path.
   */
  public DOMTraversal(DOMModelDocument document, Node domNode, TraversalType traversalType)
  {
    // The node list is fixed when the traversal is built. DOM changes made later are not seen.
    mDocument = document;
    mCurrentNumber = 0;

    Node nodeForChildrenLookup = null;
    // A child traversal lists domNode's children. A sibling traversal lists its parent's children,
    // domNode itself included.
    if (traversalType == TraversalType.CHILD_TRAVERSAL)
    {
      nodeForChildrenLookup = domNode;
     }
     else if (traversalType == TraversalType.SIBLING_TRAVERSAL)
     {
       nodeForChildrenLookup = domNode.getParentNode();
       // If the domNode is the root node of the document then there are no siblings
       if (domNode.equals(document.getContentModelRootNode()) || nodeForChildrenLookup == null)
       {
         mNodes = new ArrayList(1);
         mNodes.add(domNode);
         return;
       }
     }

     NodeList childList = nodeForChildrenLookup.getChildNodes();
     mNodes = new ArrayList(childList.getLength());
     for (int i=0; i<childList.getLength(); i++)
     {
         Node node = childList.item(i);
         // Only add the nodes we want
         if (node.getNodeType() == Node.ELEMENT_NODE ||
              node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE)
        {
          mNodes.add(childList.item(i));
        }
     }

  }


  /**
   * Retrieves the next node in the traversal.
   *
   * @return the next node in the traversal.
   */
  public ImmutableModelNode getNextNode()
  {
     // mCurrentNumber is the index of the next node to return. With [a, b], getNextNode gives a
     // and moves to 1. getPreviousNode then gives a again and moves back to 0.
     if (!hasNext())
     {
       return null;
     }

    // Get the current node
    Node currentNode = (Node)mNodes.get(mCurrentNumber);
    // increase the number for the next one
    mCurrentNumber++;
    if (currentNode.getNodeType() == Node.ELEMENT_NODE)
    {
      return new DOMModelNode((Element)currentNode);
    }
    else
    {
      return new DOMTextNode((CharacterData)currentNode);
    }
  }


 /**
  * Retrieves the previous node in the traversal.
  *
  * @return the previous node in the traversal.
  */
  public ImmutableModelNode getPreviousNode()
  {
    if (!hasPrevious())
    {
      return null;
    }

    mCurrentNumber--;
    Node currentNode = (Node)mNodes.get(mCurrentNumber);
    if (currentNode.getNodeType() == Node.ELEMENT_NODE)
    {
      return new DOMModelNode((Element)currentNode);
    }
    else
    {
      return new DOMTextNode((CharacterData)currentNode);
    }
  }


  /**
   * Checks if there is a next node in the traversal.
   *
   * @return true if the traversal contains more nodes, otherwise false
   */
  public boolean hasNext()
  {
    if (mNodes == null)
    {
      return false;
    }
    else
    {
      // A next node exists for a cursor in 0 to size-1.
      if (mCurrentNumber < 0 || mCurrentNumber >= mNodes.size())
      {
        return false;
      }
    }

    return true;
  }


  /**
   * Checks if there is a previous node in the traversal.
   *
   * @return true if there is a previous node in the traversal otherwise false.
   */
  public boolean hasPrevious()
  {
    if (mNodes == null)
    {
      return false;
    }
    else
    {
      // A previous node exists for a cursor in 1 to size.
      if (mCurrentNumber < 1 || mCurrentNumber > mNodes.size())
      {
        return false;
      }
    }

    return true;
  }


//
// --------------------- Instance variable ---------------
//

  /**
   * DOMModelDocument for documenting holding the traversed content.
   */
   private DOMModelDocument  mDocument;


  /**
   * A list of interesting nodes.
   */
   private List  mNodes;

  /**
   * Current node.
   */
  private int  mCurrentNumber;


} //end of DOMTraversal
