// Stands in for ffmpeg-kit's com.arthenica.ffmpegkit.FFprobeSession (not served): an ffprobe run whose output is its logs.
package com.arthenica.ffmpegkit;

public class FFprobeSession extends AbstractSession {

   public FFprobeSession(String[] arguments, LogRedirectionStrategy strategy) {
      super(arguments);
   }
}
