/*
 * Converts XML Schema simple-type text into Java objects, reports the Java class used for a type,
 * makes sample values for new content and finds property editors, all through one lazily built
 * shared instance. Each service keeps its own registry keyed by qualified type name. Every lookup
 * goes through _findBestMatch, which tries the type itself, then its built-in base type, then its
 * primitive type. getInstance preloads converters for common XSD types and value providers for
 * most of them; callers can add or replace entries through the register methods.
 */
package oracle.bali.xml.grammar.util;

import java.beans.PropertyEditor;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;

public class JavaTypeManager {
    /**
     * Shared instance, created on the first getInstance call and returned by every later call.
     */
    private static JavaTypeManager _typeManager = null;
    private static final Object _NOT_FOUND = new Object();

    public static JavaTypeManager getInstance() {
        // Registration happens only on first creation, so entries that callers add later stay in
        // place across calls. A later registration for the same name replaces the preloaded one.
        if (_typeManager == null) {
            _typeManager = new JavaTypeManager();
            _typeManager.registerSimpleTypeConverter("http://www.w3.org/2001/XMLSchema",
                    "string",
                    new StringSimpleTypeConverter());
            _typeManager.registerSimpleTypeValueProvider(
                    "http://www.w3.org/2001/XMLSchema", "string", new StringValueProvider());

            _typeManager.registerSimpleTypeConverter("http://www.w3.org/2001/XMLSchema",
                    "boolean",
                    new BooleanSimpleTypeConverter());
            _typeManager.registerSimpleTypeValueProvider(
                    "http://www.w3.org/2001/XMLSchema", "boolean", new BooleanValueProvider());

            _typeManager.registerSimpleTypeConverter("http://www.w3.org/2001/XMLSchema",
                    "decimal",
                    new DecimalSimpleTypeConverter());
            _typeManager.registerSimpleTypeValueProvider(
                    "http://www.w3.org/2001/XMLSchema", "decimal", new DecimalValueProvider());

            _typeManager.registerSimpleTypeConverter("http://www.w3.org/2001/XMLSchema",
                    "float",
                    new FloatSimpleTypeConverter());
            _typeManager.registerSimpleTypeValueProvider(
                    "http://www.w3.org/2001/XMLSchema", "float", new FloatValueProvider());

            _typeManager.registerSimpleTypeConverter("http://www.w3.org/2001/XMLSchema",
                    "double",
                    new DoubleSimpleTypeConverter());
            _typeManager.registerSimpleTypeValueProvider(
                    "http://www.w3.org/2001/XMLSchema", "double", new DoubleValueProvider());

            _typeManager.registerSimpleTypeConverter("http://www.w3.org/2001/XMLSchema",
                    "integer",
                    new IntegerSimpleTypeConverter());
            _typeManager.registerSimpleTypeValueProvider(
                    "http://www.w3.org/2001/XMLSchema", "integer", new IntegerValueProvider());

            _typeManager.registerSimpleTypeConverter("http://www.w3.org/2001/XMLSchema",
                    "long",
                    new LongSimpleTypeConverter());
            _typeManager.registerSimpleTypeValueProvider(
                    "http://www.w3.org/2001/XMLSchema", "long", new LongValueProvider());

            // unsignedInt gets its own IntSimpleTypeConverter and IntValueProvider instances, so
            // its sample counter runs apart from the one for int.
            _typeManager.registerSimpleTypeConverter("http://www.w3.org/2001/XMLSchema",
                    "unsignedInt",
                    new IntSimpleTypeConverter());
            _typeManager.registerSimpleTypeValueProvider(
                    "http://www.w3.org/2001/XMLSchema", "unsignedInt", new IntValueProvider());

            _typeManager.registerSimpleTypeConverter("http://www.w3.org/2001/XMLSchema",
                    "int",
                    new IntSimpleTypeConverter());
            _typeManager.registerSimpleTypeValueProvider(
                    "http://www.w3.org/2001/XMLSchema", "int", new IntValueProvider());

            _typeManager.registerSimpleTypeConverter("http://www.w3.org/2001/XMLSchema",
                    "short",
                    new ShortSimpleTypeConverter());
            _typeManager.registerSimpleTypeValueProvider(
                    "http://www.w3.org/2001/XMLSchema", "short", new ShortValueProvider());

            _typeManager.registerSimpleTypeConverter("http://www.w3.org/2001/XMLSchema",
                    "byte",
                    new ByteSimpleTypeConverter());
            _typeManager.registerSimpleTypeValueProvider(
                    "http://www.w3.org/2001/XMLSchema", "byte", new ByteValueProvider());

            // anyURI and QName get converters but no value providers, so getSimpleTypeValue
            // returns null for them unless a provider is registered later.
            _typeManager.registerSimpleTypeConverter("http://www.w3.org/2001/XMLSchema",
                    "anyURI",
                    new AnyUriSimpleTypeConverter());

            _typeManager.registerSimpleTypeConverter("http://www.w3.org/2001/XMLSchema",
                    "QName",
                    new QNameSimpleTypeConverter());
        }
        return _typeManager;
    }

