package oracle.bali.xml.metadata;

import java.util.ListResourceBundle;

/**
 * Resource bundle for XmlMetadata localized strings.
 */
public class XmlMetadataBundle extends ListResourceBundle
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
        // ListResourceBundle reads these key/value rows to build its lookup table; each row is one
        // key and its string.
        return contents;
        }

    /**
     * This base bundle is the last fallback for every locale. A key missing here and in the locale
     * bundles makes lookup throw MissingResourceException.
     */
    static final Object [][] contents =
        {
            {
                "DISPLAY_NAME",
                "Oracle XML Metadata",
            },
        {
            "GRAMMAR_METADATA_DESC",
            "An element that contains metadata about the enclosing grammar (schema)",
        },
        {
            "ELEMENT_METADATA_DESC",
            "An element that contains metadata about the enclosing element",
        },
        {
            "ATTRIBUTE_METADATA_DESC",
            "An element that contains metadata about the enclosing attribute",
        },
            {
                "GENERAL",
                "General",
            }
        };
    }
