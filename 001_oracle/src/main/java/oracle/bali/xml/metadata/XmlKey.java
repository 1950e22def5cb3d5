package oracle.bali.xml.metadata;

import java.lang.ref.WeakReference;

import java.util.List;
import java.util.WeakHashMap;

import oracle.bali.xml.grammar.QualifiedName;

import org.w3c.dom.Node;

/**
 * Abstract superclass of keys for XML metadata nodes.
 * <p>
 * A key identifies a namespace, an element (by its path of element
 * qualified names), an attribute on such an element, or one of the
 * global node types (text, comment, document, etc.).  Keys are used
 * as hash keys for metadata storage and retrieval.
 */
public abstract class XmlKey
    {

    /**
     * Node type returned by {@code getNodeType} for namespace keys.
     */
    public static final short NAMESPACE_NODE = 0;

    /**
     * Return the shared, immutable instance equal to this key.
     *
     * @return an interned immutable version of this key.
     * @see #isImmutable
     */
    public final XmlKey intern()
        {
        // One lock for the whole class makes lookup and insert a single step, so two threads
        // interning equal keys get the same instance.
        synchronized (_CLASS)
            {
            // The lookup goes through equals and hashCode, so a mutable key finds an already
            // interned immutable key with the same contents.
            WeakReference oldRef = (WeakReference)_sInternedKeys.get(this);
            // The referent can already be cleared while its map entry is not yet purged; that case
            // is treated as a miss.
            Object oldKey = (oldRef != null) ? oldRef.get() : null;
            if (oldKey != null)
                return (XmlKey)oldKey;

            // A mutable key is turned into an immutable one before it is stored, so later changes
            // to the caller's key cannot change a map key's hash.
            XmlKey newKey = getImmutableKey(this);

            // The value is held weakly too, because a strong value would keep its own key
            // reachable and the entry would never be dropped.
            _sInternedKeys.put(newKey, new WeakReference(newKey));
            return newKey;
            }
        }

    /**
     * Return an immutable key equal to the given key, or the given key
     * itself if it is already immutable.
     *
     * @return an immutable version of the key.
     * @see #isImmutable
     */
    public static XmlKey getImmutableKey(final XmlKey theXmlKey)
        {
        // Immutable keys, including the shared global ones, are returned as they are.
        if (theXmlKey.isImmutable())
            return theXmlKey;

        XmlKey returnKey;

        // Element, attribute and namespace keys get new immutable instances; the other node types
        // carry no names and map to shared singletons.
        switch (theXmlKey.getNodeType())
            {
            case Node.ELEMENT_NODE:
                returnKey = ImmutableXmlKey.createElementKey(theXmlKey.getElementQNamePath());
                break;
            case Node.ATTRIBUTE_NODE:
                returnKey = ImmutableXmlKey.createAttributeKey(
                    theXmlKey.getElementQNamePath(), theXmlKey.getAttributeQName());
                break;
            case NAMESPACE_NODE:
                returnKey = ImmutableXmlKey.createNamespaceKey(theXmlKey.getNamespace());
                break;
            case Node.DOCUMENT_NODE:
                returnKey = GlobalNodeTypeKey.DOCUMENT_KEY;
                break;
            case Node.DOCUMENT_TYPE_NODE:
                returnKey = GlobalNodeTypeKey.DOCUMENT_TYPE_KEY;
                break;
            case Node.COMMENT_NODE:
                returnKey = GlobalNodeTypeKey.COMMENT_KEY;
                break;
            case Node.CDATA_SECTION_NODE:
                returnKey = GlobalNodeTypeKey.CDATA_SECTION_KEY;
                break;
            case Node.TEXT_NODE:
                returnKey = GlobalNodeTypeKey.TEXT_KEY;
                break;
            case Node.PROCESSING_INSTRUCTION_NODE:
                returnKey = GlobalNodeTypeKey.PROCESSING_INSTRUCTION_KEY;
                break;
            // Entity, entity reference, document fragment and notation node types have no key and
            // are rejected here.
            default:
                throw new IllegalArgumentException(
                    "Unknown node type for:" + theXmlKey);
            }

        return returnKey;
        }

    /**
     * Return the DOM node type (in terms of one of the {@code Node.XXXX_NODE}
     * constants, or {@code NAMESPACE_NODE}) for this key.
     * <p>
     * The default implementation returns {@code Node.ATTRIBUTE_NODE} if an
     * attribute name is set, {@code Node.ELEMENT_NODE} if an element name
     * is set, and {@code NAMESPACE_NODE} otherwise.  Subclasses
     * override this method as necessary.
     *
     * @return    the constant identifying the node type,
     *            such as {@code Node.ATTRIBUTE_NODE}.
     */
    public short getNodeType()
        {
        short nodeType;

        // The attribute name is checked first, so a key with both an element path and an attribute
        // is an attribute key.
        if (getAttributeQName() != null)
            {
            nodeType = Node.ATTRIBUTE_NODE;
            }
        else
            {
            nodeType = getElementQName() != null ?
                       Node.ELEMENT_NODE : NAMESPACE_NODE;
            }

        return nodeType;
        }

    /**
     * Return the XML namespace for which the metadata represented
     * by this key applies.
     *
     * @return    the namespace.
     */
    public String getNamespace()
        {
        QualifiedName qName;

        // The attribute's namespace takes priority over the element's, even when the attribute's
        // is null.
        if ((qName = getAttributeQName()) != null)
            return qName.getNamespace();
        if ((qName = getElementQName()) != null)
            return qName.getNamespace();

        // With neither name set this base version always throws, so keys reporting NAMESPACE_NODE
        // or a global node type must override it.
        throw new IllegalStateException("No namespace for:" + this);
        }

    /**
     * Return the path of element qualified names, from the outermost
     * element to the element referenced by this key.
     *
     * @return    the path of element qualified names, or {@code null}
     *            if this key has no element path.
     */
    public abstract List getElementQNamePath();

    /**
     * Return the name of the attribute if this key references an
     * attribute.
     *
     * @return    the attribute qualified name, or {@code null} if
     *            this key does not reference an attribute.
     */
    public abstract QualifiedName getAttributeQName();

    /**
     * Return true if the contents of this key can not change.
     *
     * @return true if this key is immutable.
     * @see #intern
     */
    public abstract boolean isImmutable();

    /**
     * Return the namespace of this key.  If that is {@code null} and the
     * attribute of this key has no namespace, the namespace of the element
     * is used instead.
     *
     * @return    the namespace, or {@code null} if none is found.
     */
    public final String getTargetNamespace()
        {
        String namespace = getNamespace();
        if (namespace == null)
            {
            QualifiedName qName;

            // The fallback applies only to attribute keys; an element key with a null namespace
            // returns null. Example: attribute "id" with no namespace on element foo in namespace
            // ns1 gives ns1.
            if (((qName = getAttributeQName()) != null) &&
                    (qName.getNamespace() == null))
                {
                if ((qName = getElementQName()) != null)
                    namespace = qName.getNamespace();
                }
            }
        return namespace;
        }

    /**
     * Return the local name of the attribute, or else of the element,
     * referenced by this key.
     *
     * @return    the local name, or {@code null} if there is none.
     */
    public String getLocalName()
        {
        String localName = null;
        QualifiedName qName;

        // As in getNodeType, the attribute name takes priority over the element name.
        if ((qName = getAttributeQName()) != null)
            localName = qName.getName();
        else if ((qName = getElementQName()) != null)
            localName = qName.getName();

        return localName;
        }

    /**
     * Return the qualified name of the last element in the element path.
     *
     * @return    the qualified name of the last element, or {@code null}
     *            if the element path is missing or empty.
     */
    public QualifiedName getElementQName()
        {
        QualifiedName qName = null;
        List<QualifiedName> elementPath = getElementQNamePath();
        if (elementPath != null)
            {
            int elementCount = elementPath.size();
            // An empty path gives null, the same as a missing one.
            if (elementCount > 0)
                qName = elementPath.get(elementCount - 1);
            }
        return qName;
        }

    /**
     * Return the hashcode.
     * <p>
     * The hashcode is cached only for immutable keys.
     *
     * @return    the hashcode for this object.
     */
    public final int hashCode()
        {
        // Immutable keys cache their hash
        final int hash = _cachedHash;
        // -1 means "not cached"; an immutable key whose real hash is -1 simply recomputes it on
        // each call.
        if (hash != -1)
            return hash;

        // Use a prime number 17 for a good hash table distribution
        int result = _INITIAL_RESULT;
        int index;
        final short nodeType = getNodeType();

        // Continue to use prime number for good distribution
        result = result * _RESULT_MULTIPLIER + nodeType;
        // Example for an element key: 17 * 37 + 1 = 630, then 630 * 37 = 23310 before any names
        // are mixed in.
        result *= _RESULT_MULTIPLIER;

        // The namespace is hashed only for namespace keys, matching equals, which compares it only
        // for that type.
        if (nodeType == NAMESPACE_NODE)
            {
            // Check for a namespace
            String namespace = getNamespace();
            if (namespace != null)
                result += getNamespace().hashCode();
            }

        // Path of element names
        List<QualifiedName> elementQNamePath = getElementQNamePath();
        if (elementQNamePath != null)
            {
            int elementQNameCount = elementQNamePath.size();

            // Names are mixed in path order, so reordering a path changes the hash, as it does
            // equality.
            for (index = 0; index < elementQNameCount; index++)
                {
                QualifiedName elementQName = elementQNamePath.get(index);
                result = result * _RESULT_MULTIPLIER + elementQName.hashCode();
                }
            }

        // Attribute QName, if any
        QualifiedName attributeQName = getAttributeQName();
        if (attributeQName != null)
            {
            result = result * _RESULT_MULTIPLIER + attributeQName.hashCode();
            }

        // A mutable key's contents can change, so its hash is never cached and is recomputed on
        // every call.
        _cachedHash = isImmutable() ? result : -1;
        return result;
        }

    //@see java.lang.Object#equals
    public final boolean equals(Object obj)
        {
        if (obj == this)
            return true;

        // Also returns false on null
        if (!(obj instanceof XmlKey))
            return false;

        XmlKey thatKey = (XmlKey) obj;

        // Immutable keys with different hashes cannot be equal
        if (isImmutable() && thatKey.isImmutable() &&
            (hashCode() != thatKey.hashCode()))
            return false;

        short thisNodeType, thatNodeType;
        thisNodeType = getNodeType();
        thatNodeType = thatKey.getNodeType();

        // Keys of different node types are never equal, even when their names match.
        if (thisNodeType != thatNodeType)
            return false;

        // Element and attribute keys need no extra check here; their path and attribute are
        // compared below. Other types compare the same fields.
        switch (thisNodeType)
            {
            case Node.ELEMENT_NODE:
            case Node.ATTRIBUTE_NODE:
                break;
            case NAMESPACE_NODE:
                // Null-safe comparison of the namespaces
                String namespace1, namespace2;
                namespace1 = getNamespace();
                namespace2 = thatKey.getNamespace();
                if ((namespace1 != null) ?
                        !namespace1.equals(namespace2) : namespace2 != null)
                    return false;
                break;
            default:
                break;
            }

        // Path of element names
        List<QualifiedName> elementQNamePath1 = getElementQNamePath();
        List<QualifiedName> elementQNamePath2 = thatKey.getElementQNamePath();
        // A null path counts as size 0, so it is equal to an empty path.
        int elementQNameCount1 = (elementQNamePath1 != null) ?
                                  elementQNamePath1.size() : 0;
        int elementQNameCount2 = (elementQNamePath2 != null) ?
                                  elementQNamePath2.size() : 0;

        if (elementQNameCount1 != elementQNameCount2)
            return false;

        for (int index = 0; index < elementQNameCount1; index++)
            {
            QualifiedName elementQName1 = elementQNamePath1.get(index);
            QualifiedName elementQName2 = elementQNamePath2.get(index);
            // QualifiedNames are compared by reference, not equals; distinct QualifiedName objects
            // with the same name make the keys unequal.
            if (elementQName1 != elementQName2)
                return false;
            }

        // Attribute QName, if any
        QualifiedName attributeQName1 = getAttributeQName();
        QualifiedName attributeQName2 = thatKey.getAttributeQName();
        // Also a reference comparison; two null attribute names match.
        if (attributeQName1 != attributeQName2)
            return false;

        return true;
        }

    //@see java.lang.Object#toString
    public String toString()
        {
        String outString = super.toString();
        String nodeTypeString;
        int elementQNameCount;
        short nodeType = getNodeType();

        // Index 0 is NAMESPACE_NODE and 1 to 12 follow the DOM Node type constants in order; any
        // other value prints "Unknown".
        if ((nodeType >= 0) && (nodeType < _NODE_TYPE_STRINGS.length))
            nodeTypeString = _NODE_TYPE_STRINGS[nodeType];
        else
            nodeTypeString = "Unknown";

        outString += ", type=" + nodeTypeString;

        // All types except namespace print the path and attribute. Example suffix for path [a,b]
        // with attribute c: ", type=Attribute, elementPath=[a,b], attr=c".
        switch (nodeType)
            {
            default:
                // Path of element names
                List<QualifiedName> elementQNamePath =
                    getElementQNamePath();

                elementQNameCount = (elementQNamePath != null) ?
                                     elementQNamePath.size() : 0;
                if (elementQNameCount > 0)
                    {
                    if (elementQNameCount == 1)
                        {
                        QualifiedName qName = elementQNamePath.get(0);
                        outString += ", element=" + qName.getQualifiedName();
                        }
                    else
                        {
                        outString += ", elementPath=[";
                        for (int index = 0; index < elementQNameCount; index++)
                            {
                            QualifiedName qName = elementQNamePath.get(index);
                            outString += qName.getQualifiedName();
                            if (index + 1 < elementQNameCount)
                                outString += ",";
                            }
                        outString += "]";
                        }
                    }

                // Attribute QName, if any
                QualifiedName attrQName = getAttributeQName();
                if (attrQName != null)
                    outString += ", attr=" + attrQName.getQualifiedName();

                break;
            case NAMESPACE_NODE:
                // This calls getNamespace, which throws unless a namespace key overrides it.
                outString += ", namespace=" + getNamespace();
                break;
            }

        return outString;
        }

    /**
     * Translate the NodeType constants into strings to help ease toString debugging.
     */
    private final static String[] _NODE_TYPE_STRINGS =
        {
        "Namespace",
        "Element",
        "Attribute",
        "Text",
        "CDATA",
        "EntityReference",
        "Entity",
        "Processing Instruction",
        "Comment",
        "Document",
        "Document Type",
        "Document Fragment",
        "Notation"
        };

    /**
     * Class object used as the interning lock.
     */
    private final static Class _CLASS = XmlKey.class;
    private static final int _INITIAL_RESULT = 17;
    private static final int _RESULT_MULTIPLIER = 37;
    /**
     * Entries go away once an interned key is no longer strongly reachable elsewhere, so interning
     * never keeps keys alive.
     */
    private static final WeakHashMap _sInternedKeys =
        new WeakHashMap(503, (float)0.5);
    /**
     * Only immutable keys ever store a value here; -1 means the hash has not been cached.
     */
    private int _cachedHash = -1;
}
