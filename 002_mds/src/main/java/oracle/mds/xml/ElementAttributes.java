package oracle.mds.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.mds.melement.MAttribute;
import oracle.mds.melement.MElement;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

/**
 * ElementAttributes is used by MergedXML to provide the attributes
 * when generating the XML stream via SAX events.
 */
class ElementAttributes {
    
    // the list of attributes.
    private ArrayList mAttribs = new ArrayList();
    
    // the namespace prefixes declared for this element.
    private Map mDeclaredPrefixes = null; 
    
    
    /**
     * Constructor - simply collects all the attributes for the
     * MElement passed in and stores them internally.
     */
    ElementAttributes(MElement element) {
        // Collects the attributes once, in iterator order; that order is the order they are
        // reported to SAX.
        Iterator attribIterator = element.getAttributeList(true);
        
        // A null iterator leaves the list empty, so getSaxAttributes returns an empty Attributes.
        if(attribIterator == null) {
            // no attributes
            return;
        }
              
        // Iterate through the attributes adding them to the array
        while(attribIterator.hasNext()) {
            MAttribute attrib = (MAttribute)attribIterator.next();
            String localName = attrib.getLocalName();
            String namespaceUri = attrib.getNamespaceURI();
            String qName = attrib.getQName();
            // Attributes without a local name are skipped entirely.
            if (localName != null) {
                Object value;
                // Namespaced attributes are read by URI and local name; the others by local name
                // only.
                if(namespaceUri != null) {
                    value = element.getAttributeValue(namespaceUri, localName);                    
                } else {
                    value = element.getAttributeValue(localName);
                }
                // Attributes whose value is null are left out of both the SAX list and the
                // declared prefixes.
                if (value != null) {
                    String attributeValue = null;
                    // Class values use getName, e.g. "java.lang.String", where toString would give
                    // "class java.lang.String".
                    if (value instanceof Class)	{
                        // use the class name without the "class " or "interface " prefix
                        attributeValue = ((Class)value).getName();
                    } else {
                        attributeValue = value.toString();
                    }
                   Attribute a = new Attribute(attrib.getLocalName(), 
                                               qName, 
                                               attrib.getNamespaceURI(), 
                                               attributeValue);
                   
                   mAttribs.add(a);
                   
                    // Namespace declarations are kept in the attribute list and also recorded as
                    // prefixes. For example, "xmlns:ui" records prefix "ui"; plain "xmlns" records
                    // "".
                    if(qName.equals("xmlns")) {
                      // default namespace declaration
                      addDeclaredPrefix("", attributeValue);
                    } else if (qName.startsWith("xmlns:")) {
                      // namespace prefix declaration
                      String prefix = 
                          qName.substring("xmlns:".length());
                          
                      addDeclaredPrefix(prefix, attributeValue);
                    }
                }
            }
        }
    }
    
    /**
     * Returns the attributes as SAX Attributes.
     * 
     * @return StartElement's attributes list.
     */
    Attributes getSaxAttributes() {
        // Every attribute is reported with type "CDATA". The result is never null.
        AttributesImpl attributes = new AttributesImpl();
        
        if(!mAttribs.isEmpty()) {
            for(int i = 0; i < mAttribs.size(); i++) {
                Attribute at = (Attribute)mAttribs.get(i);
                attributes.addAttribute(at.getUri(), 
                                        at.getLocalName(), 
                                        at.getQName(), 
                                        "CDATA", 
                                        at.getValue());
            }
        }
        
        return attributes;
    }
    
    /**
     * Class that simply contains the definition of an attribute.
     */
    private class Attribute {
        
        // The local name of attribute.
        private String mLocalName;
        
        // The qualified name of attribute.
        private String mQName;
        
        // The namespace URI of attribute.
        private String mUri;
        
        // The value of attribute.
        private String mValue;
        
        /**
         * Constructor - initializes the instance.
         */
        Attribute(String localName, String qName, String uri, String value){
            mLocalName = localName;
            mQName = qName;
            mUri = uri;
            mValue = value;
        }
        
        /**
         * Returns the local name of the attribute.
         * 
         * @return The local name.
         */
        String getLocalName() {
            return mLocalName;
        }
        
        /**
         * Returns the qualified name of the attribute.
         * 
         * @return The qualified name.
         */
        String getQName() {
            return mQName;
        }
        
        /**
         * Returns the namespace URI of the attribute.
         * 
         * @return The namespace URI.
         */
        String getUri() {
            return mUri;
        }
        
        /**
         * Returns the value of the attribute.
         * 
         * @return The value.
         */
        String getValue() {
            return mValue;
        }                
    }
    

    /**
     * Records a namespace prefix declared on this element, keyed by
     * its namespace URI.
     */
    private void addDeclaredPrefix(String prefix, String URI) {
        // The map is created lazily and stays null when the element declares no namespaces.
        if(mDeclaredPrefixes == null) {
            mDeclaredPrefixes = new HashMap();
        }
        
        // Keyed by URI, so a second prefix for the same URI replaces the first.
        mDeclaredPrefixes.put(URI, prefix);
    }

}
