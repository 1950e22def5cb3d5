package oracle.bali.xml.metadata;

import java.util.ListResourceBundle;

/**
 * XmlMetadata resource bundle, es (Spanish) locale
 */
public class XmlMetadataBundle_es extends ListResourceBundle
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
     * Serves the es language and is the parent of the es_ES bundle. Keys must match the base
     * bundle; missing ones fall back to it.
     */
    static final Object [][] contents =
        {
        {
            "DISPLAY_NAME",
            "Metadatos de Oracle XML",
        },
        {
            "GRAMMAR_METADATA_DESC",
            "Elemento que contiene metadatos sobre la gramática de delimitación (esquema)",
        },
        {
            "ELEMENT_METADATA_DESC",
            "Elemento que contiene metadatos sobre el elemento delimitador",
        },
        {
            "ATTRIBUTE_METADATA_DESC",
            "Elemento que contiene metadatos sobre el atributo delimitador",
        },
        {
            "GENERAL",
            "General",
        },
        };
    }
