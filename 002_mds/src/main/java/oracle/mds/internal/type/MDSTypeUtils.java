package oracle.mds.internal.type;

import java.util.Collection;

import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Particle;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;
import oracle.bali.xml.grammar.util.TypeUtils;

/**
 * Static checks of whether a schema grammar's wildcards accept a given namespace.
 */
public final class MDSTypeUtils {
  /**
   * Indicates if the specified element represents an arbitrary extension point, or if the
   * specified element is permitted to hold an attribute with a namespace that matches the
   * specified namespace.
   *
   * @param element The element to check.
   * @param processStrict Whether the lax option should be considered 'strict enough'.
   * @param attrNs The namespace string to check.
   *
   * @return {@code true} if an attribute from the specified namespace is accepted, {@code false}
   *         otherwise.
   */
  public static boolean isAttributeAllowed(
    ElementDef element,
    boolean processStrict,
    String attrNs
  ) {
    if (element != null) {
      Type elementType     = element.getType();

      if (elementType instanceof ComplexType) {
        Wildcard attributeWildcard = ((ComplexType) elementType).getAttributeWildcard();

        // Only an attribute wildcard on a complex type counts. A strict wildcard is accepted only
        // when processStrict is true; any other processing rule is always accepted. A null element
        // or a simple type gives false.
        return
          (attributeWildcard != null) &&
          TypeUtils.wildcardAllowsNamespace(attributeWildcard,
                                            attrNs) &&
          (processStrict || attributeWildcard.getProcessingRule() != Wildcard.PROCESS_STRICT);
      }
    }

    return false;
  }

  /**
   * Indicates if the specified element represents an arbitrary extension point, or if the
   * specified element is permitted to hold a sub-element with a namespace that matches the
   * specified namespace.
   *
   * @param element The element to check.
   * @param processStrict Whether the lax option should be considered 'strict enough'.
   * @param elmNs The namespace string to check.
   *
   * @return {@code true} if an element from the specified namespace is accepted, {@code false}
   *         otherwise.
   */
  public static boolean isElementAllowed(
    ElementDef element,
    boolean processStrict,
    String elmNs
  ) {
    if (element != null) {

      Type elementType = element.getType();

      // Only complex types have a content group to search; anything else falls through to false.
      if (elementType instanceof ComplexType)
        return isElementAllowed(((ComplexType) elementType).getContentGroup(), processStrict, elmNs);

    }

    return false;
  }

  /**
   * Indicates if the specified content group represents an arbitrary extension point, or if the
   * specified content group is permitted to hold a namespace that matches the specified namespace.
   *
   * @param cg The content group to check.
   * @param processStrict Whether the lax option should be considered 'strict enough'.
   * @param elmNs The namespace string to check.
   *
   * @return {@code true} if an element from the specified namespace is accepted, {@code false}
   *         otherwise.
   */
  private static boolean isElementAllowed(
    ContentGroup cg,
    boolean processStrict,
    String elmNs
  ) {
    // Searches nested groups depth-first. Explicit element declarations are ignored, since only
    // wildcards open a namespace.
    for (Particle p : (Collection<Particle>) cg.getComponents()) {

      if (p instanceof ElementDef) {
        // Not interested in explicit elements
      } else if (p instanceof ContentGroup) {
        if (isElementAllowed((ContentGroup) p, processStrict, elmNs))
          return true;
      } else if (p instanceof Wildcard) {
        Wildcard wc = (Wildcard) p;

        // The first wildcard matching the namespace decides the result, so a later wildcard is
        // never consulted even when this one yields false. A nested group yielding false lets the
        // search go on.
        if (TypeUtils.wildcardAllowsNamespace(wc, elmNs))
          return processStrict || wc.getProcessingRule() != Wildcard.PROCESS_STRICT;
      }

    }

    return false;
  }

  private MDSTypeUtils() {
  }
}
