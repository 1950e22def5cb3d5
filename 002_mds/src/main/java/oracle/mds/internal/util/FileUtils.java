package oracle.mds.internal.util;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

import oracle.mds.core.DocumentName;
import oracle.mds.exception.MDSException;
import oracle.mds.internal.MDSConstants;

/**
 * FileUtils
 * This class contains utility routines for working with files.
 */
public final class FileUtils
{
  public  static final String DOCUMENT_SEPARATOR = ".";
  public  static final String XML_FILE_EXTENSION = ".xml";
  static final String JSPX_FILE_EXTENSION = ".jspx";
  static final String XLF_FILE_EXTENSION  = ".xlf";
  static final String XSD_FILE_EXTENSION  = ".xsd";

  public static String convertToFileName(String filePathDir)
  {
    if (filePathDir == null)
      return null;

    StringTokenizer tk = new StringTokenizer(filePathDir, "/");
    StringBuffer buff = new StringBuffer();

    while (tk.hasMoreTokens())
    {
      buff.append(File.separatorChar);
      buff.append(tk.nextToken());
    }

    return buff.toString();
  }

  public static String convertToPDPath(URL[] classPath)
  {
    StringBuffer str = new StringBuffer();

    for (int i = 0 ; i < classPath.length ; i++)
    {
      File f = new File(classPath[i].getFile());
      str.append(f.getAbsolutePath());

      if (i < classPath.length - 1)
        str.append(";");
    }

    return str.toString();
  }

  public static URL[] convertToURL(String classPath)
       throws MalformedURLException
  {
    String[] ppDirs = FileUtils.getPDFilePathDirs(classPath);

    int len = ppDirs.length;
    URL[] urls = new URL[len];

    for (int i = 0 ; i < len ; i++)
      urls[i] = new File(ppDirs[i]).getAbsoluteFile().toURL();

    return urls;
  }

  /**
   * Utility method to delete an existing directory recursively
   *
   * @param   dir  the directory to be deleted.
   */
  public static void deleteDirectory(File dir)
  {
    if (dir != null && dir.exists())
    {
      File[] objects = dir.listFiles();

      for(int i = 0 ; i < objects.length ; i++)
      {
        if(objects[i].isDirectory())
          deleteDirectory(objects[i]);
        else
          objects[i].delete();
      }

      dir.delete();
    }
  }

  /**
   * Utility method to find the documentNames mapped by a namespace
   * which has multiple filesystem paths, i.e. for
   * Ex. Let there be the following dir structure
   * mds\com\acme\ns1\a.xml
   * mds\com\acme\ns1\b.xml
   * mds\com\acme\ns1\c.xml
   * .
   *
   * @param dir       the root directory
   * @param nameSpace the namespace
   * @param ignoreFolders list of names to be ignored
   *
   * @return          the array of docs
   */
  public static String[] getDocumentNames(String dir, String nameSpace, List ignoreFolders)
  {
    if (dir == null)
      return null;

    if (nameSpace == null || nameSpace.equals(""))
      nameSpace = "/";

    ArrayList docNames = new ArrayList();
    nameSpace = nameSpace.replace('/', File.separatorChar);

    StringBuffer dirName = new StringBuffer();
    dirName.append(dir).append(nameSpace);

    File d = new File(dirName.toString());
    String[] objects = d.list();
    String objectDir;
    String objectFilePath;
    File objectFile;

    if (objects == null)
      return new String[0];

    for (int i = 0 ; i < objects.length ; i++)
    {
      objectDir      = objects[i];
      objectFilePath = d.getPath() + File.separator + objectDir;
      objectFile     = new File(objectFilePath);

      // The ignoreFolders list is passed in so the application mapping
      // is not read in multiple places.
      if (! ignoreFolders.contains(objects[i])
          && objectFile.isFile()
          && objectFilePath.endsWith(XML_FILE_EXTENSION))
      {
        docNames.add(objectDir.substring(0, objectDir.length() -
                                    XML_FILE_EXTENSION.length()));
      }
    }

    return (String[])docNames.toArray(new String[0]);
  }

