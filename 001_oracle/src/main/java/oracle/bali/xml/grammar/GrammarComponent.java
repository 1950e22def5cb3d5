package oracle.bali.xml.grammar;

/**
 * A component of a grammar: the grammar itself, element and attribute
 * definitions, types, content groups and wildcards.
 */
public interface GrammarComponent
{
  /** Returns the annotation of this component, or null. */
  public Annotation getAnnotation();
}
