/*
 * Utilities for closing a SAX InputSource and for copying a PDocument's content to a caller's
 * OutputStream. printDocument reads the document once, copies its character stream if it has one
 * and otherwise its byte stream, and always reports failures as MDSException.
 */
package oracle.mds.internal.persistence;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;

import oracle.mds.exception.MDSException;
import oracle.mds.persistence.PDocument;

import org.xml.sax.InputSource;

/**
 * Persistence layer utility methods.
 */
public final class PersistenceUtils {

    /**
     * Not instantiable.
     */
    private PersistenceUtils() { }

    /**
     * Closes an InputSource. This method closes the character and byte stream of
     * the InputSource.
     * @param inputSource the InputSource to be closed.
     * @throws IOException  when an I/O error occurs
     */
    public static void closeInputSource(InputSource inputSource) throws IOException {
        if (inputSource != null) {
            InputStream stream = inputSource.getByteStream();
            Reader charStream = inputSource.getCharacterStream();
            // The character stream is closed before the byte stream, and each only when non-null;
            // an IOException from the first close propagates and skips the second.
            if (charStream != null) {
                charStream.close();
            }
            if (stream != null) {
                stream.close();
            }
        }
    }
     /**
      * The printDocument() method prints the xml stream from the document to the output stream passed.
      * @param pDoc PDocument
      * @param write OutputStream.
      * @throws MDSException A MDSException if an error occurs
      */
      public static void printDocument(PDocument pDoc, OutputStream write) throws MDSException  {
          InputSource is = null;
          BufferedOutputStream os = null;
          BufferedWriter bw = null;
          if (pDoc == null){
              throw (new IllegalArgumentException()); 
          }
          try{
              is = pDoc.read();
              Reader reader = is.getCharacterStream();
              InputStream stream = is.getByteStream();
              // The character reader is preferred over the byte stream; if both are null, nothing
              // is written and no error is raised.
              if (reader != null){
                  int bytesRead = 0;
                  char[] buff = new char [4*1024];
                  // With no charset argument, OutputStreamWriter encodes characters using the
                  // platform default charset.
                  OutputStreamWriter streamWriter = new OutputStreamWriter(write);
                  bw = new BufferedWriter(streamWriter);
                  // read returns -1 at end of input; only bytesRead elements are written, so a
                  // final partial read of 100 chars writes just those 100.
                  while ((bytesRead = reader.read(buff)) != -1){
                      bw.write(buff, 0, bytesRead);
                  }
              }
              else if (stream != null){
                  byte[] buff = new byte [4*1024];
                  int bytesRead = 0;
                  os = new BufferedOutputStream(write);
                  while ((bytesRead = stream.read(buff)) != -1){
                      os.write(buff, 0, bytesRead);
                  }
              }
          }
          catch(Exception e){
              // Any failure while reading or copying, including a runtime exception, is wrapped in
              // MDSException.
              throw (new MDSException(e));
          }
          finally{
              // The finally block closes the document's streams and then flushes whichever wrapper
              // was used, so buffered output reaches the caller's stream. The wrappers are flushed
              // rather than closed, which leaves the caller's stream open.
              if (is != null)  {
                  try {
                      InputStream stream = is.getByteStream();
                      Reader reader = is.getCharacterStream();
                      if (reader != null){
                          reader.close();
                      }
                      if (stream != null){
                          stream.close();
                      }
                      if (bw != null){
                          bw.flush();
                      }
                      if (os != null){
                          os.flush();
                      }
                  }
                  catch(IOException e) {
                      throw (new MDSException(e));
                  }
              }
          }
      }
}
