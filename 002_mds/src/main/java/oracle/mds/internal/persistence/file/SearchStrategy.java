package oracle.mds.internal.persistence.file;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.mds.internal.util.FileUtils;
import oracle.mds.query.NameCondition;

/**
 * The base class for all search strategies, used to search
 * files/documents in a package.
 */

abstract class SearchStrategy
{
  abstract void findMatchingFiles(Set  list,
                  String packagePath,
                  String documentName,
                  boolean recursive);


  void setQueryStrategy(QueryStrategy queryStrategy)
  {
    mQueryStrategy = queryStrategy;
  }


  /**
   * With one condition, matches go straight into list. With several, the first condition's matches
   * are gathered and each later condition narrows that set. An empty condition list leaves list
   * unchanged.
   */
  void findFiles(List nameConditions,
                 Set list)
  {
    Set totalList = new TreeSet();

    Iterator conditions = nameConditions.iterator();
    NameCondition curCondition = null;
    if(conditions.hasNext())
    {
      curCondition = (NameCondition)conditions.next();
      if(nameConditions.size() > 1)
      {
        findMatchingFiles(totalList,
                  curCondition.getPackagePath(),
                  curCondition.getDocumentName(),
                  curCondition.getRecursive());
        while(conditions.hasNext())
        {
          curCondition = (NameCondition)conditions.next();
          totalList = filterFileList(totalList,
                           curCondition.getPackagePath(),
                           curCondition.getDocumentName(),
                           curCondition.getRecursive());
        }
      }
      else
      {
        findMatchingFiles(list,
                 curCondition.getPackagePath(),
                 curCondition.getDocumentName(),
                 curCondition.getRecursive());
      } 
    }
    // totalList stays empty in the single-condition case, so addToList only runs when there are
    // several conditions.
    if(totalList != null && totalList.size() > 0)
    {
      mQueryStrategy.addToList(list, totalList);
    }
  }

  // '%' in the pattern matches any run of non-whitespace characters
  static boolean filesMatch(String fileName, String filePattern)
  {
    // Literal parts are quoted so regex characters in names match literally. The -1 limit keeps
    // trailing empty parts, so a trailing '%' still adds a wildcard. For example "a%.xml" gives
    // \Qa\E\S*\Q.xml\E. The whole name must match, ignoring case.
    if (filePattern.indexOf('%') >= 0)
    {
      String[] parts = filePattern.split("%", -1);
      StringBuffer regex = new StringBuffer();
      for (int i = 0; i < parts.length; i++)
      {
        if (i > 0)
        {
          regex.append("\\S*");
        }
        regex.append(Pattern.quote(parts[i]));
      }
      filePattern = regex.toString();
    }
    else
    {
      filePattern = Pattern.quote(filePattern);
    }
    Pattern pattern = Pattern.compile(filePattern, Pattern.CASE_INSENSITIVE);
    Matcher matcher = pattern.matcher(fileName);
    return (matcher.matches());
  }

  /**
   * Prioritize name conditions based on their score
   *
   * @param nameConditions List
   *
   * @return List
   */
  static List prioritizeNameConditions(List nameConditions)
  {
    LinkedList priorityList = new LinkedList();
    int condSize = nameConditions.size();
    NameCondition curCond;
    NameCondition highestCond;

    // This is a selection sort, highest score first. On equal scores the later index is kept,
    // because an earlier condition replaces it only when strictly greater. The chosen condition is
    // removed from the caller's list, which is empty on return.
    for(int i=condSize-1; i >= 0; i--)
    {
      highestCond = (NameCondition)nameConditions.get(i);
      for(int j=0; j < i; j++)
      {
        curCond = (NameCondition)nameConditions.get(j);
        if(curCond.getScore() > highestCond.getScore())
        {
          highestCond = curCond;
        }
      }
      priorityList.add(highestCond);
      nameConditions.remove(highestCond);
    }
    return priorityList;
  }

