// Stands in for ffmpeg-kit's com.arthenica.ffmpegkit.FFmpegSession (not served): an ffmpeg run with its complete callback.
package com.arthenica.ffmpegkit;

public class FFmpegSession extends AbstractSession {

   /** The session id, under the name the queue reads. */
   public final long id = sessionId;
   final FFmpegSessionCompleteCallback completeCallback;

   public FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback, LogRedirectionStrategy strategy) {
      super(arguments);
      this.completeCallback = completeCallback;
   }
}
