package oracle.mds.query;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import oracle.mds.internal.query.Logical;

/**
 * The <code>Condition</code> class represents a schema search condition. 
 * The class is used with method <code>create(MDSInstance, Condition)</code>
 * in the {@link oracle.mds.query.Query} class and method <code>setCondition</code>
 * in the {@link oracle.mds.query.Query} class. A condition can be a single
 * condition or a nested condition composed of conditions joined by AND or OR 
 * boolean operators.
 *
 * <P> The <code>Condition</code> constructor is not explicitly called. Its 
 * nested conditions are initialized internally by the constructors of method
 * <code>setCondition</code> in subclasses of the <code>Condition</code> class,
 * for example, the {@link oracle.mds.query.AttributeCondition, 
 * oracle.mds.query.Condition, oracle.mds.query.ElementCondition, 
 * oracle.mds.query.NameCondition, oracle.mds.query.ReferenceCondition, 
 * oracle.mds.query.TextCondition, oracle.mds.query.TopLevelElementCondition} 
 * classes. The <code>and</code> and <code>or</code> methods in the 
 * <code>Condition</code> class join conditions with AND and OR boolean operators.  
 */
public class Condition 
{
  /**
   * For a joined node, the two operands. A leaf that calls setCondition points mCondition1 at
   * itself, and mCondition2 stays null.
   */
  private Condition mCondition1;
  private Condition mCondition2;
  /**
   * All nodes of this tree in post-order: the first operand's nodes, then the second's, then this
   * node. Query walks it front to back and relies on operands coming before the node that joins
   * them.
   */
  private List mConditionQueue;

  /**
   * Null for leaves; getLogical returning null is how Query tells a leaf from a joined node.
   */
  private Logical mAndOr;
  /**
   * Null means no store restriction. Only Query fills this in, before a search.
   */
  private Set mStoreList;

  /**
   * Package-private, so only classes in this package create leaves; a leaf's queue holds just
   * itself.
   */
  Condition() 
  {
    mConditionQueue = new LinkedList();
    mConditionQueue.add(this);
  }

  Condition(Condition pCondition1, Logical pAndOr, Condition pCondition2) 
  {
    mCondition1 = pCondition1;
    mCondition2 = pCondition2;
    mAndOr = pAndOr;

    mConditionQueue = new LinkedList();

    // The operand queues are copied in, so a condition used twice in one tree appears twice in the
    // new queue.
    List ct1Queue = pCondition1.getConditionQueue();
    List ct2Queue = pCondition2.getConditionQueue();

    if (ct1Queue.size() != 0)
    {
      mConditionQueue.addAll(ct1Queue);
    }
    if (ct2Queue.size() != 0)
    {
      mConditionQueue.addAll(ct2Queue);
    }

    mConditionQueue.add(this);
  }

  /**
   * Joins conditions with an OR operator and returns the joined conditions. 
   *  
   * @param pCondition2 Second condition in the OR expression.
   * @return Returns the joined conditions with an OR operator.
   */
  public Condition or(Condition pCondition2) 
  {
    return new Condition(this, Logical.OR, pCondition2);
  }

  /**
   * Joins conditions with an AND operator and returns the joined conditions.
   * 
   * @param pCondition2 Second condition in the AND expression.
   * @return Returns the joined conditions with an AND operator.
   */
  public Condition and(Condition pCondition2) 
  {
    return new Condition(this, Logical.AND, pCondition2);
  }

  /**
   * Gets the first condition in a joined condition.
   *
   * @return Returns the first condition in a joined condition.
   */
  public Condition getFirstCondition()
  {
    return this.mCondition1;
  }

  /**
   * Gets the BOOL operator, AND or OR, to join conditions.
   *
   * @return Returns the BOOL operator, AND or OR, to join conditions.
   */
  public String getLogical()
  {
    // Stays null for leaves, since only the joining constructor sets mAndOr.
    String logical = null;

    if (mAndOr == Logical.AND)
    {
      logical = "AND";
    }
    else if (mAndOr == Logical.OR)
    {
      logical = "OR";
    }     

    return logical;
  }

  /**
   * Gets the second condition in a joined condition.
   *
   * @return Returns the second condition in a joined condition.
   */
  public Condition getSecondCondition()
  {
    return this.mCondition2;
  }

  public Set getStoreList()
  {
    return mStoreList;
  }

  List getConditionQueue()
  {
    return mConditionQueue;
  }

  // Gets the logical operator, AND or OR, to join conditions.
  public Object getLogicalOp()
  {
    return mAndOr;
  }

  // Sets metadata stores to search for a condition.
  void setStoreList(Set storeList)
  {
    this.mStoreList = storeList;
  }
  
  // Sets an existing condition.
  void setCondition(Condition condition) 
  {
    this.mCondition1 = condition;
  }
}
