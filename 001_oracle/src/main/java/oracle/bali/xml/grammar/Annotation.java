package oracle.bali.xml.grammar;

import java.util.Collection;

/**
 * The annotation of a grammar component.
 */
public interface Annotation
{
  /**
   * Returns the application information: a Collection of DOM Nodes
   * (the appinfo elements of an XML schema annotation).
   */
  public Collection getApplicationInformation();
}
