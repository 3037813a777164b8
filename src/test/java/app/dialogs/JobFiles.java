/*
 * Shared helpers for the editor tests: ffmpeg and ffprobe run as host processes, the app's Room
 * database is read and written directly, and the tests poll for the app's background work. run
 * fails the test on a nonzero exit, using the process output as the message; audio and probe are
 * built on it. database is reached through the application's generated component, and insertRow
 * and rows both go through it. await moves time forward: each round sleeps the real thread and
 * advances the main looper by the same 10 ms.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;

import com.daltano.mp3videoconverter.videotomp3converter.di.AppDatabase;

import java.io.File;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.di.ApplicationComponent;
import app.di.GeneratedApplication;
import constants.Directories;

/** Real audio files made with ffmpeg, the app's own database, and waiting (in step with the host's clock) for the app's background work. */
final class JobFiles {
   private JobFiles() {
   }

   static String run(String... command) throws Exception {
      // Merges stderr into stdout so one read drains everything; reading before waitFor keeps a
      // full pipe from blocking the process.
      Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
      String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      // The output is the assertion message, so a failing tool shows its own error text.
      assertEquals(out, 0, process.waitFor());
      return out.trim();
   }

   /** A sine tone of the given seconds in the app's output folder, with a title tag. */
   static File audio(String name, int seconds) throws Exception {
      File folder = Environment.getExternalStoragePublicDirectory(Directories.PUBLIC_DIRECTORY);
      folder.mkdirs();
      File file = new File(folder, name);
      // Two channels and a fixed title tag of Old, which differs from the row title that insertRow
      // derives from the file name.
      run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=d=" + seconds, "-ac", "2", "-metadata", "title=Old", file.getPath());
      return file;
   }

   /** The file's tags (format_tags=a,b) or stream values (stream=a), one a line in the order asked. */
   static String probe(File file, String entries) throws Exception {
      StringBuilder values = new StringBuilder();
      // For "format_tags=title,artist" the keys are title and artist, and the queries become
      // format_tags=title and then format_tags=artist; one ffprobe call per key keeps the output
      // in the order asked.
      for (String key : entries.substring(entries.indexOf('=') + 1).split(",")) {
         String entry = entries.substring(0, entries.indexOf('=') + 1) + key;
         // nw=1:nk=1 prints bare values without section wrappers or key names; a newline is added
         // only between values, never before the first.
         values.append(values.length() == 0 ? "" : "\n").append(run("ffprobe", "-v", "error", "-show_entries", entry, "-of", "default=nw=1:nk=1", file.getPath()));
      }
      return values.toString();
   }

   static SupportSQLiteDatabase database() {
      GeneratedApplication app = ApplicationProvider.getApplicationContext();
      // The component's dispatcherProvider yields the AppDatabase here, and its open helper's
      // writable database is the one the app reads.
      return ((AppDatabase) ((ApplicationComponent) app.generatedComponent()).dispatcherProvider.get()).getOpenHelper().getWritableDatabase();
   }

   /** The AudioConvert row a conversion of the file would have left. */
   static long insertRow(File file, long durationMs, String channel) {
      ContentValues row = new ContentValues();
      // Drops the last extension: edit_me.mp3 gives edit_me.
      row.put("title", file.getName().replaceFirst("\\.\\w+$", ""));
      row.put("path", file.getPath());
      row.put("duration", durationMs);
      row.put("createDate", 1L);
      row.put("lastUpdatedAt", 1L);
      row.put("size", file.length());
      row.put("bitrate", 128L);
      row.put("sampleRate", 44100L);
      row.put("fileStyle", "MP3");
      row.put("channel", channel);
      // Returns the new row id, which openEditor compares with the editor's audioId.
      return database().insert("AudioConvert", SQLiteDatabase.CONFLICT_NONE, row);
   }

   static List<String> rows(String sql, Object... args) {
      List<String> rows = new ArrayList<>();
      try (Cursor cursor = database().query(sql, args)) {
         while (cursor.moveToNext()) {
            String[] values = new String[cursor.getColumnCount()];
            for (int i = 0; i < values.length; i++) {
               // Every column is read as text; a null column shows as null in the joined line.
               values[i] = cursor.getString(i);
            }
            rows.add(String.join("|", Arrays.asList(values)));
         }
      }
      return rows;
   }

   static void await(BooleanSupplier done) throws InterruptedException {
      // At most 2000 rounds of 10 ms, about 20 seconds of wall time and the same amount of looper
      // time.
      for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
         Thread.sleep(10);
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
      }
      // Checked once more after the loop, so a timeout fails the test instead of returning
      // quietly.
      assertEquals(true, done.getAsBoolean());
   }
}