  /**
   * Utility method to find the real (file system) name for
   * a specified metadata object from a path.
   *
   * Ex. Let there be the following dir structure
   * mds\com\acme\ns1\a.xml
   * mds\com\acme\ns1\b.xml
   * mds\com\acme\ns1\c.xml
   * mds\com\acme\ns1\a.xlf
   * mds\com\acme\ns2\a.xml
   * mds\com\acme\ns2\b.xml
   * mds\com\acme\ns2\c.xml
   * mds\com\acme\ns2\a.xlf
   * .
   * Such that mds  exists in the paths c:\ and d:\
   * i.e. "c:\mds;d:\mds"
   *
   * given filePathDir = "c:\mds" and moName = "/com/acme/ns1/a.xml",
   * the returned file will be c:\mds\com\acme\ns1\a.xml
   *
   * given filePathDir = "d:\mds" and moName = "/com/acme/ns2/c.xlf",
   * the returned file will be d:\mds\com\acme\ns2\c.xlf
   *
   * @param   filePathDir   the root directory
   * @param   excludedPaths the set excluded paths
   * @param   docName       the normalized document name.  The following
   *                        forms are supported:
   *                          - name
   *                          - internal://name
   *                          - md://appid@namespace#name
   *
   * @return  file object if found, else null;
   */
  public static File getFile(String filePathDir, Map excludedPaths,
    DocumentName docName)
  {
    File file = null;

    if (filePathDir == null)
      return file;

    return FileUtils.getFile(FileUtils.getPathDirectories(filePathDir),
           excludedPaths, docName);
  }

  /**
   * Utility method to find the real (file system) name for
   * a specified metadata object from a path.
   *
   * Ex. Let there be the following dir structure
   * mds\com\acme\ns1\a.xml
   * mds\com\acme\ns1\b.xml
   * mds\com\acme\ns1\c.xml
   * mds\com\acme\ns1\a.xlf
   * mds\com\acme\ns2\a.xml
   * mds\com\acme\ns2\b.xml
   * mds\com\acme\ns2\c.xml
   * mds\com\acme\ns2\a.xlf
   * .
   * Such that mds  exists in the paths c:\ and d:\
   * i.e. "c:\mds;d:\mds"
   *
   * given filePathDir = "c:\mds" and moName = "/com/acme/ns1/a.xml",
   * the returned file will be c:\mds\com\acme\ns1\a.xml
   *
   * given filePathDir = "d:\mds" and moName = "/com/acme/ns2/c.xlf",
   * the returned file will be d:\mds\com\acme\ns2\c.xlf
   *
   * @param   filePathDirs  the array of paths
   * @param   excludedPaths the set excluded paths
   * @param   docName       the normalized document name.  The following
   *                        forms are supported:
   *                          - name
   *                          - internal://name
   *                          - md://appid@namespace#name
   *
   * @return  file object if found, else null;
   */
  public static File getFile(String[] filePathDirs, Map excludedPaths,
    DocumentName docName)
  {
    File file = null;

    // The getAbsoluteName() call strips scheme if necessary.
    String moName = docName.getAbsoluteName()
                      .replace(MDSConstants.PATH_SEPARATOR_CHAR,
                      File.separatorChar);

    for (int i = 0 ; i < filePathDirs.length ; i++)
    {
      if (filePathDirs[i] == null)
        continue;

      File candidate = new File(filePathDirs[i], moName);

      if (candidate.isFile())
      {
        Set exclDocs = Collections.EMPTY_SET;

        // The original file dir is used as the key, since the excluded
        // paths may be set on a sub directory of it.
        if (excludedPaths.containsKey(filePathDirs[i]))
          exclDocs = (Set)excludedPaths.get(filePathDirs[i]);

        if (!isFileInExcludedDirectory(exclDocs, candidate, filePathDirs[i]))
          if (candidate.exists())
            return candidate;
      }
    }

    return file;
  }

  /**
   * This method returns the resolved path by processing ..
   * i.e. /a/b/c/../d/e will return /a/b/d/e
   *
   * @param rawPath the input rawPath
   *
   * @return resolvedPath 
   */
  public static String getResolvedPath(String rawPath)
  {
    File possiblyAbsFile = new File(rawPath);

    if (!possiblyAbsFile.isAbsolute())
      rawPath = possiblyAbsFile.getAbsolutePath();

    // Check if path has .. 
    if (rawPath.indexOf("..") == -1)
      return rawPath;

    StringTokenizer tknizer = new StringTokenizer(rawPath, File.separator);

    StringBuffer resolvedPath = new StringBuffer();
    LinkedList tokensList = new LinkedList();
		
		if (rawPath.indexOf(File.separator) == 0)
		{
			resolvedPath.append(File.separator);
		}

    while (tknizer.hasMoreTokens())
    {
			String token = tknizer.nextToken();

			if (token.equals(".."))
			{
				tokensList.removeLast();
			}
			else if (!token.equals("."))
			{
      	tokensList.add(token);
			}
    }

    Iterator iter  = tokensList.iterator();

    while (iter.hasNext())
      resolvedPath.append(iter.next()).append(File.separator);

    return resolvedPath.toString();
  }

