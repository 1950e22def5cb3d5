package oracle.mds.internal.melement;

import java.util.ArrayList;
import java.util.List;

//<code>NamespaceNameMap</code> implements a Map that contains a list of
//namespace-name pairs as keys along with a value object. It uses the
//namespace and name pair to identify each entry. The map is implemented
//as an ordered linked list, so the search operations are linear.

final class NamespaceNameMap implements Cloneable {
    /**
     * Creates the head of the chain; the head holds no entry itself and is never matched.
     */
    NamespaceNameMap() {}

    private NamespaceNameMap(String namespace, String name, Object val,
                             NamespaceNameMap nextEntry) {
        // name must not be null, or intern throws NullPointerException.
        mName = name.intern();
        mNamespace = namespace;
        mVal = val;
        mNextEntry = nextEntry;
    }

    // Add a namespace and name pair
    void add(String namespace, String name, Object val) {
        // Inserts right after the head, so the chain runs newest first. Duplicates are not
        // checked; get, set and delete act on the newest matching pair.
        NamespaceNameMap next = new NamespaceNameMap(namespace, name, val, mNextEntry);
        mNextEntry = next;
    }

    protected Object clone() {
        NamespaceNameMap clonedMap = new NamespaceNameMap();

        // Each copy is added after the previous copy, keeping order: for A->B->C, the head
        // receives A', then A' receives B', then B' receives C'. Values are shared.
        NamespaceNameMap clonedEntry = clonedMap;
        NamespaceNameMap entry = mNextEntry;

        while (entry != null) {
            clonedEntry.add(entry.mNamespace, entry.mName, entry.mVal);
            entry = entry.mNextEntry;
            clonedEntry = clonedEntry.mNextEntry;
        }

        return clonedMap;
    }

    void delete(String namespace, String name) {
        NamespaceNameMap previousEntry = this;
        NamespaceNameMap next = mNextEntry;
        while (next != null) {
            // Removes only the first match; an absent pair leaves the map unchanged.
            if (next.matches(namespace, name)) {
                previousEntry.mNextEntry = next.mNextEntry;
                break;
            } else {
                previousEntry = next;
                next = next.mNextEntry;
            }
        }
    }

    Object get(String namespace, String name) {
        NamespaceNameMap current = mNextEntry;
        while (current != null) {
            if (current.matches(namespace, name)) {
                return current.mVal;
            }
            current = current.mNextEntry;
        }
        // null means either no entry or an entry stored with a null value.
        return null;
    }

    /**
     * Values come back newest first.
     */
    List getList() {
        List l = new ArrayList();
        NamespaceNameMap current = mNextEntry;
        while (current != null) {
            l.add(current.mVal);
            current = current.mNextEntry;
        }
        return l;
    }

    void set(String namespace, String name, Object val) {
        NamespaceNameMap current = mNextEntry;
        while (current != null) {
            // An existing pair keeps its position and only its value changes.
            if (current.matches(namespace, name)) {
                current.mVal = val;
                return;
            }
            current = current.mNextEntry;
        }
        // If here, this means name does not exist
        add(namespace, name, val);
    }

    private boolean matches(String ns, String name)
    {
        // Namespaces compare with equals, and null matches only null; a null name never matches.
        return ( mName.equals(name) &&
                ((ns != null && ns.equals(mNamespace)) ||
                 (ns == null && mNamespace == null))
               );
    }

    // Instance variables
    private String mName;
    private String mNamespace;
    private Object mVal;
    private NamespaceNameMap mNextEntry;
}
