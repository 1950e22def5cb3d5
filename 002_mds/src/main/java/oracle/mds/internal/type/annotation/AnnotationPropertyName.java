/*
 * Defines a fixed set of annotation property names, each a qualified name in one shared namespace
 * with a distinct local name. TypeAnnotationProvider takes these names to look up annotation
 * values.
 */
package oracle.mds.internal.type.annotation;

import oracle.bali.xml.grammar.QualifiedName;

public final class AnnotationPropertyName {
  public final static AnnotationPropertyName TRANSFER_LISTENER =
    new AnnotationPropertyName("http://xmlns.oracle.com/mds",
                               "transferListener");  // NOT I18N
  public final static AnnotationPropertyName TRANSLATABLE =
    new AnnotationPropertyName("http://xmlns.oracle.com/mds",
                               "translatable");  // NOT I18N
  public final static AnnotationPropertyName RESOURCE_TYPE =
    new AnnotationPropertyName("http://xmlns.oracle.com/mds",
                               "resourceType");  // NOT I18N
  public final static AnnotationPropertyName IS_MDS_REFERENCE =
    new AnnotationPropertyName("http://xmlns.oracle.com/mds",
                               "isMDSReference");  // NOT I18N

  public String getNamespaceURI() {
    return mQualifiedName.getNamespace();
  }

  public String getName() {
    return mQualifiedName.getName();
  }

  public String toString() {
      return mQualifiedName.toString();
  }

  /**
   * TypeAnnotationProvider in this package passes this qualified name as the item key when it asks
   * its metadata evaluator for a value.
   */
  protected QualifiedName getQualifiedName() {
    return mQualifiedName;
  }

  /**
   * The constructor is private, so the four constants above are the only instances that can exist.
   */
  private AnnotationPropertyName(String namespaceURI, String localName) {
    mQualifiedName = QualifiedName.getQualifiedName(namespaceURI, localName);
  }

  private QualifiedName mQualifiedName;
}
