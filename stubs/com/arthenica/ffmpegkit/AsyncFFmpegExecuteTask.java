// Stands in for ffmpeg-kit's com.arthenica.ffmpegkit.AsyncFFmpegExecuteTask (not served): runs a session on FFmpegKitConfig.f.
package com.arthenica.ffmpegkit;

import android.util.Log;

import java.util.Date;

public class AsyncFFmpegExecuteTask implements Runnable {

   private final FFmpegSession session;

   public AsyncFFmpegExecuteTask(FFmpegSession session) {
      this.session = session;
   }

   @Override
   public void run() {
      session.state = 2;
      session.startTime = new Date();
      session.returnCode = new ReturnCode(FFmpegKitConfig.nativeFFmpegExecute(session.sessionId, session.arguments), 0);
      session.state = 4;
      session.endTime = new Date();
      try {
         // In this stub a null callback throws here and is only logged; ffmpeg-kit skips a null
         // callback.
         session.completeCallback.onComplete(session);
      } catch (RuntimeException e) {
         Log.w("ffmpeg-kit", "Exception in complete callback.", e);
      }
   }
}
