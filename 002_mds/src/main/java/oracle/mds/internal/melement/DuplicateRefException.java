/*
 * MDSException whose default form uses message ID INTERNAL_DUPREF; the other form passes the
 * cause, ID and parameters through.
 */
package oracle.mds.internal.melement;

import oracle.mds.exception.MDSException;

class DuplicateRefException extends MDSException {
  DuplicateRefException() {
    super("INTERNAL_DUPREF");
  }

  DuplicateRefException(Throwable cause, String messageID, Object[] params) {
    super(cause, messageID, params);
  }
}
