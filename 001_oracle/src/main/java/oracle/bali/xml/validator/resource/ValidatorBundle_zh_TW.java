/*
 * Supplies validator message templates for the zh_TW locale to Java's resource-bundle lookup,
 * where ResourceBundle.getBundle picks this class by its _zh_TW name suffix and reads the
 * key/template rows that getContents returns. Each public constant serves both as the field
 * callers name and as the lookup key, so the two cannot drift apart. Templates hold positional
 * placeholders {0} and {1}, which the calling code fills when it formats a message.
 */
package oracle.bali.xml.validator.resource;

import java.util.ListResourceBundle;

/**
* This class contains the non-English language
* parts of the String tables.
*/
public class ValidatorBundle_zh_TW extends ListResourceBundle
{
   /**
    * Each key's text equals its field name, so renaming a field without keeping its string value
    * would change the lookup key and break the match with the rows below.
    */
   public static final String ERROR_TOO_FEW = "ERROR_TOO_FEW";
   public static final String ERROR_ELEMENT_SIMPLE_TYPE_ANON = "ERROR_ELEMENT_SIMPLE_TYPE_ANON";
   public static final String ERROR_ELEMENT_UNKNOWN = "ERROR_ELEMENT_UNKNOWN";
   public static final String ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON = "ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON";
   public static final String WARNING_GRAMMAR_UNAVAILABLE = "WARNING_GRAMMAR_UNAVAILABLE";
   public static final String ERROR_ATTRIBUTE_FIXED = "ERROR_ATTRIBUTE_FIXED";
   public static final String ERROR_UNIQUE_IN_FILE = "ERROR_UNIQUE_IN_FILE";
   public static final String WARNING_ATTRIBUTE_TYPE_NULL = "WARNING_ATTRIBUTE_TYPE_NULL";
   public static final String WARNING_ELEMENT_TYPE_NULL = "WARNING_ELEMENT_TYPE_NULL";
   public static final String ERROR_ELEMENT_FIXED = "ERROR_ELEMENT_FIXED";
   public static final String ERROR_SEQUENCE = "ERROR_SEQUENCE";
   public static final String ERROR_ATTRIBUTE_MISSING = "ERROR_ATTRIBUTE_MISSING";
   public static final String ERROR_ELEMENT_RESTRICTED = "ERROR_ELEMENT_RESTRICTED";
   public static final String ERROR_TOO_MANY = "ERROR_TOO_MANY";
   /**
    * Unlike WARNING_GRAMMAR_UNAVAILABLE, this template uses only {1}, so any {0} argument the
    * caller passes is simply not shown.
    */
   public static final String WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE = "WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE";
   public static final String ERROR_ELEMENT_UNEXPECTED = "ERROR_ELEMENT_UNEXPECTED";
   public static final String WARNING_ATTRIBUTE_UNKNOWN = "WARNING_ATTRIBUTE_UNKNOWN";
   public static final String ERROR_CHARACTER_DATA_NOT_ALLOWED = "ERROR_CHARACTER_DATA_NOT_ALLOWED";
   public static final String ERROR_ATTRIBUTE_SIMPLE_TYPE = "ERROR_ATTRIBUTE_SIMPLE_TYPE";
   public static final String ERROR_ATTRIBUTE_UNKNOWN = "ERROR_ATTRIBUTE_UNKNOWN";
   public static final String ERROR_UNBOUND_IDREF = "ERROR_UNBOUND_IDREF";
   public static final String ERROR_ELEMENT_SIMPLE_TYPE = "ERROR_ELEMENT_SIMPLE_TYPE";
   public static final String ERROR_ELEMENT_MISSING_UNSPECIFIED = "ERROR_ELEMENT_MISSING_UNSPECIFIED";
   public static final String ERROR_ELEMENT_MISSING = "ERROR_ELEMENT_MISSING";

