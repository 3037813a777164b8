// Stands in for ffmpeg-kit's com.arthenica.ffmpegkit.Statistics (not served): one block of ffmpeg's -progress output.
package com.arthenica.ffmpegkit;

public class Statistics {

   public final long sessionId;
   /** Output time in ms. */
   public final double time;
   /** Output size in bytes. */
   public final long size;
   /** Output bitrate in kbit/s. */
   public final double bitrate;
   public final double speed;

   public Statistics(long sessionId, double time, long size, double bitrate, double speed) {
      this.sessionId = sessionId;
      this.time = time;
      this.size = size;
      this.bitrate = bitrate;
      this.speed = speed;
   }
}
