/*
 * Supplies Japanese text for the schema error and simple-type validation keys as a
 * ListResourceBundle, which ResourceBundle.getBundle chooses for Japanese locales through the _ja
 * suffix on the class name. getContents exposes the static contents table, which
 * ListResourceBundle loads into a map on the first lookup. Constants with the same 23 key names
 * give callers typed references, and keys absent here resolve through the parent bundle.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

public class ErrorBundle_ja extends ListResourceBundle {

  /**
   * Kept public and argument-free so that getBundle can create the bundle reflectively.
   */
  public ErrorBundle_ja() {
  }

  //Returns the contents of the ResourceBundle as a table of [Key, value] pairs. 
  //@return The contents of the table 
  
  public Object [][] getContents() {
    // The one static array is shared by every call; ListResourceBundle indexes it once, so
    // changing the array afterwards has no effect on lookups.
    return contents;
  }
  static final Object [][] contents = {
  
      {"SIMPLETYPE_TYPE_BASE", "ベース型:"},
      {"SIMPLETYPE_FACET_MAXINCLUSIVE", "次の値より以下:"},
      {"ERROR_LOG","{0}: 行{1,number}、列{2,number}: {3}"},                 
      {"SIMPLETYPE_FACET_LENGTH", "長さ:"},
      {"SIMPLETYPE_FACET_FRACTION_DIGITS", "次の値以下の小数点桁数:"},
      {"SIMPLETYPE_FACET_MAXEXCLUSIVE", "次の値より小さい:"},
      {"SIMPLETYPE_FACET_TOTAL_DIGITS", "次の値以下の桁数:"},
      {"SIMPLETYPE_VALIDATION_NAME", "値は有効なXML名である必要があります。先頭は、文字、アンダースコアまたはセミコロンである必要があります。\n任意の数の文字、数字、またはピリオド、ダッシュ、アンダースコアおよびセミコロンを、その後に続けることができます。\n "},
      {"SIMPLETYPE_FACET_MINLENGTH", "最小長:"},
      {"SIMPLETYPE_TYPE_PRIMITIVE", "基本型:"},
      {"SIMPLETYPE_FACET_MININCLUSIVE", "次の値以上:"},
      {"SIMPLETYPE_VALIDATION_UNION_TYPES", "値は次のいずれかのタイプである必要があります:"},
      {"SIMPLETYPE_FACET_MINEXCLUSIVE", "次の値より大きい:"},
      {"SIMPLETYPE_VALIDATION_TYPE", "値は次の型にする必要があります:"},
      {"ERROR_LOG_ERROR", "エラー"},      
      {"SIMPLETYPE_FACET_ENUMERATION", "次のいずれかに一致:"},
      {"ERROR_LOG_WARNING", "警告"},        
      {"SIMPLETYPE_FACET_MAXLENGTH", "最大長:"},
      {"SIMPLETYPE_FACET_PATTERN", "パターンの一致:"},
      {"SIMPLETYPE_VALIDATION_FACETS", "次の制約に準拠:"},
      {"SIMPLETYPE_TYPE_NAME", "型名:"},        
      {"ERROR_LOG_FATAL_ERROR", "致命的なエラー"},        
      {"SIMPLETYPE_TYPE_ANONYMOUS",  "匿名"},
      }; 
 
      /**
       * The value of each constant matches its key string in contents, and a mismatch would
       * surface as a MissingResourceException at lookup.
       */
      public static final String SIMPLETYPE_TYPE_BASE = "SIMPLETYPE_TYPE_BASE";
      public static final String SIMPLETYPE_FACET_MAXINCLUSIVE = "SIMPLETYPE_FACET_MAXINCLUSIVE";
      public static final String ERROR_LOG = "ERROR_LOG";
      
      public static final String SIMPLETYPE_FACET_LENGTH = "SIMPLETYPE_FACET_LENGTH";
      public static final String SIMPLETYPE_FACET_FRACTION_DIGITS = "SIMPLETYPE_FACET_FRACTION_DIGITS";
      public static final String SIMPLETYPE_FACET_MAXEXCLUSIVE = "SIMPLETYPE_FACET_MAXEXCLUSIVE";
      public static final String SIMPLETYPE_FACET_TOTAL_DIGITS = "SIMPLETYPE_FACET_TOTAL_DIGITS";
      /**
       * This text breaks across lines with \n escapes and ends with a newline and a space.
       */
      public static final String SIMPLETYPE_VALIDATION_NAME = "SIMPLETYPE_VALIDATION_NAME";
      public static final String SIMPLETYPE_FACET_MINLENGTH = "SIMPLETYPE_FACET_MINLENGTH";
      public static final String SIMPLETYPE_TYPE_PRIMITIVE = "SIMPLETYPE_TYPE_PRIMITIVE";
      
      public static final String SIMPLETYPE_FACET_MININCLUSIVE = "SIMPLETYPE_FACET_MININCLUSIVE";
      public static final String SIMPLETYPE_VALIDATION_UNION_TYPES = "SIMPLETYPE_VALIDATION_UNION_TYPES";
      public static final String SIMPLETYPE_FACET_MINEXCLUSIVE = "SIMPLETYPE_FACET_MINEXCLUSIVE";
      public static final String SIMPLETYPE_VALIDATION_TYPE = "SIMPLETYPE_VALIDATION_TYPE";
      /**
       * A fixed severity label with no arguments, as are the warning and fatal-error entries.
       */
      public static final String ERROR_LOG_ERROR = "ERROR_LOG_ERROR";   
      public static final String SIMPLETYPE_FACET_ENUMERATION = "SIMPLETYPE_FACET_ENUMERATION";
      public static final String ERROR_LOG_WARNING = "ERROR_LOG_WARNING";   
      public static final String SIMPLETYPE_FACET_MAXLENGTH = "SIMPLETYPE_FACET_MAXLENGTH";
      public static final String SIMPLETYPE_FACET_PATTERN = "SIMPLETYPE_FACET_PATTERN";
      public static final String SIMPLETYPE_VALIDATION_FACETS = "SIMPLETYPE_VALIDATION_FACETS";
      public static final String SIMPLETYPE_TYPE_NAME = "SIMPLETYPE_TYPE_NAME";   
      public static final String ERROR_LOG_FATAL_ERROR = "ERROR_LOG_FATAL_ERROR";
      public static final String SIMPLETYPE_TYPE_ANONYMOUS = "SIMPLETYPE_TYPE_ANONYMOUS";
}
