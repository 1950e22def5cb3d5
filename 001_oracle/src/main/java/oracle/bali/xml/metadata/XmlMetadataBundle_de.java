package oracle.bali.xml.metadata;

import java.util.ListResourceBundle;

/**
 * XmlMetadata resource bundle, de (German) locale
 */
public class XmlMetadataBundle_de extends ListResourceBundle
    {

    /**
     * Used by <code>ListResourceBundle.getContents</code> to provide
     * an array of key / value pairs.
     *
     * @return an array of <code>Object</code> arrays
     */
    //@see java.util.ListResourceBundle#getContents()
    public Object[][] getContents()
        {
        return contents;
        }

    /**
     * Rows are key/value pairs whose keys must be identical to the base bundle's. Missing rows
     * fall back to the base bundle text.
     */
    static final Object [][] contents =
        {
        {
            "DISPLAY_NAME",
            "Oracle XML Metadata",
        },
        {
            "GRAMMAR_METADATA_DESC",
            "Ein Element, das Metadaten über die umschließende Grammatik (Schema) enthält",
        },
        {
            "ELEMENT_METADATA_DESC",
            "Ein Element, das Metadaten über das umschließende Element enthält.",
        },
        {
            "ATTRIBUTE_METADATA_DESC",
            "Ein Element, das Metadaten über das umschließende Attribut enthält",
        },
        {
            "GENERAL",
            "Allgemein",
        },
        };
    }
