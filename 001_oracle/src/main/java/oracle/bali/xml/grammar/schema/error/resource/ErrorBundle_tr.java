/*
 * Supplies Turkish-locale text for the same 23 ErrorBundle keys that the Thai bundle in this
 * package covers: validation messages, simple-type panel labels and error-log strings. getContents
 * hands ListResourceBundle the static contents table, which it turns into a key-to-value map on
 * the first lookup. ResourceBundle selects this class for Turkish locales by its _tr suffix. The
 * trailing String constants only repeat the key names.
 */
package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

/**
 * Found by class name for the ErrorBundle base name. The _tr suffix and the package must stay as
 * they are, and the implicit public no-argument constructor is what ResourceBundle calls.
 */
public class ErrorBundle_tr extends ListResourceBundle
{

  /**
   * Hands back the shared static array. ListResourceBundle reads it once, so later lookups come
   * from its own map rather than from this array.
   */
  @Override
public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * As in any ListResourceBundle table, each row needs a non-null String key and a non-null value,
   * and a repeated key keeps its last value. In the ERROR_LOG pattern, {1,number} and {2,number}
   * follow the formatter's locale. With a Turkish MessageFormat, whose grouping separator is a
   * period, 1234 renders as 1.234, while {0} and {3} appear as given. The
   * SIMPLETYPE_VALIDATION_NAME value contains two newline-plus-space breaks.
   */
  static final Object[][] contents =
    {
        //xml validation before components strings
        {ErrorBundle.SIMPLETYPE_VALIDATION_TYPE, "De\u011fer a\u015fa\u011f\u0131daki t\u00fcrlerden birine sahip olmal\u0131d\u0131r:"},
        {ErrorBundle.SIMPLETYPE_VALIDATION_UNION_TYPES, "De\u011fer a\u015fa\u011f\u0131daki t\u00fcrlerden birine sahip olmal\u0131d\u0131r:"},
        {ErrorBundle.SIMPLETYPE_VALIDATION_FACETS, "A\u015fa\u011f\u0131daki k\u0131s\u0131tlamalarla:"},
        {ErrorBundle.SIMPLETYPE_VALIDATION_NAME, "De\u011fer ge\u00e7erli bir XML Ad\u0131 olmal\u0131d\u0131r. \u0130lk karakter bir harf, alt \u00e7izgi, veya noktal\u0131 virg\u00fcl olmal\u0131d\u0131r.\n Bundan sonra istenen say\u0131da harf veya say\u0131 ya da nokta, kesik \u00e7izgi, alt \u00e7izgi veya noktal\u0131 virg\u00fcl gelebilir.\n "},

        //simpletype panels strings
        {ErrorBundle.SIMPLETYPE_TYPE_NAME, "T\u00fcr Ad\u0131:"},
        {ErrorBundle.SIMPLETYPE_TYPE_ANONYMOUS, "anonim"},
        {ErrorBundle.SIMPLETYPE_TYPE_BASE, "Temel T\u00fcr:"},
        {ErrorBundle.SIMPLETYPE_TYPE_PRIMITIVE, "Birincil T\u00fcr:"},
        {ErrorBundle.SIMPLETYPE_FACET_ENUMERATION, "a\u015fa\u011f\u0131dakilerden biriyle e\u015fle\u015fen:"},
        {ErrorBundle.SIMPLETYPE_FACET_PATTERN, "yandaki desen ile e\u015fle\u015fen:"},
        {ErrorBundle.SIMPLETYPE_FACET_LENGTH, "uzunluk:"},
        {ErrorBundle.SIMPLETYPE_FACET_MINLENGTH, "minimum uzunluk"},
        {ErrorBundle.SIMPLETYPE_FACET_MAXLENGTH, "maksimum uzunluk:"},
        {ErrorBundle.SIMPLETYPE_FACET_FRACTION_DIGITS, "k\u00fc\u00e7\u00fck veya e\u015fit olan basamak say\u0131s\u0131:"},
        {ErrorBundle.SIMPLETYPE_FACET_TOTAL_DIGITS, "b\u00fcy\u00fck veya k\u00fc\u00e7\u00fck olan basamak say\u0131s\u0131:"},
        {ErrorBundle.SIMPLETYPE_FACET_MAXEXCLUSIVE, "k\u00fc\u00e7\u00fckt\u00fcr:"},
        {ErrorBundle.SIMPLETYPE_FACET_MAXINCLUSIVE, "k\u00fc\u00e7\u00fckt\u00fcr veya e\u015fittir:"},
        {ErrorBundle.SIMPLETYPE_FACET_MINEXCLUSIVE, "b\u00fcy\u00fckt\u00fcr:"},
        {ErrorBundle.SIMPLETYPE_FACET_MININCLUSIVE, "b\u00fcy\u00fckt\u00fcr veya e\u015fittir:"},

     //error log strings
        {ErrorBundle.ERROR_LOG_WARNING, "Uyar\u0131"},
        {ErrorBundle.ERROR_LOG, "{0}: Sat\u0131r {1,number}, S\u00fctun {2,number}: {3}"},
        {ErrorBundle.ERROR_LOG_ERROR, "Hata"},
        {ErrorBundle.ERROR_LOG_FATAL_ERROR,"Tehlikeli Hata"}
  };
    