    /**
     * Atomic values go to the best-matching converter, list values become a List of converted
     * items, and union values are returned as the original string.
     */
    public Object convertToJavaType(String value,
                                    SimpleType simpleType) throws GrammarException {
        // Starts as the input string, so an atomic type with no matching converter comes back
        // unchanged as a String.
        Object javaObject = value;
        if (simpleType == null) {
            throw new GrammarException("JavaTypeManager:convertToJavaType() " +
                    "simpleType parameter cannot be null");
        } else if (value == null) {
            throw new GrammarException("JavaTypeManager:convertToJavaType() " +
                    "value parameter cannot be null");
        } else if (simpleType.getVariety() == SimpleType.VARIETY_ATOMIC) {
            // For example, a user type restricting xs:int with no converter of its own resolves to
            // the int converter through its built-in base type, so "42" becomes Integer 42.
            SimpleTypeConverter converter = (SimpleTypeConverter)_findBestMatch(simpleType,
                    _typeConverterMap);
            if (converter != null) {
                javaObject = converter.convertToJavaType(value, simpleType);
            }
        } else if (simpleType.getVariety() == SimpleType.VARIETY_LIST) {
            // A failure on any single item propagates as a GrammarException, and no partial list
            // is returned.
            javaObject = _handleListVariety(value, simpleType);
        } else if (simpleType.getVariety() == SimpleType.VARIETY_UNION) {
            // union values are kept as strings
            javaObject = value;
        } else
            throw new GrammarException("JavaTypeManager:convertToJavaType() " +
                    "does not currently support union variety simpleTypes");
        return javaObject;
    }

    /**
     * Mirrors convertToJavaType: atomic types take the converter's class or String, list types
     * report List, and union types report String.
     */
    public Class getJavaClass(SimpleType simpleType) throws GrammarException {
        Class javaClass = String.class;
        if (simpleType == null) {
            throw new GrammarException("JavaTypeManager:getJavaClass() " +
                    "type parameter cannot be null");
        } else if (simpleType.getVariety() == SimpleType.VARIETY_ATOMIC) {
            SimpleTypeConverter converter = (SimpleTypeConverter)_findBestMatch(simpleType,
                    _typeConverterMap);
            if (converter != null) {
                javaClass = converter.getJavaClass(simpleType);
            }
        } else if (simpleType.getVariety() == SimpleType.VARIETY_LIST) {
            javaClass = List.class;
        } else if (simpleType.getVariety() == SimpleType.VARIETY_UNION) {
            javaClass = String.class;
        } else
            throw new GrammarException("JavaTypeManager:convertToJavaType() " +
                    "does not currently support union variety simpleTypes");
        return javaClass;
    }

    /**
     * Registered providers are asked first, in registration order, and the first non-null editor
     * wins. Only if none answers is the class registry searched by best match.
     */
    public PropertyEditor getPropertyEditor(SimpleType type) throws GrammarException {
        if (type == null) {
            throw new GrammarException("JavaTypeManager:getPropertyEditor() type parameter cannot be null");
        }
        PropertyEditor pe = null;
        Iterator iterator = _propertyEditorProviders.iterator();
        while (iterator.hasNext()) {
            SimpleTypePropertyEditorProvider provider = (SimpleTypePropertyEditorProvider)iterator.next();
            pe = provider.getPropertyEditor(type);
            if (pe != null) {
                break;
            }
        }
        if (pe == null) {
            Class editorClass = (Class)_findBestMatch(type, _propertyEditorClasses);
            if (editorClass != null) {
                try {
                    // Each call builds a fresh editor through the class's no-argument constructor.
                    // Access or instantiation failures are swallowed, so the method returns null
                    // instead of throwing.
                    pe = (PropertyEditor)editorClass.newInstance();
                } catch (IllegalAccessException iae) {
                } catch (InstantiationException iae) {
                }
            }
        }
        return pe;
    }

