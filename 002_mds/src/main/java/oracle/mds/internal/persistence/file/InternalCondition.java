package oracle.mds.internal.persistence.file;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import oracle.mds.internal.query.Logical;
import oracle.mds.query.Condition;
import oracle.mds.query.NameCondition;

/**
 * The InternalCondition class flattens the input Condition objects into
 * a List of Set objects
 */
public final class InternalCondition  {
  // the constants that describe the search levels
  private static final int NAME_LEVEL = 0;
  private static final int TOP_ELEMENT_LEVEL = 1;
  private static final int ELEMENT_LEVEL = 2;
  private static final int ATTRIBUTE_LEVEL = 3;
  private static final int TEXT_LEVEL = 4;

  // List of ComplexNameCondition objects.
  private List mComplexNameList = new LinkedList();

  // List of ComplexCondition objects.
  private List mComplexAndList = new LinkedList();

  // List of Lists of basic conditions.
  private List mBasicList = new LinkedList();

  // the serach condition. This is used in this class only for the duration of the
  // flattening process.
  private Condition mCondition;

  private InternalCondition(Condition condition) {
    mCondition = condition;
    flatten();
  }

  /**
   * Returns a new <code>InternalCondition</code> object.
   * @param condition the search condition.
   * @return the <code>InternalCondition</code> object.
   */
  public static InternalCondition create(Condition condition) {
    InternalCondition internalCondition = new InternalCondition(condition);
    return internalCondition;
  }

  /**
   * Returns the basic conditions.
   * @return the basic conditions.
   */
  public List getBasicList() {
    return mBasicList;
  }

  /**
   * Returns the complex AND condition objects.
   * @return the complex AND condition objects.
   */
  public List getComplexAndList() {
    return mComplexAndList;
  }

  /**
   * Returns the complex name condition objects.
   * @return the complex name condition objects.
   */
  public List getComplexNameList() {
    return mComplexNameList;
  }

  /**
   * Turns the condition tree into an OR of ANDs. Each entry of the result is a List: element 0 is
   * the set of NameConditions, and the optional element 1 is the set of all other conditions.
   * Every condition in one entry must hold together. The entries are then pruned and grouped.
   */
  private void flatten() {
    // Initialize the flattened list of conditions.
    List basicConditionList = new ArrayList();
    // The list starts with one empty set so the first leaf has a conjunction to join. Started
    // empty, nothing would ever be collected.
    basicConditionList.add(new LinkedHashSet());

    // Example: (A OR B) AND C yields [{A, C}, {B, C}].
    flattenCondition(mCondition, basicConditionList);

    // the list of Lists that contain search conditions
    List conditionList = new ArrayList();
    // Each list under the basic condition list is a basic condition.
    int bsize = basicConditionList.size();
    for (int i = 0; i < bsize; i++) {
      Set basicConditionSet = (HashSet) basicConditionList.get(i);
      List conditions = new LinkedList();
      // getNameConditions removes the name conditions from the set it reads, so element 0 and
      // element 1 never share a condition.
      conditions.add(getNameConditions(basicConditionSet));
      // The Condition objects are added to another set to maintain ordering.
      if (basicConditionSet.size() > 0) {
        // Element 1 is present only when non-name conditions remain, so later steps use size() > 1
        // to tell name-only entries apart.
        conditions.add(basicConditionSet);
      }
      conditionList.add(conditions);
    }

    // Remove duplicate conditions.
    if (conditionList.size() > 1) {
      // Entries implied by smaller ones are removed before any grouping. Each later step checks
      // the size again because the step before may have shrunk the list.
      removeDuplicateConditions(conditionList);
    }

    // Identify AND conditions that should be evaluated together.
    if (conditionList.size() > 1) {
      // Groups entries whose non-name sets are equal, or both absent, into ComplexNameCondition
      // objects kept in mComplexNameList.
      removeDuplicateAndConditions(conditionList);
    }

    // Identify complex names that should be evaluated together.
    if (conditionList.size() > 1) {
      // Groups the remaining entries whose name sets are equal into ComplexCondition objects kept
      // in mComplexAndList.
      removeDuplicateNameConditions(conditionList);
    }
    mBasicList = conditionList;
  }

