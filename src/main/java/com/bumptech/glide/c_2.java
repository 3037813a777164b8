package com.bumptech.glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's time formatter (not a Glide class).
 */
public final class c_2 {

   /** Formats a time in ms with the pattern ("HH:mm:ss", "mm:ss", ...), as a length, not a time of day. */
   public static String h(long ms, String pattern) {
      SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
      format.setTimeZone(TimeZone.getTimeZone("UTC"));
      return format.format(new Date(ms));
   }
}
