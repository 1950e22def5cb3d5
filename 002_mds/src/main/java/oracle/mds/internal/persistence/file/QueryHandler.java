package oracle.mds.internal.persistence.file;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import oracle.mds.core.DocumentName;
import oracle.mds.internal.util.SAXHelper;
import oracle.mds.query.AttributeCondition;
import oracle.mds.query.Condition;
import oracle.mds.query.ElementCondition;
import oracle.mds.query.TextCondition;
import oracle.mds.query.TopLevelElementCondition;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The <code>QueryHandler</code> does the actual queries on the XML documents.
 */
abstract class QueryHandler extends DefaultHandler {
  // the document name
  private DocumentName mDocRef;

  // the strategy for the current query.
  private QueryStrategy mQueryStrategy;

  // flag is set if an element condition is contained within a particular condition set.
  private boolean mElementCondition;

  // flag is set if an attribute condition is contained within a particular condition set.
  private boolean mAttributeCondition;

  // flag is set if a text condition is contained within a particular condition set.
  private boolean mTextCondition;

  // working copy of the search condition. The condition is stored in its own object
  // since processing this object removes the conditions whose criterion have been met.
  private ComplexCondition mParseCondition;

  // the original condition that is then modified for every overall search
  private ComplexCondition mStartCondition;

  /**
   * Constructor.
   * @param queryStrategy the strategy for the current query.
   * @param docRef the document that is being queried.
   * @param complexCondition the <code>ComplexCondition</code>.
   */
  public QueryHandler(QueryStrategy queryStrategy, DocumentName docRef,
                         ComplexCondition complexCondition) {
    mQueryStrategy = queryStrategy;
    mDocRef = docRef;
    mStartCondition = complexCondition;
    // All three flags start true. Each check method clears its flag, and the matching process
    // method sets it again only while a set still holds a condition of that kind.
    mElementCondition = true;
    mAttributeCondition = true;
    mTextCondition = true;
  }

  /**
   * Returns true if one of the attribute conditions is met.
   * @param attributes the attributes contained in this node.
   * @return True if one of the attribute conditions is met.
   */
  protected boolean checkAttribute(Attributes attributes) {
    mAttributeCondition = false;
    boolean matched = false;
    if (mParseCondition != null) {
      mParseCondition.getComplexAndList();
      // The list is copied because failing sets are removed from mParseCondition during the loop.
      List complexAndList = new LinkedList(mParseCondition.getComplexAndList());
      int size = complexAndList.size();
      for (int i = 0; i < size; i++) {
        Set attributeSet = (Set) complexAndList.get(i);
        if (attributeSet != null) {
          if (!processAttribute(attributeSet, attributes)) {
            // Failing sets are dropped only when this is not a document search. Once none remain
            // there is nothing left to match, so false is returned at once.
            if (!mQueryStrategy.isDocumentSearch()) {
              // no conditions left if the document is not being added to the results
              mParseCondition.removeComplexAndList(attributeSet);
              if (mParseCondition.getComplexAndList().size() == 0) {
                return false;
              }
            }
          } else {
            matched = true;
          }
        }
      }
    }
    // True if at least one set had all of its attribute conditions met.
    return matched;
  }

  /**
   * Checks for the existence of element conditions.
   * @param name the name of the element
   * @param namespace the namespace of the element
   * @return true if one of the element conditions is met.
   */
  protected boolean checkElement(String name, String namespace) {
    boolean found = false;
    mElementCondition = false;
    // if the condition list is empty and there is no matching element,
    // there are no further elements to be processed.
    if (mParseCondition != null) {
      mParseCondition.getComplexAndList();
      List complexAndList = new LinkedList(mParseCondition.getComplexAndList());
      int size = complexAndList.size();
      for (int i = 0; i < size; i++) {
        Set conditionList = (Set) complexAndList.get(i);
        if (conditionList != null) {
          if (!processElement(conditionList, name, namespace)) {
            if (!mQueryStrategy.isDocumentSearch()) {
              // no conditions left if the document is not being added to the results
              mParseCondition.removeComplexAndList(conditionList);
              if (mParseCondition.getComplexAndList().size() == 0) {
                return false;
              }
            }
          } else {
            found = true;
          }
        }
      }

    }
    return found;
  }

