package oracle.bali.xml.metadata;

import java.util.ListResourceBundle;

/**
 * XmlMetadata resource bundle, fi (Finnish) locale
 */
public class XmlMetadataBundle_fi extends ListResourceBundle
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
     * Each key must be spelled exactly as in the base bundle; keys not listed here fall back to
     * the base bundle's value.
     */
    static final Object [][] contents =
        {
        {
            "DISPLAY_NAME",
            "Oracle-XML-metatiedot",
        },
        {
            "GRAMMAR_METADATA_DESC",
            "Elementti, joka sisältää metatietoja kieliopista (kaava), joka sisältää elementin",
        },
        {
            "ELEMENT_METADATA_DESC",
            "Elementti, joka sisältää metatietoja elementistä, joka sisältää elementin",
        },
        {
            "ATTRIBUTE_METADATA_DESC",
            "Elementti, joka sisältää metatietoja määritteestä, joka sisältää elementin",
        },
        {
            "GENERAL",
            "Yleinen",
        },
        };
    }
