package oracle.mds.internal.query;

/**
 * The logical operators that join two query conditions.
 */
public final class Logical
{
  /** Both conditions must hold. */
  public static final Logical AND = new Logical("AND");

  /** Either condition must hold. */
  public static final Logical OR = new Logical("OR");

  private final String mName;

  private Logical(String name)
  {
    mName = name;
  }

  public String toString()
  {
    return mName;
  }
}
