package oracle.mds.internal.persistence.db;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Hashtable;
import java.util.Stack;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.DerivedXmlKey;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.mds.core.MDSReference;
import oracle.mds.core.ReferenceException;
import oracle.mds.internal.type.annotation.AnnotationPropertyName;
import oracle.mds.internal.type.annotation.TypeAnnotationProvider;
import oracle.mds.internal.util.MDSLogger;
import oracle.mds.type.TypeManager;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.ext.Locator2;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that parses an XML document into a <tt>NewPath</tt> made of
 * components, attributes and references.
 */
class DocumentParser extends DefaultHandler
{
  //------------------------------------------------
  // PRIVATE CONSTANTS
  //------------------------------------------------
  private final static String XML_ID      = "id";
  
  
  //------------------------------------------------
  // PRIVATE MEMBERS
  //------------------------------------------------
  private Hashtable mNamespaces;
  /**
   * Every component gets the next number, starting at 0, including the extra components created
   * for text chunks. This number is also what attributes and references use to point at their
   * component.
   */
  private int     mComponentSequence;
  /**
   * Depth of the element being opened: the root is 0, and its children are 1.
   */
  private int     mComponentLevel; 
  private String  mDocumentName;
  private NewPath mDocument;
  private String  mEncoding;
  private String  mVersion;
  /**
   * Trimmed text of the active element, held back until either its end tag or its first child
   * tells where it belongs.
   */
  private String  mCurrentValue;
  private DBComponent mActiveComponent;
  private Connection mConnection;
  
  // Following entries are used for creating derived XML keys
  private Stack mXmlKeyStack;
  private TypeAnnotationProvider  mTypeAnnotationProvider;
 
  //------------------------------------------------
  // CONSTRUCTION
  //------------------------------------------------
  
  /**
   * Construct the parser.
   * @param name the name of the document to parse
   */
  DocumentParser (String name, 
                  Connection connection, 
                  TypeManager typeManager)
  {
    mXmlKeyStack  = new Stack();
    mNamespaces   = new Hashtable();
    mDocumentName = name;
    mConnection   = connection;
    // Without a TypeManager, no XML keys are built, the key stack stays empty, and no attribute is
    // treated as a reference.
    if (typeManager != null)
      mTypeAnnotationProvider = 
        TypeAnnotationProvider.getOrCreateInstance(typeManager);
  }

  //------------------------------------------------
  // PUBLIC METHODS
  //------------------------------------------------

  /**
   * Returns the <tt>NewPath</tt> object for this document.
   * @return the document
   */
  NewPath getDocument()
  {
    return mDocument;
  }

  /**
   * Initializes the document locator.
   * @param locator the document locator
   */
  public void setDocumentLocator( Locator locator ) 
  {
    // A Locator2 object tells the XML version and the encoding of the
    // input stream.
    
    if ( locator instanceof Locator2 )
    {
      // Only a Locator2 supplies version and encoding; otherwise both stay null in the NewPath.
      // The locator must arrive before the first startElement, because the NewPath is created
      // there.
      Locator2 loc2 = (Locator2)locator;
      // store the encoding and the version of the stream
      mVersion  = loc2.getXMLVersion();
      mEncoding = loc2.getEncoding();
    }
  }
 
  /**
   * Called at beginning of an element.
   * @param uri the namespace URI
   * @param localName the local name of the element
   * @param qName the qualified name of the element
   * @param atts the element attributes
   */
  public void startElement( String     uri,
                            String     localName,
                            String     qName,
                            Attributes atts ) 
  {
    // create the document if not yet done
    if ( mDocument == null)
    {
      // State is set up at the first element and never reset. One parser instance therefore builds
      // exactly one document.
      mComponentSequence = 0;
      // the root element starts at level 0
      mComponentLevel = 0;
      
      // initialize component value
      mCurrentValue = null;
      mActiveComponent = null;

      mDocument = new NewPath( mDocumentName, "DOCUMENT", mVersion, mEncoding); 
    }
    
    // Add value of parent component to the document before continuing with 
    // the child component
    if (mCurrentValue != null)
    {
      // component does not matter, value will become parent's value
      addComponentValue(null, mCurrentValue);
      mCurrentValue = null;
    }
    
    // add this component to the document
    addComponent(uri, localName, qName, atts);  
    
    // Incremented after addComponent, so the element keeps its own level and its children get the
    // next one.
    mComponentLevel++;    
  }