  /**
   * Checks for a top level element conditions.
   * @param elementName the name of the element
   * @param namespace the namespace of the element
   * @return true if the element is found.
   */
  protected boolean checkTopLevelElement(String elementName, String namespace) {
    boolean found = false;
    if (mParseCondition != null) {
      mParseCondition.getComplexAndList();
      List complexAndList = new LinkedList(mParseCondition.getComplexAndList());
      int size = complexAndList.size();
      for (int i = 0; i < size; i++) {
        Set conditionList = (Set) complexAndList.get(i);
        if (conditionList != null) {
          // Unlike the other checks, a failing set is dropped whatever the search kind.
          if (!processTopLevelElement(conditionList, elementName, namespace)) {
            // conditions cannot be met if the element is not found.
            mParseCondition.removeComplexAndList(conditionList);
            if (mParseCondition.getComplexAndList().size() == 0) {
              return false;
            }
          } else {
            found = true;
          }
        }
      }
    }
    return found;
  }

  /**
   * Checks for a text conditions.
   * @param text the XML text
   * @return true if the text matches
   */
  protected boolean checkText(String text) {
    boolean found = false;
    mTextCondition = false;
    // if the condition list is empty and no matching text is found,
    // there are no further elements to be processed.
    if (mParseCondition != null) {
      mParseCondition.getComplexAndList();
      List complexAndList = new LinkedList(mParseCondition.getComplexAndList());
      int size = complexAndList.size();
      for (int i = 0; i < size; i++) {
        Set conditionList = (Set) complexAndList.get(i);
        if (conditionList != null) {
          // Text checks never drop a set; a failed match just leaves its conditions in place.
          if (processText(conditionList, text)) {
            found = true;
          }
        }
      }
    }
    return found;
  }

  /**
   * Returns true if the attribute value meets the comparison criterion.
   * @param value the value to match against
   * @param attrValue the XML value
   * @param comparator the criterion comparator
   * @return True if the attribute value meets the comparison criterion.
   */
  protected boolean compareAttribute(Number value, String attrValue,
                                     String comparator) {
    Number number = null;

    // The XML value is parsed into the same boxed type as the match value. Text that does not
    // parse, such as "7.5" for an Integer, counts as no match.
    try {
      if (value instanceof Byte) {
        number = new Byte(attrValue);
      } else if (value instanceof Double) {
        number = new Double(attrValue);
      } else if (value instanceof Float) {
        number = new Float(attrValue);
      } else if (value instanceof Integer) {
        number = new Integer(attrValue);
      } else if (value instanceof Long) {
        number = new Long(attrValue);
      } else if (value instanceof Short) {
        number = new Short(attrValue);
      }
    } catch (NumberFormatException ne) {
      return false;
    }

    // number is the XML value and value is the match value, so "<" means XML < match: match 10
    // with XML "7" gives true. LIKE on numbers means equality. "<=" and ">=" succeed either on
    // equality here or on the strict tests below.
    if ((comparator.equals("=") ||
         comparator.equalsIgnoreCase("LIKE") ||
         comparator.equals("<=") ||
         comparator.equals(">="))
        && number.doubleValue() == value.doubleValue()) {
      return true;
    } else if ((comparator.equals("<") ||
                comparator.equals("<=")) &&
               number.doubleValue() < value.doubleValue()) {
      return true;
    } else if ((comparator.equals(">") ||
                comparator.equals(">=")) &&
               number.doubleValue() > value.doubleValue()) {
      return true;
    } else if (comparator.equals("<>") &&
               (number.doubleValue() != value.doubleValue())) {
      return true;
    }

    // if none of the above conditions are met, return false.
    return false;
  }

