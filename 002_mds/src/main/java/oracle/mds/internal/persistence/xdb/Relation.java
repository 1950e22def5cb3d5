/*
 * Records one MDS reference found while parsing a document: the referencing attribute's namespace
 * URI and local name, the id of its element, and the target reference. RelationParser creates
 * these, and DBStoreHelper.insertRelations writes each as one MDS_RELATIONS row.
 */
package oracle.mds.internal.persistence.xdb;

import oracle.mds.core.LocalReference;
import oracle.mds.core.MDSReference;

/**
 * Relation
 * <p/>
 * Data class that describes a mapping from an attribute value to an MDS
 * reference
 * <p/>
 *
 */
class Relation {
  /**
   * localRef is null when the element has no valid id attribute, and insertRelations then stores
   * SQL NULL for the source local name.
   */
  Relation(String srcAttrNSURI, String srcAttrName,
           LocalReference localRef,
           MDSReference referenceValue) {
    mSrcAttrNSURI = srcAttrNSURI;
    mSrcAttrName = srcAttrName;
    mReferenceValue = referenceValue;
    mSrcCompReference = localRef;
  }

  MDSReference getReference() {
    return mReferenceValue;
  }

  String getSourceAttributeNS() {
    return mSrcAttrNSURI;
  }

  String getSourceAttributeLocalName() {
    return mSrcAttrName;
  }

  LocalReference getSourceComponentRef() {
    return mSrcCompReference;
  }

  private MDSReference mReferenceValue;
  private String mSrcAttrName;
  private String mSrcAttrNSURI;
  private LocalReference mSrcCompReference;
}
