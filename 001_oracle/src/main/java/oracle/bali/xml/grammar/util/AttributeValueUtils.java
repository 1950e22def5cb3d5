package oracle.bali.xml.grammar.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ConstrainingFacet;
import oracle.bali.xml.grammar.SimpleType;

/**
 * Internal utilities for dealing with attribute values
 * <p>
 *   <b>FOR INTERNAL USE ONLY: may change without notice</b></p>
 */
public class AttributeValueUtils
{
  /**
   * Returns set of attribute values associated with
   * specified AttributeDef and SimpleType. The returned
   * set is not modifiable.
   */
  public static Set getAttributeValues(AttributeDef attrDef, 
                                       SimpleType   type)
  {
    // A fixed value overrides the type: the result is that one value even when the type lists
    // enumerations, and the type is not consulted.
    if (attrDef.getFixedValue() != null)
    {
      return Collections.singleton(attrDef.getFixedValue());
    }
    
    return getAttributeValues(type);
  }
  
  /**
   * Returns set of attribute values
   * associated with a specific attribute. Never returns null. The returned
   * set is not modifiable.
   */
  public static Set getAttributeValues(AttributeDef attrDef)
  {
    return getAttributeValues(attrDef, attrDef.getType());
  }

  /**
   * Returns set of values of a specific 
   * simple type. Returns an empty set if there is no enumerated values
   * for this attribute. Returns values in sorted order. Never returns null.
   * The returned set is not modifiable.
   */
  public static Set getAttributeValues(SimpleType attributeType)
  {
    // The shared empty set stays in place until a value is found. The identity check further down
    // depends on this exact instance.
    Set values = Collections.EMPTY_SET;      
    
    if (attributeType != null)
    {
      Collection facets = attributeType.getConstrainingFacets();

      if (facets != null && !facets.isEmpty())
      {
        // TreeSet sorts the values and drops duplicates, so a literal that comes from several
        // facets or union members appears once.
        values = new TreeSet();

        for (Iterator facetIter = facets.iterator();
             facetIter.hasNext();)
        {
          ConstrainingFacet aFacet = (ConstrainingFacet)facetIter.next();
        
          Collection facetEnumValues = aFacet.getEnumerationValues();
      
          if (facetEnumValues != null && !facetEnumValues.isEmpty())
          {
            // TODO: Is it necessary to worry about the value space mappings?
            ArrayList enumValueList = new ArrayList(facetEnumValues);
        
            for (int enumIndex = 0; enumIndex < enumValueList.size(); enumIndex++)
            {          
              // Values are stored as strings, so the order is lexical: "10" sorts before "9".
              String enumValue = enumValueList.get(enumIndex).toString();            
              values.add(enumValue);          
            }
          }
        }
      }
      
      // A union's own enumeration facets and its members' values are merged. Members are read
      // recursively, so nested unions are flattened.
      if (attributeType.getVariety() == SimpleType.VARIETY_UNION)
      {
        List unionMembers = attributeType.getUnionMemberTypes();
        
        if (unionMembers != null)
        {
          for (Iterator unionIter = unionMembers.iterator();
               unionIter.hasNext();)        
          {
            SimpleType type = (SimpleType)unionIter.next();
            
            Set newSet = getAttributeValues(type);
            
            if (newSet != null && newSet.size() > 0)
            {
              // The shared empty set is swapped for a new TreeSet before anything is added,
              // because adding to it would throw UnsupportedOperationException.
              if (values == Collections.EMPTY_SET)
                values = new TreeSet();
              
              values.addAll(newSet);
            }
          }
        }
      }
    }
    
    return values;
  }
  
  /**
   * Returns true if this attribute is constrained to enumerated values.
   */
  public static boolean isConstrainedToEnumerations(AttributeDef attrDef)
  {
    return isConstrainedToEnumerations(attrDef.getType());
  }
  
  /**
   * Returns true if this simpleType is constrained to enumerated values.
   */
  public static boolean isConstrainedToEnumerations(SimpleType attributeType)
  {
    boolean constrainedToEnumerations = false;
    
    if (attributeType != null)
    {      
      int variety = attributeType.getVariety();
      
      // An atomic type counts only if it has an ENUMERATION facet. List types and any other
      // variety give false.
      if (SimpleType.VARIETY_ATOMIC == variety)
      {
        Collection facets = attributeType.getConstrainingFacets();

        if (facets != null && !facets.isEmpty())
        {
          for (Iterator facetIter = facets.iterator(); facetIter.hasNext();)
          {
            ConstrainingFacet aFacet = (ConstrainingFacet)facetIter.next();
            
            if (aFacet.getFacetID() == ConstrainingFacet.ENUMERATION)
            {
              constrainedToEnumerations = true;
              break;
            }
          }
        }
      }
      else if (SimpleType.VARIETY_UNION == variety)
      {
        List members = attributeType.getUnionMemberTypes();
        
        if (members != null)
        {
          // Every member must be constrained, and the first one that is not ends the loop with
          // false. A union whose member list is null or empty also gives false.
          for (Iterator memberIter = members.iterator();
               memberIter.hasNext();)
          {
            SimpleType memberType = (SimpleType)memberIter.next();
            
            if (!isConstrainedToEnumerations(memberType))
            {
              constrainedToEnumerations = false;
              break;
            }

            // Else, all the types so far have been constrained by
            // enumeration
            constrainedToEnumerations = true;
          }
        }
      }
    }
    
    return constrainedToEnumerations;
  }  

  /**
   * Returns true if this simpleType, or any of its union member types,
   * has enumerated values.
   */
  public static boolean containsEnumerations(SimpleType attributeType)
  {
    boolean containsEnumerations = false;
    
    if (attributeType != null)
    {      
      int variety = attributeType.getVariety();
      
      if (SimpleType.VARIETY_ATOMIC == variety)
      {
        Collection facets = attributeType.getConstrainingFacets();

        if (facets != null && !facets.isEmpty())
        {
          for (Iterator facetIter = facets.iterator(); facetIter.hasNext();)
          {
            ConstrainingFacet aFacet = (ConstrainingFacet)facetIter.next();
            
            if (aFacet.getFacetID() == ConstrainingFacet.ENUMERATION)
            {
              containsEnumerations = true;
              break;
            }
          }
        }
      }
      else if (SimpleType.VARIETY_UNION == variety)
      {
        // Unlike isConstrainedToEnumerations, a union needs only one member with enumerations.
        // Facets on the union itself are not checked here.
        List members = attributeType.getUnionMemberTypes();
        
        if (members != null)
        {
          for (Iterator memberIter = members.iterator();
               memberIter.hasNext();)
          {
            SimpleType memberType = (SimpleType)memberIter.next();
           
            if (containsEnumerations(memberType))
            {
              containsEnumerations = true;
              break;
            }
          }
        }
      }
    }
    
    return containsEnumerations;
  }  
  

  /**
   * Only static methods are offered, so no instances are made.
   */
  private AttributeValueUtils()
  {
  }
}
