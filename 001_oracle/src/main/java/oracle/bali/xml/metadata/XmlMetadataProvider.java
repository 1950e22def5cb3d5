package oracle.bali.xml.metadata;

/**
 * Base class of the metadata providers keyed by XmlKeys, layered over an
 * optional base provider.
 */
public abstract class XmlMetadataProvider extends LayeredMetadataProvider
{
  public XmlMetadataProvider(MetadataProvider base)
  {
    super(base);
  }
}
