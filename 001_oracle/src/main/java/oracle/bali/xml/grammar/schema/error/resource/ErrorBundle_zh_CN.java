/*
 * Supplies Traditional-free Simplified Chinese text for schema error reports and simple-type
 * descriptions as a ListResourceBundle. getContents hands the static key/value table to
 * ResourceBundle, which builds its lookup map from it on first use. The public String constants
 * name the same keys, so a lookup works only while a constant's value matches the first element of
 * some row in contents.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * The _zh_CN suffix is what lets ResourceBundle.getBundle choose this class for a zh_CN locale;
 * keys missing here are sought in a parent bundle when one is loaded.
 */
public class ErrorBundle_zh_CN
  extends ListResourceBundle
{
  public Object [][] getContents()
  {
    // Returns the same static array on every call, not a copy; a null key or value in any row
    // makes the bundle's first lookup throw NullPointerException.
    return contents;
  }

  // localized error messages
  static final Object [][] contents = {
    {"SIMPLETYPE_TYPE_BASE", "基本类型:"},
    {"SIMPLETYPE_FACET_MAXINCLUSIVE", "小于等于:"},
    {"ERROR_LOG", "{0}: 行 {1,number}, 列 {2,number}: {3}"},
    {"SIMPLETYPE_FACET_LENGTH", "长度:"},
    {"SIMPLETYPE_FACET_FRACTION_DIGITS", "小数位数小于等于:"},
    {"SIMPLETYPE_FACET_MAXEXCLUSIVE", "小于:"},
    {"SIMPLETYPE_FACET_TOTAL_DIGITS", "数字位数小于等于:"},
    {"SIMPLETYPE_VALIDATION_NAME", "值必须为有效的 XML 名称。第一个字符必须为字母, 下划线或分号。\n 后面可以跟任意数量的字母, 数字, 或句点, 短划线, 下划线和分号字符。\n "},
    {"SIMPLETYPE_FACET_MINLENGTH", "最小长度:"},
    {"SIMPLETYPE_TYPE_PRIMITIVE", "原始类型:"},
    {"SIMPLETYPE_FACET_MININCLUSIVE", "大于等于:"},
    {"SIMPLETYPE_VALIDATION_UNION_TYPES", "值必须为下列类型之一:"},
    {"SIMPLETYPE_FACET_MINEXCLUSIVE", "大于:"},
    {"SIMPLETYPE_VALIDATION_TYPE", "值必须为下列类型:"},
    {"ERROR_LOG_ERROR", "错误"},
    {"SIMPLETYPE_FACET_ENUMERATION", "匹配下列之一:"},
    {"ERROR_LOG_WARNING", "警告"},
    {"SIMPLETYPE_FACET_MAXLENGTH", "最大长度:"},
    {"SIMPLETYPE_FACET_PATTERN", "匹配模式:"},
    {"SIMPLETYPE_VALIDATION_FACETS", "具有下列约束条件:"},
    {"SIMPLETYPE_TYPE_NAME", "类型名称:"},
    {"ERROR_LOG_FATAL_ERROR", "致命错误"},
    {"SIMPLETYPE_TYPE_ANONYMOUS", "匿名"}
  };
  
  // resource keys
  public static final String SIMPLETYPE_TYPE_BASE = "SIMPLETYPE_TYPE_BASE";
  public static final String SIMPLETYPE_FACET_MAXINCLUSIVE = "SIMPLETYPE_FACET_MAXINCLUSIVE";
  /**
   * The ERROR_LOG text is a MessageFormat pattern with four arguments: formatting it with ("错误",
   * 12, 5, "msg") yields "错误: 行 12, 列 5: msg", and the number slots group digits, so 1234 prints
   * as 1,234.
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
   * Each of the 23 rows has a constant spelled like its key, so adding or renaming a message means
   * editing both, or getString throws MissingResourceException.
   */
  public static final String SIMPLETYPE_TYPE_ANONYMOUS = "SIMPLETYPE_TYPE_ANONYMOUS";

}
