package oracle.mds.config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.mds.cust.CustClassList;
import oracle.mds.cust.CustomizationClass;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.config.config_10_1_3_001.CustConfigType;
import oracle.mds.internal.config.config_10_1_3_001.MatchType;
import oracle.mds.internal.util.MDSLogger;
import oracle.mds.internal.util.NamespaceMap;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;

/**
 *   The configuration related to customizing metadata objects. This class is
 * responsible for initializing the map between a logical name and/or 
 * the local name and namespace of an XMLType instance and a list of 
 * customization classes.
 */
public class CustConfig
{

  /**
   * Lookups in findMapping go through this map. Each mapping is registered here in array order.
   */
  private NamespaceMap mPathMapList = new NamespaceMap();
  private CustClassListMapping[]  mMappings; 

  /**
   * The array is kept by reference, not copied. A null array registers nothing, and getMappings
   * then returns null. A null element throws NullPointerException while registering.
   */
  public CustConfig(CustClassListMapping[] pMappings) throws MDSConfigurationException
  {
    mMappings = pMappings;
    if (mMappings != null)
    {
      for (int i = 0, n = mMappings.length; i < n; ++i)
      {
        CustClassListMapping myMapping = mMappings[i];
        mPathMapList.registerMapping(myMapping.getNamePattern(), myMapping.getNamespace(), myMapping.getLocalName(), myMapping.getCustClassList());
      }
    }
  }

  /**
   * This constructor returns an instance 
   * populated by data provided in the passed in configuration
   * document.
   * 
   * @param   pDocument        The configuration document.
   * @throws  MDSConfigurationException Indicates a failure in initializing
   *      this object.
   */
  public CustConfig(Element pDocument) throws MDSConfigurationException
  {
    if(pDocument == null)
    {
      throw new MDSConfigurationException("CONFIG_INIT_NULL_ELEM",
        new Object[]{CustConfig.class.getName()});
    }
    
    // The cast throws ClassCastException for a DOM element that is not an XMLElement. This call is
    // outside the try below, so its failures propagate without the log entry made there.
    Object lBean = MDSConfig.getBeanFromElement((XMLElement)pDocument);

    try {
      if ((lBean != null) && (lBean instanceof CustConfigType)) {
        loadFromBean((CustConfigType)lBean);
      } else if (lBean != null) {
        throw new MDSConfigurationException("CONFIG_INVALID_DATA",
                                            new Object[] { lBean.getClass().getName(), CustConfig.class.getName() });
      } else {
        throw new MDSConfigurationException("CONFIG_INVALID_ELEMENT2",
                                            new Object[] {pDocument.getTagName(), CustConfig.class.getName()});
      }
    } catch (MDSRuntimeException mre) {
      MDSLogger.log(MDSLogger.ERROR, "oracle.mds.exception.MDSResources", "CONFIG_INVALID_DOCUMENT",
                    new Object[] {MDSConfig.getURI(pDocument)});
      throw mre;
    } catch (MDSConfigurationException mce) {
      MDSLogger.log(MDSLogger.ERROR, "oracle.mds.exception.MDSResources", "CONFIG_INVALID_DOCUMENT",
                    new Object[] {MDSConfig.getURI(pDocument)});
      throw mce;
    }
  }

  /**
   * This method looks up the <code>CustClassList</code> mapped to the
   * given path pattern or namespace and local name.
   * 
   * @param pPathPattern path pattern (optional)
   * @param pNamespace namespace to match 
   * @param pLocalName local name to match 
   * @return the matching <code>CustClassList</code> instance.
   */
  public CustClassList findMapping(String pPathPattern, String pNamespace, String pLocalName)
  {
    // Only CustClassList values are registered in the map, so this cast holds for anything it
    // returns.
    return (CustClassList) mPathMapList.findMapping(pPathPattern, pNamespace, pLocalName);
  }

  /**
   * Retrieves all mappings.
   *
   * @return an array of <code>CustClassListMapping</code> instances.
   */
  public CustClassListMapping[] getMappings()
  {
    // The copy is shallow. Callers can rearrange the returned array but share the mapping objects.
    // It is null only when the array constructor got null.
    return ((mMappings != null) ? mMappings.clone() : null);
  }