  /**
   * This method return a map of excluded paths to excluded files
   *
   *
   * @param excludedFileDirs the list of excluded paths
   *
   * @return the map of paths vs set of excl docs
   */
  public static Map getExcludedPaths(List excludedFileDirs)
  {
    Map rv = new HashMap();

    for (int i = 0; i < excludedFileDirs.size(); i++)
      rv.put(excludedFileDirs.get(i), new TreeSet());

    for (int i = 0; i < excludedFileDirs.size(); i++)
    {
      String currentDir = (String)excludedFileDirs.get(i);
      Set exclusions = (rv.get(currentDir) == null) ? new TreeSet() :
                         (Set)rv.get(currentDir);

      for (int j = 0; j < excludedFileDirs.size(); j++)
      {
        if (i == j)
          continue;

        String excludedFileDir = (String)excludedFileDirs.get(j);
        Set nonExclusions = (rv.get(excludedFileDir) == null) ? new TreeSet() :
                              (Set)rv.get(excludedFileDir);

        if (currentDir.startsWith(excludedFileDir))
        {
          nonExclusions.add(new File(currentDir));
          rv.put(excludedFileDir, nonExclusions);
        }
        else if (excludedFileDir.startsWith(currentDir))
        {
          exclusions.add(new File(excludedFileDir));
          rv.put(currentDir, exclusions);
        }
      }
    }

    return Collections.unmodifiableMap(rv);
  }

  /**
   * Utility method to determine if a m.o is in a excluded set
   *
   * @param   exclFiles        the excluded directories.
   * @param   file             the metadata object
   * @param   resolvedFilePath the path for the m.o
   *
   * @return boolean isInExcludedDir
   */
  public static boolean isFileInExcludedDirectory(Set exclFiles, File file,
    String resolvedFilePath)
  {
    boolean foundInDir = false;

    if (file.getParent().equals(resolvedFilePath))
      return false;

    // Resolve any potential relative path
    String filePath = FileUtils.getResolvedPath(file.getPath());

    Iterator iter = exclFiles.iterator();

    while (iter.hasNext())
    {
      File  fileToBeExcluded = (File)iter.next();

      if (filePath.startsWith(fileToBeExcluded.getPath()))
      {
        foundInDir = true;
        break;
      }
    }

    return foundInDir;
  }

  /**
   * Utility method to find the java packages containing documents.
   *
   * Ex. Let there be the following dir structure
   * mds\com\acme\ns1\a.xml
   * mds\com\acme\ns1\b.xml
   * mds\com\acme\ns1\c.xml
   * .
   * Method called against mds will result in an array containing an
   * entry "com/acme/ns1".
   *
   * @param dir             the root directory
   * @param ignoreFolders   list of folders to be ignored
   *
   * @return the set of package names
   */
  public static String[] getPackagesHavingDocuments(String dir,
                                                    List ignoreFolders)
  {
    if (dir == null)
      return null;

    File d = new File(dir);

    if (!d.exists() || !d.isDirectory())
      return null;

    ArrayList packages = new ArrayList();
    getDirectoriesHavingDocuments(d, packages, ignoreFolders);

    if (packages.size() > 0)
    {
      String[] names = new String[packages.size()];
      int      index = dir.length();

      for (int i = 0 ; i < packages.size() ; i++)
      {
        names[i] = ((String)packages.get(i)).substring(index)
                                        .replace(File.separatorChar, '/');
      }

      return names;
    }
    else
    {
      return null;
    }
  }

  /**
   * Utility method to parse the MetadataPath and to return an array of paths.
   *
   * @param metadataPath MetadataPath
   *
   * @return An array of path where each path is an entry in the metadataPath.
   */
  public static String[] getPathDirectories(String metadataPath)
  {
    return FileUtils.getPathDirs(metadataPath, File.pathSeparatorChar);
  }

  /**
   * Utility method to parse the FileMetadataDirectory and to return an array of
   * resolved paths.
   *
   * @param fileMDPath FileMetadataDirectory
   *
   * @return An array of path where each path is an entry in the fileMDPath.
   */
  public static String[] getPDFilePathDirs(String fileMDPath)
  {
    if (fileMDPath == null)
      return new String[0];

    String[] paths = FileUtils.getPathDirs(fileMDPath,
      MDSConstants.FILE_MD_DIR_SEPRATOR_CHAR);

    String[] rv = new String[paths.length];

    for (int i = 0 ; i < paths.length ; i++)
    {
      String pathToResolve = paths[i];

      // Checks to see if it is a url and resolves the path if it is a
      // local file
      if (FileUtils.isFilePath(pathToResolve))
        pathToResolve = FileUtils.getResolvedPath(paths[i]);

      if (pathToResolve != null)
        rv[i] = pathToResolve;
    }

    return rv;
  }

