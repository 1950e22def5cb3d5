/*
 * Adds a metadata object's extended metadata document to its transfer. For a metadata object name,
 * it derives that document's name and queries the source instance for it by package and local
 * name. The document becomes a single transfer unit only when the query returns that exact name.
 * Names that are not metadata object names, and objects with no such document, give an empty
 * iterator.
 */
package oracle.mds.transfer;

import java.util.Iterator;
import java.util.List;

import oracle.mds.core.DocumentName;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MOName;
import oracle.mds.exception.MDSExceptionList;
import oracle.mds.internal.util.NamingUtil;
import oracle.mds.query.NameCondition;
import oracle.mds.query.Query;

/**
 * If extended metadata option is specified when a metadata object is
 * transferred, then its extended metadata (.rdf) document, if it has one, is
 * also transferred.
 */
public class ExtendedMetadataOption extends TransferOption
{
  /**
   * Every instance equals any other of the same class because the option holds no settings, and
   * hashCode agrees by hashing the class.
   */
  public boolean equals(Object obj)
  {
    return obj != null && getClass() == obj.getClass();
  }

  public int hashCode()
  {
    return getClass().hashCode();
  }

  protected Iterator getAssociatedTransferUnits(MDSInstance srcMDSInstance,
                                                MDSSession srcMDSSession,
                                                DocumentName rootDocName)
    throws MDSExceptionList
  {
    TransferUnitList mdxDocList = TransferUnitList.create();
    if (rootDocName.isMetadataObjectName())
    {
      DocumentName mdxDocName = NamingUtil.generateMDXDocName((MOName)rootDocName);
      Query mdxQuery =
        Query.create(srcMDSInstance,
                     new NameCondition(mdxDocName.getPackageName(),
                                       mdxDocName.getLocalName()));
      List found = getAssociatedDocuments(mdxQuery, rootDocName,
                                          AssociatedDocumentType.EXTENDED_METADATA_DOC);
      // The unit is given no transfer options of its own, and the document itself is marked for
      // transfer.
      if (found.contains(mdxDocName))
        mdxDocList.add(TransferUnit.create(mdxDocName, null, true));
    }
    return mdxDocList.iterator();
  }
}