  /**
   * Called at the end of an element.
   * @param uri the namespace URI
   * @param localName the local name of the element
   * @param qName the qualified name of the element
   */
  public void endElement( String uri,
                          String localName,
                          String qName )   
  {
    // Text only becomes the element's own value if no child started in between, because
    // startElement clears mCurrentValue.
    if (mCurrentValue != null)
    {
      // With no more tags (children) coming up for the active component,
      // add the component value to the document.
      addComponentValue(mActiveComponent, mCurrentValue);  
      mCurrentValue = null;
    }
    
    // After any end tag no component is active. Text following a closed child is therefore stored
    // at once as a separate component.
    mActiveComponent = null;
    mComponentLevel--;    
    
    // The stack is popped under the same condition it is pushed in addComponent, which keeps it
    // matched to the open elements.
    if (mTypeAnnotationProvider != null)
      mXmlKeyStack.pop();
  }


  /**
   * Called with the text between two tags, in one piece: DBAccess hands
   * the parser's events on through TextJoiner.
   * @param ch an array with the characters being read
   * @param offset the first position to read
   * @param length the number of positions to read
   */
  public void characters(char[] ch, int offset, int length)
  {
    final String val;
    final String tmpVal;
    
    // The text is expected to arrive in one call. If it came in pieces, only the last piece would
    // be kept in mCurrentValue.
    tmpVal = new String(ch,offset,length);
    
    // no need to go further, if we only have whitespaces
    if ( tmpVal.replaceAll("^\\s+","").equals("") )
      return;
    
    // If we have document or intervening whitespace around component
    // value, remove them and process the rest of it. We choose below
    // not to generate an error message if an XML Document contains
    // any text outside the root element.
    val = tmpVal.replaceAll("^\\s+","").replaceAll("\\s+$","");
    
    if (mActiveComponent == null)
    {
      // No component on stack to add a value to.. must be a value which
      // the XML document contains outside the root element
      addComponentValue(null, val);
    }
    else
    {
      // As long as an element is active, wait for its end element
      // callback.
      mCurrentValue = val;
    }
  }  

  //------------------------------------------------
  // PRIVATE METHODS
  //------------------------------------------------