  /**
   * Returns true if the attribute value meets the comparison criterion.
   * @param values the values to match against
   * @param attrValue the XML value
   * @param comparator the criterion comparator
   * @return True if the attribute value meets the comparison criterion.
   */
  protected boolean compareAttribute(String values[], String attrValue,
                                     String comparator) {
    // Values are tried in order and the first success wins, so this is an OR over the values. With
    // "<>", any one differing value is enough. Ordering uses String.compareTo, so "10" sorts
    // before "9".
    int vsize = values.length;
    for (int i = 0; i < vsize; i++) {
      if ((comparator.equals("=") || comparator.equals("<=") ||
          comparator.equals(">=")) && attrValue.equals(values[i])) {
        return true;
      }
      if (comparator.equals("<") || comparator.equals("<=")) {
        if (attrValue.compareTo(values[i]) < 0) {
          return true;
        }
      } else if (comparator.equals(">") || comparator.equals(">=")) {
        if (attrValue.compareTo(values[i]) > 0) {
          return true;
        }
      } else if (comparator.equals("<>")) {
        if (!attrValue.equals(values[i])) {
          return true;
        }
      } else if (comparator.equalsIgnoreCase("LIKE")) {
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(likeToRegex(values[i]));
        java.util.regex.Matcher m = p.matcher(attrValue);
        if (m.matches()) {
          return true;
        }
      }
    }
    return false;
  }

  // converts a LIKE value to a regular expression, treating only % and _ as wildcards
  private static String likeToRegex(String like) {
    // Every character except % and _ is quoted, so regex metacharacters in the value match
    // literally. For example, "a_b%" becomes \Qa\E.\Qb\E.*, and matches() then requires the whole
    // value to fit.
    StringBuffer sb = new StringBuffer();
    for (int j = 0; j < like.length(); j++) {
      char c = like.charAt(j);
      if (c == '%') {
        sb.append(".*");
      } else if (c == '_') {
        sb.append('.');
      } else {
        sb.append(Pattern.quote(String.valueOf(c)));
      }
    }
    return sb.toString();
  }

  /**
   * Returns true if one of the condition sets has been met.
   * @return True if one of the condition sets has been met.
   */
  protected boolean conditionSatisfied() {
    // A null parse condition means only name conditions existed, so the document already
    // qualifies.
    if (mParseCondition == null) {
      return true;
    }
    List complexAndList = mParseCondition.getComplexAndList();
    int csize = complexAndList.size();
    for (int i = 0; i < csize; i++) {
      Set conditionList = (Set) complexAndList.get(i);
      if (conditionList != null) {
        // A set becomes empty once every condition in it has been met and removed, and any one
        // such set satisfies the OR.
        if (conditionList.size() == 0) {
          return true;
        }
      }
    }
    return false;
  }

  protected boolean isAttributeCondition() {
    return mAttributeCondition;
  }

  protected boolean isElementCondition() {
    return mElementCondition;
  }

  protected boolean isTextCondition() {
    return mTextCondition;
  }

  protected DocumentName getDocRef() {
    return mDocRef;
  }

  protected QueryStrategy getQueryStrategy() {
    return mQueryStrategy;
  }

  /**
   * Builds mParseCondition afresh from mStartCondition. Each set is copied because the process
   * methods remove met conditions from it.
   */
  protected void initializeConditions() {
    if (mStartCondition != null) {
      List conditionsList = new LinkedList(mStartCondition.getComplexAndList());

      // a copy is made of the original condition so that it is not changed.
      mParseCondition = new ComplexCondition(null,
        mStartCondition.getNameList());
      int size = conditionsList.size();

      // With no sets, mParseCondition becomes null, which conditionSatisfied treats as met.
      if (size > 0) {
        for (int i = 0; i < size; i++) {
          HashSet conditions = (HashSet) conditionsList.get(i);
          mParseCondition.addComplexAndList(new HashSet(conditions));
        }
      } else {
        // there are no element conditions, which means that if any of the name conditions
        // are met, the name condition is met.
        mParseCondition = null;
      }
    }
  }

