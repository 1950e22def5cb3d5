/*
 * Binds an XML element of type type-definitions-type in the MDS config namespace to Java objects.
 * Its children are url, mds, file and classpath elements, each wrapped by one of the nested
 * text-valued classes. populateNodeArray walks the element's children and records the matching
 * ones in list slot 0, which getUrlOrMdsOrFile then returns. createJaxbNode turns a single child
 * node into its typed wrapper. getSchemaObject hands the base class the static schema description
 * arrays.
 */
package oracle.mds.internal.config.config_10_1_3_001;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class TypeDefinitionsTypeImpl extends JaxbNode implements TypeDefinitionsType
{
    /**
     * The schema description holds one entry, the empty _UrlOrMdsOrFile array, at index 0; 0 is
     * also the slot number that getUrlOrMdsOrFile and populateNodeArray pass to the base class.
     */
    static final Object[] _UrlOrMdsOrFile = {  };
    static final Object[] _TypeDefinitionsType = { _UrlOrMdsOrFile };
    public TypeDefinitionsTypeImpl() {}
    public TypeDefinitionsTypeImpl(XMLDocument doc) {
        super("type-definitions-type", "http://xmlns.oracle.com/mds/config_10_1_3_001", doc);
    }
    public TypeDefinitionsTypeImpl(String name, String namespace, XMLDocument doc) {
        super(name, namespace, doc);
    }
    public TypeDefinitionsTypeImpl(XMLElement elt) {
        super(elt);
    }
    /**
     * Returns the base class list for slot 0, the slot that populateNodeArray fills with url, mds,
     * file and classpath children.
     */
    public List getUrlOrMdsOrFile() {
        return (List)(super.getList("","",this,0));
    }
    /**
     * Builds the wrapper for one child node. A url, mds, file or classpath element in the config
     * namespace becomes the matching nested class, with the element's text copied in as its value.
     * An unqualified UrlOrMdsOrFile node becomes a simple Object value, and any other node gives
     * null.
     */
    public Object createJaxbNode(XMLNode node)
    {
        String localName = node.getLocalName();
        String namespace = node.getNamespaceURI();
        // A node with no namespace is compared as the empty string, so the equals checks never see
        // null. For such a node only the UrlOrMdsOrFile case can match.
        if (namespace == null)
            namespace = "";
        if (localName.equals("url") && namespace.equals("http://xmlns.oracle.com/mds/config_10_1_3_001")) {
            JaxbNode retval = new UrlImpl((XMLElement)node); 
            retval.setJaxbValue(node.getText());
            return retval;
        }
        if (localName.equals("mds") && namespace.equals("http://xmlns.oracle.com/mds/config_10_1_3_001")) {
            JaxbNode retval = new MdsImpl((XMLElement)node); 
            retval.setJaxbValue(node.getText());
            return retval;
        }
        if (localName.equals("file") && namespace.equals("http://xmlns.oracle.com/mds/config_10_1_3_001")) {
            JaxbNode retval = new FileImpl((XMLElement)node); 
            retval.setJaxbValue(node.getText());
            return retval;
        }
        if (localName.equals("classpath") && namespace.equals("http://xmlns.oracle.com/mds/config_10_1_3_001")) {
            JaxbNode retval = new ClasspathImpl((XMLElement)node); 
            retval.setJaxbValue(node.getText());
            return retval;
        }
        if (localName.equals("UrlOrMdsOrFile") && namespace.equals("")) {
            return super.createSimpleType("java.lang.Object", node.getText());
        }
        return null;
    }
    /**
     * Walks the direct children in document order and records each url, mds, file or classpath
     * element of the config namespace in slot 0. Children with other names or namespaces are
     * passed over, and the base class then processes the same node.
     */
    public void populateNodeArray(XMLNode n)
    {
        int i = 0;
        XMLNode child = (XMLNode)n.getFirstChild();
        while (child != null) {
            String localName = child.getLocalName();
            String namespace = child.getNamespaceURI();
            // Nodes with no local name, such as DOM text nodes, are skipped before the namespace
            // is read.
            if (localName == null){
                ++i;
                child = (XMLNode)child.getNextSibling();
                continue;
            }
            if (namespace == null)
                namespace = "";
            if (localName != null) {            
                if (localName.equals("url") && namespace.equals("http://xmlns.oracle.com/mds/config_10_1_3_001")) {
                    super.setNodeVectorValue("url","http://xmlns.oracle.com/mds/config_10_1_3_001",this,0,child);
                } 
                if (localName.equals("mds") && namespace.equals("http://xmlns.oracle.com/mds/config_10_1_3_001")) {
                    super.setNodeVectorValue("mds","http://xmlns.oracle.com/mds/config_10_1_3_001",this,0,child);
                } 
               if (localName.equals("file") && namespace.equals("http://xmlns.oracle.com/mds/config_10_1_3_001")) {
                    super.setNodeVectorValue("file","http://xmlns.oracle.com/mds/config_10_1_3_001",this,0,child);
                } 
               if (localName.equals("classpath") && namespace.equals("http://xmlns.oracle.com/mds/config_10_1_3_001")) {
                    super.setNodeVectorValue("classpath","http://xmlns.oracle.com/mds/config_10_1_3_001",this,0,child);
                } 
            }
            ++i;
            child = (XMLNode)child.getNextSibling();
        }
        super.populateNodeArray(n);
    }
   protected Object[] getSchemaObject()
   {
      return _TypeDefinitionsType;
   } 

    /**
     * Wraps a text-only url element: setValue and getValue store and read its content as a string
     * through the base class, and its schema description is an empty array.
     */
    static public class UrlImpl extends JaxbNode implements TypeDefinitionsType.Url
    {
        // Constructor Specified by JaxbNode class
        public UrlImpl() {super();}
        /**
         * Creates a new url element in the config namespace inside the given document; the
         * XMLElement constructor instead wraps an element that already exists, as createJaxbNode
         * does.
         */
        public UrlImpl(XMLDocument doc) {
            super("url", "http://xmlns.oracle.com/mds/config_10_1_3_001", doc);
        }
        public UrlImpl(String name, String namespace, XMLDocument doc) {
            super(name, namespace, doc);
        }
        public UrlImpl(XMLElement elt) {
            super(elt);
        }
        public void setValue(String value) {
            super.setJaxbStringValue(value);
        }
        public String getValue()  {
            return super.getJaxbStringValue();
        }
        static final Object[] _Url = {  };
        protected Object[] getSchemaObject()
        {
           return _Url;
        }
    }
    /**
     * Has the same shape as UrlImpl, for the mds element.
     */
    static public class MdsImpl extends JaxbNode implements TypeDefinitionsType.Mds
    {
        // Constructor Specified by JaxbNode class
        public MdsImpl() {super();}
        public MdsImpl(XMLDocument doc) {
            super("mds", "http://xmlns.oracle.com/mds/config_10_1_3_001", doc);
        }
        public MdsImpl(String name, String namespace, XMLDocument doc) {
            super(name, namespace, doc);
        }
        public MdsImpl(XMLElement elt) {
            super(elt);
        }
        public void setValue(String value) {
            super.setJaxbStringValue(value);
        }
        public String getValue()  {
            return super.getJaxbStringValue();
        }
        static final Object[] _Mds = {  };
        protected Object[] getSchemaObject()
        {
           return _Mds;
        }
    }
    /**
     * Has the same shape as UrlImpl, for the file element.
     */
    static public class FileImpl extends JaxbNode implements TypeDefinitionsType.File
    {
        // Constructor Specified by JaxbNode class
        public FileImpl() {super();}
        public FileImpl(XMLDocument doc) {
            super("file", "http://xmlns.oracle.com/mds/config_10_1_3_001", doc);
        }
        public FileImpl(String name, String namespace, XMLDocument doc) {
            super(name, namespace, doc);
        }
        public FileImpl(XMLElement elt) {
            super(elt);
        }
        public void setValue(String value) {
            super.setJaxbStringValue(value);
        }
        public String getValue()  {
            return super.getJaxbStringValue();
        }
        static final Object[] _File = {  };
        protected Object[] getSchemaObject()
        {
           return _File;
        }
    }
    /**
     * Has the same shape as UrlImpl, for the classpath element.
     */
    static public class ClasspathImpl extends JaxbNode implements TypeDefinitionsType.Classpath
    {
        // Constructor Specified by JaxbNode class
        public ClasspathImpl() {super();}
        public ClasspathImpl(XMLDocument doc) {
            super("classpath", "http://xmlns.oracle.com/mds/config_10_1_3_001", doc);
        }
        public ClasspathImpl(String name, String namespace, XMLDocument doc) {
            super(name, namespace, doc);
        }
        public ClasspathImpl(XMLElement elt) {
            super(elt);
        }
        public void setValue(String value) {
            super.setJaxbStringValue(value);
        }
        public String getValue()  {
            return super.getJaxbStringValue();
        }
        static final Object[] _Classpath = {  };
        protected Object[] getSchemaObject()
        {
           return _Classpath;
        }
    }
    }