  /**
   * A leaf is added to every conjunction in basicConditionList. For OR, the conjunctions are
   * copied, the first branch goes into the originals, the second into the copies, and the copies
   * are appended, so each OR doubles the list. For AND, both branches go into the same
   * conjunctions.
   */
  private void flattenCondition(Condition condition, List basicConditionList) {
    Logical logicalOp = (Logical) condition.getLogicalOp();
    if (logicalOp == null) {
      int bsize = basicConditionList.size();
      for (int i = 0; i < bsize; i++) {
        Set basicConditionSet = (Set) basicConditionList.get(i);
        basicConditionSet.add(condition);
      }
    } else if (logicalOp.equals(Logical.OR)) {
      List tempList = new Vector();
      int tsize = basicConditionList.size();
      for (int i = 0; i < tsize; i++) {
        Set basicConditionSet = (Set) basicConditionList.get(i);
        // The copies must be taken before recursing into the first branch, or they would carry its
        // conditions too.
        Set tempSet = new LinkedHashSet(basicConditionSet);
        tempList.add(tempSet);
      }
      flattenCondition(condition.getFirstCondition(), basicConditionList);
      flattenCondition(condition.getSecondCondition(), tempList);
      basicConditionList.addAll(tempList);
    } else if (logicalOp.equals(Logical.AND)) {
      flattenCondition(condition.getFirstCondition(), basicConditionList);
      flattenCondition(condition.getSecondCondition(), basicConditionList);
    }
  }

  /**
   * Moves the NameConditions out of basicConditionSet into a new set; the argument is changed.
   */
  private Set getNameConditions(Set basicConditionSet) {
    Set nameConditionSet = new HashSet();
    for (Iterator it = basicConditionSet.iterator(); it.hasNext(); ) {
      Condition condition = (Condition) it.next();
      if (condition instanceof NameCondition) {
        nameConditionSet.add(condition);
      }
    }
    basicConditionSet.removeAll(nameConditionSet);
    return nameConditionSet;
  }

  private void removeDuplicateAndConditions(List conditionList) {
    // the list containing duplicate conditions
    Set duplicateConditions = new HashSet();

    // iterate through the list of Lists of conditions, locate any conditions that
    // are cumulative, and place them in the list of Lists of AND'ed conditions
    int bsize = conditionList.size();
    // The last entry has no later partner, hence bsize - 1.
    for (int i = 0; i < bsize - 1; i++) {
      // retrieve the next element from the condition list
      List conditionsList = (List) conditionList.get(i);
      Set nameSet = (Set) conditionsList.get(0);
      Set conditionSet = null;
      if (conditionsList.size() > 1) {
        conditionSet = (Set) conditionsList.get(1);
      }
      ComplexNameCondition complexCondition = new ComplexNameCondition(
        conditionSet, nameSet);

      // iterate thru the remaining conditions, identifying matches (which are later deleted).
      for (int j = i + 1; j < bsize; j++) {
        List conditionsList2 = (List) conditionList.get(j);
        Set conditionSet2 = null;
        if (conditionsList2.size() > 1) {
          conditionSet2 = (Set) conditionsList2.get(1);
        }
        // if there are matching conditions, place them in the complexNameList.
        if ((conditionSet != null && conditionSet2 != null
          && conditionSet.containsAll(conditionSet2) && conditionSet2.containsAll(conditionSet))
          || (conditionSet == null && conditionSet2 == null)) {
          // Matches are only collected here and removed after both loops finish, because removing
          // them now would shift the indexes the loops rely on.
          duplicateConditions.add(conditionsList2);
          complexCondition.addComplexNameList((Set) conditionsList2.get(0));
        }
      }
      // A group is kept only when it holds more than one name set; the entry at i is then removed
      // along with its matches.
      if (complexCondition.getComplexNameList().size() > 1) {
        duplicateConditions.add(conditionsList);
        mComplexNameList.add(complexCondition);
      }
    }
    // make the required deletions.
    Iterator it = duplicateConditions.iterator();
    while (it.hasNext()) {
      List tempList = (List) it.next();
      conditionList.remove(tempList);
    }
  }

