package imageheader;

import java.io.IOException;

/**
 * Reads an image header byte by byte (big-endian); the end of the data is an EndOfFileException.
 */
public interface Reader {
   int getUInt16() throws IOException;

   short getUInt8() throws IOException;

   int read(byte[] buffer, int byteCount) throws IOException;

   long skip(long total) throws IOException;
}
