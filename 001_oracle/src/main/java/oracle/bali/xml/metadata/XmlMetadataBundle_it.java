package oracle.bali.xml.metadata;

import java.util.ListResourceBundle;

/**
 * XmlMetadata resource bundle, it (Italian) locale
 */
public class XmlMetadataBundle_it extends ListResourceBundle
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
     * The escaped quote in two entries is the same as a plain apostrophe in a Java string. Keys
     * must match the base bundle, which supplies missing ones.
     */
    static final Object [][] contents =
        {
        {
            "DISPLAY_NAME",
            "Metadati Oracle XML",
        },
        {
            "GRAMMAR_METADATA_DESC",
            "Un elemento che contiene metadati sulla grammatica di inclusione (schema)",
        },
        {
            "ELEMENT_METADATA_DESC",
            "Un elemento che contiene metadati sull\'elemento di inclusione",
        },
        {
            "ATTRIBUTE_METADATA_DESC",
            "Un elemento che contiene metadati sull\'attributo di inclusione",
        },
        {
            "GENERAL",
            "Generale",
        },
        };
    }
