package oracle.mds.query;

import oracle.mds.exception.MDSRuntimeException;

/**
 * The <code>NameCondition</code> class represents a schema search condition 
 * based on the schema name. The class is used with method 
 * <code>create(MDSInstance, Condition)</code> in the
 * {@link oracle.mds.query.Query} class, method <code>setCondition</code> in 
 * the {@link oracle.mds.query.Query} class, and method 
 * <code>listPackageContents</code> in the {@link oracle.mds.query.Query} class.
 * 
 */
public class NameCondition extends Condition 
{

  /**
   * Final score is HIGH_SCORE, minus each decrement that applies, plus one for every "/" in the
   * package path.
   */
  private final static int HIGH_SCORE = 40; // highest score
  private final static int WILDCARD_DECREMENT = 10; // decrement for a wildcard
  private final static int RECURSIVE_DECREMENT = 20; // decrement for recursive

  private String mPackagePath;      // package path
  private String mSchemaName;     // schema name
  private boolean mRecursive;       // recursive flag value
  private int mScore;               // search score

  /**
   * Creates a <code>NameCondition</code> object with the specified package path 
   * and schema name, and the default <code>false</code> recursive flag value.
   * The recursive flag specifies if the search should be recursive. 
   * An <code>MDSRuntimeException</code> is thrown if 
   * the package path and schema name are not both specified. The search score 
   * depends on the input values, with a base score of 40 plus one for every
   * "/" in the package path, a decrement of 10 if the schema name 
   * contains a "%" wildcard, and a decrement of 20 if the recursive flag 
   * is <code>true</code>.
   *
   * @param pPackagePath search package path specification string
   * @param pSchemaName search schema name specification string
   * @throws MDSRuntimeException MDSRuntimeException with message 
   * <code>QAPI_INVALID_PARAMETER</code> if the values for the schema name and
   * path are <code>null</code>.
   */
  public NameCondition(String pPackagePath, String pSchemaName)
  {
    this(pPackagePath, pSchemaName, false);
  }

  /**
   * Creates a <code>NameCondition</code> object with the specified package path 
   * and schema name, and whether to use a recursive flag, used during the 
   * search. The recursive flag specifies if the search should be recursive. 
   * If the flag is <code>false</code>, only the schema names in package path 
   * level are restricted to the schema name specification. If the flag is 
   * <code>true</code>, the search is recursive and the package path is the 
   * package root with the schema name as a suffix string. An 
   * <code>MDSRuntimeException</code> is thrown if 
   * the package path and schema name are not both specified, or if the package
   * path does not start with "/". The search score 
   * depends on the input values, with a base score of 40 plus one for every
   * "/" in the package path, a decrement of 10 if the schema name 
   * contains a "%" wildcard, and a decrement of 20 if the recursive flag 
   * is <code>true</code>.
   *
   * @param pPackagePath search package path specification string
   * @param pSchemaName search schema name specification string
   * @param pRecursive use recursive parameter
   * @throws MDSRuntimeException MDSRuntimeException with message 
   * <code>QAPI_INVALID_PARAMETER</code> if the values for the schema name and
   * path are <code>null</code>.
   */
  public NameCondition(String pPackagePath, String pSchemaName,
                       boolean pRecursive)
  {

    if (pPackagePath == null || pSchemaName == null)
    {
      throw new MDSRuntimeException("QAPI_INVALID_PARAMETER", null);
    }

    String lPackagePath = pPackagePath;
    // indexOf returns -1 for an empty string and a positive index for a path such as "a/b", so
    // both are rejected; only paths starting with "/" pass.
    if (lPackagePath.indexOf("/") != 0)
    {
      throw new MDSRuntimeException("QAPI_INVALID_PARAMETER", null);
    }

    // Initialize NTS
    this.mPackagePath = pPackagePath;
    this.mSchemaName = pSchemaName;
    this.mRecursive = pRecursive;

    // Set search score
    int lScore = HIGH_SCORE;

    if (this.mRecursive)
    {
      lScore = lScore - RECURSIVE_DECREMENT;
    }

    // Only the schema name is checked for "%"; a wildcard in the package path does not lower the
    // score.
    if (this.mSchemaName.indexOf("%") >= 0)
    {
      lScore = lScore - WILDCARD_DECREMENT;
    }

    // Each pass drops everything up to and including the next "/", so the loop runs once per "/"
    // and ends when none is left. Example: "/a/b", "doc", not recursive gives 40 + 2 = 42; "/",
    // "%", recursive gives 40 - 20 - 10 + 1 = 11.
    String lPath = pPackagePath;
    while (lPath.indexOf('/') >= 0)
    {
      lScore++;  // add one point for every level
      
      lPath = lPath.substring(lPath.indexOf('/') + 1);
    }

    setScore(lScore);

    // Set this object to the Condition class.
    super.setCondition(this);
  }

  /**
   * Gets package path specification string.
   *
   * @return Returns package path specification string.
   */
  public String getPackagePath()
  {
    return this.mPackagePath;
  }

  /**
   * Gets document name.
   *
   * @return Returns document name.
   */
  public String getDocumentName()
  {
    return this.mSchemaName;
  }

  /**
   * Gets recursive flag value.
   *
   * @return Returns recursive flag value.
   */
  public boolean getRecursive()
  {
    return this.mRecursive;
  }

  /**
   * Gets search score.
   *
   * @return Returns search score.
   */
  public int getScore()
  {
    return this.mScore;
  }

  /**
   * Private and only called by the constructor; no field changes afterwards, so the score always
   * matches the constructor arguments.
   */
  private void setScore(int score)
  {
    this.mScore = score;
  }
}
