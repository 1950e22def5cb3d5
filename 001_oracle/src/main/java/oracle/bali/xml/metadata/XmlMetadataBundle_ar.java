package oracle.bali.xml.metadata;

import java.util.ListResourceBundle;

/**
 * XmlMetadata resource bundle, ar (Arabic) locale
 */
public class XmlMetadataBundle_ar extends ListResourceBundle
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
     * Keys must be spelled exactly as in the base bundle. Any key left out here falls back to the
     * base bundle's value.
     */
    static final Object [][] contents =
        {
        {
            "DISPLAY_NAME",
            "Oracle XML Metadata",
        },
        {
            "GRAMMAR_METADATA_DESC",
            "عنصر يحتوي على بيانات تعريف حول (مخطط) التدقيق النحوي المرفق",
        },
        {
            "ELEMENT_METADATA_DESC",
            "عنصر يحتوي على بيانات تعريف حول العنصر المرفق",
        },
        {
            "ATTRIBUTE_METADATA_DESC",
            "عنصر يحتوي على بيانات تعريف حول السمة المرفقة",
        },
        {
            "GENERAL",
            "عام",
        },
        };
    }
