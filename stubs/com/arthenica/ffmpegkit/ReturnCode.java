// Stands in for ffmpeg-kit's com.arthenica.ffmpegkit.ReturnCode (not served): 0 success, 255 cancel, anything else failure.
package com.arthenica.ffmpegkit;

public class ReturnCode {

   public final int value;

   /** The second argument is the 0 the callers pass; it carries nothing. */
   public ReturnCode(int value, int unused) {
      this.value = value;
   }
}
