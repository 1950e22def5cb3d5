/*
 * Stores SAX features and properties in two maps and, on each parse, asks the subclass for a
 * delegate reader. It applies every stored setting and this reader's four handlers to that
 * delegate, then lets it parse, so the delegate sees the settings as they stood when parse was
 * called.
 */
package oracle.bali.xml.sax;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import oracle.bali.share.util.BooleanUtils;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.XMLReader;

/**
 * XMLReader that stores features and properties and hands them, together
 * with its handlers, to a delegate reader chosen per input.
 */
public abstract class XmlReaderMultiplexer
  extends AbstractXmlReader 
{

  protected XmlReaderMultiplexer()
  {
    // Seeds defaults so getFeature answers for both names and every delegate receives them.
    setFeature("http://xml.org/sax/features/namespaces", true);
    setFeature("http://xml.org/sax/features/namespace-prefixes", false);
  }

  protected abstract XMLReader getDelegate(InputSource input)
    throws IOException,
           SAXException;
  
  public void parse(InputSource input) 
    throws IOException, SAXException
  {
    // The delegate is chosen per input, so the stored settings are reapplied on every call.
    XMLReader delegate = getDelegate(input);
    
    for( Iterator itor = _features.entrySet().iterator(); itor.hasNext(); )
    {
      Map.Entry entry = (Map.Entry)itor.next();
      // Any stored value other than Boolean.TRUE is passed as false.
      delegate.setFeature((String)entry.getKey(),
                          Boolean.TRUE.equals(entry.getValue()));
    }
    
    for( Iterator itor = _properties.entrySet().iterator(); itor.hasNext(); )
    {
      Map.Entry entry = (Map.Entry)itor.next();
      delegate.setProperty((String)entry.getKey(),
                           entry.getValue());
    }
    
    delegate.setContentHandler(getContentHandler());
    delegate.setDTDHandler(getDTDHandler());
    delegate.setEntityResolver(getEntityResolver());
    delegate.setErrorHandler(getErrorHandler());
    
    delegate.parse(input);
  }

  public boolean getFeature(String name)
    throws SAXNotRecognizedException
  {
    return Boolean.TRUE.equals(_get(_features, name));
  }

  public Object getProperty(String name)
    throws SAXNotRecognizedException
  {
    return _get(_properties, name);
  }

  public void setFeature(String name,
                        boolean value)
  {
    _features.put(name, BooleanUtils.getBoolean(value));
  }

  public void setProperty(String name,
                          Object value)
  {
      _properties.put(name, value);
  }
  
  private Object _get(Map map, Object key)
    throws SAXNotRecognizedException
  {
    // A missing key and a key stored as null both read as null, so both are unrecognized; for
    // example, after setProperty("p", null), getProperty("p") throws.
    Object value = map.get(key);
    if( value == null )
    {
      throw new SAXNotRecognizedException(key.toString());
    }

    return value;
  }
  
  /**
   * Because these are TreeMaps, parse applies features and properties in name order.
   */
  private final TreeMap _features = new TreeMap();
  private final TreeMap _properties = new TreeMap();

}
