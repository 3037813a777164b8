// Stands in for ffmpeg-kit's com.arthenica.ffmpegkit.FFprobeKit (not served): the media-information probe, run with Debian's ffprobe.
package com.arthenica.ffmpegkit;

import android.util.Log;

import java.util.Date;

public class FFprobeKit {

   /** Probes the file; mediaInformation stays null when ffprobe fails or its output cannot be read. */
   public static MediaInformationSession getMediaInformation(String path) {
      MediaInformationSession session = new MediaInformationSession(new String[] {"-v", "error", "-hide_banner",
         "-print_format", "json", "-show_format", "-show_streams", "-show_chapters", "-i", path});
      session.state = 2;
      session.startTime = new Date();
      session.returnCode = new ReturnCode(FFmpegKitConfig.nativeFFprobeExecute(session.sessionId, session.arguments), 0);
      if (session.returnCode.value == 0) {
         try {
            session.mediaInformation = new MediaInformation(session.getLogsAsString());
         } catch (RuntimeException e) {
            Log.w("ffmpeg-kit", "Media information parsing failed.", e);
         }
      }
      session.state = 4;
      session.endTime = new Date();
      return session;
   }
}
