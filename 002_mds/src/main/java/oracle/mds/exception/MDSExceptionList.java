package oracle.mds.exception;

import java.util.Collections;
import java.util.List;

/**
 * MDS exception list.  An MDS exception that holds a list of exceptions
 * raised by metadata service operations.
 * 
 */
public class MDSExceptionList extends MDSException
{
  //  PUBLIC CONSTRUCTOR
  /**
   * Constructs an MDSExceptionList.
   * An instance of this class holds a list reference to a list of zero 
   * or more exceptions.
   *
   * @param exceptionList The list for MDSExceptions
   */
  public MDSExceptionList(List exceptionList)
  {
    // The key is "default" with no cause, but getErrorMessage is overridden, so the list's
    // messages are shown instead.
    super();

    // A null list is refused at construction; an empty list is allowed and gives an empty message.
    if (exceptionList == null)
    {
      throw new NullPointerException();
    }
    mExceptionList = exceptionList;
  }

  /**
   * Returns all the exceptions for this exception list.
   * @return The list of exceptions.
   */
  public List getExceptions()
  {
    // A read-only view of the caller's list; changes the caller makes to that list still show
    // through.
    return(Collections.unmodifiableList(mExceptionList));
  }

  /**
   *  Return a single string consisting of the concatenation
   *  of the message for each exception in the list.
   *
   * @return a concatenated list of exception messages
   */
  public String getErrorMessage()
  {
    StringBuffer buffer = new StringBuffer(160);

    for (int i = 0; i < mExceptionList.size(); i++)
    {
      // Every element must be an Exception; each contributes its localized message, which for an
      // MDSException is its full chained message, followed by a newline.
      String msg = ((Exception)mExceptionList.get(i)).getLocalizedMessage();

      if (msg != null)
      {
        buffer.append(msg);
        buffer.append("\n");
      }
    }

    return buffer.toString();
  }

  /**
   * Returns property object associated with this error.
   * @return property
   */
  public Object getProperty()
  {
    return(mProperty);
  }

  /**
   * Sets property object associated with this error.
   * @param property - Object
   */
  public void setProperty(Object property)
  {
    mProperty = property;
  }
  
  //  PRIVATE AND PROTECTED INSTANCE FIELDS
  private List mExceptionList;
  private Object    mProperty;
}
