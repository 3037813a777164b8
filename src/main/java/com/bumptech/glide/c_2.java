package com.bumptech.glide;

import com.arthenica.ffmpegkit.FFprobeKit;
import com.arthenica.ffmpegkit.MediaInformationSession;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * App statics that the shrinker merged beside Glide (not a Glide class): the time formatter and the media probe.
 */
public final class c_2 {

   /** Formats a time in ms with the pattern ("HH:mm:ss", "mm:ss", ...), as a length, not a time of day. */
   public static String h(long ms, String pattern) {
      SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      return format.format(new Date(ms));
   }

   /** The ffprobe media information of a file (FFprobeKit.getMediaInformation). */
   public static MediaInformationSession s(String path) {
      return FFprobeKit.getMediaInformation(path);
   }
}
