package oracle.mds.internal.persistence.file;

import java.util.LinkedList;

import oracle.mds.core.DocumentName;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * QueryHandler implementation for parsing search conditions defined when searching for
 * elements. This handler is called upon the parsing of every <code>startElement</code>,
 * <code>characters</code> and <code>endElement</code> element.
 *
 * @mds.internal
 *
 */
class ElementQueryHandler extends QueryHandler
{
  /**
   * Flag used to determine whether the parsing should continue or not
   */
  private boolean mContinueParsing;

  /**
   * Flag to indicate whether the root node of the document being parsed has been traversed.
   */
  private boolean mRootNode;

  /**
   * Local name of the element
   */
  private String mLocalName;

  /**
   * A reference to the attributes of the element being parsed
   */
  private Attributes mAttributes;

  /**
   * Sequence numbers of the elements that are currently open
   */
  private LinkedList mOpenElements = new LinkedList();

  /**
   * Unique sequence number to keep track of the order of the elements
   */
  private int mCompSeq;


  /**
   * Constructor
   * @param inQueryStrategy a reference to the Query Strategy
   * @param inDocRef the document in which to look for the matching elements
   * @param inCondition a reference to the ComplexCondition for this query
   */
  public ElementQueryHandler(QueryStrategy inQueryStrategy,
                             DocumentName inDocRef,
                             ComplexCondition inCondition) {
    // Conditions are not initialized here; startElement resets them for every element.
    super(inQueryStrategy, inDocRef, inCondition);

    mRootNode = true;
  }

  /**
   * Traverses text associated with the element (root or child) to compare values set
   * as search conditions of text
   * @param inStr the characters to compare with the searchConditions
   * @param inParse the start position in the character array
   * @param inStartPoint the number of characters to use
   */
  public void characters(char[] inStr, int inParse, int inStartPoint)
  {
    // Text is matched only if this element's start did not stop parsing; mContinueParsing is
    // cleared when the root or element condition fails.
    if ((!conditionSatisfied()) && (super.isTextCondition()) && (mContinueParsing)) {

      // Obtain the text contents for this element

      String text = new String(inStr, inParse, inStartPoint);



      //Check # match count number of conditions have been satisfied by text

      checkText(text);


      // If all match conditions are satisfied and the current element is still open,

      //   notify the query strategy

      if (conditionSatisfied() && mOpenElements.getLast().equals(new Integer(mCompSeq))) {

          // Reported only while the latest started element is still open; text after a closed
          // child belongs to the parent, whose number is no longer mCompSeq, so it is not
          // reported.
          String resultKey = super.getDocRef().getAbsoluteName();

          super.getQueryStrategy().

              addParsedElement(mAttributes, resultKey, mLocalName, mCompSeq);

      }

    }
  }

  /**
   * The endElement method is called whenever the end of an element is reached in the
   * document being parsed.
   * @param inNamespaceUri the MDS namespace with respect to the element being traversed
   *                       used together with the prefix for declaring an element
   * @param inLocalname ignored
   * @param inQualifiedName the "<prefix>:<elementName>" (without angular brackets) used
   *                        for declaring an element
   * @exception SAXException thrown if there is a problem in the parsing
   */
  public void endElement(String inNamespaceUri, String inLocalname, String inQualifiedName)
      throws SAXException
  {
    // Pops the number pushed by the matching startElement; since SAX start and end calls are
    // balanced, the list mirrors the stack of open elements.
    mOpenElements.removeLast();
  }

  /**
   * Traverses the elements in the document being parsed
   * @param inNamespaceUri the MDS namespace with respect to the element being traversed
   *                       used together with the prefix for declaring an element
   * @param inLocalname the local name of the element being traversed
   * @param inQualifiedName the "<prefix>:<elementName>" (without angular brackets) used
   *                        for declaring an element
   * @param inAttributes the attributes belonging to the element being traversed
   * @exception SAXParseException thrown if there is a problem in the parsing
   */
  public void startElement(String inNamespaceUri, String inLocalname, String inQualifiedName,
                           Attributes inAttributes)
      throws SAXParseException {

    // Initialize the conditions and set the parsing flag to true
    super.initializeConditions();

      //Retrieve the absolute path for the given doc ref.

      String resultKey = super.getDocRef().getAbsoluteName();

      // Each element gets the next number in document order: 1 for the root, 2 for its first
      // child, and so on.
      mCompSeq++;

      mAttributes = inAttributes;

      mLocalName = inLocalname;

      // Re-enabled for every element, so a failed element condition stops text matching only until
      // the next start.
      mContinueParsing = true;

      // Pushed before the checks so characters() can tell whether this element is still the
      // innermost open one.
      mOpenElements.add(new Integer(mCompSeq));

      //If conditions have yet to be satisfied



      if (!conditionSatisfied()) {

          //Check if the root node needs to be traversed

          if (mRootNode) {
            // Cleared before the check so that only the first element is treated as the root.
            mRootNode = false;

            //Check Root Node for LocalName and NS match
            if (checkTopLevelElement(inLocalname, inNamespaceUri)) {

                //If the root node satisfies the match condition, notify the query strategy

                 if (conditionSatisfied())
                    super.getQueryStrategy().

                       addParsedElement(mAttributes, resultKey, mLocalName, mCompSeq);

            }
            else  // if the root node does not satisfy the match condition stop parsing
              mContinueParsing = false;
          }

          //Check Condition Status

          if ((!conditionSatisfied()) && (mContinueParsing)) {

              // Check if the current element satisfies any match conditions

              if (super.isElementCondition()) {

                  // An element that fails the element condition gets no attribute or text checks.
                  if (checkElement(inLocalname, inNamespaceUri)) {

                      // Check if all match criteria is satisfied

                      if (conditionSatisfied())

                        super.getQueryStrategy().

                          addParsedElement(mAttributes, resultKey, mLocalName, mCompSeq);

                  }
                  else  // if the element does not satisfy the match condition stop parsing
                    mContinueParsing = false;
              }



              //Check # attribute match count number of conditions have been satisfied
              //If all attribute conditions have been satisfied, notify the query strategy
              if ((!conditionSatisfied()) && (mContinueParsing) && (super.isAttributeCondition())) {

                    // The result is not used directly; conditionSatisfied decides whether to
                    // report.
                    checkAttribute(inAttributes);

                    if (conditionSatisfied())

                        super.getQueryStrategy().

                          addParsedElement(mAttributes, resultKey, mLocalName, mCompSeq);

              }
           }
      }

      //If all the conditions have been satisfied already, notify the query strategy

      else {

          // Reached when initializeConditions leaves nothing to satisfy; every element is then
          // reported.
          super.getQueryStrategy().

            addParsedElement(mAttributes, resultKey, mLocalName, mCompSeq);

      }
  }
}
