package oracle.mds.core;

/**
 * RDFTriple is an object that represents a triple of
 * (subject, predicate, object) for use with the ExtendedMetadata
 * interface that allows data to be stored in the RDF style.
 * <br>
 * <br>MDS itself doesn't interpret these triples; they are only
 * stored and retrieved.
 */
public final class RDFTriple {
  /* The subject stores the MDSReference of the artifact the triple
   * is associated with, e.g.
   *   "/path/file1.xml#panelbox[2]"
   * meaning the (second) panelbox tag found in the file file1.xml.
   */
  private MDSReference mSubject;

  /* Predicate determines what relationship is being established
   * between the node and the target value.
   */
  private Predicate mPredicate;

  /* The value of the triple is the object portion of the typical
   * (subject, predicate, object).
   */
  private Object mValue;

  /**
   * Creates an RDFTriple instance.
   *
   * @param reference a reference to the target MDS artifact
   * @param predicate the predicate, specifying the relationship
   * @param objectValue the object pointed to by the predicate
   * @return the RDF triple instance
   */
  public static RDFTriple create(MDSReference reference, Predicate predicate,
      Object objectValue) {
    // Arguments are stored as given, with no null check. toString() needs all three to be
    // non-null.
    return new RDFTriple(reference, predicate, objectValue);
  }

  /**
   * Retrieves the predicate, expressing the relationship between subject
   * and object.
   *
   * @return the predicate
   */
  public Predicate getPredicate() {
    return mPredicate;
  }

  /**
   * Retrieves the reference portion of the triple, expressing the
   * MDS artifact that the triple associates the predicate value with.
   *
   * @return the reference to the subject
   */
  public MDSReference getSubject() {
    return mSubject;
  }

  /**
   * Retrieves the object value.
   *
   * @return the object value
   */
  public Object getValue() {
    return mValue;
  }

  /**
   * Sets the value of the object that the predicate refers to,
   * replacing any value previously set.
   *
   * @param objectValue the value to be associated with the predicate
   */
  public void setValue(Object objectValue) {
    // Only the object value can change after creation. Subject and predicate stay fixed for the
    // life of the triple.
    mValue = objectValue;
  }

  /**
   * Returns a human-readable string representing this triple.
   *
   * @return the human-readable string equivalent of this object.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    // Throws NullPointerException if the subject, predicate or value is null, because each one is
    // dereferenced here.
    sb.append("<").append(this.getSubject().getAbsoluteReference());
    sb.append("::").append(this.getPredicate().toString());
    sb.append("::").append(this.getValue().toString());
    sb.append(">");
    return sb.toString();
  }

  /*
   * Private constructor
   */
  private RDFTriple(MDSReference reference, Predicate predicate,
      Object objectValue) {
    mSubject = reference;
    mPredicate = predicate;
    mValue = objectValue;
  }
}
