package oracle.bali.xml.grammar.util;

import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.SimpleType;

/**
 * Interface to represent a simple type converter. An implementation of this 
 * interface is used to convert an XML string value to an Object form that 
 * supports a particular java type.
 */
public interface SimpleTypeConverter {
    /**
     * Return the corresponding Java object form for the value
     * provided. The type of this object can be determined by querying 
     * the <code>getJavaClass()</code> method.
     * @param value the string value to convert to a Java Object form
     * @param simpleType the SimpleType object that defines this value
     * @return the object support form for this type
     */  
    public Object convertToJavaType(String value, SimpleType simpleType) throws GrammarException;
    
    /**
     * Return the class that represents the Java object form for this 
     * SimpleType.
     * @param simpleType the SimpleType object to return the java class for
     * @return a class to represent the corresponding JavaObject for this SimpleType.
     * @throws GrammarException if the provided SimpleType is not valid
     */  
    public Class getJavaClass(SimpleType simpleType) throws GrammarException;
}
