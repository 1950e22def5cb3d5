package oracle.mds.query;

/** 
 * <BR> <code>TopLevelElementCondition</code> is a schema search condition used 
 * with method <code>create(MDSInstance, Condition)</code> in the
 * {@link oracle.mds.query.Query} class and method <code>setCondition</code> 
 * in the {@link oracle.mds.query.Query} class. 
 *
 * @see oracle.mds.query.ElementCondition
 * @see oracle.mds.query.AttributeCondition
 * @see oracle.mds.query.Condition
 * 
 */

public class TopLevelElementCondition extends ElementCondition 
{

   /**
   * Creates a <code>TopLevelElementCondition</code> with the specified
   * search value.
   * 
   * @param pElementName Search value.
   */  
  public TopLevelElementCondition(String pElementName)
  {
    this(pElementName, null);
  }
  
   /**
   * Creates a <code>TopLevelElementCondition</code> with the specified
   * element name and namespace.
   * 
   * @param pElementName Search value.
   * @param pNamespace Search namespace.
   */
  public TopLevelElementCondition(String pElementName, String pNamespace)
  { 
    // Reuses ElementCondition's null name check. Query fills a null namespace through its
    // ElementCondition branch, which this class also matches.
    super(pElementName, pNamespace);
  }

}
