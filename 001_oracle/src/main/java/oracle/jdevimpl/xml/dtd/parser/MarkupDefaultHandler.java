package oracle.jdevimpl.xml.dtd.parser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import oracle.jdeveloper.xml.dtd.DtdRegistry;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.ext.DeclHandler;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;

/**
 * No-op base for the SAX content, lexical, declaration and DocumentHandler callbacks, which
 * subclasses override as needed. Only insideDTD, the locator and entity resolution hold behaviour
 * here.
 */
class MarkupDefaultHandler
  extends DefaultHandler
  implements LexicalHandler,
             DeclHandler,
             DocumentHandler,
             ParserConstants
{
  
  // track markup declaration border events for the parser
  protected boolean insideDTD = false;
  
  public MarkupDefaultHandler() {}
  
  public void attributeDecl(String eName, String aName, String type,
                            String valueDefault, String value)
    throws SAXException
  {
  }
  
  public void elementDecl(String name, String model)
    throws SAXException
  {
  }
  
  public void externalEntityDecl(String name, String publicId,
                                 String systemId)
    throws SAXException
  {
  }
  
  public void internalEntityDecl(String name, String value)
    throws SAXException
  {
  }
  
  public void comment(char[] ch, int start, int length)
    throws SAXException
  {
  }
  
  public void endCDATA()
    throws SAXException
  {
  }
  
  public void endDTD()
    throws SAXException
  {
    insideDTD = false;
  }
  
  public void endEntity(String name)
    throws SAXException
  {
  }
  
  public void startCDATA()
    throws SAXException
  {
  }
  
  public void startDTD(String name, String publicId, String systemId)
    throws SAXException
  {
    // insideDTD stays true from startDTD until endDTD.
    insideDTD = true;
  }
  
  public void startEntity(String name)
    throws SAXException
  {
  }

  /**
   * Resolves an external entity through the DTD registry. If no system id
   * is given, the public id is mapped to a location and its external form
   * is used as the system id. Only file and local jar locations are read.
   */
  public InputSource resolveEntity(String publicId, String systemId)
    throws SAXException
  {
    URL resourceLocation = null ;
    // An empty system id is treated like null. A location found by public id also supplies the
    // system id reported on the returned InputSource.
    if ( systemId == null || systemId.length( ) == 0 ) {
      /* see if we find the corresponding system id when the system id is
         null */
      resourceLocation = DtdRegistry.getPublicIdLocation( publicId ) ;
      if (resourceLocation != null) {
        systemId = resourceLocation.toExternalForm();
      }
    } else {
      // system id is given, use registry to map to internal URL.
      resourceLocation = DtdRegistry.getSystemIdLocation( systemId ) ;
    }
    
    // If neither registry lookup matches, the system id is tried as an absolute URL. A relative
    // path fails to parse and leaves this null, so null is returned, and by SAX rules the parser
    // then opens the system id itself.
    if ( resourceLocation == null ) {
      // fall back to the system id itself as a URL
      try
      {
        resourceLocation = new URL(systemId);
      }
      catch (Exception exception)
      {
        // do nothing, most likely it would be a relative path
      }
    }
    InputStream resource = null;
    try
    {
      if ( resourceLocation != null ) {
        // Only file URLs, and jar URLs whose jar is itself a local file, are opened. Every other
        // protocol gives null.
        if (resourceLocation.getProtocol( ).equalsIgnoreCase( "file" ) ) {
          String path = resourceLocation.getFile();
          resource = new FileInputStream(path);
        } else if ( isJarURL( resourceLocation ) ) {
          URL jarFileUrl = getJarFileURL(resourceLocation);
          if ( jarFileUrl.getProtocol( ).equalsIgnoreCase( "file" ) ) {
            /* read the entry from the local jar file */
            String entry = getJarEntry(resourceLocation);
            File file = new File(jarFileUrl.getFile());
            JarFile jarFile = new JarFile(file);
            JarEntry jarEntry = jarFile.getJarEntry(entry);
            if (jarEntry != null) {
              resource = jarFile.getInputStream(jarEntry);
            }
          }
        }
      }
    }
    catch (IOException ioExc)
    {
      // Any I/O failure, such as a missing file or jar entry, yields null rather than an
      // exception.
      resource = null;
    }

    if ( resource != null ) {
      InputSource source = new InputSource( resource ) ;
      source.setPublicId( publicId ) ;
      source.setSystemId( systemId ) ;
      return source;
    }
    return null;
    
  }
  
  private String getSystemName(String systemId) {
    if ( systemId == null || "".equals(systemId)) {
      // no system id
      return null;
    }
    
    // get mapped name. may not be a file.
    String mappedId = (String)this.systemResourceMap.get( systemId );
    if ( mappedId != null ) {
      return mappedId;
    }
    
    // may be a file.
    int index = systemId.lastIndexOf("/");
    if(index > -1){
      // small cut based on last "/"
      return systemId.substring( index + 1 );
    }
    else{
      return systemId;
    }
  }
  
  private String getPublicName(String publicId) {
    if (publicId == null) {
        return null;
    }
    
    // get a mapped file name
    String mappedId = (String)this.publicResourceMap.get( publicId );
    return mappedId;
  }
  
  public void notationDecl(String name, String publicId, String systemId)
    throws SAXException
  {
  }
  
  public void unparsedEntityDecl(String name, String publicId,
                                 String systemId, String notationName)
    throws SAXException
  {
  }
  
  public void characters(char[] ch, int start, int length)
    throws SAXException
  {
  }
  
  public void endDocument()
    throws SAXException
  {
  }
  
  public void endElement(String namespaceURI, String localName, String qName)
    throws SAXException
  {
  }
  
  public void endPrefixMapping(String prefix)
    throws SAXException
  {
  }
  
  public void ignorableWhitespace(char[] ch, int start, int length)
    throws SAXException
  {
  }
  
  public void processingInstruction(String target, String data)
    throws SAXException
  {
  }
  
  public void setDocumentLocator(Locator locator)
  {
    this.locator = locator;
  }
  
  public void skippedEntity(String name)
    throws SAXException
  {
  }
  
  public void startDocument()
    throws SAXException
  {
  }
  
  public void startElement(String namespaceURI, String localName,
                           String qName, Attributes atts)
    throws SAXException
  {
  }

  public void startPrefixMapping(String prefix, String uri)
    throws SAXException
  {
  }

  // JSP Hooks
  public void jspComment(char[] ch, int start, int length)
    throws SAXException{}
  
  public void directive(String namespaceURI, String localName, String qName,
                        Attributes atts)
    throws SAXException{}

  public void declaration(String declaration)
    throws SAXException{}

  public void expression(String expression)
    throws SAXException{}

  public void scriptlet(String scriptlet)
    throws SAXException{}

  public void warning (SAXParseException exception)
    throws SAXException{}
  
  public void error (SAXParseException exception)
    throws SAXException{}

  public void fatalError (SAXParseException exception)
    throws SAXException{}

  public void setElementStartLocationInfo(int startOffset, int endOffset)
    throws SAXException{}
  public void setElementEndLocationInfo(int startOffset, int endOffset)
    throws SAXException{}
  public void setEmptyElementEndLocationInfo(String namespace, String qName, int startOffset,
                                             int endOffset)
    throws SAXException{}
  public void startRepeatElement(String namespaceURI, String localName, String qName,
                                 Attributes atts)
    throws SAXException{}
  public void endRepeatElement(String namespaceURI, String localName, String qName)
    throws SAXException{}
  public void setRepeatElementStartLocationInfo(int startOffset, int endOffset)
    throws SAXException{}
  public void setRepeatElementEndLocationInfo(int startOffset, int endOffset)
    throws SAXException{}
  public void setDocumentNamespace(String namespaceURI)
    throws SAXException{}
  public void setDefaultNamespace(String namespaceURI)
    throws SAXException{}
  public void xmlDeclaration(String version, String standalone, String encoding,
                             int[] xmlDeclOffsets, int[] xmlDeclVersionOffsets,
                             int[] xmlDeclStandaloneOffsets, int[] xmlDeclEncodingOffsets)
    throws SAXException{}
  public void setTextStartOffset(int startOffset){}

  /**
   * Maps string representation of a simple type to int *
   */
  static int typeToInt( String s ) {
    // Interning lets == compare against the literals below, since string literals are always
    // interned. An unknown name gives -1.
    s = s.intern( ) ;

    if( s == "ID" ) {
      return 1 ;
    } else
    if( s == "IDREF" ) {
      return 2 ;
    } else
    if( s == "IDREFS" ) {
      return 3 ;
    } else
    if( s == "ENTITY" ) {
      return 4 ;
    } else
    if( s == "ENTITIES" ) {
      return 5 ;
    } else
    if( s == "NMTOKEN" ) {
      return 6 ;
    } else
    if( s == "NMTOKENS" ) {
      return 7 ;
    } else
    if( s == "NOTATION" ) {
      return 8 ;
    } else
    if( s == "CDATA" ) {
      return 0 ;
    } else {
        return -1 ;
    }
  }
  
  private HashMap systemResourceMap = new HashMap( );
  private HashMap publicResourceMap = new HashMap( );
  // a locator for error reporting
  public Locator locator;


  /**
   * A utility method that returns the JAR File URL portion of a URL. Very
   * useful when the URL has to be used for something other than just class
   * loading.
   * return the input URL otherwise.
   */
   static URL getJarFileURL(URL jarURL){
    // For jar:file:/x/lib.jar!/dtd/a.dtd the path is file:/x/lib.jar!/dtd/a.dtd, and the text
    // before "!/" is file:/x/lib.jar. Non-jar URLs, and jar URLs without "!/", come back
    // unchanged. A malformed inner URL gives null.
    if(isJarURL(jarURL)){
      String urlPathStr = jarURL.getPath( );
      int bangPos = urlPathStr.indexOf( JAR_URL_SEPARATOR );
      
      if( bangPos >= 0 ) {
        String resultStr = urlPathStr.substring(0, bangPos);
        return newJarFileURLImpl( resultStr );
      }
    }
    return jarURL;
  }

  static boolean isJarURL(URL jarURL){
    return jarURL != null ? jarURL.getProtocol().equals("jar") : false;
  }
  
  static URL newJarFileURLImpl(String urlStr){
    try{
      return new URL(urlStr);
    } catch(MalformedURLException exp){
      exp.printStackTrace();
      return null;
    }
  }
  
  /**
   * A utility method that returns the JAR Entry portion of a URL. Very
   * useful when the URL has to be used for something other than just class
   * loading.
   * return <code>null</code> otherwise.
   */
  static String getJarEntry(URL jarURL){
    if(isJarURL(jarURL)){
      String urlPathStr = jarURL.getPath( );
      int bangPos = urlPathStr.indexOf( JAR_URL_SEPARATOR );
      
      if( bangPos >= 0 ) {
        // The +2 skips "!/". The same example gives dtd/a.dtd.
        return urlPathStr.substring( bangPos + 2 );
      }
    }
    return null;
  }
  
  static final String JAR_URL_SEPARATOR = "!/";

}
