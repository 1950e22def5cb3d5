package oracle.mds.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.Reader;

/**
 * Turns the reader's characters into bytes of the given encoding, one character per refill. Both
 * ends of the pipe are used by the calling thread.
 */
public class ReaderInputStream
  extends InputStream
{
  private Reader mReader;
  private PipedInputStream mPipedInputStream;
  private PipedOutputStream mPipedOutputStream;
  private OutputStreamWriter mOutputStreamWriter;

  public ReaderInputStream(Reader reader, String encoding)
    throws IOException
  {
    mReader = reader;
    // The pipe only ever holds the bytes of one character, and they are drained before the next
    // character is read.
    mPipedInputStream = new PipedInputStream();
    mPipedOutputStream = new PipedOutputStream(mPipedInputStream);

    // use the given encoding
    mOutputStreamWriter = new OutputStreamWriter(mPipedOutputStream,  encoding);
  }

  public void close()
    throws IOException
  {
    // Closing this stream also closes the wrapped Reader.
    super.close();
    mPipedOutputStream.close();
    mPipedInputStream.close();
    mOutputStreamWriter.close();

    mReader.close();
  }

  public int read()
    throws IOException
  {
    // drain bytes still pending from multi-byte characters first
    if (mPipedInputStream.available() != 0)
    {
      return mPipedInputStream.read();
    }
    // Each call returns one byte. The remaining bytes of a multi-byte character are served by the
    // available() check at the top.
    int readValue = mReader.read();
    if (readValue != -1)
    {
      mOutputStreamWriter.write(readValue);
      // a high surrogate is held by the encoder until its pair arrives
      while (Character.isHighSurrogate((char) readValue))
      {
        readValue = mReader.read();
        if (readValue == -1)
        {
          // end of input: closing the writer releases the held half
          mOutputStreamWriter.close();
          return mPipedInputStream.read();
        }
        mOutputStreamWriter.write(readValue);
      }
      //  flush the stream
      mOutputStreamWriter.flush();
      // return the pipe value
      return mPipedInputStream.read();
    }
    else
    {
      // check for end of stream conditions,
      if (mPipedInputStream.available() != 0)
      {
        return mPipedInputStream.read();
      }
      else
      {
        // -1 is returned only after the reader is exhausted and the pipe is empty.
        return -1;
      }
    }
  }
}
