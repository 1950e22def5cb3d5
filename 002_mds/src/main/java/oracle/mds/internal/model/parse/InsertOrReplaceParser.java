package oracle.mds.internal.model.parse;

import java.util.Stack;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.metadata.grammar.GrammarUtils;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.core.MDSContext;
import oracle.mds.internal.model.ImmutableModelNode;
import oracle.mds.internal.model.ModelDocument;
import oracle.mds.internal.model.ModelNode;
import oracle.mds.internal.model.Traversal;
import oracle.mds.internal.model.TraversalType;
import oracle.mds.internal.parsefwk.ParseContext;
import oracle.mds.type.TypeManager;

/**
 * Overridden to handle schemaless documents.
 *
 * (See findMMElement() in this file.)
 *
 * This is done so that customization operations (e.g. modifications/replace)
 * can be implemented more easily.  The situation is that the user is asking
 * for a tree to be added.  It could be the entire replacement for an element.
 * Ideally the element definition (ElmentDef) should be obtained from the 
 * parent meta model node.  However this might not be possible (e.g., a
 * schemeless type) so hence the need for the following flavor of this method.
 */
class InsertOrReplaceParser extends MDSNodeParser
{
  /**
   * The node the parsed tree is placed relative to. When the type manager has no definition, its
   * parent supplies the grammar context.
   */
  InsertOrReplaceParser(
    ModelNode node)
  {
    super();

    mReferenceNode = node;
  }

  /**
   * Look for the ElementDef using the TypeManager interface.
   * If it is not found obtain the ElementDef from the parent of the
   * reference node, and if found look for the ElementDef of the
   * element in the parent grammar.
   * If still not found, the element must be allowed to be schemaless.
   *
   * @param parseContext The parse context.
   * @param parentDef The element's parent type
   * @param namespace The namespace for the element.
   * @param localPrefix The local name for the element.
   * @return The element's ElementDef
   * @see oracle.mds.internal.parsefwk.DefaultNodeParser
   */
  ElementDef findMMElement(
    ParseContext parseContext,
    ElementDef parentDef,
    String namespace,
    String localPrefix)
  {
    ElementDef result = null;

    TypeManager typeManager = 
      getTypeManager(parseContext);

    result = typeManager.getElementDef(
      parentDef,
      namespace,
      localPrefix);

    // Fallback: resolve the parent's ElementDef from its XmlKey, then look up the element in that
    // grammar.
    if (result == null)
    {
      ImmutableModelNode parentNode = findParentModelNode(parseContext);
      if (parentNode != null)
      {
        TypeManager tm = getTypeManager(parseContext);
        XmlKey key = parentNode.getXmlKey();
        ElementDef def = GrammarUtils.getElementDef(tm.getGrammarResolver(), key);
        result = super.findMMElement(parseContext, def, namespace, localPrefix);
      }
    }

    // at this point still not found
    //
    if ((result == null) && !canBeSchemaless(typeManager, parentDef, namespace, localPrefix))
    {
      // Null is returned only when the element may be schemaless. Any other unresolved element
      // fails the parse.
      throw new MDSRuntimeException(
        "META_MODEL_ERROR",
        new Object[] { namespace, localPrefix });
    }
    return result;
  }

  // Depth-first search for the parent of the reference node.
  private ImmutableModelNode findParentModelNode(ParseContext context)
  {
    ImmutableModelNode root = null;
    ModelDocument document = getModelDocument(context);
    MDSContext mdsContext = getMDSContext(context);
    Traversal traversal = document.getTraversal(mdsContext, null, TraversalType.SIBLING_TRAVERSAL);
    if (traversal.hasNext())
    {
      root = traversal.getNextNode();
    }

    // Each stack entry pairs a parent with a child, starting from the root with a null parent. A
    // null result therefore means either the reference node is the root or it was not found.
    Stack stack = new Stack();
    stack.push(new Object[] { null, root });

    while (!stack.isEmpty())
    {
      Object[] info = (Object[])stack.pop();
      ModelNode modelNode = (ModelNode)info[1];
      // Matching uses equals, not identity.
      if (modelNode.equals(mReferenceNode))
      {
        return (ImmutableModelNode)info[0];
      }
      else
      {
        ModelNode parentNode = modelNode;
        traversal = document.getTraversal(mdsContext, parentNode, TraversalType.CHILD_TRAVERSAL);
        while (traversal.hasNext())
        {
          stack.push(new Object[] { parentNode, traversal.getNextNode() });
        }
      }
    }

    return null;
  }

  private ModelNode mReferenceNode;

}
