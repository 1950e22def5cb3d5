package oracle.mds.core;

/** 
 * To identify the type of the content, i.e DOM or MElement or Bean
 */
final class ContentType
{
  /**
   * Identity-compared constants; the private constructor keeps these three the only values.
   */
  private ContentType()
  {}
  static final ContentType DOM = new ContentType();
  static final ContentType MELEMENT = new ContentType();
  static final ContentType BEAN = new ContentType();
}
