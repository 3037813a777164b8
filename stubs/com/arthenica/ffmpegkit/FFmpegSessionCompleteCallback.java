// Stands in for ffmpeg-kit's com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback and StatisticsCallback (not served), one type as the app's code uses them.
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback {

   /** Called once when the session's ffmpeg run has ended, with its return code set. */
   void onComplete(FFmpegSession session);

   /** Called for each progress block of every run while this is FFmpegKitConfig.g. */
   default void onStatistics(Statistics statistics) {
   }
}
