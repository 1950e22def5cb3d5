/*
 * Abstract factory through which callers obtain model documents, element nodes and text nodes
 * without depending on one implementation. Subclasses choose the concrete types and say whether a
 * grammar backs the model. adaptNode returns an array whose contents each subclass defines.
 */
package oracle.mds.internal.model;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.metadata.XmlKey;
import oracle.mds.core.MDSReference;
import oracle.mds.internal.type.annotation.TypeAnnotationProvider;

/**
 * Configuration class to provide implementation of the Model. 
 */
public abstract class ModelFactory {

  public abstract ModelDocument createDocument(MDSReference docRef, TypeAnnotationProvider typeProvider);

  public abstract ModelNode createNode(ModelDocument modelDoc, String namespace, String name, 
                                       ElementDef eldef, XmlKey xmlKey);

  public abstract ModelNode createTextNode(ModelDocument modelDoc, String data, boolean isCDATA);

  public abstract Object[] adaptNode(ImmutableModelNode node, ImmutableModelDocument modeldoc);

  /**
    * Returns if the model supports a DTD/Schema.
    */
  public abstract boolean supportsGrammar();
}