    /**
     * Unlike the other lookups, a null type raises IllegalArgumentException rather than
     * GrammarException.
     */
    public String getSimpleTypeValue(SimpleType type) {
        if (type == null) {
            throw new IllegalArgumentException("JavaTypeManager:getSimpleTypeValue() type parameter cannot be null");
        }
        SimpleTypeValueProvider provider =
                (SimpleTypeValueProvider)_findBestMatch(type, _simpleTypeValueProvider);
        if (provider != null) {
            return provider.createNewValue(type);
        }
        // Reached when no provider matches the type, its built-in base type or its primitive type.
        return null;
    }

    public void registerSimpleTypeConverter(String namespace,
                                            String simpleTypeName,
                                            SimpleTypeConverter converter) {
        QualifiedName qName = QualifiedName.getQualifiedName(namespace, simpleTypeName);
        registerSimpleTypeConverter(qName, converter);
    }

    /**
     * A null name or converter is silently ignored. Because the map is a HashMap, registering the
     * same name again replaces the earlier converter.
     */
    public void registerSimpleTypeConverter(QualifiedName simpleTypeName,
                                            SimpleTypeConverter converter) {
        if (simpleTypeName != null &&
                converter != null) {
            _typeConverterMap.put(simpleTypeName, converter);
        }
    }

    public final void registerPropertyEditor(String namespace,
                                             String simpleTypeName,
                                             Class propertyEditor) {
        QualifiedName qName = QualifiedName.getQualifiedName(namespace, simpleTypeName);
        registerPropertyEditor(qName, propertyEditor);
    }

    /**
     * The class is checked before the name, so an unsuitable class throws even when the name is
     * null. A null class fails inside isAssignableFrom.
     */
    public void registerPropertyEditor(QualifiedName simpleTypeName,
                                       Class propertyEditor) {
        if (!PropertyEditor.class.isAssignableFrom(propertyEditor)) {
            throw new IllegalArgumentException("propertyEditor must implement java.beans.PropertyEditor");
        }
        // The class is only stored here; getPropertyEditor instantiates it on each request.
        if (simpleTypeName != null) {
            _propertyEditorClasses.put(simpleTypeName, propertyEditor);
        }
    }

    /**
     * Duplicates, judged by the list's equals-based contains, are ignored, so each provider is
     * consulted at most once per lookup.
     */
    public final void registerPropertyEditor(SimpleTypePropertyEditorProvider provider) {
        if (!_propertyEditorProviders.contains(provider)) {
            _propertyEditorProviders.add(provider);
        }
    }

    public final void registerSimpleTypeValueProvider(String namespace, String simpleTypeName, SimpleTypeValueProvider provider) {
        QualifiedName qName = QualifiedName.getQualifiedName(namespace, simpleTypeName);
        registerSimpleTypeValueProvider(qName, provider);
    }

    public void registerSimpleTypeValueProvider(QualifiedName simpleTypeName,
                                                SimpleTypeValueProvider provider) {
        // A null provider is stored as is. Because _findBestMatch treats a null result as no
        // match, that entry behaves as if absent and lookup falls through to the base types.
        if (simpleTypeName != null) {
            _simpleTypeValueProvider.put(simpleTypeName, provider);
        }
    }

    /**
     * Splits the value on whitespace with StringTokenizer's default delimiters, so runs of spaces,
     * tabs or newlines separate items. For example, "1  2\t3" with an int item type gives [1, 2,
     * 3]. An empty or all-whitespace value gives an empty list.
     */
    private List _handleListVariety(String value, SimpleType simpleType) throws GrammarException {
        SimpleType listItemType = null;
        SimpleTypeConverter itemConverter = null;
        listItemType = simpleType.getListItemType();
        if (listItemType != null) {
            // With no item type or no matching converter, each token is kept as its String.
            itemConverter = (SimpleTypeConverter)_findBestMatch(listItemType, _typeConverterMap);
        }
        ArrayList list = new ArrayList(3);
        if (value != null) {
            StringTokenizer tokenizer = new StringTokenizer(value);
            while (tokenizer.hasMoreTokens()) {
                String item = tokenizer.nextToken();
                Object javaObject = item;
                if (itemConverter != null) {
                    javaObject = itemConverter.convertToJavaType(item, listItemType);
                }
                list.add(javaObject);
            }
        }
        return list;
    }

