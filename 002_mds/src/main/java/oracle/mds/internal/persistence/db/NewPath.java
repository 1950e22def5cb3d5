/*
 * Collects the components, attributes and references of one document that is to be added to the
 * repository, then writes them all in insert. insert first asks DBAccess to prepare the document
 * row and keeps the returned id in mDocId. It then passes that id, with each list, to the matching
 * static insert of DBComponent, DBAttribute and DBReference. So every add call must come before
 * insert, and getDocId has a meaning only after it.
 */
package oracle.mds.internal.persistence.db;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.mds.persistence.MDSIOException;

/*****************************************************************************

 NewPath specifies a database path that is to be added to the
 MDS repository.

 ***************************************************************************/
class NewPath extends DBPath {

  private List           mComponents = new ArrayList();
  private List           mAttributes = new ArrayList();
  private List           mReferences = new ArrayList();
  private long           mDocId;
  private String         mFullName;
  private NewPath        mOwner;


  /**
   * Builds a path for a whole document, keeping its full name for insert. DBPath gets zeros and
   * nulls for everything except type, version and encoding.
   */
  NewPath( String fullName, String type, String version, String encoding ) {
    super(0, null, 0, type, version, encoding, null, null);
    mFullName = fullName;
  }

  /**
   * Builds a nested path named relative to its owner; mFullName stays null on this path.
   */
  NewPath( String relPath, NewPath owner, String type ) {
    super(0, relPath, 0, type);
    mOwner = owner;
  }

  void addAttribute( DBAttribute attribute ) {
    mAttributes.add(attribute);
  }

  void addComponent( DBComponent component ) {
    mComponents.add(component);
  }

  void addReference( DBReference reference ) {
    mReferences.add(reference);
  }

  void insert( DBAccess      access,
               String        partition,
               PreparedStatement compInsert,
               PreparedStatement attribInsert,
               PreparedStatement refInsert
               )
    throws MDSIOException, SQLException
  {
    // The document id must exist before the child rows, because all three inserts key their rows
    // by it. If this call throws, mDocId keeps its old value.
    mDocId = 
      access.prepareDocumentForInsert(partition,
                                      mFullName,
                                      getType(),
                                      getVersion(),
                                      getEncoding());

    DBComponent.insert (compInsert, mDocId, mComponents);
    DBAttribute.insert(attribInsert, mDocId, mAttributes);
    DBReference.insert(refInsert, mDocId, mReferences);
  }

  /**
   * Stays zero until insert has run, since nothing else in this class assigns the field.
   */
  long getDocId() { return mDocId; }
}