  /**
   * Add an attribute to the document.
   * @param seq the sequence number of the parent component
   * @param id the attribute ID
   * @param uri the namespace URI
   * @param prefix the namespace prefix
   * @param name the attribute name
   * @param value the attribute value
   */
  private void addAttribute( int seq,
                             int id,
                             String uri,
                             String prefix,
                             String name,
                             String value )
  {
    DBAttribute attr;
    // A namespace ID of -1 from a failed lookup is stored as it is.
    attr = new DBAttribute( seq, id, getNamespaceID( uri), prefix, name, value);              
    mDocument.addAttribute( attr );
  }

  
  /**
   * Add a component to the document.
   * @param uri the namespace URI
   * @param localName the local name of the component
   * @param qName the qualified name of the component
   * @param atts the component attributes
   */
  private void addComponent( String     uri,
                             String     localName,
                             String     qName,
                             Attributes atts )
  {
    DBComponent dbcomp;
    String      id    = null;
    int         offs  = 0,
                nns   = 0;
    
    // ------------------  CREATE KEY --------------------------------------
    XmlKey xmlKey = null;
    if (mTypeAnnotationProvider != null)
    {
      // Deeper keys are derived from the parent key on top of the stack, so the stack must mirror
      // exactly the currently open elements.
      if ( mComponentLevel == 0 )
      {
        // root XmlKey
        xmlKey = ImmutableXmlKey.createElementKey(uri, localName);
      }
      else
      {
        XmlKey parent = (XmlKey)mXmlKeyStack.peek();
        QualifiedName qName2 = QualifiedName.getQualifiedName(uri, localName);
      
        xmlKey = DerivedXmlKey
                   .createElementKey(mTypeAnnotationProvider.getGrammarResolver(),
                                     parent,
                                     qName2);
      }
      
      // push the corresponding key to the stack
      mXmlKeyStack.push(xmlKey);
    }

    if ( atts != null )  
      nns = atts.getLength();
    
    for ( int i = 0; i < nns; i++ )
    { 
      // The escaped value is what gets stored as the attribute and as the id. The reference below
      // is created from the raw value.
      String val = DBAccess.addEscapeSequences(atts.getValue(i));
    
      // first check if the current attribute is an ID attribute,
      // in which case we need to store the value.
      // Only an unprefixed id-attribute is accepted.
      if ( atts.getQName( i ).equals( XML_ID ) )
      {
        id = val;
      }
      
      // check if this attribute is a MDSReference
      String attrURI = atts.getURI(i);
      String attrLn  = atts.getLocalName(i);
      if (isReference(xmlKey, attrURI, attrLn))
      {
        try 
        {
          // mComponentSequence is not yet incremented here, so the reference points at the
          // component being built.
          addReference(mComponentSequence, attrURI, attrLn,
                       MDSReference.create(atts.getValue(i)));
        }
        catch (ReferenceException e)
        {
          // An unparsable reference is logged and dropped. The attribute itself is still stored
          // below.
          if (MDSLogger.willLog(MDSLogger.WARNING))
            MDSLogger.log(MDSLogger.WARNING, "oracle.mds.exception.MDSResources",
                          "DBSTORE_BAD_REFVALUE",
                          new Object[] {attrLn, atts.getValue(i), mDocumentName,
                                        e.getErrorMessage()});
        }
      }
      
      addAttribute( mComponentSequence,
                    offs,
                    atts.getURI( i ),
                    getNamespacePrefix( atts.getQName( i ) ),
                    atts.getLocalName( i ),
                    val);
      // Attributes are numbered from 0 within each component, in the order the parser reports
      // them.
      offs++;
    }
    // The value is filled in later through mActiveComponent once the element's text is known.
    dbcomp = new DBComponent( mComponentSequence,
                              mComponentLevel,
                              getNamespaceID( uri ),
                              getNamespacePrefix( qName ),
                              localName,
                              null, // value not yet known
                              id   );
    
    mActiveComponent = dbcomp;
    
    mDocument.addComponent( dbcomp);
    mComponentSequence++;
  }
  
  /**
   * Add the specified value to the document as a new component
   * or to the active component/element.
   * @param component the component
   * @param value the component's value
   */
  private void addComponentValue( DBComponent component,
                                  String      value )
  {
    // Splits the value into chunks of at most 4000 UTF-8 bytes. The first chunk goes to the given
    // component, or to a new component at the current level. Every further chunk becomes a new
    // component with level -1. For example, 9000 ASCII characters with a component given produce
    // 4000 characters on that component, plus 4000 and 1000 in two new components.
    int l,p,offs;
    
    String v = value;
    
    // Now decide how to add the value to the component or a new child
    // component:
    // If there is an active component to which we can add it, we do
    // that but only for the first chunk/child we create. For any other
    // chunks/children, we also create new child components, and need
    // the levels right here. Once a component is not active any longer,
    // we will NOT add the value to it!
    // If there is no active component - append it to the document 
    // as a new standalone component.
    offs = 0;
    p = mComponentLevel;
    
    // The loop runs at least once, so an empty value still sets or creates exactly one component.
    do
    {
      int e = getChunkEnd(v, offs);
      // An end before the string's length means more chunks follow; l is reused as the continue
      // flag.
      if (e < v.length())
      { 
        l  = e - offs;
        value = v.substring(offs, offs + l); 
        offs+= l;
        l  = 1;
        
      } else {
        l  = v.length() - offs;
        value = v.substring(offs, offs + l);
        l  = 0;
      } 
            
      if (component != null)
      {
        // add the value to a pre-existing component
        // and forget the component
        component.setValue(value);
        component = null;
      
      } else {
        // add the value into a new component as a child of the 
        // last open component in our tree 
        DBComponent c = 
          new DBComponent( mComponentSequence, p, 0, null, null, value, null );
        mDocument.addComponent( c );
        mComponentSequence++;
      }
      // Every chunk after the first is marked with level -1.
      p = -1;
    } while (l != 0);
  }