    /**
     * Search order is exact type, then built-in base type, then primitive type; the first non-null
     * entry wins. search is any of the three registries, so the same fallback applies to
     * converters, editor classes and value providers.
     */
    private Object _findBestMatch(SimpleType simpleType,
                                  HashMap search) {
        Object match = _getExactMatch(simpleType, search);

        if (match == null) {
            // getBuiltInBaseType or getPrimitiveType may return null; _getExactMatch then returns
            // null, so the chain simply moves on.
            match = _getExactMatch(simpleType.getBuiltInBaseType(), search);
            if (match == null) {
                match = _getExactMatch(simpleType.getPrimitiveType(), search);
            }
        }

        return match;
    }

    /**
     * Builds a key from the type's target namespace and name and reads it from the given map. Null
     * types and types with no name or an empty name never match, so such types depend on their
     * base-type fallbacks.
     */
    private Object _getExactMatch(SimpleType simpleType, HashMap search) {
        Object match = null;
        if (simpleType != null) {
            String simpleName = simpleType.getName();

            if (simpleName != null &&
                    simpleName.length() > 0) {
                String typeNamespace = simpleType.getTargetNamespace();

                // string and boolean are always looked up in the XML schema namespace
                if ("string".equals(simpleName))
                    typeNamespace = "http://www.w3.org/2001/XMLSchema";
                // Because of this override, a type named boolean or string in any namespace finds
                // the XSD entry.
                if ("boolean".equals(simpleName))
                    typeNamespace = "http://www.w3.org/2001/XMLSchema";

                // The key is built the same way the String-based register methods build theirs, so
                // a namespace and name pair registered there is found here.
                QualifiedName key = QualifiedName.getQualifiedName(typeNamespace, simpleName);
                match = search.get(key);
            }
        }
        return match;
    }

    private JavaTypeManager() {
    }

    /**
     * Registry of SimpleTypeConverter instances, keyed by QualifiedName.
     */
    private final HashMap _typeConverterMap = new HashMap();
    /**
     * Registry of PropertyEditor classes, keyed by QualifiedName; registerPropertyEditor checks
     * each class before it is stored.
     */
    private final HashMap _propertyEditorClasses = new HashMap();
    /**
     * Registry of SimpleTypeValueProvider instances, keyed by QualifiedName; values may be null.
     */
    private final HashMap _simpleTypeValueProvider = new HashMap();
    /**
     * Ordered list of editor providers, consulted before _propertyEditorClasses.
     */
    private final ArrayList _propertyEditorProviders = new ArrayList();

    /**
     * Yields "0", "1", "2" and so on. The byte counter wraps from 127 to -128, so after 128 calls
     * the values turn negative.
     */
    private static class ByteValueProvider implements SimpleTypeValueProvider {
        private byte _count = 0;

        public String createNewValue(SimpleType simpleType) {
            return String.valueOf(_count++);
        }
    }

    /**
     * Same scheme as the byte provider over a short, which wraps after 32767.
     */
    private static class ShortValueProvider implements SimpleTypeValueProvider {
        private short _count = 0;

        public String createNewValue(SimpleType simpleType) {
            return String.valueOf(_count++);
        }
    }

    /**
     * Appends a running count to "12345": "123450", "123451", then at count 10 "1234510".
     */
    private static class LongValueProvider implements SimpleTypeValueProvider {
        private long _count = 0L;

        public String createNewValue(SimpleType simpleType) {
            return new StringBuffer().append("12345").append(_count++).toString();
        }
    }

    /**
     * Appends a running count to "12": "120", "121", ..., "129", "1210". The counter is held by
     * this instance, so every caller sharing the singleton advances the same sequence.
     */
    private static class IntValueProvider implements SimpleTypeValueProvider {
        private int _count = 0;

        public String createNewValue(SimpleType simpleType) {
            return new StringBuffer().append("12").append(_count++).toString();
        }
    }

    /**
     * Appends a long counter to "123": "1230", "1231", and so on.
     */
    private static class IntegerValueProvider implements SimpleTypeValueProvider {
        private long _count = 0L;

        public String createNewValue(SimpleType simpleType) {
            return new StringBuffer().append("123").append(_count++).toString();
        }
    }

    /**
     * The counter is cast to long before appending, so the results read "123.120", "123.121", ...,
     * "123.1210" with no fractional part from the counter.
     */
    private static class DoubleValueProvider implements SimpleTypeValueProvider {
        private double _count = 0;

