/*
 * Builds the M-layer model objects: sharedInstance returns one eagerly created factory,
 * createDocument yields an MDocument, and the node methods wrap a new MElementImpl or MTextImpl in
 * an MModelNode so MDocument's addNode and traversal code can unwrap it with getContent.
 */
package oracle.mds.internal.melement;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.metadata.XmlKey;
import oracle.mds.core.MDSReference;
import oracle.mds.internal.model.ImmutableModelDocument;
import oracle.mds.internal.model.ImmutableModelNode;
import oracle.mds.internal.model.ModelDocument;
import oracle.mds.internal.model.ModelFactory;
import oracle.mds.internal.model.ModelNode;
import oracle.mds.internal.model.melement.MModelNode;
import oracle.mds.internal.type.annotation.TypeAnnotationProvider;

public final class MElementModelFactory
  extends ModelFactory
{
  public static MElementModelFactory sharedInstance()
  {
    return sSingletonInstance;
  }

  public Object[] adaptNode(ImmutableModelNode    node,
                            ImmutableModelDocument doc)
  {
    throw new UnsupportedOperationException();
  }

  public ModelDocument createDocument(MDSReference           mdsName,
                                      TypeAnnotationProvider typeAnnoProvider)
  {
    ModelDocument doc = new MDocument(mdsName, typeAnnoProvider);

    return doc;
  }

  // ResourceUri is the base document of the content of the
  // node being created

  public ModelNode createNode(ModelDocument doc,
                              String ns, String name,
                              ElementDef def,
                              XmlKey key)
  {
    // The doc must be an MDocument, because the cast supplies its base document reference to the
    // new element; any other ModelDocument fails with ClassCastException.
    MElementImpl element = 
      new MElementImpl(((MDocument)doc).getMOName(), ns, name, def, key);

    return(new MModelNode(element));
  }

  public ModelNode createTextNode(ModelDocument doc,
                                  String        data,
                                  boolean       isCDATA)
  {
    // A null document or null data yields null instead of a node; beyond this check the document
    // is not used.
    if (doc == null || data == null)
    {
      return null;
    }

    MTextImpl
      element = new MTextImpl(data, isCDATA);

    return (new MModelNode(element));
  }

  public boolean supportsGrammar()
  {
    return true;
  }

  /**
   * Private, so the static field below holds the only instance.
   */
  private MElementModelFactory()
  {
  }

  private static MElementModelFactory sSingletonInstance = 
    new MElementModelFactory();
}
