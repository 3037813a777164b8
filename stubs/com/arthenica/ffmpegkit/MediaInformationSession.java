// Stands in for ffmpeg-kit's com.arthenica.ffmpegkit.MediaInformationSession (not served): an ffprobe run and what it found.
package com.arthenica.ffmpegkit;

public class MediaInformationSession extends AbstractSession {

   public MediaInformation mediaInformation;

   MediaInformationSession(String[] arguments) {
      super(arguments);
   }
}