        public String createNewValue(SimpleType simpleType) {
            return new StringBuffer().append("123.12").append((long) _count++).toString();
        }
    }

    /**
     * Gives "123.0", "123.1", ..., "123.9", then "123.10"; each result is a numeric string for the
     * float converter.
     */
    private static class FloatValueProvider implements SimpleTypeValueProvider {
        private float _count = 0;

        public String createNewValue(SimpleType simpleType) {
            return new StringBuffer().append("123.").append((long) _count++).toString();
        }
    }

    /**
     * Appends the counter's whole-number value to "123.123", giving "123.1230", "123.1231" and so
     * on.
     */
    private static class DecimalValueProvider implements SimpleTypeValueProvider {
        private double _count =
                0;

        public String createNewValue(SimpleType simpleType) {
            return new StringBuffer().append("123.123").append((long) _count++).toString();
        }
    }

    /**
     * Holds no state, so every call returns the same value, and that value is one
     * BooleanSimpleTypeConverter accepts.
     */
    private static class BooleanValueProvider implements SimpleTypeValueProvider {
        public String createNewValue(SimpleType simpleType) {
            return "false";
        }
    }

    /**
     * Holds no state; every call returns the same fixed text.
     */
    private static class StringValueProvider implements SimpleTypeValueProvider {
        public String createNewValue(SimpleType simpleType) {
            return "abc";
        }
    }

    /**
     * Splits at the first colon. "p:item" gives namespace "p" and local name "item"; "p:" gives
     * namespace "p" and a null local name; "item" gives a null namespace. The text before the
     * colon is used as given, not resolved against any declarations.
     */
    private static class QNameSimpleTypeConverter implements SimpleTypeConverter {
        public Object convertToJavaType(String value, SimpleType simpleType) throws GrammarException {
            try {
                String namespace = null;
                String localName = null;
                int sepIndex = value.indexOf(':');
                if (sepIndex != -1) {
                    namespace = value.substring(0, sepIndex);
                    if ((sepIndex + 1) < value.length()) {
                        localName = value.substring(sepIndex + 1);
                    }
                } else {
                    localName = value;
                }
                return QualifiedName.getQualifiedName(namespace, localName);
            } catch (Exception e) {
                // Any exception from the split or from building the QualifiedName, including a
                // null value, becomes a GrammarException naming the value.
                throw new GrammarException(
                        new StringBuffer().append("QNameSimpleTypeConverter: ").append(value).append(" cannot be converted to this type").toString());
            }
        }

        public Class getJavaClass(SimpleType type) {
            return QualifiedName.class;
        }

    }

    private static class AnyUriSimpleTypeConverter implements SimpleTypeConverter {
        public Object convertToJavaType(String value, SimpleType simpleType) throws GrammarException {
            try {
                // java.net.URI parses with its own syntax rules, and a URISyntaxException or a
                // null value is reported as GrammarException.
                return new URI(value);
            } catch (Exception e) {
                throw new GrammarException(
                        new StringBuffer().append("AnyUriSimpleTypeConverter: ").append(value).append(" cannot be converted to this type").toString());
            }
        }

        public Class getJavaClass(SimpleType type) {
            return URI.class;
        }
    }

    /**
     * The numeric converters below share a pattern: parse with the wrapper type and turn any
     * exception, such as NumberFormatException for out-of-range or non-numeric text, into
     * GrammarException.
     */
    private static class ByteSimpleTypeConverter implements SimpleTypeConverter {
        public Object convertToJavaType(String value, SimpleType simpleType) throws GrammarException {
            try {
                return Byte.valueOf(value);
            } catch (Exception e) {
                throw new GrammarException(
                        new StringBuffer().append("ByteSimpleTypeConverter: ").append(value).append(" cannot be converted to this type").toString());
            }
        }

        public Class getJavaClass(SimpleType type) {
            return Byte.class;
        }
    }

    private static class ShortSimpleTypeConverter implements SimpleTypeConverter {
        public Object convertToJavaType(String value, SimpleType simpleType) throws GrammarException {
            try {
                return Short.valueOf(value);
            } catch (Exception e) {
                throw new GrammarException(
                        new StringBuffer().append("ShortSimpleTypeConverter: ").append(value).append(" cannot be converted to this type").toString());
            }
        }

        public Class getJavaClass(SimpleType type) {
            return Short.class;
        }
    }

