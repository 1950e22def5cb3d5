package oracle.bali.xml.metadata;

import java.util.ListResourceBundle;

/**
 * XmlMetadata resource bundle, da (Danish) locale
 */
public class XmlMetadataBundle_da extends ListResourceBundle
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
     * The keys must match the base bundle exactly; an absent key is looked up in the base bundle
     * instead.
     */
    static final Object [][] contents =
        {
        {
            "DISPLAY_NAME",
            "Oracle XML-metadata",
        },
        {
            "GRAMMAR_METADATA_DESC",
            "Et element, der indeholder metadata om den omsluttende grammatik (skema)",
        },
        {
            "ELEMENT_METADATA_DESC",
            "Et element, der indeholder metadata om det omsluttende element",
        },
        {
            "ATTRIBUTE_METADATA_DESC",
            "Et element, der indeholder metadata om den omsluttende attribute",
        },
        {
            "GENERAL",
            "Generelt",
        },
        };
    }
