/*
 * Supplies Traditional Chinese text for schema error reports and simple-type descriptions as a
 * ListResourceBundle. getContents gives ResourceBundle the static key/value table, from which it
 * builds its lookup map on first use. The public String constants repeat the keys so callers can
 * name them, and a lookup succeeds only while a constant's value equals the first element of a row
 * in contents.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * The _zh_TW suffix is what lets ResourceBundle.getBundle pick this class for a zh_TW locale; keys
 * absent here fall through to a parent bundle when one is loaded.
 */
public class ErrorBundle_zh_TW
  extends ListResourceBundle
{
  public Object [][] getContents()
  {
    // Hands back the same static array on each call rather than a copy; any row with a null key or
    // value makes the first lookup throw NullPointerException.
    return contents;
  }

  // localized error messages
  static final Object [][] contents = {
    {"SIMPLETYPE_TYPE_BASE", "基礎類型:"},
    {"SIMPLETYPE_FACET_MAXINCLUSIVE", "小於或等於:"},
    {"ERROR_LOG", "{0}: 行 {1,number}, 資料欄 {2,number}: {3}"},
    {"SIMPLETYPE_FACET_LENGTH", "長度:"},
    {"SIMPLETYPE_FACET_FRACTION_DIGITS", "小於或等於以下的十進位位數:"},
    {"SIMPLETYPE_FACET_MAXEXCLUSIVE", "小於:"},
    {"SIMPLETYPE_FACET_TOTAL_DIGITS", "小於或等於以下的數字位數:"},
    {"SIMPLETYPE_VALIDATION_NAME", "值必須是有效的「XML 名稱」.  第一個字元必須是字母, 底線或分號.\n 其後可以跟隨不限數目的字母和數字, 或者句號, 連字號, 底線和分號等字元.\n "},
    {"SIMPLETYPE_FACET_MINLENGTH", "最小長度:"},
    {"SIMPLETYPE_TYPE_PRIMITIVE", "原始類型:"},
    {"SIMPLETYPE_FACET_MININCLUSIVE", "大於或等於:"},
    {"SIMPLETYPE_VALIDATION_UNION_TYPES", "值必須是下列其中一個類型:"},
    {"SIMPLETYPE_FACET_MINEXCLUSIVE", "大於:"},
    {"SIMPLETYPE_VALIDATION_TYPE", "值必須是下列類型:"},
    {"ERROR_LOG_ERROR", "錯誤"},
    {"SIMPLETYPE_FACET_ENUMERATION", "符合下列其中之一:"},
    {"ERROR_LOG_WARNING", "警告"},
    {"SIMPLETYPE_FACET_MAXLENGTH", "最大長度:"},
    {"SIMPLETYPE_FACET_PATTERN", "符合樣式:"},
    {"SIMPLETYPE_VALIDATION_FACETS", "具下列限制條件:"},
    {"SIMPLETYPE_TYPE_NAME", "類型名稱:"},
    {"ERROR_LOG_FATAL_ERROR", "嚴重錯誤"},
    {"SIMPLETYPE_TYPE_ANONYMOUS", "匿名"}
  };
  
  // resource keys
  public static final String SIMPLETYPE_TYPE_BASE = "SIMPLETYPE_TYPE_BASE";
  public static final String SIMPLETYPE_FACET_MAXINCLUSIVE = "SIMPLETYPE_FACET_MAXINCLUSIVE";
  /**
   * The ERROR_LOG text is a MessageFormat pattern taking four arguments: ("錯誤", 12, 5, "msg")
   * formats to "錯誤: 行 12, 資料欄 5: msg", and the number slots group digits, so 1234 appears as
   * 1,234.
   */
  public static final String ERROR_LOG = "ERROR_LOG";
  public static final String SIMPLETYPE_FACET_LENGTH = "SIMPLETYPE_FACET_LENGTH";
  public static final String SIMPLETYPE_FACET_FRACTION_DIGITS = "SIMPLETYPE_FACET_FRACTION_DIGITS";
  public static final String SIMPLETYPE_FACET_MAXEXCLUSIVE = "SIMPLETYPE_FACET_MAXEXCLUSIVE";
  public static final String SIMPLETYPE_FACET_TOTAL_DIGITS = "SIMPLETYPE_FACET_TOTAL_DIGITS";
  public static final String SIMPLETYPE_VALIDATION_NAME = "SIMPLETYPE_VALIDATION_NAME";
  public static final String SIMPLETYPE_FACET_MINLENGTH = "SIMPLETYPE_FACET_MINLENGTH";
  public static final String SIMPLETYPE_TYPE_PRIMITIVE = "SIMPLETYPE_TYPE_PRIMITIVE";
  public static final String SIMPLETYPE_FACET_MININCLUSIVE = "SIMPLETYPE_FACET_MININCLUSIVE";
  public static final String SIMPLETYPE_VALIDATION_UNION_TYPES = "SIMPLETYPE_VALIDATION_UNION_TYPES";
  public static final String SIMPLETYPE_FACET_MINEXCLUSIVE = "SIMPLETYPE_FACET_MINEXCLUSIVE";
  public static final String SIMPLETYPE_VALIDATION_TYPE = "SIMPLETYPE_VALIDATION_TYPE";
  public static final String ERROR_LOG_ERROR = "ERROR_LOG_ERROR";
  public static final String SIMPLETYPE_FACET_ENUMERATION = "SIMPLETYPE_FACET_ENUMERATION";
  public static final String ERROR_LOG_WARNING = "ERROR_LOG_WARNING";
  public static final String SIMPLETYPE_FACET_MAXLENGTH = "SIMPLETYPE_FACET_MAXLENGTH";
  public static final String SIMPLETYPE_FACET_PATTERN = "SIMPLETYPE_FACET_PATTERN";
  public static final String SIMPLETYPE_VALIDATION_FACETS = "SIMPLETYPE_VALIDATION_FACETS";
  public static final String SIMPLETYPE_TYPE_NAME = "SIMPLETYPE_TYPE_NAME";
  public static final String ERROR_LOG_FATAL_ERROR = "ERROR_LOG_FATAL_ERROR";
  /**
   * All 23 rows have a constant of the same spelling, so a new or renamed message needs both a row
   * and a constant, or getString throws MissingResourceException.
   */
  public static final String SIMPLETYPE_TYPE_ANONYMOUS = "SIMPLETYPE_TYPE_ANONYMOUS";

}
