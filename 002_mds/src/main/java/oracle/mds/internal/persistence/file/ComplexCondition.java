package oracle.mds.internal.persistence.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Class representing the AND/OR conditions for contents of files.
 *
 * @mds.internal
 */
public class ComplexCondition
{
    /**
     * The List of AND-condition sets required for search results.
     **/
    private List mAndConditionLists = new ArrayList();

    /**
     * The Set of body conditions(names) required for search results
     **/
    private Set mNameConditions;

    /**
     * Constructs a new ComplexCondition instance.
     * @param inAndConditions Set of AND-conditions or
     * <code>null</code> if there are no such conditions
     * @param inNameConditions Set of name conditions
     **/
    public ComplexCondition(Set inAndConditions, Set inNameConditions)
    {
        // A null AND set is not stored, so the AND list then starts empty.
        if (inAndConditions != null)
            mAndConditionLists.add(inAndConditions);

        mNameConditions = inNameConditions;
    }

    public void addComplexAndList(Set inSet)
    {
        mAndConditionLists.add(inSet);
    }

    public List getComplexAndList()
    {
        // Returns the live list, so changes made by callers alter this condition.
        return mAndConditionLists;
    }

    public Set getNameList()
    {
        return mNameConditions;
    }

    public void removeComplexAndList(Set inSet)
    {
        // Removes only the first set equal to inSet; the list is unchanged if none matches.
        mAndConditionLists.remove(inSet);
    }
}
