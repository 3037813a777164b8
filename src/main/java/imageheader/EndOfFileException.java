package imageheader;

import java.io.IOException;

/**
 * Thrown by a Reader when the data ends before the header does.
 */
public final class EndOfFileException extends IOException {
   public EndOfFileException() {
      super("Unexpectedly reached end of a file");
   }
}
