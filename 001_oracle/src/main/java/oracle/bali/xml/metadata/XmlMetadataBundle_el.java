/*
 * Supplies the Greek strings for the XmlMetadata resource bundle, under the same five keys that
 * the base XmlMetadataBundle defines, so the resource bundle lookup can choose this table for a
 * Greek locale.
 */
package oracle.bali.xml.metadata;

import java.util.ListResourceBundle;

/**
 * XmlMetadata resource bundle, el (Greek) locale
 */
public class XmlMetadataBundle_el extends ListResourceBundle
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
        // Returns the static table itself rather than a copy; ListResourceBundle builds its key
        // lookup from these pairs.
        return contents;
        }

    /**
     * Each row is a key followed by its localized value, and every key must match a key of the
     * base bundle so lookups resolve the same names.
     */
    static final Object [][] contents =
        {
        {
            "DISPLAY_NAME",
            "Μεταδεδομένα XML Oracle",
        },
        {
            "GRAMMAR_METADATA_DESC",
            "Στοιχείο που περιέχει μεταδεδομένα σχετικά με τους ευρύτερους γραμματικούς κανόνες (σχήμα)",
        },
        {
            "ELEMENT_METADATA_DESC",
            "Στοιχείο που περιέχει μεταδεδομένα σχετικά με το ευρύτερο στοιχείο",
        },
        {
            "ATTRIBUTE_METADATA_DESC",
            "\u03a3\u03c4\u03bf\u03b9\u03c7\u03b5\u03af\u03bf \u03c0\u03bf\u03c5 \u03c0\u03b5\u03c1\u03b9\u03ad\u03c7\u03b5\u03b9 \u03bc\u03b5\u03c4\u03b1\u03b4\u03b5\u03b4\u03bf\u03bc\u03ad\u03bd\u03b1 \u03c3\u03c7\u03b5\u03c4\u03b9\u03ba\u03ac \u03bc\u03b5 \u03c4\u03b7\u03bd \u03b5\u03c5\u03c1\u03cd\u03c4\u03b5\u03c1\u03b7 \u03c0\u03b1\u03c1\u03ac\u03bc\u03b5\u03c4\u03c1\u03bf",
        },
        {
            "GENERAL",
            "Γενικά",
        },
        };
    }