  /**
   * Drops an entry whose name set and other-condition set both contain those of another entry. Any
   * document meeting the larger conjunction also meets the smaller one, so the larger adds nothing
   * to the OR. For example, [{n}, {a}] is dropped in favour of [{n}]. Only an entry with non-name
   * conditions can be dropped, so two identical name-only entries both stay.
   */
  private void removeDuplicateConditions(List conditionList) {
    // conditionsToDelete is the list containing duplicate conditions
    Set conditionsToDelete = new HashSet();

    // iterate through the list of Lists of conditions, locate any conditions that
    // are contain other conditions, the later are added to the list of conditions to delete
    int bsize = conditionList.size();
    for (int i = 0; i < bsize - 1; i++) {
      List conditionsList = (List) conditionList.get(i);
      Set nameSet = (Set) conditionsList.get(0);
      Set attrNSSet = null;
      if (conditionsList.size() > 1) {
        attrNSSet = (Set) conditionsList.get(1);
      }
      for (int j = i + 1; j < bsize; j++) {
        List conditionsList2 = (List) conditionList.get(j);
        Set nameSet2 = (Set) conditionsList2.get(0);
        Set attrNSSet2 = null;
        if (conditionsList2.size() > 1) {
          attrNSSet2 = (Set) conditionsList2.get(1);
        }

        if (nameSet.containsAll(nameSet2) && attrNSSet != null &&
            (attrNSSet2 == null || attrNSSet.containsAll(attrNSSet2))) {
          conditionsToDelete.add(conditionsList);
        } else if (nameSet2.containsAll(nameSet) &&
                   attrNSSet2 != null &&
                   (attrNSSet == null || attrNSSet2.containsAll(attrNSSet))) {
          conditionsToDelete.add(conditionsList2);
        }
      }
    }

    // make the required deletions.
    Iterator it = conditionsToDelete.iterator();
    while (it.hasNext()) {
      List tempList = (List) it.next();
      conditionList.remove(tempList);
    }
  }

  /**
   * Groups entries whose name sets are equal; the other-condition sets of the matches are added to
   * the group's and-list.
   */
  private void removeDuplicateNameConditions(List conditionList) {
    // the list containing duplicate conditions
    Set duplicateConditions = new HashSet();

    // iterate through the list of Lists of conditions, locate any conditions that
    // are cumulative, and place them in the list of Lists of AND'ed conditions
    int bsize = conditionList.size();
    for (int i = 0; i < bsize - 1; i++) {
      // retrieve the next element from the condition list
      List conditionsList = (List) conditionList.get(i);
      Set nameSet = (Set) conditionsList.get(0);
      Set conditionSet = null;
      if (conditionsList.size() > 1) {
        conditionSet = (Set) conditionsList.get(1);
      }

      ComplexCondition complexCondition = new ComplexCondition(
        conditionSet, nameSet);

      // iterate thru the remaining conditions, identifying matches (which are later deleted).
      for (int j = i + 1; j < bsize; j++) {
        List conditionsList2 = (List) conditionList.get(j);
        Set nameSet2 = (Set) conditionsList2.get(0);

        // Set equality is tested by containsAll in both directions.
        if (nameSet.containsAll(nameSet2) && nameSet2.containsAll(nameSet)) {
          duplicateConditions.add(conditionsList2);
          // place the matching entry in the complexAndList
          complexCondition.addComplexAndList((Set) conditionsList2.get(1));
        }

      }
      if (complexCondition.getComplexAndList().size() > 1) {
        duplicateConditions.add(conditionsList);
        mComplexAndList.add(complexCondition);
      }
    }
    // make the required deletions.
    Iterator it = duplicateConditions.iterator();
    while (it.hasNext()) {
      List tempList = (List) it.next();
      conditionList.remove(tempList);
    }
  }
}
