package oracle.mds.internal.transfer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.mds.config.CustClassListMapping;
import oracle.mds.config.CustConfig;
import oracle.mds.config.MDSConfig;
import oracle.mds.config.PConfig;
import oracle.mds.config.TypeConfig;
import oracle.mds.core.DocumentName;
import oracle.mds.core.MDSInstance;
import oracle.mds.exception.MDSException;
import oracle.mds.internal.util.MDSLogger;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.query.Query;
import oracle.mds.query.SearchResult;
import oracle.mds.transfer.TransferOptions;
import oracle.mds.transfer.TransferUnit;
import oracle.mds.transfer.TransferUnitList;

public final class TransferUtil {

  /** internal counter used to create MDS instances */
  private static long sMDSInstanceCount = 0L;

  /** Constant prefix added to the created MDS instances. */
  private static final String NOAPP = "NOAPP_";

  private TransferUtil() { }

  /**
   * Creates an MDS instance that doesn't use any application specific information.
   * This could be used especially when importing, exporting, copying or moving
   * metadata objects, in the absence of an MDS instance.
   *
   * @param source The source MetadataStore. May be <i>null</i>.
   * @param target The target MetadataStore. May be <i>null</i>.
   * @return The created MDS instance. It will use the MetadataStore to read the
   * metadata.
   * @throws MDSException If both MetadataStore objects are specified.
   */
  public static MDSInstance createMDSInstance(MetadataStore source,
                                              MetadataStore target) throws MDSException {
    return createMDSInstance(null, source, target);
  }

  /**
   * Creates an MDS instance that doesn't use any application specific information.
   * This could be used especially when importing, exporting, copying or moving
   * metadata objects, in the absence of an MDS instance.
   *
   * @param typeConfig The TypeConfig object holding the type description of the metadata.
   * @param source The source MetadataStore. May be <i>null</i>.
   * @param target The target MetadataStore. May be <i>null</i>.
   * @return The created MDS instance. It will use the MetadataStore to read the
   * metadata.
   * @throws MDSException If both MetadataStore objects are specified.
   */
  public static MDSInstance createMDSInstance(TypeConfig typeConfig, MetadataStore source,
                                              MetadataStore target) throws MDSException {
    return createMDSInstance (typeConfig, new CustConfig((CustClassListMapping [])null),
                              source, target);
  }

  /**
   * Creates an MDS instance that doesn't use any application specific information. This could
   * be used especially when importing, exporting, copying or moving metadata objects, in the
   * absence of an MDS instance.
   *
   * @param typeConfig The TypeConfig object holding the type description of the metadata.
   * @param customConfig to look up custom interface classes.
   * @param source The source MetadataStore. May be <i>null</i>.
   * @param target The target MetadataStore. May be <i>null</i>.
   * @return The created MDS instance. It will use the MetadataStore to read the metadata.
   * @throws MDSException If both MetadataStore objects are specified.
   */
  public static synchronized MDSInstance createMDSInstance(TypeConfig typeConfig,
                                                           CustConfig customConfig,
                                                           MetadataStore source,
                                                           MetadataStore target)
    throws MDSException {

    sMDSInstanceCount++;

    // the current implementation doesn't support two different
    // metadata stores
    if (source != null && target != null) {
      throw new MDSException("ERROR_BOTH_READ_WRITE_STORE_UNSUPP");
    }

    // use the metadata store providing both readers and writers
    MetadataStore storeInitial = target != null ? target : source;

    PConfig persisConfig = new PConfig(storeInitial);

    // create the MDSConfig, specify the new MDS instances name (see below)
    MDSConfig config = new MDSConfig(typeConfig, persisConfig, customConfig);

    // Register the created MDSInstance with a temporary application name,
    // as this might better reflect the intended usage of the created MDSInstance as
    // opposed to specifying "default".
    return MDSInstance.getOrCreateInstance (NOAPP + MDSInstance.class.getName() +
                                            sMDSInstanceCount, config);
  }

  public static TransferUnitList createTransferUnitList(MDSInstance mdsInstance,
                                                        List documentNames,
                                                        TransferOptions transferOptions,
                                                        boolean isSource) {
    Iterator iterator = documentNames.iterator();

    TransferUnitList transferUnitList = TransferUnitList.create();

    while (iterator.hasNext()) {
      DocumentName docName = (DocumentName) iterator.next();
      if (docName.isMetadataObjectName()) {
        try {
          transferUnitList.add(TransferUnit.create(
              mdsInstance.getMOReference(docName.getAbsoluteName()), transferOptions, isSource));
        } catch(MDSException mdse) {
          MDSLogger.log(MDSLogger.WARNING, null, mdse.getErrorMessage(), null);
        }
      } else {
        transferUnitList.add(TransferUnit.create(docName, transferOptions, isSource));
      }
    }

    return transferUnitList;
  }

  public static List findDocuments(Query query) {
    Iterator iterator = null;

    List docNames = new ArrayList();

    try {
      iterator = query.listPackageContents();

      while (iterator.hasNext()) {
        SearchResult result = (SearchResult) iterator.next();
        if (result.isDocument()) {
          docNames.add(result.getDocumentName());
        }
      }
    } finally {
      if (query != null) {
        query.close();
      }
    }

    return docNames;
  }

}
