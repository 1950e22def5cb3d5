package oracle.mds.internal.persistence.file;

import oracle.mds.core.DocumentName;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;

/**
 * QueryHandler implementation for parsing search conditions defined when searching for
 * documents. This handler is called upon the parsing of every <code>startElement</code> and
 * <code>characters</code> element.
 *
 * @mds.internal
 *
 */
class DocumentQueryHandler extends QueryHandler
{
  /**
   * Flag to indicate whether the root node of the document being parsed has been traversed.
   */
  private boolean mRootNode;

  /**
   * Namespace associated with the root element
   */
  private String mTopLevelNS;

  /**
   * Local name of the root element
   */
  private String mTopLevelElement;



  /**
   * Constructor
   * @param inQueryStrategy a reference to the Query Strategy
   * @param inDocRef the document in which to look for the matching elements
   * @param inCondition a reference to the ComplexCondition for this query
   */
  public DocumentQueryHandler(QueryStrategy inQueryStrategy,
                              DocumentName inDocRef,
                              ComplexCondition inCondition) {
    super(inQueryStrategy, inDocRef, inCondition);

    // Conditions are initialized once per document here, while ElementQueryHandler resets them for
    // every element.
    initializeConditions();

    // Stays true only until the first startElement returns, so only the first element is treated
    // as the root.
    mRootNode = true;
  }




  /**
   * Traverses text associated with the element (root or child) to compare values set
   * as search conditions of text
   * @param inStr the characters to compare with the searchConditions
   * @param inParse the start position in the character array
   * @param inStartPoint the number of characters to use
   */

  public void characters(char[] inStr, int inParse, int inStartPoint) {



    // Text is checked only while conditions remain unmet and some of them apply to text; once they
    // are all met, later text is ignored.
    if ((!conditionSatisfied()) && (super.isTextCondition())) {

      // Obtain the text contents for this element

      String text = new String(inStr, inParse, inStartPoint);



      //Check # match count number of conditions have been satisfied by text

      checkText(text);


      // If all match conditions are satisfied, notify the query strategy

      if (conditionSatisfied()) {

          String resultKey = super.getDocRef().getAbsoluteName();

          // The report always carries the root element's name and namespace, even when the text
          // that completed the match belongs to a deeper element.
          super.getQueryStrategy().addParsedDocument(mTopLevelElement,

                                   mTopLevelNS, resultKey);

      }

    }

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

                           Attributes inAttributes) throws SAXParseException {

    //Retrieve the absolute path for the given doc ref.

    String resultKey = super.getDocRef().getAbsoluteName();

    //If conditions have yet to be satisfied



    if (!conditionSatisfied()) {

      //Check Root Node for LocalName and NS match

      if (mRootNode) {

        // Recorded for every later report about this document, including reports triggered by
        // deeper elements or text.
        mTopLevelElement = inLocalname;

        mTopLevelNS = inNamespaceUri;



        //Check if condition satisfied

        if (checkTopLevelElement(mTopLevelElement, mTopLevelNS)) {

             //If all conditions are satisfied, notify the query strategy

           if (conditionSatisfied())

             super.getQueryStrategy().addParsedDocument(mTopLevelElement,

                                        mTopLevelNS, resultKey);

        }

      }




      //Check Condition Status

      if (!conditionSatisfied()) {

          // Check if the current element satisfies any match conditions

          if (checkElement(inLocalname, inNamespaceUri)) {

              // Check if all match criteria is satisfied

              if (conditionSatisfied())

                super.getQueryStrategy().addParsedDocument(mTopLevelElement,

                                           mTopLevelNS, resultKey);

          }




          //Check # attribute match count number of conditions have been satisfied

          if ((super.isAttributeCondition()) && (!conditionSatisfied())) {

                //Check if all conditions have hit

                if (checkAttribute(inAttributes) && conditionSatisfied())

                    super.getQueryStrategy().addParsedDocument(mTopLevelElement,

                                               mTopLevelNS, resultKey);

          }

                      

     }

   }

  //Just notify the query strategy

    else {

      // If nothing is left to satisfy before any element, the document is reported once, at its
      // root; later elements add nothing.
      if (mRootNode) {

         mTopLevelElement = inLocalname;

         mTopLevelNS = inNamespaceUri;

         super.getQueryStrategy().addParsedDocument(mTopLevelElement,

                                    mTopLevelNS, resultKey);

      }

    }




    // Cleared after every element, so only the first call sees the root.
    mRootNode = false;
  }
}
