package oracle.bali.xml.metadata;

import java.util.ListResourceBundle;

/**
 * XmlMetadata resource bundle, fr (French) locale
 */
public class XmlMetadataBundle_fr extends ListResourceBundle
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
     * Serves the fr language and is the parent of the fr_CA bundle; keys must match the base
     * bundle, which supplies any that are missing.
     */
    static final Object [][] contents =
        {
        {
            "DISPLAY_NAME",
            "Métadonnées Oracle XML",
        },
        {
            "GRAMMAR_METADATA_DESC",
            "Elément contenant des métadonnées liées à la grammaire conteneur (schéma)",
        },
        {
            "ELEMENT_METADATA_DESC",
            "Elément contenant des métadonnées liées à l'élément conteneur",
        },
        {
            "ATTRIBUTE_METADATA_DESC",
            "Elément contenant des métadonnées liées à l'attribut conteneur",
        },
        {
            "GENERAL",
            "Général",
        },
        };
    }
