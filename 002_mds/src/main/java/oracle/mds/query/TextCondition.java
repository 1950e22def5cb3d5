package oracle.mds.query;

import oracle.mds.exception.MDSRuntimeException;

 /** 
  * <code>TextCondition</code> is a schema search condition used with 
  * method <code>create(MDSInstance, Condition)</code> in the
  * {@link oracle.mds.query.Query} class and method <code>setCondition</code> 
  * in the {@link oracle.mds.query.Query} class. 
  *
  * <P> The <code>TextCondition</code> class specifies the text criteria for 
  * contents of a schema to satisfy. If the text criteria is met, the search 
  * condition is true.
  * 
  * <P> For example, the following search conditions specify that a schema
  * must contain the word "Logo".<br> &nbsp; &nbsp; &nbsp; <code>
  * TextCondition textCond = new TextCondition("Logo");</code>                                                 
  */
public class TextCondition extends Condition 
{
  private String mTextValue;                                     // text to compare
 
  /**
   * Creates a <code>TextCondition</code> object with the specified text.
   *  
   * @param pTextValue Specified text.
   * @throws MDSRuntimeException MDSRuntimeException with message 
   * <code>QAPI_INVALID_PARAMETER</code> if the specified text is 
   * <code>null</code>.  
   */
  public TextCondition(String pTextValue)
  {
    // Only null is rejected; an empty string is accepted as given.
    if (pTextValue == null)
    {
      throw new MDSRuntimeException("QAPI_INVALID_PARAMETER", null);
    }
    this.mTextValue = pTextValue;
    // This has no namespace, so the default namespace pass skips it. Its store list stays null, so
    // it never limits which stores are searched.
    super.setCondition(this);

  }
  
  /**
   * Gets text to compare.
   *
   * @return Returns text to compare.
   */
  public String getTextValue()
  {
    return this.mTextValue;
  }                

}
