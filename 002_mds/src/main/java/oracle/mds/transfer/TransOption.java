package oracle.mds.transfer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import oracle.mds.core.DocumentName;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.exception.MDSException;
import oracle.mds.exception.MDSExceptionList;
import oracle.mds.internal.transfer.TransferUtil;
import oracle.mds.internal.util.MDSLogger;
import oracle.mds.internal.util.NamingUtil;
import oracle.mds.query.NameCondition;
import oracle.mds.query.Query;

/**
 * If trans option is specified when a metadata object is transferred,
 * then the translation (.xlf) documents for that particular object are also transferred. 
 */
public class TransOption extends TransferOption
{

  /**
   * Null when all translations are requested.
   */
  private List mLocaleList;
  private boolean mTransferAllTranslations;
  
  /**
   * Creates a TransOption for transferring all translation files of 
   * a specified metadata object during transfer operation.
   */
  public TransOption()
  {
    mTransferAllTranslations = true;
  }
  
  /**
   * Creates a TransOption to transfer specified locale translation files of a metadata object.
   * @param locales the locales whose translation documents are transferred
   * @throws NullPointerException when locales is null.
   */
  public TransOption(Locale[] locales)
  {
    if (locales == null)
    {
      throw new NullPointerException();
    }
    
    // The list is backed by the caller's array, so later changes to that array show through.
    mLocaleList = Arrays.asList(locales);
  }

  /**
   * Compares the given object with this transferoption
   * @param obj object to compare
   * @return true if both objects are equal; false otherwise
   */
  public boolean equals(Object obj)
  {
    // Two no-argument options are equal, since both lists are null. Locale options are equal when
    // their locale lists are equal in the same order.
    boolean isEqual = false;
    
    if (obj == this)
      return true;
    
    if (obj == null)
      return false;
    
    if (getClass() != obj.getClass())
      return false;
    
    final TransOption other = (TransOption)obj;
    
    // Equal
    if (mTransferAllTranslations == other.mTransferAllTranslations)
    {
      if ((mLocaleList == other.mLocaleList) || 
                 (mLocaleList != null && mLocaleList.equals(other.mLocaleList)))
      {
          isEqual = true;
      }   
    }
    
    return isEqual;
  }
  
  /**
   * Compues the hash code value of this transfer option
   * @return int value represents the hash code value for the transfer option
   */
  public int hashCode()
  {
    int localOptionValue = 0;
    
    if (mTransferAllTranslations)
      localOptionValue = 1;
    
    // Consistent with equals. A no-argument option hashes to 31 ^ 1 = 30; a locale option hashes
    // to its list's hash ^ 0.
    return (mLocaleList == null ? 31 : mLocaleList.hashCode()) ^ localOptionValue;
  }
  
  /**
   * Gets the list of locale objects. Applicable for this TransferOption object only when
   * shouldTransferAllTranslations() returns false.
   * 
   * @return the list of locale objects 
   */  
  public List getLocaleList()
  {
    return mLocaleList;
  }
  /**
   * Returns true if all of the translation documents should be
   * transferred, false otherwise.
   * @return boolean value
   */  
  public boolean shouldTransferAllTranslations()
  {
    return mTransferAllTranslations;
  }  
  
  /**
   * Only metadata object and customization names have translations. Any other name yields an empty
   * iterator. When a requested locale is missing, the units that were found are attached to the
   * thrown MDSExceptionList, and MDSTransfer reads them back from there.
   */
  protected Iterator getAssociatedTransferUnits(MDSInstance srcMDSInstance, 
                                                MDSSession srcMDSSession,
                                                DocumentName rootDocName) 
    throws MDSExceptionList
  {
    TransferUnitList allAssociatedDocsList = TransferUnitList.create();
    List exceptionList = null;
    if (rootDocName.isMetadataObjectName() || rootDocName.isCustomizationName())
    {
      String transDocName = null;
    
      String rootDocPackage = rootDocName.getPackageName();
      // Keeps the root package from producing a double slash. "/a/b" gives "/a/b/mdssys/trans";
      // "/" gives "/mdssys/trans".
      if (!rootDocPackage.equals("/"))
        rootDocPackage = rootDocPackage + "/";
      String translationDocPackage = rootDocPackage + "mdssys/trans";
      String localDocName = NamingUtil.getSplDocLocalName(rootDocName, ".xlf");
      Query translationQuery = 
        Query.create(srcMDSInstance, 
                     new NameCondition(translationDocPackage, localDocName, true));

      List transQueryResultList = getAssociatedDocuments(translationQuery, rootDocName,
                                                         AssociatedDocumentType.TRANSLATION_DOC);
        
      if (mTransferAllTranslations)
        allAssociatedDocsList.addAll(TransferUtil.createTransferUnitList(srcMDSInstance, transQueryResultList, null, true));
      else
      {
        for ( Iterator it = mLocaleList.iterator(); it.hasNext();)
        {
          Locale l = (Locale)it.next();
          // A locale with a country becomes language-country, for example en_US becomes "en-US".
          // Otherwise only the language is used.
          String locale = l.getCountry().length() == 0 ? l.getLanguage()
                                                       : l.getLanguage() + "-" + l.getCountry();

          transDocName = translationDocPackage + "/" + locale + "/" + localDocName;
                    try
          {
            DocumentName dn  =  DocumentName.create(transDocName);
            // Only documents the query actually found are returned. Membership relies on
            // DocumentName equality.
            if (transQueryResultList.contains(dn))
            {
               TransferUnit tu = TransferUnit.create(dn, null, true);
               allAssociatedDocsList.add(tu);
            }
            else
            {
              if (exceptionList == null)
                exceptionList = new ArrayList(5);
                MDSException mdsEx = new MDSException("ASSOCIATEDTRANSDOC_NOT_EXIST", 
                                                      new Object[]{locale, rootDocName}); 
                exceptionList.add(mdsEx);
                MDSLogger.log(MDSLogger.ERROR, 
                              null, 
                              mdsEx.getErrorMessage(), 
                              null);
               }
            }
            catch (MDSException ignore)
             {
                // The translation document name could not be created
                MDSLogger.log(MDSLogger.WARNING, 
                              null, 
                              ignore.getErrorMessage(), 
                              null);
            }
          }
         }
      }
    
    if (exceptionList != null)
    {
      MDSExceptionList mdsExList = new MDSExceptionList(exceptionList);
      mdsExList.setProperty(allAssociatedDocsList.iterator());
      throw mdsExList;
    }
    
    return allAssociatedDocsList.iterator();
  }
}
