package oracle.bali.xml.metadata;

import java.util.ListResourceBundle;

/**
 * XmlMetadata resource bundle, cs (Czech) locale
 */
public class XmlMetadataBundle_cs extends ListResourceBundle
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
     * Each row pairs a key from the base bundle with its text. A misspelled key adds a new entry
     * instead of replacing the base value.
     */
    static final Object [][] contents =
        {
        {
            "DISPLAY_NAME",
            "Metadata Oracle XML",
        },
        {
            "GRAMMAR_METADATA_DESC",
            "Prvek obsahující metadata o uzavírající gramatice (schéma)",
        },
        {
            "ELEMENT_METADATA_DESC",
            "Prvek obsahující metadata o uzavírajícím prvku",
        },
        {
            "ATTRIBUTE_METADATA_DESC",
            "Prvek obsahující metadata o uzavírajícím atributu",
        },
        {
            "GENERAL",
            "Obecné",
        },
        };
    }
