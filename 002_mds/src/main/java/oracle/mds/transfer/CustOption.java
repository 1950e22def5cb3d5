package oracle.mds.transfer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.mds.core.DocumentName;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MetadataObject;
import oracle.mds.cust.CustClassList;
import oracle.mds.cust.CustomizationClass;
import oracle.mds.exception.MDSException;
import oracle.mds.exception.MDSExceptionList;
import oracle.mds.internal.cust.CustomizationLayer;
import oracle.mds.internal.cust.CustomizationUtils;
import oracle.mds.internal.util.MDSLogger;
import oracle.mds.internal.util.NamingUtil;
import oracle.mds.query.NameCondition;
import oracle.mds.query.Query;

/**
 * If cust option is specified when a metadata object is transferred, then its
 * customization documents are also transferred: all of them, or only those of
 * the customization layers that the cust-config of the source MDS instance
 * maps to the object. The translations of the customization documents follow
 * the given TransOption.
 */
public class CustOption extends TransferOption
{
  private TransOption mTransOption;
  private boolean mTransferCustDocuments;
  private boolean mUseCustConfig;

  /**
   * Creates a CustOption.
   * @param transOption TransOption applied to the customization documents, or null
   * @param transferCustDocuments true if the customization documents themselves
   *        are transferred, false if only their associated documents are
   * @param useCustConfig true to transfer only the customization documents of
   *        the layers configured in the cust-config, false to transfer all
   */
  public CustOption(TransOption transOption, boolean transferCustDocuments,
                    boolean useCustConfig)
  {
    mTransOption = transOption;
    mTransferCustDocuments = transferCustDocuments;
    mUseCustConfig = useCustConfig;
  }

  public boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (obj == null || getClass() != obj.getClass())
      return false;
    CustOption other = (CustOption)obj;
    return mTransferCustDocuments == other.mTransferCustDocuments &&
           mUseCustConfig == other.mUseCustConfig &&
           (mTransOption == null ? other.mTransOption == null
                                 : mTransOption.equals(other.mTransOption));
  }

  public int hashCode()
  {
    return (mTransOption == null ? 31 : mTransOption.hashCode()) ^
           (mTransferCustDocuments ? 1 : 0) ^ (mUseCustConfig ? 2 : 0);
  }

  protected Iterator getAssociatedTransferUnits(MDSInstance srcMDSInstance,
                                                MDSSession srcMDSSession,
                                                DocumentName rootDocName)
    throws MDSExceptionList
  {
    TransferUnitList custDocList = TransferUnitList.create();
    if (!rootDocName.isMetadataObjectName())
      return custDocList.iterator();

    String rootDocPackage = rootDocName.getPackageName();
    if (!rootDocPackage.equals("/"))
      rootDocPackage = rootDocPackage + "/";
    Query custQuery =
      Query.create(srcMDSInstance,
                   new NameCondition(rootDocPackage + "mdssys/cust",
                                     NamingUtil.getSplDocLocalName(rootDocName, ".xml"),
                                     true));
    List custDocs = getAssociatedDocuments(custQuery, rootDocName,
                                           AssociatedDocumentType.CUSTOMIZATION_DOC);
    List exceptionList = null;
    if (mUseCustConfig)
    {
      List configured = new ArrayList();
      exceptionList = findConfiguredCustDocs(srcMDSInstance, srcMDSSession,
                                             rootDocName, custDocs, configured);
      custDocs = configured;
    }

    TransferOptions options = (mTransOption == null) ? null :
      new TransferOptions(new TransferOption[] { mTransOption });
    for (Iterator it = custDocs.iterator(); it.hasNext(); )
      custDocList.add(TransferUnit.create((DocumentName)it.next(), options,
                                          mTransferCustDocuments));

    if (exceptionList != null)
    {
      MDSExceptionList mdsExList = new MDSExceptionList(exceptionList);
      mdsExList.setProperty(custDocList.iterator());
      throw mdsExList;
    }
    return custDocList.iterator();
  }

  /**
   * Adds to configured the customization documents of the layers that the
   * cust-config maps to the metadata object, and returns the errors for those
   * that are not in existing, or null.
   */
  private List findConfiguredCustDocs(MDSInstance srcMDSInstance,
                                      MDSSession srcMDSSession,
                                      DocumentName rootDocName,
                                      List existing, List configured)
  {
    List exceptionList = null;
    try
    {
      MetadataObject mo =
        srcMDSSession.getMetadataObject(rootDocName.getAbsoluteName());
      CustClassList custClasses =
        srcMDSInstance.getCustomizationManager().getCustClassList(null, mo);
      for (int i = 0; custClasses != null && i < custClasses.size(); i++)
      {
        CustomizationClass custClass = custClasses.item(i);
        Iterator layers = CustomizationUtils.getCLIterator(
                            srcMDSSession.getRestrictedSession(), mo, custClass);
        while (layers != null && layers.hasNext())
        {
          DocumentName custDocName = ((CustomizationLayer)layers.next()).getRef();
          if (existing.contains(custDocName))
            configured.add(custDocName);
          else
          {
            if (exceptionList == null)
              exceptionList = new ArrayList(5);
            MDSException mdsEx =
              new MDSException("ASSOCIATEDCUSTDOC_NOT_EXIST",
                               new Object[] { custClass.getName(), rootDocName });
            exceptionList.add(mdsEx);
            MDSLogger.log(MDSLogger.ERROR, null, mdsEx.getErrorMessage(), null);
          }
        }
      }
    }
    catch (MDSException e)
    {
      exceptionList = new ArrayList(1);
      exceptionList.add(e);
    }
    return exceptionList;
  }
}