  /**
   * Each entry is a path whose package part ends at the last '/'; an entry with no '/' makes
   * substring throw. Recursive conditions accept any package starting with packagePath
   * (case-sensitive). Non-recursive conditions need an equal package, ignoring case.
   */
  protected Set filterFileList(Set originalFiles,
                                      String packagePath,
                                      String documentName,
                                      boolean recursive)
  {
    Set filteredFiles = new TreeSet();
    if(originalFiles.size() > 0)
    {
      Iterator items = originalFiles.iterator();
      while(items.hasNext())
      {
        String curItem = (String)items.next();
        int indexOfLastDir = curItem.lastIndexOf("/");
        // get document name 
        String origPkgPath = curItem.substring(0, indexOfLastDir);
        String curDocName = curItem.substring(indexOfLastDir+1);
        if(filesMatch(curDocName, documentName))
        {
          if(recursive && origPkgPath.startsWith(packagePath))
          {
            filteredFiles.add(curItem);
          }
          else if(origPkgPath.equalsIgnoreCase(packagePath))
          {
            filteredFiles.add(curItem);
          }
        }
        else
        {
          if(origPkgPath.startsWith(curItem))
          {
            filteredFiles.add(curItem);
          }
        }
      }
    }
    return filteredFiles;
  }


  abstract boolean isFile(String fileName);

  
  /**
   * Returns the QueryStrategy object for this search strategy.
   *
   * @return The QueryStrategy object for this search strategy
   */

  QueryStrategy getQueryStrategy()
  {
    return mQueryStrategy;
  }


  /**
   * Finds the files matching a file name pattern, where the pattern may
   * contain '%' wildcards.
   *
   * @param files Set After search no matter what type of search used, the file/document search result
   * is always placed into a provided list for a convenient search process. This provided
   * list is mostly tranlated for other type search later on: element search, package
   * search. For file search, this list is used mostly.
   * @param packagePath the package path used to find the precedent dirs
   * @param dirName the name of the directory to look for files in
   * @param fileNamePattern the pattern of the file name to look for
   * @param recursive Determine whether package root contents be included or not
   * @param topPass true if this is the top-level pass, in which case the
   * directory itself is not added
   */
  void findMatchingFiles(Set files, String packagePath,
                         String dirName, String fileNamePattern,
                         boolean recursive, boolean topPass)
  {
    // Every directory returned for the package path is searched, so one name can be reported once
    // per directory. dirName is appended to each directory as it stands.
    String[] pdDirs = FileUtils.getPDFilePathDirs(packagePath);
    for (int m=0; m < pdDirs.length; m++)
    {
      if (dirName != null)
      {
        File dir = new File(pdDirs[m] + dirName);
        if (dir.exists())
        {
          // add the directory itself unless this is the top-level pass
          if (!topPass)
          {
            // Subdirectories reached by recursion are reported as entries themselves; the starting
            // directory is not.
            mQueryStrategy.addMatchingFile(files, dirName);
          }
          File [] allFiles = dir.listFiles();
          // listFiles returns null when the path cannot be listed, and that directory is then
          // skipped.
          if (allFiles != null)
          {
            // check each entry in the directory
            for (int i = 0; i < allFiles.length; ++i)
            {
              File curFile = allFiles[i];
              String fileName = curFile.getName();
              if (curFile.isFile())
              {
                if (SearchStrategy.filesMatch(fileName, fileNamePattern))
                {
                  String docName = constructDocName(dirName, fileName);
                  mQueryStrategy.addMatchingFile(files, docName);
                }
              }
              else if (recursive)
              {
                // move into this sub dir
                findMatchingFiles(files, packagePath, constructDocName(dirName, fileName), 
                                  fileNamePattern, recursive, false);
              } else {   
                 // Without recursion, subdirectory names are matched against the pattern and
                 // reported like files.
                 if (SearchStrategy.filesMatch(fileName, fileNamePattern))
                 {
                    String docName = constructDocName(dirName, fileName);
                    mQueryStrategy.addMatchingFile(files, docName);
                 }
              }
            } // end loop thru all files
          } // end if list allFiles not null
        } // end dir.exists()
      } // end if dirName != null
    } // end loop thru pd dirs
  } // end findMatchingFiles


  /**
   * Avoids a double slash at the root: "/" with "a.xml" gives "/a.xml", and "/p" with "a.xml"
   * gives "/p/a.xml".
   */
  private String constructDocName(String dirName,
                                  String fileName)
  {
    String docName;
    if (dirName.equals("/"))
    {
      docName = dirName + fileName;
    }
    else
    {
      docName = dirName + "/" + fileName;
    }
    return docName;
  }

  private QueryStrategy mQueryStrategy;
}