  /**
   * Depending on the namespace URI, find the corresponding ID for this
   * namespace. IDs not seen before are fetched from the database and cached.
   * @param namespace the namespace as plain string
   * @return an int representing the ID of the namespace, -1 for an error
   */
  private int getNamespaceID( String  namespace )
  {
    // The empty namespace maps to 0 without a database call. IDs fetched successfully are cached
    // for this parser only.
    int nsid;

    // no problem for undefined default namespace
    if ( namespace.equals("") )
      return 0;

    // check if we've never seen this one before
    Integer i = (Integer)mNamespaces.get( namespace );
    if ( i != null) return i.intValue();

    // yes, first timer - get a real ID for it
    CallableStatement stmt = null;
    try    
    {
      stmt = mConnection.prepareCall(
                      "BEGIN :1 := mds_internal.getNamespaceID(:2); END;" );
      stmt.registerOutParameter( 1, Types.INTEGER);  
      stmt.setString(2, namespace); 
      stmt.execute();
      nsid = stmt.getInt(1);
      mNamespaces.put(namespace, new Integer(nsid));
    } catch ( SQLException  e) 
    {
      // A failed lookup returns -1 and is not cached, so the next call for the same namespace asks
      // the database again.
      return -1;
    } finally 
    {
      // A failure to close is ignored so that it cannot replace the ID already fetched.
      try { if ( stmt != null ) stmt.close(); } catch ( SQLException  e2){};
    }
    return nsid;
  }
  
  
  /** 
   * Add an MDS reference into the document
   *
   * @param compSeq The sequence id of the component in the DBDocument
   * @param refNamespaceURI Namespace of the attribute that has the reference
   * @param refName Local name of the attribute that has the reference
   * @param refValue MDSReference object
   */
  private void addReference(int          compSeq,
                            String       refNamespaceURI, 
                            String       refName,
                            MDSReference refValue)
  {
    DBReference ref = new DBReference(compSeq, getNamespaceID(refNamespaceURI),
                                      refName, refValue); 
    
    mDocument.addReference(ref);
  }  

  /**
   * Returns, based on the argument, the namespace prefix from the 
   * qualified name.
   * @param qName the qualified name
   * @return a string representing the namespace prefix
   */
  private String getNamespacePrefix( String  qName )
  {
    String nameSpacePrefix = null;
    
    int colon = qName.indexOf(':');
    
    if ( colon != -1 )
      nameSpacePrefix = qName.substring(0,colon);
    
    return nameSpacePrefix;
  }

  /**
   * Returns the end index of the longest run of whole characters starting
   * at start whose UTF-8 length does not exceed 4000 bytes.
   * @param value the value to split
   * @param start the start index
   * @return the end index (exclusive) of the chunk
   */
  private int getChunkEnd(String value, int start)
  {
    // Bytes are counted per code point, so a surrogate pair counts 4 bytes and is never split. For
    // example, "aé€" plus one supplementary character adds up to 1+2+3+4 = 10 bytes.
    int n = 0;
    int end = start;
    while (end < value.length())
    {
      int cp = value.codePointAt(end);
      int cl = Character.charCount(cp);
      n += (cp < 0x80) ? 1 : (cp < 0x800) ? 2 : (cp < 0x10000) ? 3 : 4;
      // The code point that crosses the limit is left for the next chunk. Since one code point is
      // at most 4 bytes, end always moves past start when text remains, so the caller's loop
      // terminates.
      if (n > 4000)
        break;
      end += cl;
    }
    return end;
  }


  /**
   * Check if current attribute is a reference attribute
   * 
   * @param key          XML key of the element owning the attribute
   * @param namespaceURI Namespace of the attribute
   * @param localName    local name of the attribute
   * 
   * @return true if this attribute is a reference attribute, false otherwise
   */
  private boolean isReference(XmlKey key, 
                              String namespaceURI,
                              String localName)
  {
    // Without annotations, or when an attribute has no IS_MDS_REFERENCE value, it counts as not a
    // reference.
    if (mTypeAnnotationProvider == null) 
      return false;
    
    QualifiedName qName = QualifiedName.getQualifiedName(namespaceURI, 
                                                         localName);
    XmlKey xmlKey =
      DerivedXmlKey
        .createAttributeKey(mTypeAnnotationProvider.getGrammarResolver(),
                            key,
                            qName);

    Boolean ret = 
      (Boolean)
        mTypeAnnotationProvider.getAnnotationValue(xmlKey,
                                                   AnnotationPropertyName.IS_MDS_REFERENCE);
    
    return (ret != null) ? ret.booleanValue() : false;
  }
}
