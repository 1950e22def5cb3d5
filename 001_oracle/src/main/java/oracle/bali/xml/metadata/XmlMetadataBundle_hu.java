package oracle.bali.xml.metadata;

import java.util.ListResourceBundle;

/**
 * XmlMetadata resource bundle, hu (Hungarian) locale
 */
public class XmlMetadataBundle_hu extends ListResourceBundle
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
     * Row keys must be identical to those in the base bundle; a key absent here is taken from the
     * base bundle instead.
     */
    static final Object [][] contents =
        {
        {
            "DISPLAY_NAME",
            "Oracle XML-metaadatok",
        },
        {
            "GRAMMAR_METADATA_DESC",
            "Olyan elem, amely metaadatokat tartalmaz a tartalmazó nyelvi struktúráról (sémáról)",
        },
        {
            "ELEMENT_METADATA_DESC",
            "Olyan elem, amely metaadatokat tartalmaz a tartalmazó elemről",
        },
        {
            "ATTRIBUTE_METADATA_DESC",
            "Olyan elem, amely metaadatokat tartalmaz a tartalmazó attribútumról",
        },
        {
            "GENERAL",
            "Általános",
        },
        };
    }
