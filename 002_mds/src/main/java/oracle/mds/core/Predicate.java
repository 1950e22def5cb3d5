package oracle.mds.core;

import java.util.HashMap;
import java.util.Map;

/**Represents the predicate that forms the predicated part of the RDF statement. 
 * By default, the Dublin Core Schema  are available for use though the possiblities are endless.
 * Some of the Dublin core elements are defined as follows:
 *<ul>
<li><code>Predicate.TITLE</code> : refers to the title element of dublin core schema.

<li><code>Predicate.CREATOR</code> : refers to the creator element of dublin core schema.

<li><code>Predicate.LANGUAGE</code> : refers to the language element of dublin core schema.
</ul>
 *
 * Thread Safety:
 * <BR> Thread Safe
 */

public final class Predicate
{
  /**
   * The Title of the subject. 
   */
  public static final Predicate TITLE        = new Predicate("title",       "http://purl.org/dc/elements/1.1/");
  /**
   * The person/organization responsible for creating the subject.
   */
  public static final Predicate CREATOR      = new Predicate("creator",     "http://purl.org/dc/elements/1.1/");
  /**
   * Subject.
   */
  public static final Predicate SUBJECT      = new Predicate("subject",     "http://purl.org/dc/elements/1.1/");
  /**
   * Description of the subject.
   */
  public static final Predicate DESCRIPTION  = new Predicate("description", "http://purl.org/dc/elements/1.1/");
  /**
   * The person/organization responsible for publishing the subject.
   */
  public static final Predicate PUBLISHER    = new Predicate("publisher",   "http://purl.org/dc/elements/1.1/");
  /**
   * The person/organization responsible for making significant contributions to the subject.
   */
  public static final Predicate CONTRIBUTOR  = new Predicate("contributor", "http://purl.org/dc/elements/1.1/");
  /**
   * The date associated with the subject.
   */
  public static final Predicate DATE         = new Predicate("date",        "http://purl.org/dc/elements/1.1/");
  /**
   * The type of the Subject.
   */
  public static final Predicate TYPE         = new Predicate("type",        "http://purl.org/dc/elements/1.1/");
  /**
   * The physical format of the subject.
   */
  public static final Predicate FORMAT       = new Predicate("format",      "http://purl.org/dc/elements/1.1/");
  /**
   * An unambiguous reference to the subject.
   */
  public static final Predicate IDENTIFIER   = new Predicate("identifier",  "http://purl.org/dc/elements/1.1/");
  /**
   * A reference to another subject from which the subject is derived.
   */
  public static final Predicate SOURCE       = new Predicate("source",      "http://purl.org/dc/elements/1.1/");
  /**
   * The language of the content of the subject.
   */
  public static final Predicate LANGUAGE     = new Predicate("language",    "http://purl.org/dc/elements/1.1/");
  /**
   * A reference to another subject with which the subject is related.
   */
  public static final Predicate RELATION     = new Predicate("relation",    "http://purl.org/dc/elements/1.1/");
  /**
   * The temporal or spatial domain of the subject.
   */
  public static final Predicate COVERAGE     = new Predicate("coverage",    "http://purl.org/dc/elements/1.1/");
  /**
   * The rights associated with the subject.
   */
  public static final Predicate RIGHTS       = new Predicate("rights",      "http://purl.org/dc/elements/1.1/");
  
  // cache of predicates
  private static HashMap sPredicates = new HashMap();
  
  static
  {
     sPredicates.put(TITLE.toString(),       TITLE);
     sPredicates.put(CREATOR.toString(),     CREATOR);
     sPredicates.put(SUBJECT.toString(),     SUBJECT);
     sPredicates.put(DESCRIPTION.toString(), DESCRIPTION);
     sPredicates.put(PUBLISHER.toString(),   PUBLISHER);
     sPredicates.put(CONTRIBUTOR.toString(), CONTRIBUTOR);
     sPredicates.put(DATE.toString(),        DATE);
     sPredicates.put(TYPE.toString(),        TYPE);
     sPredicates.put(FORMAT.toString(),      FORMAT);
     sPredicates.put(IDENTIFIER.toString(),  IDENTIFIER);
     sPredicates.put(SOURCE.toString(),      SOURCE);
     sPredicates.put(LANGUAGE.toString(),    LANGUAGE);
     sPredicates.put(RELATION.toString(),    RELATION);
     sPredicates.put(COVERAGE.toString(),    COVERAGE);
     sPredicates.put(RIGHTS.toString(),      RIGHTS);
  }
  
  private String   mPredicateName;
  private String   mNameSpace;
  
  private Predicate (String name, String ns)
  {
    mPredicateName = name;
    mNameSpace     = ns;
  }
  
  /** Returns a new predicate or a predifined one (Dublin Core Element).
   * Predefined Dublin Core Elements are Title, Creator, Subject, Description,
   * Publisher, Contributor, Date, Type, Format, Identifier, 
   * Source, Language, Relation, Coverage, Rights. This method returns a cached 
   * copy with respect to predefined elements.   
   * @param   name  the name of the predicate;
   * @param   namespace  the namespace of the predicate;
   * @return  {@link Predicate}
   */
  
  public static Predicate create(String name, String namespace)
  {
    Predicate prdct = (Predicate)sPredicates.get(namespace + ":" + name);
    if (prdct == null)
    {
      prdct = new Predicate(name,namespace);
    }
    return prdct;
  }

  /** Returns the map of predefined predicates.
   * Predefined <code>Predicate</code>s are Title, Creator, Subject, Description,
   * Publisher, Contributor, Date, Type, Format, Identifier, 
   * Source, Language, Relation, Coverage, Rights.
   * @return  {@link Map}
   */
  public static Map getDublinCorePredicates()
  {
    return sPredicates;
  }

  /** Returns the predicate name 
   * @return  the name of the predicate;
   */
  public String getName()
  {
    return mPredicateName;
  }
  
  /** Returns the namespace associated with this predicate. 
   * @return namespace  the name of the name space.
   */
  public String getNameSpace()
  {
    return mNameSpace;
  }

  /** Returns String representation of the predicate.
   * Format is (namespace:name) 
   * @return the string representation
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append(mNameSpace);
    sb.append(":");
    sb.append(mPredicateName);
    return sb.toString();
  }
}