  /**
   * Initializes this object from the given configuration bean.
   * 
   * @param cb a <code>CustConfigType</code> instance.
   * @throws MDSConfigurationException if initialization fails.
   */
  CustConfig(CustConfigType cb) throws MDSConfigurationException
  {
    loadFromBean(cb);
  }

  /**
   * Load configuration data from the bean that is unmarshalled from the
   * configuration document.
   *
   * @param pBean a <code>CustConfigType</code> instance.
   * @throws MDSConfigurationException init failure
   */
  void loadFromBean(CustConfigType pBean) throws MDSConfigurationException
  {
    List lMappings = new ArrayList();

    // A missing match list leaves mMappings as an empty array, not null.
    List lMatchList = pBean.getMatch();
    Iterator lIterator =  (lMatchList != null)?lMatchList.iterator():null;
    if (lIterator != null)
    {
      while (lIterator.hasNext())
      {
        MatchType lMatch = (MatchType)lIterator.next();
        String lPath = lMatch.getPath();
        String lNamespace = lMatch.getTypeNamespace();
        String lLocalName = lMatch.getTypeLocalName();
        CustClassList lCustClassList = getCustClassList(lMatch.getCustomizationClass());
        lMappings.add(new CustClassListMapping(lPath, lNamespace, lLocalName, lCustClassList));
      }
    }
    // All mappings, including every customization class instance, are built before any is
    // registered. A failure in getCustClassList therefore leaves the map untouched.
    mMappings = (CustClassListMapping[]) lMappings.toArray(new CustClassListMapping[lMappings.size()]);
    for (int i = 0, n = mMappings.length; i < n; ++i)
    {
      CustClassListMapping myMapping = mMappings[i];
      mPathMapList.registerMapping(myMapping.getNamePattern(), myMapping.getNamespace(), myMapping.getLocalName(), myMapping.getCustClassList());
    }
  }

  /**
   * Helper method to get the <code>CustClassList</code> from a
   * <code>List</code> of <code>MatchType.CustomizationClassType</code> instances.
   *
   * @param pList a <code>List</code> of <code>MatchType.CustomizationClassType</code> instances.
   * @return a <code>CustClassList</code> instance.
   */
  private CustClassList getCustClassList(List pList) throws MDSConfigurationException
  {
    List                lLst     = new ArrayList();
    Iterator            lIte     = (pList != null)?pList.iterator():null;
    // Classes resolve through the calling thread's context loader, so the same configuration can
    // load different classes on different threads. With a null loader, Class.forName uses the
    // bootstrap loader.
    ClassLoader         lCL      = Thread.currentThread().getContextClassLoader();

    if(lIte != null){
      while (lIte.hasNext())
      {
          MatchType.CustomizationClassType lClass  = (MatchType.CustomizationClassType)lIte.next();
          String max = lClass.getName();
          try 
          {
            // Initialisation is requested, so static initializers run here. Errors thrown by them
            // are not Exceptions and pass through the catches below.
            Class lCls = Class.forName(max, true, lCL);

            // The type is checked before instantiating, so no instance of an unrelated class is
            // ever created. newInstance needs an accessible no-argument constructor, otherwise
            // CLASS_INST_FAIL is thrown.
            if (CustomizationClass.class.isAssignableFrom(lCls))
              lLst.add(lCls.newInstance());
            else
            {
              throw new MDSConfigurationException("CONFIG_CUST_INVALID_CLASS", new Object[]{max, CustomizationClass.class.getName()});
            }
          } 
          catch (ClassNotFoundException cnfe) {
            throw new MDSConfigurationException("CLASS_LOAD_FAIL", new Object[]{max});
          } 
          catch (MDSConfigurationException mce) {
            throw mce;
          }
          catch (Exception exp) {
            throw new MDSConfigurationException("CLASS_INST_FAIL", new Object[]{max});
          }
      }
    }

    // Instances keep the order of the configuration entries. An empty or missing list gives a
    // CustClassList over an empty array.
    CustomizationClass[] lCArr = (CustomizationClass[])lLst.toArray(new CustomizationClass[lLst.size()]);

    return new CustClassList(lCArr);
  }
}
