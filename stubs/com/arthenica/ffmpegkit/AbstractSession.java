// Stands in for ffmpeg-kit's com.arthenica.ffmpegkit.AbstractSession (not served): one ffmpeg or ffprobe run.
package com.arthenica.ffmpegkit;

import java.util.Date;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractSession implements Session {

   private static final AtomicLong sessionIdGenerator = new AtomicLong(1);

   public final long sessionId = sessionIdGenerator.getAndIncrement();
   public final String[] arguments;
   /** 1 created, 2 running, 3 failed, 4 completed. */
   public int state = 1;
   public Date startTime;
   public Date endTime;
   public ReturnCode returnCode;
   public Future<?> future;
   final StringBuffer logs = new StringBuffer();

   /** The new session joins the session history. */
   protected AbstractSession(String[] arguments) {
      this.arguments = arguments;
      FFmpegKitConfig.addSession(this);
   }

   public void fail(Exception e) {
      state = 3;
      endTime = new Date();
   }

   /** Waits for logs still in transit; there are none (FFmpegKitConfig.messagesInTransmit). */
   public void e() {
   }

   public String getLogsAsString() {
      return logs.toString();
   }
}
