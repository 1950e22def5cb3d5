package oracle.mds.xml;

import oracle.mds.exception.MDSException;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.melement.MNode;

/**
 * This class manages the logic to determine the order in which 
 * xml nodes should be processed. The order should be SAX-order,
 * the order of the nodes that we will use to generate SAX 
 * events.
 * 
 */
class StackElement {
  
  // indicates that a "start element" SAX event should be generated.
  // the document is walked top down  
  static final int START_ELEMENT = 1;
  
  // indicates that an "end element" SAX event should be generated.
  // the elements are walked in a bottom-up order when this indicator is set.
  static final int END_ELEMENT = 2;
  
  // indicates that a "text node" SAX event should be generated.
  static final int TEXT_NODE = 3;
  
  //stores the MNode against this element.
  private MNode mMNode;

  // store the indicator for this element.
  private int mIndicator;
  
  /**
   * Constructor - sets up the instance.
   * 
   * @param node   The MNode instance to use.
   * @param ind    The indicator (see above for values).
   */
  StackElement(MNode node, int ind) {
    // Only the three indicator constants are accepted; anything else throws at construction.
    if ((ind == START_ELEMENT) || 
        (ind == END_ELEMENT) || 
        (ind == TEXT_NODE)) {
      
        // node is not checked and may be null.
        mMNode = node;
        mIndicator = ind;
    } 
    else {
        MDSException me = 
            new MDSException("INVALID_VALUE_FOR_INDICATOR");

        throw new MDSRuntimeException(me);
    }
  }
  
  /**
   * Returns the "indicator" value for this element.
   * @return The "indicator" value for this element.
   */
  int getIndicator() {
      return mIndicator;
  }
  
  /**
   * Returns the MNode for this element.
   * @return The MNode for this element
   */
  MNode getMNode() {
      return mMNode;
  }
  
  /**
   * Sets the indicator for this object.
   * @param indicator The new value for the indicator
   */
  void setIndicator(int indicator) {
      // Unlike the constructor, this does not validate. MergedXML uses it to turn a processed
      // START_ELEMENT entry into its END_ELEMENT entry.
      mIndicator = indicator;
  }
}
