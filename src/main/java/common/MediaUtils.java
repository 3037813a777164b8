package common;

import java.io.File;
import java.util.ArrayList;

import codec.AacCodec;
import codec.Ac3Codec;
import codec.AudioCodec;
import codec.FlacCodec;
import codec.Mp3Codec;
import codec.OggCodec;
import codec.OpusCodec;
import codec.WavCodec;
import codec.WmaCodec;

/**
 * The codec catalogue (one instance of each of the eight codecs, found by label) and the input checks of a conversion.
 */
public final class MediaUtils {

   /** Videos shorter than this (ms) are too short to convert. */
   public static final long MIN_DURATION = 1000L;
   /** Videos longer than this (ms, three hours) are too long to convert. */
   public static final long MAX_DURATION = 3L * 60 * 60 * 1000;

   private static final ArrayList CODECS = new ArrayList();

   static {
      CODECS.add(new Mp3Codec());
      CODECS.add(new AacCodec());
      CODECS.add(new Ac3Codec());
      CODECS.add(new FlacCodec());
      CODECS.add(new OggCodec());
      CODECS.add(new OpusCodec());
      CODECS.add(new WavCodec());
      CODECS.add(new WmaCodec());
   }

   /** The eight codecs, as the format menus list them. */
   public static ArrayList getCodecs() {
      return new ArrayList(CODECS);
   }

   /** The codec whose label matches, ignoring case ("mp3", "MP3"), or null. */
   public static AudioCodec findCodec(String label) {
      for (Object codec : CODECS) {
         if (((AudioCodec) codec).label.equalsIgnoreCase(label)) {
            return (AudioCodec) codec;
         }
      }
      return null;
   }

   public static boolean isBelowLimit(long durationMs) {
      return durationMs < MIN_DURATION;
   }

   public static boolean isAboveLimit(long durationMs) {
      return durationMs > MAX_DURATION;
   }

   /** An input that is not a file with content: nothing to convert. */
   public static boolean isUnsupportedInput(String path) {
      File file = new File(path);
      return !file.isFile() || file.length() == 0;
   }

   /** An input the app may not read. */
   public static boolean isRejectedInput(String path) {
      return !new File(path).canRead();
   }
}