    private static class IntSimpleTypeConverter implements SimpleTypeConverter {
        public Object convertToJavaType(String value, SimpleType simpleType) throws GrammarException {
            try {
                return Integer.valueOf(value);
            } catch (Exception e) {
                throw new GrammarException(
                        new StringBuffer().append("IntSimpleTypeConverter: ").append(value).append(" cannot be converted to this type").toString());
            }
        }

        public Class getJavaClass(SimpleType type) {
            return Integer.class;
        }
    }

    private static class LongSimpleTypeConverter implements SimpleTypeConverter {
        public Object convertToJavaType(String value, SimpleType simpleType) throws GrammarException {
            try {
                return Long.valueOf(value);
            } catch (Exception e) {
                throw new GrammarException(
                        new StringBuffer().append("LongSimpleTypeConverter: ").append(value).append(" cannot be converted to this type").toString());
            }
        }

        public Class getJavaClass(SimpleType type) {
            return Long.class;
        }
    }

    /**
     * BigInteger has no fixed range, so any string of digits with an optional sign converts.
     */
    private static class IntegerSimpleTypeConverter implements SimpleTypeConverter {
        public Object convertToJavaType(String value, SimpleType simpleType) throws GrammarException {
            try {
                return new BigInteger(value);
            } catch (Exception e) {
                throw new GrammarException(
                        new StringBuffer().append("IntegerSimpleTypeConverter: ").append(value).append(" cannot be converted to this type").toString());
            }
        }

        public Class getJavaClass(SimpleType type) {
            return BigInteger.class;
        }
    }

    /**
     * Double.valueOf also accepts forms such as "NaN", "Infinity" and a trailing "d" or "f".
     */
    private static class DoubleSimpleTypeConverter implements SimpleTypeConverter {
        public Object convertToJavaType(String value, SimpleType simpleType) throws GrammarException {
            try {
                return Double.valueOf(value);
            } catch (Exception e) {
                throw new GrammarException(
                        new StringBuffer().append("DoubleSimpleTypeConverter: ").append(value).append(" cannot be converted to this type").toString());
            }
        }

        public Class getJavaClass(SimpleType type) {
            return Double.class;
        }
    }

    private static class FloatSimpleTypeConverter implements SimpleTypeConverter {
        public Object convertToJavaType(String value, SimpleType simpleType) throws GrammarException {
            try {
                return Float.valueOf(value);
            } catch (Exception e) {
                throw new GrammarException(
                        new StringBuffer().append("FloatSimpleTypeConverter: ").append(value).append(" cannot be converted to this type").toString());
            }
        }

        public Class getJavaClass(SimpleType type) {
            return Float.class;
        }
    }

    /**
     * BigDecimal keeps the decimal digits exactly, e.g. "1.10" keeps its scale of 2.
     */
    private static class DecimalSimpleTypeConverter implements SimpleTypeConverter {
        public Object convertToJavaType(String value, SimpleType simpleType) throws GrammarException {
            try {
                return new BigDecimal(value);
            } catch (Exception e) {
                throw new GrammarException(
                        new StringBuffer().append("DecimalSimpleTypeConverter: ").append(value).append(" cannot be converted to this type").toString());
            }
        }

        public Class getJavaClass(SimpleType type) {
            return BigDecimal.class;
        }
    }

    private static class BooleanSimpleTypeConverter implements SimpleTypeConverter {
        public Object convertToJavaType(String value, SimpleType simpleType) throws GrammarException {
            // Only the four exact strings "true", "1", "false" and "0" are accepted; case differs
            // or surrounding spaces cause a GrammarException.
            if ("true".equals(value) || "1".equals(value)) {
                return Boolean.TRUE;
            } else if ("false".equals(value) || "0".equals(value)) {
                return Boolean.FALSE;
            } else {
                throw new GrammarException(
                        new StringBuffer().append("BooleanSimpleTypeConverter: ").append(value).append(" cannot be converted to this type").toString());
            }
        }

        public Class getJavaClass(SimpleType type) {
            return Boolean.class;
        }
    }


    /**
     * Identity conversion: the value is returned as given and never throws.
     */
    private static class StringSimpleTypeConverter implements SimpleTypeConverter {
        public Object convertToJavaType(String value, SimpleType simpleType) throws GrammarException {
            return value;
        }

        public Class getJavaClass(SimpleType type) {
            return String.class;
        }
    }
}