   /**
    * Each row pairs a key with its template; ListResourceBundle throws NullPointerException on
    * load if a row has a null key or value. In several rows, such as ERROR_ELEMENT_UNKNOWN and
    * ERROR_ELEMENT_MISSING, {1} is written before {0} in the text, so argument order is fixed by
    * the caller, not by reading order. ERROR_ATTRIBUTE_UNKNOWN and WARNING_ATTRIBUTE_UNKNOWN carry
    * identical template text and differ only in key.
    */
   static final Object[][] contents = 
   {
      // Error and warning message resources.
      { ERROR_TOO_FEW, "\u7236\u9805\u4e2d\u7684\u5143\u7d20 {0} \u81f3\u5c11\u5fc5\u9808\u51fa\u73fe {1} \u6b21" },
      { ERROR_ELEMENT_SIMPLE_TYPE_ANON, "\u5143\u7d20 {0} \u7684\u503c\u4e0d\u662f\u9810\u671f\u7684\u985e\u578b" },
      { ERROR_ELEMENT_UNKNOWN, "\u7236\u9805 {1} \u4e2d\u672a\u5b9a\u7fa9\u5143\u7d20 {0}" },
      { ERROR_ATTRIBUTE_SIMPLE_TYPE_ANON, "\u5c6c\u6027 {0} \u7684\u503c\u4e0d\u662f\u9810\u671f\u7684\u985e\u578b" },
      { WARNING_GRAMMAR_UNAVAILABLE, "\u6c92\u6709\u547d\u540d\u7a7a\u9593 {0} \u7684\u6587\u6cd5, \u7121\u6cd5\u9a57\u8b49\u5143\u7d20 {1} \u7684\u5167\u5bb9" },
      { ERROR_ATTRIBUTE_FIXED, "\u5c6c\u6027 {0} \u5fc5\u9808\u8981\u6709\u56fa\u5b9a\u503c: {1}" },
      { ERROR_UNIQUE_IN_FILE, "\u91cd\u8907\u7684 ID \"{0}\", \u503c\u5728\u6587\u4ef6\u5167\u5fc5\u9808\u662f\u552f\u4e00\u7684" },
      { WARNING_ATTRIBUTE_TYPE_NULL, "\u6587\u6cd5\u4e2d\u5b9a\u7fa9\u4e4b\u5143\u7d20 {1} \u7684\u5c6c\u6027 {0} \u70ba\u7a7a\u503c\u985e\u578b" },
      { WARNING_ELEMENT_TYPE_NULL, "\u6587\u6cd5\u4e2d\u5b9a\u7fa9\u7684\u5143\u7d20 {0} \u70ba\u7a7a\u503c\u985e\u578b" },
      { ERROR_ELEMENT_FIXED, "\u5143\u7d20 {0} \u5fc5\u9808\u8981\u6709\u56fa\u5b9a\u503c : {1}" },
      { ERROR_SEQUENCE, "\u7236\u9805 {1} \u4e2d\u5143\u7d20 {0} \u7684\u9806\u5e8f\u932f\u8aa4" },
      { ERROR_ATTRIBUTE_MISSING, "\u5143\u7d20 {1} \u907a\u6f0f\u5fc5\u8981\u7684\u5c6c\u6027 {0}" },
      { ERROR_ELEMENT_RESTRICTED, "\u7236\u9805 {1} \u4e2d\u4e0d\u80fd\u6709\u5143\u7d20 {0}" },
      { ERROR_TOO_MANY, "\u7236\u9805\u4e2d\u7684\u5143\u7d20 {0} \u4e0d\u80fd\u51fa\u73fe\u8d85\u904e {1} \u6b21\u4ee5\u4e0a" },
      { WARNING_ABSENT_NS_GRAMMAR_UNAVAILABLE, "\u6c92\u6709\u7f3a\u5c11\u4e4b\u547d\u540d\u7a7a\u9593\u7684\u6587\u6cd5, \u7121\u6cd5\u9a57\u8b49\u5143\u7d20 {1} \u7684\u5167\u5bb9" },
      { ERROR_ELEMENT_UNEXPECTED, "\u4e0d\u61c9\u8a72\u6709\u5143\u7d20 {0}" },
      { WARNING_ATTRIBUTE_UNKNOWN, "\u5143\u7d20 {1} \u672a\u5b9a\u7fa9\u5c6c\u6027 {0}" },      
      { ERROR_CHARACTER_DATA_NOT_ALLOWED, "\u5143\u7d20 {0} \u4e2d\u4e0d\u80fd\u6709\u5b57\u5143\u8cc7\u6599" },
      { ERROR_ATTRIBUTE_SIMPLE_TYPE, "\u5c6c\u6027 {0} \u7684\u503c\u4e0d\u662f {1} \u985e\u578b" },      
      { ERROR_ATTRIBUTE_UNKNOWN, "\u5143\u7d20 {1} \u672a\u5b9a\u7fa9\u5c6c\u6027 {0}" },
      { ERROR_UNBOUND_IDREF, "{0} \u4e0d\u662f\u6587\u4ef6\u4e2d\u5b9a\u7fa9\u4e4b\u67d0\u500b ID \u7684\u6709\u6548\u53c3\u7167" },
      { ERROR_ELEMENT_SIMPLE_TYPE, "\u5143\u7d20 {0} \u7684\u503c\u4e0d\u662f {1} \u985e\u578b" },
      { ERROR_ELEMENT_MISSING_UNSPECIFIED, "\u5143\u7d20 {0} \u907a\u6f0f\u5fc5\u8981\u7684\u5b50\u9805" },
      { ERROR_ELEMENT_MISSING, "\u5143\u7d20 {1} \u907a\u6f0f\u5fc5\u8981\u7684\u5b50\u9805 {0}" }            
   };
   
   /**
    * ListResourceBundle calls this when it first builds its key-to-template table, and lookups for
    * this locale are then served from that table.
    */
   public Object[][] getContents() 
   {
      // The same static array is returned on every call rather than a new one.
      return contents;
   }
}
