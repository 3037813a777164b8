package mkv;

import androidx.media3.common.ParserException;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Reads the EBML variable-length integers of a Matroska file: the first byte's leading zeros give
 * the length (1 to maxLength bytes), and the length marker bit is optionally removed.
 */
public final class VarintReader {
   private final byte[] scratch = new byte[8];
   public int lastLength;

   public long readUnsignedVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) throws IOException {
      if (!input.readFully(scratch, 0, 1, allowEndOfInput)) {
         return -1L;
      }
      int firstByte = scratch[0] & 0xff;
      int length = 0;
      for (int i = 0; i < 8; i++) {
         if ((firstByte & (1 << (7 - i))) != 0) {
            length = i + 1;
            break;
         }
      }
      if (length == 0 || length > maximumAllowedLength) {
         throw ParserException.createForMalformedContainer("No valid varint length mask found", null);
      }
      input.readFully(scratch, 1, length - 1);
      long value = scratch[0] & 0xffL;
      if (removeLengthMask) {
         value &= ~(1L << (8 - length));
      }
      for (int i = 1; i < length; i++) {
         value = (value << 8) | (scratch[i] & 0xffL);
      }
      lastLength = length;
      return value;
   }
}