  private static String[] getPathDirs(String path, char separator)
  {
    int i = 0;

    if (path == null || path.trim().equals(""))
      return new String[0];

    StringBuffer pathSeparator = new StringBuffer(1);
    pathSeparator.append(separator);

    StringTokenizer strTokenizer = new StringTokenizer(path,
                                         pathSeparator.toString());
    String[] pathDirs = new String[strTokenizer.countTokens()];

    while (strTokenizer.hasMoreTokens())
      pathDirs[i++] = strTokenizer.nextToken();

    return pathDirs;
  }

  /**
   * Return the relative output directory of the given string
   *
   * @param relOrigDirPath
   * @return relOutputDir
   */
  public static String getRelativeOutputDir(String relOrigDirPath)
  {
    // Return the relative path by determining the number of levels deep
    // the JSPX or jsff is and returning that many instances of ../ to it
    String relOrigOutputDir = "";

    if (relOrigDirPath != null && !relOrigDirPath.equals("") &&
        !relOrigDirPath.equals("/"))
    {
      if (relOrigDirPath.charAt(0) != '/')
        relOrigDirPath = "/" + relOrigDirPath;

      for (int i = 0 ; relOrigDirPath.indexOf("/", i) != -1 ;
           i = relOrigDirPath.indexOf("/", i) + 1)
        relOrigOutputDir += "../";
    }

    return relOrigOutputDir;
  }

  public static boolean isFilePath(String fileOrUrlPath)
  {
    if (fileOrUrlPath == null ||
        fileOrUrlPath.startsWith("http:") ||
        fileOrUrlPath.startsWith("https:") ||
        fileOrUrlPath.startsWith("ftp:"))
      return false;

    return true;
  }

  /**
   * Converts a path classpath to URLs.
   *
   * @param   classPath   the classpath of entries to be converted into URLs
   *
   * @return  the array of URLs converted from  the paths
   *
   * @throws  MDSException Thrown if there is a problem parsing  the path
   *                           classpath
   */
  public static URL[] parseClassPath(String classPath)
         throws MDSException
  {
    // upon entry, classPath cannot be null.. do the following anyways
    //
    if (classPath == null)
      return null;

    // Create an URLList to list containing all the entries
    //
    String[] paths = getPathDirectories(classPath);

    // Create an URL array with the same size
    //
    URL urls[]  = new URL[paths.length];
    boolean haveValidEntry = false;

    // Go through each entry and convert them to an URL objects
    //
    for (int i = 0 ; i < paths.length ; i++)
    {
      try
      {
        if (paths[i] != null)
        {
          File path = new File(paths[i]);

          if (path.exists())
          {
            urls[i]  = path.toURL();
            haveValidEntry = true;
          }
          else
          {
            MDSLogger.log(MDSLogger.WARNING, "oracle.mds.exception.MDSResources",
              "INVALID_CLASSPATH_ENTRY", new Object[] { paths[i] });
          }
        }
      }
      catch (MalformedURLException e)
      {
        MDSLogger.log(MDSLogger.WARNING, "oracle.mds.exception.MDSResources",
          "INVALID_CLASSPATH_ENTRY", new Object[] { paths[i] });
      }
    }

    if (haveValidEntry == false)
      throw new MDSException(null, "INVALID_CLASSPATH",
        new Object[] { classPath });

    return urls;
  }

  /**
   * Utility method for getPackagesHavingDocuments. This method collects the
   * unique package-names (directories) in the specified directory.
   *
   * @param dir             the root directory
   * @param dirs            the list of directories found
   * @param ignoreFolders   list of folders to be ignored
   */
  private static void getDirectoriesHavingDocuments(File dir, List dirs,
                                                    List ignoreFolders)
  {
    String[] objects = dir.list();
    String   objectDir;
    String   objectFilePath;
    File     objectFile;

    for (int i = 0 ; i < objects.length ; i++)
    {
      objectDir      = dir.getPath();
      objectFilePath = objectDir + File.separator + objects[i];
      objectFile     = new File(objectFilePath);

      if (objectFile.isDirectory())
         getDirectoriesHavingDocuments(objectFile, dirs, ignoreFolders);

      // The ignoreFolders list is passed in so the application mapping
      // is not read in multiple places.
      if (!ignoreFolders.contains(objects[i]) &&
          objectFilePath.endsWith(XML_FILE_EXTENSION) &&
          !dirs.contains(objectDir))
        dirs.add(objectDir);
    }
  }

  /**
   * Prevent class from being instantiated.
   */
  private FileUtils(){}
}
