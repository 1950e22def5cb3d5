package oracle.mds.internal.model.dom;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.metadata.XmlKey;
import oracle.mds.core.MDSReference;
import oracle.mds.internal.model.ImmutableModelDocument;
import oracle.mds.internal.model.ImmutableModelNode;
import oracle.mds.internal.model.ModelDocument;
import oracle.mds.internal.model.ModelFactory;
import oracle.mds.internal.model.ModelNode;
import oracle.mds.internal.type.annotation.TypeAnnotationProvider;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Has a private constructor and a single shared instance.
 */
public final class DOMModelFactory extends ModelFactory
{


  /**
   * Constructor.
   *
   * Only for internal use.
   */
  private DOMModelFactory()
  {
  }


  /**
   * Returns the shared instance of the DOMModelFactory.
   *
   * @return instance of DOMModelFactory
   */
  public static DOMModelFactory sharedInstance()
  {
     // The instance is created during class initialization, so every caller gets the same object.
     return sSingletonInstance;
  }


  /**
   * Adapts a specific node by creating a new independ document that includes
   * all contents of the node and calculates a location including all
   * additional information for the new document.
   * The returned Object array includes the ModelDocument and the returned ModelNode.
   *
   * @param node Nonspecific model node.
   * @return Array of Objects, where the first object is a ModelDocument and the second object is a ModelNode,
   */
  public Object[] adaptNode(ImmutableModelNode node, ImmutableModelDocument doc)
  {
      // The adapted document always wraps a deep copy of an element. For a text node this is the
      // text node's parent. Changes to the result never touch the original tree.
      Element        parent;
      int            textNodeIndex = 0;
      boolean        isTextNode = false;

      // Is node a text node or an element node ?
      if (node.getNodeType() != Node.ELEMENT_NODE)
      {
          isTextNode = true;
          // If a text node is applied, DOMTextNode is the implementation type.
          Node w3cNode = ((DOMTextNode)node).getContent();
          parent = (Element)w3cNode.getParentNode();

          // Determine the index of the text node within its parent
          NodeList children = parent.getChildNodes();
          // The index counts all child nodes, comments included, so the same position can be found
          // in the clone. For example, with children [element, text, comment, text], the last text
          // node has index 3, and item(3) of the clone is its copy.
          for (int i = 0; i < children.getLength(); i++)
          {
              if (children.item(i).equals(w3cNode))
              {
                textNodeIndex = i;
                break;
              }
          }
     }
     else
     {
        parent = ((DOMModelNode)node).getContent();

     }

      // Clone the node
      Element cloneRoot = (Element)parent.cloneNode(true);

      // Create the new document
      DOMModelDocument adaptDoc = new DOMModelDocument(cloneRoot);

      ModelNode adaptedNode = null;
      if (isTextNode)
      {
          // Locate text node which was clone by index
          NodeList children = cloneRoot.getChildNodes();
          Node w3cNode = children.item(textNodeIndex);
          // The node at that index is expected to be text or CDATA, as it was in the original.
          adaptedNode = new DOMTextNode((CharacterData)w3cNode);
      }
      else
      {
          adaptedNode = new DOMModelNode(cloneRoot);
      }

      return new Object[]{adaptDoc, adaptedNode};
  }


  /**
   * Creates an empty document for a kind of content that is directly created.
   *
   * @param mdRef Metadata reference to the document.
   * @param typeAnnotationProvider Common type provider for accessing type informations.
   * @return Empty model document.
   */
   public ModelDocument createDocument(MDSReference mdRef, TypeAnnotationProvider typeAnnotationProvider)
   {
       // A new XMLDocument has no document element. The model's root stays null until an element
       // is added with no anchor.
       XMLDocument aDoc = new XMLDocument();
       DOMModelDocument modelDoc = new DOMModelDocument(aDoc);

       return modelDoc;
    }

    /**
   * Creates a new ModelNode. The parameter ElementDef or the name and namespace is given to
   * create a new model node.
   *
   * @param def element definition for the element specified in the name and namespace. Specify
   *            null if you don't know the ElementDef for the element.
   * @param document to create the node in
   * @param namespace namespace for the element
   * @param name name of the element
   * @param xmlKey XmlKey identifying this node in an XmlDocument. Specify null if there is no
   *            generation of XmlKeys as in the case of DOM.
   * @return newly created ModelNode
   */
  public ModelNode createNode(ModelDocument document, String namespace, String name,
                              ElementDef def, XmlKey xmlKey)
  {
    Document doc = (Document) document.getContentModel();

    // The ElementDef fills in only a missing namespace or name. Explicit arguments win.
    if (namespace == null && def != null)
    {
      namespace = def.getTargetNamespace();
    }
    if (name == null && def != null)
    {
      name = def.getName();
    }

    Element element = null;

    // With no namespace, a DOM Level 1 element is created. Its local name is null, so
    // DOMModelNode.getName falls back to the tag name.
    if (namespace == null)
    {
        element = doc.createElement(name);
    }
    else
    {
        element = doc.createElementNS(namespace, name);
    }

    if (element != null)
    {
        return new DOMModelNode(element);
    }
    else
    {
        return null;
    }
  }


  /**
   * Creates a new model text node.
   *
   * @param document to create the node in
   * @param text text content of the text node to be created.
   * @param isCData defines if the text node is a regular or CDATA-section text node.
   * @return newly created text node or null in case of an error.
   */
  public ModelNode createTextNode(ModelDocument document, String text, boolean isCData)
  {
    // A null document or null text yields null instead of an exception.
    if (document != null && text != null)
    {
      Document doc = (Document) document.getContentModel();

      Text aNode = null;
      if (isCData)
      {
        aNode = doc.createCDATASection(text);
      }
      else
      {
        aNode = doc.createTextNode(text);
      }
      return (ModelNode)new DOMTextNode(aNode);
    }
    return null;
  }


  /**
   * Checks if the ModelFactory supports grammars or not.
   *
   * @return true if the ModelFactory supports grammars, otherwise false.
   */
  public boolean supportsGrammar()
  {
    // The ElementDef is used only for a name and namespace, never for validation.
    return false;
  }


//
// --------------------- Instance variables ---------------
//

  /**
   * Singleton instance variable.
   */
  private static DOMModelFactory sSingletonInstance = new DOMModelFactory();


} // end DOMModelFactory
