package oracle.bali.xml.grammar.schema.error.resource;

import java.util.ListResourceBundle;

public class ErrorBundle_el extends ListResourceBundle
{
  /**
   * Each row is a {key, value} pair. ListResourceBundle throws NullPointerException for a null key
   * or value. If a key appears twice, the later row replaces the earlier one in the lookup map.
   * Row order has no effect on lookups.
   */
  static final Object[][] contents = {
    { "SIMPLETYPE_TYPE_BASE", "Βασικός τύπος:" },
    { "SIMPLETYPE_FACET_MAXINCLUSIVE", "Μικρότερο από ή ίσο με:" },
    { "ERROR_LOG", "{0}: Γραμμή {1,number}, στήλη {2,number}: {3}" },
    { "SIMPLETYPE_FACET_LENGTH", "μήκος:" },
    { "SIMPLETYPE_FACET_FRACTION_DIGITS", "Αριθμός δεκαδικών ψηφίων μικρότερος από ή ίσος με:" },
    { "SIMPLETYPE_FACET_MAXEXCLUSIVE", "Μικρότερο από:" },
    { "SIMPLETYPE_FACET_TOTAL_DIGITS", "Αριθμός ψηφίων μικρότερος από ή ίσος με:" },
    { "SIMPLETYPE_VALIDATION_NAME", "Η τιμή πρέπει να είναι αποδεκτό όνομα XML. Ο πρώτος χαρακτήρας πρέπει να είναι γράμμα, χαρακτήρας υπογράμμισης ή ερωτηματικό.\n Στη συνέχεια μπορεί να ακολουθήσει οποιοσδήποτε αριθμός γραμμάτων, ψηφίων, ή οι χαρακτήρες: τελεία, παύλα, χαρακτήρας υπογράμμισης και ερωτηματικό.\n " },
    { "SIMPLETYPE_FACET_MINLENGTH", "Ελάχιστο μήκος:" },
    { "SIMPLETYPE_TYPE_PRIMITIVE", "Απλός τύπος:" },
    { "SIMPLETYPE_FACET_MININCLUSIVE", "Μεγαλύτερο από ή ίσο με:" },
    { "SIMPLETYPE_VALIDATION_UNION_TYPES", "Η τιμή πρέπει να είναι ενός από τους εξής τύπους:" },
    { "SIMPLETYPE_FACET_MINEXCLUSIVE", "Μεγαλύτερο από:" },
    { "SIMPLETYPE_VALIDATION_TYPE", "Η τιμή πρέπει να είναι του εξής τύπου:" },
    { "ERROR_LOG_ERROR", "Σφάλμα" },
    { "SIMPLETYPE_FACET_ENUMERATION", "Σε συμφωνία με ένα από τα εξής:" },
    { "ERROR_LOG_WARNING", "Προειδοποίηση" },
    { "SIMPLETYPE_FACET_MAXLENGTH", "Μέγιστο μήκος:" },
    { "SIMPLETYPE_FACET_PATTERN", "Σε συμφωνία με το πρότυπο:" },
    { "SIMPLETYPE_VALIDATION_FACETS", "Με τους εξής περιορισμούς:" },
    { "SIMPLETYPE_TYPE_NAME", "Όνομα τύπου:" },
    { "ERROR_LOG_FATAL_ERROR", "Κρίσιμο σφάλμα" },
    { "SIMPLETYPE_TYPE_ANONYMOUS", "Χωρίς όνομα" }
  };
  /**
   * Returns the static table itself rather than a copy; ListResourceBundle builds its key map from
   * it.
   */
  public Object[][] getContents() { return contents; }

  /**
   * Compile-time constants, so callers inline the string value. A key renamed in the table must be
   * renamed here as well, or lookups through the constant fail with MissingResourceException.
   */
  public static final String SIMPLETYPE_TYPE_BASE = "SIMPLETYPE_TYPE_BASE";
  public static final String SIMPLETYPE_FACET_MAXINCLUSIVE = "SIMPLETYPE_FACET_MAXINCLUSIVE";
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
  public static final String SIMPLETYPE_TYPE_ANONYMOUS = "SIMPLETYPE_TYPE_ANONYMOUS";
}
