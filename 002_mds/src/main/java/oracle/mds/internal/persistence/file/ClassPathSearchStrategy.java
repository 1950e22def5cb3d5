/*
 * Finds metadata files reachable through a class loader, either by asking the loader for one
 * resource or by scanning every class path entry. findMatchingFiles chooses the route: a plain
 * name and location with no "%" and no subfolder search become one resource lookup, while anything
 * else goes to findFiles. findFiles lists the entries of each JAR on the class path and hands each
 * directory entry to the inherited findMatchingFiles overload. Every match goes through the query
 * strategy's addMatchingFile into the caller's set.
 */
package oracle.mds.internal.persistence.file;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;
import java.util.Set;
import java.util.jar.JarFile;

import oracle.mds.exception.MDSException;
import oracle.mds.exception.MDSRuntimeException;
import oracle.mds.internal.util.FileUtils;
import oracle.mds.persistence.MetadataStore;
import oracle.mds.persistence.MetadataStoreConnection;

class ClassPathSearchStrategy
    extends SearchStrategy
{

    private MetadataStore mStore;

    private MetadataStoreConnection mStoreConnection;

    /**
     * Loader whose resources and URLs are searched, read once from the connection in the
     * constructor.
     */
    private ClassLoader mClassLoader;



    /**

      * Package private constructor

     *

     * @param inStore the store for which an instance of

     *          <code>ClassPathSearchStrategy</code> is being constructed.

     * @param inStoreConnection the MetadataStoreConnection for the metadata store

     *          which is being searched

     */
    ClassPathSearchStrategy(MetadataStore inStore,
                            MetadataStoreConnection inStoreConnection) {

      mStore = inStore;

      mStoreConnection = inStoreConnection;

      // The connection must be a ClassPathMetadataStoreConnection; any other type fails here with
      // ClassCastException.
      ClassPathMetadataStoreConnection connection =

          (ClassPathMetadataStoreConnection)inStoreConnection;

      mClassLoader = connection.getClassLoader();
    }


    /**

     * Finds the JAR files or files on the file system matching the search conditions

     * @param files files matching conditions are saved in this set.

     * @param inLocation a String representing the location in the MDS URI format of the files

     *          to be searched.

     * @param inName the name of the files being searched.

     * @param inLookInSubFolders boolean value indicating whether to search the files in the

     *          sub-folders of the base folder.

     */
    void findMatchingFiles(Set files, String inLocation,

                           String inName, boolean inLookInSubFolders) {
    
      // True only when neither the name nor the location contains "%", which findFiles also uses
      // as a wildcard segment in its patterns.
      boolean optimize = ((inName.indexOf("%") < 0) &&
                          (inLocation.indexOf("%") < 0));



      // Wildcards or a subfolder search need a full scan, while an exact single-folder name can be
      // answered by one resource lookup.
      if ((inLookInSubFolders) || (!optimize)) {

        findFiles(files, inLocation, inName, inLookInSubFolders);

      }
      else {

        String fullPathName = inLocation;

        // Joins the location and the name with exactly one slash, so "/a/b" or "/a/b/" with
        // "x.xml" both give "/a/b/x.xml".
        if (inLocation.lastIndexOf("/") != (inLocation.length() -1)) {

          fullPathName += "/" + inName;

        }
        else {

          fullPathName += inName;

        }

                    
        // The leading character is dropped because class loader resource names carry no leading
        // slash; "/a/b/x.xml" is looked up as "a/b/x.xml".
        if (mClassLoader.getResource(fullPathName.substring(1)) != null) {

          super.getQueryStrategy().addMatchingFile(files, fullPathName);

        }
      }
    }



    /**

     * Checks if the path is a file(as opposed to a directory)

     * @param name the name of the file/directory being checked

     */

    boolean isFile(String name) {

      ClassPathMetadataStoreConnection connection =

          (ClassPathMetadataStoreConnection)mStoreConnection;

      // Whether a name is a file is left to the connection, which can see resources this class
      // does not track.
      return connection.isFile(name);

    }



    /**

      * helps in finding files in all the locations in the classpath.

     **/
    private void findFiles(Set files, String inLocation, String inName,

                               boolean inLookInSubFolders) {

        File loc = null;



        String newLoc = inLocation;
         
            
            URLClassLoader ucl=null;
            URL[] cPath=null;
           

            // A URLClassLoader exposes its URLs directly; for any other loader the java.class.path
            // property is parsed into URLs and wrapped in a URLClassLoader only to read them back.
            if (mClassLoader instanceof URLClassLoader) {

                ucl = (URLClassLoader)mClassLoader;

                cPath = ucl.getURLs();

            }

            else {

                
                String cp = System.getProperty("java.class.path");

                try {

                    URL[] cp2 = FileUtils.parseClassPath(cp);

                    ucl = new URLClassLoader(cp2, mClassLoader);

                    cPath = ucl.getURLs();

                }

                catch (MDSException ex) {

                }

                

            }
            

            int numURLs = cPath.length;

            // A trailing slash is stripped so later prefix tests built as newLoc + "/" never hold
            // a double slash; "/a/b/" becomes "/a/b".
            int lastSepLoc = newLoc.lastIndexOf("/");

            if (lastSepLoc == (newLoc.length() -1)) {

                newLoc = new String(newLoc.substring(0, lastSepLoc));

            }

            URI vLoc;
      

            // Each class path URL is turned into a URI and then a File so it can be tested as an
            // archive or a directory; a malformed URI is rethrown unchecked.
            for (int i=0; i<numURLs; i++) {

                try {

                    if (cPath[i] != null) {

                        vLoc = new URI(cPath[i].toString());

                        loc = new File(vLoc);

                    }

                }

                catch (URISyntaxException ex) {

                   throw new MDSRuntimeException(ex);

                }


                // A plain file on the class path is opened as a JAR, and its entries are matched
                // against the location.
                if (loc.isFile()) {
                    JarFile file = null; 
                    Enumeration en = null;

                    try {

                        file = new JarFile(loc);

                        en = file.entries();

                    }

                    catch (IOException ioex) {

                        throw new MDSRuntimeException(ioex);

                    }



                    try {
                    while (en.hasMoreElements() == true) {

                        String fName = en.nextElement().toString();

                        // Entry names gain a leading slash to match the location's form; entry
                        // "a/b/c.xml" becomes "/a/b/c.xml" with folder "/a/b".
                        fName = new StringBuffer().append("/").append(fName).toString();

                        String folderName =

                            fName.substring(0,fName.lastIndexOf("/"));

                       // Folders under the location are reported with a trailing slash: for newLoc
                       // "/a", folder "/a/b" leaves residue "/b" with its last slash at 0 and is
                       // always added, while "/a/b/c" leaves "/b/c" and is added only for
                       // subfolder searches; repeats collapse in the Set.
                       if (folderName.startsWith(newLoc + "/") == true) {

                           String residualFolder =

                               folderName.substring(newLoc.length());

                           int residueDepth = residualFolder.lastIndexOf("/");



                           if ((inLookInSubFolders == true) ||

                               (residueDepth == 0)) {

                               super.getQueryStrategy().

                                   addMatchingFile(files, folderName + "/");

                           }

                       }

                        // A non-directory entry matches when its folder fits the location and its
                        // full path fits location/name.
                        if (!fName.endsWith("/") && filesMatch(newLoc, folderName)

                            && filesMatch(fName, newLoc + "/" + inName)) {

                            super.getQueryStrategy().addMatchingFile(files,fName);

                    }

                    else if (inLookInSubFolders) {

                        // For subfolder searches, a "%" segment between the location and the name
                        // lets entries in deeper folders match.
                        if (filesMatch(fName, newLoc + "/" 

                                       + "%" + "/" 

                                       + inName)) {

                            super.getQueryStrategy().addMatchingFile(files, fName);

                        }

                    }

                }
                    }
                    finally {
                        // The JAR is closed whether the scan finishes or throws; a failure to
                        // close is ignored.
                        try {
                            file.close();
                        }
                        catch (IOException ioex) {
                        }
                    }

                }

                else if (loc.exists() == true) {

                    // Any other existing entry, such as a directory, is searched by the inherited
                    // overload with its absolute path as the root.
                    findMatchingFiles(files, loc.getAbsolutePath(),

                                        newLoc, inName, inLookInSubFolders, true);



                }



            }

    }

}