 //xml validation before components strings
  public static final String SIMPLETYPE_VALIDATION_TYPE = "SIMPLETYPE_VALIDATION_TYPE";
  /**
   * Each value here equals its own name. Lookups in contents go through ErrorBundle's fields, so
   * editing these constants changes nothing this bundle returns.
   */
  public static final String SIMPLETYPE_VALIDATION_UNION_TYPES = "SIMPLETYPE_VALIDATION_UNION_TYPES";
  public static final String SIMPLETYPE_VALIDATION_FACETS = "SIMPLETYPE_VALIDATION_FACETS";
  public static final String SIMPLETYPE_VALIDATION_NAME = "SIMPLETYPE_VALIDATION_NAME";
  
  //simpletype panels strings
  public static final String SIMPLETYPE_TYPE_NAME = "SIMPLETYPE_TYPE_NAME";
  /**
   * Each panel key from here to SIMPLETYPE_FACET_MININCLUSIVE has exactly one row in contents.
   */
  public static final String SIMPLETYPE_TYPE_ANONYMOUS = "SIMPLETYPE_TYPE_ANONYMOUS";
  public static final String SIMPLETYPE_TYPE_BASE = "SIMPLETYPE_TYPE_BASE";
  public static final String SIMPLETYPE_TYPE_PRIMITIVE = "SIMPLETYPE_TYPE_PRIMITIVE";
  public static final String SIMPLETYPE_FACET_ENUMERATION = "SIMPLETYPE_FACET_ENUMERATION";
  public static final String SIMPLETYPE_FACET_PATTERN = "SIMPLETYPE_FACET_PATTERN";
  public static final String SIMPLETYPE_FACET_LENGTH = "SIMPLETYPE_FACET_LENGTH";
  public static final String SIMPLETYPE_FACET_MINLENGTH = "SIMPLETYPE_FACET_MINLENGTH";
  public static final String SIMPLETYPE_FACET_MAXLENGTH = "SIMPLETYPE_FACET_MAXLENGTH";
  public static final String SIMPLETYPE_FACET_FRACTION_DIGITS = "SIMPLETYPE_FACET_FRACTION_DIGITS";
  public static final String SIMPLETYPE_FACET_TOTAL_DIGITS = "SIMPLETYPE_FACET_TOTAL_DIGITS";
  /**
   * The maximum and minimum bounds come in exclusive and inclusive pairs, mirrored row for row in
   * contents.
   */
  public static final String SIMPLETYPE_FACET_MAXEXCLUSIVE = "SIMPLETYPE_FACET_MAXEXCLUSIVE";
  public static final String SIMPLETYPE_FACET_MAXINCLUSIVE = "SIMPLETYPE_FACET_MAXINCLUSIVE";
  public static final String SIMPLETYPE_FACET_MINEXCLUSIVE = "SIMPLETYPE_FACET_MINEXCLUSIVE";
  public static final String SIMPLETYPE_FACET_MININCLUSIVE = "SIMPLETYPE_FACET_MININCLUSIVE";

	//error log strings
  public static final String ERROR_LOG = "ERROR_LOG";
  /**
   * Unlike the ERROR_LOG pattern, the rows for this key and the next two hold plain labels with no
   * placeholders.
   */
  public static final String ERROR_LOG_WARNING = "ERROR_LOG_WARNING";
  public static final String ERROR_LOG_ERROR = "ERROR_LOG_ERROR";
  public static final String ERROR_LOG_FATAL_ERROR = "ERROR_LOG_FATAL_ERROR";
}
