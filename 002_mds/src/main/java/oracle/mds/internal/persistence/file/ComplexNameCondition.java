package oracle.mds.internal.persistence.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Pairs one set of AND conditions with a list of name condition sets; the list always holds at
 * least the set given to the constructor, even a null one.
 */
public class ComplexNameCondition
{
  /**
    * The List of name condition sets required for search results.
    **/
  private List mNameConditionLists = new ArrayList();

  /**
    * AND condition required for the search results
    **/
  private Set mAndConditions;

  public ComplexNameCondition(Set inAnds, Set inSet)
  {
     mAndConditions = inAnds;
     mNameConditionLists.add(inSet);
  }

  public void addComplexNameList(Set inSet)
  {
    mNameConditionLists.add(inSet);
  }

  public Set getAndList()
  {
    return mAndConditions;
  }

  public List getComplexNameList()
  {
       return mNameConditionLists;
  }
}
