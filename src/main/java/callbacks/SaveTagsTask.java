package callbacks;

import android.util.Log;

import com.arthenica.ffmpegkit.AsyncFFmpegExecuteTask;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;

import java.io.File;

/**
 * Writes the edited tags into the audio file itself, as the conversion writes them (ffmpeg
 * -metadata title, artist, album, track, genre, year): ffmpeg copies the streams unchanged with
 * the new tags into a file beside it, which then replaces it. A file ffmpeg cannot rewrite is left
 * as it was.
 */
public final class SaveTagsTask implements Runnable {
   public final String path;
   public final String title;
   public final String artist;
   public final String album;
   public final String genre;
   public final String year;
   public final String track;

   public SaveTagsTask(String path, String title, String artist, String album, String genre, String year, String track) {
      this.path = path;
      this.title = title;
      this.artist = artist;
      this.album = album;
      this.genre = genre;
      this.year = year;
      this.track = track;
   }

   @Override
   public final void run() {
      File source = new File(path);
      if (!source.isFile()) {
         Log.w("SaveTagsTask", "No audio file at " + path);
         return;
      }
      String name = source.getName();
      File tagged = new File(source.getParentFile(), "tags_" + System.nanoTime() + name.substring(name.lastIndexOf('.')));
      String[] command = {"-y", "-i", path, "-map", "0", "-c", "copy",
            "-metadata", "title=" + title, "-metadata", "artist=" + artist, "-metadata", "album=" + album,
            "-metadata", "track=" + track, "-metadata", "genre=" + genre, "-metadata", "year=" + year,
            tagged.getAbsolutePath()};
      FFmpegSession session = new FFmpegSession(command, done -> { }, FFmpegKitConfig.j);
      new AsyncFFmpegExecuteTask(session).run();
      if (session.returnCode == null || session.returnCode.value != 0 || !tagged.renameTo(source)) {
         Log.w("SaveTagsTask", "The tags could not be written into " + path);
         tagged.delete();
      }
   }
}