  // processes the attribute conditions
  protected boolean processAttribute(Set conditionList, Attributes attributes) {
    // Iterates over a copy because met conditions are removed from conditionList during the loop.
    Iterator conditionIt = new HashSet(conditionList).iterator();
    while (conditionIt.hasNext()) {
      Condition condition = (Condition) conditionIt.next();
      if (condition instanceof AttributeCondition) {
        mAttributeCondition = true;

        AttributeCondition attribCondition = (AttributeCondition) condition;

        // the attribute name and namespace
        String attributeName = attribCondition.getAttributeName();
        String attributeNS = attribCondition.getNamespace();

        // check for a comparison criterion.
        String comparator = attribCondition.getComparator();
        if (comparator == null) {
          // if none exists, set to equals.
          comparator = "=";
        }

        String attribValue;
        if (attributeNS != null) {
          // retrieve the attribute value
          attribValue = SAXHelper.getXMLAttrValue(attributeName,
                                                  attributeNS, attributes);
        } else {
          attribValue = SAXHelper.getXMLAttrValue(attributeName, attributes);
        }

        // A missing attribute fails the whole set.
        if (attribValue != null) {
          // the match value
          Number matchValue = attribCondition.getAttributeNumberValue();
          String[] matchValues = attribCondition.getAttributeStringValues();

          // compare the match value to the XML value
          if (matchValue != null) {
            // A numeric match value is used in preference to the string values.
            if (compareAttribute(matchValue, attribValue, comparator)) {
              // the attribute conditions for this condition set have been met,
              // the value of the attribute can be removed.
              conditionList.remove(condition);
            } else {
              return false;
            }
          } else if (matchValues != null) {
            if (compareAttribute(matchValues, attribValue, comparator)) {
              conditionList.remove(condition);
            } else {
              return false;
            }
          }
        } else {
          return false;
        }
      }
    }
    return true;
  }

  // processes the element conditions
  private boolean processElement(Set conditionList, String elementName, String namespace) {
    // create an iterator off the set of Conditions.
    Iterator conditionIt = new HashSet(conditionList).iterator();
    while (conditionIt.hasNext()) {
      Condition condition = (Condition) conditionIt.next();
      // Top-level element conditions are left to processTopLevelElement.
      if (condition instanceof ElementCondition &&
          !(condition instanceof TopLevelElementCondition)) {
        mElementCondition = true;

        ElementCondition elementCondition = (ElementCondition) condition;
        // get the element name and namespace from the element condition.
        String elemName = elementCondition.getElementName();
        String elemNS = elementCondition.getNamespace();

        // A different element name fails the set at once. A matching name with a different
        // namespace leaves the condition in place without failing the set. An empty namespace
        // counts as none only when the condition has no namespace.
        if (elementName.equals(elemName)) {
          if ((namespace != null && namespace.equals(elemNS)) ||
              ((namespace == null || namespace.length() == 0) && elemNS == null)) {
            // the element conditions for this condition set have been met,
            // the element set can be removed.
            conditionList.remove(condition);
          }
        } else {
          return false;
        }
      }
    }
    return true;
  }

  // checks the text conditions
  private boolean processText(Set conditionList, String value) {
    Iterator conditionIt = new HashSet(conditionList).iterator();
    while (conditionIt.hasNext()) {
      Condition condition = (Condition) conditionIt.next();
      if (condition instanceof TextCondition) {
        mTextCondition = true;
        String cond = ((TextCondition) condition).getTextValue();

        // The condition text is compiled as a regular expression, case-insensitive, with
        // surrounding whitespace allowed; matches() then requires the whole text to fit.
        java.util.regex.Pattern p =
          java.util.regex.Pattern.compile("\\s*" + cond + "\\s*",
                                          java.util.regex.Pattern.CASE_INSENSITIVE);
        java.util.regex.Matcher m = p.matcher(value);
        // if a match is found, the condition is removed.
        if (m.matches()) {
          conditionList.remove(condition);
        } else {
          return false;
        }
      }
    }
    return true;
  }

  // checks for a top level element
  private boolean processTopLevelElement(Set conditionList, String elementName, String namespace) {
    Iterator conditionIt = new HashSet(conditionList).iterator();
    while (conditionIt.hasNext()) {
      Condition condition = (Condition) conditionIt.next();
      if (condition instanceof TopLevelElementCondition) {
        TopLevelElementCondition xmlCondition = (TopLevelElementCondition) condition;
        String condName = xmlCondition.getElementName();
        String condNS = xmlCondition.getNamespace();

        // The first condition whose name matches decides: true when the namespaces agree or the
        // condition has none, false otherwise. A name that matches no condition returns true.
        if (elementName.equals(condName)) {
          if ((namespace != null && namespace.equals(condNS)) || condNS == null) {
            conditionList.remove(condition);
            return true;
          }
          return false;
        }
      }
    }
    return true;
  }
}
