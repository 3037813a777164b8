package app.converter.ui;

import java.util.HashMap;

/**
 * The convert screen's navigation arguments: the MediaStore id of the video to convert, under "videoID".
 */
public final class VideoArgs {
   public final HashMap arguments = new HashMap();

   public long getVideoId() {
      return (Long) arguments.get("videoID");
   }
}
