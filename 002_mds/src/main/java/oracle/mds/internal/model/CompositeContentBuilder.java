/*
 * A base for builders that pair a primary and a secondary ContentModelBuilder; subclasses decide
 * how execute drives the two. lastModified reports the later of their two timestamps.
 */
package oracle.mds.internal.model;

/**
 * Abstract base class for ContentModelBuilder instances that wrap two
 * content model builders.
 *
 */
public abstract class CompositeContentBuilder
  implements ContentModelBuilder
{

  public CompositeContentBuilder(ContentModelBuilder primaryBuilder,
                                 ContentModelBuilder secondaryBuilder)
  {
    mPrimaryBuilder = primaryBuilder;
    mSecondaryBuilder = secondaryBuilder;
  }

  public long lastModified()
  {
    long t1 = mPrimaryBuilder.lastModified();
    long t2 = mSecondaryBuilder.lastModified();
    // For example, 100 and 250 give 250, and equal values give that same value.
    return (t1 > t2)? t1 : t2;
  }

  public ContentModelBuilder getPrimaryBuilder()
  {
    return mPrimaryBuilder;
  }

  public ContentModelBuilder getSecondaryBuilder()
  {
    return mSecondaryBuilder;
  }

  private ContentModelBuilder mPrimaryBuilder;
  private ContentModelBuilder mSecondaryBuilder;

}
