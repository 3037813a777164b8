package app.conversion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.daltano.mp3videoconverter.videotomp3converter.di.AppDatabase;
import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.ConvertToAudioActivity;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SingleVideoConversionViewModel;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.database.dao.MediaDao;
import constants.Directories;

/** What the conversion job tests share: real videos, the convert screen's host, waiting, the stored rows. */
final class Jobs {
   /** The output folder (each test has its own storage). */
   static File out() {
      return Environment.getExternalStoragePublicDirectory(Directories.PUBLIC_DIRECTORY);
   }

   /** A real video of the given length made by ffmpeg; the output folder exists as after the permission grant. */
   static File video(String name, int seconds) throws Exception {
      out().mkdirs();
      File file = new File(Environment.getExternalStorageDirectory(), "Movies/" + name);
      file.getParentFile().mkdirs();
      run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=d=" + seconds + ":s=32x32:r=2", "-f", "lavfi", "-i",
         "sine=d=" + seconds, "-shortest", "-b:a", "24k", file.getPath());
      return file;
   }

   static String run(String... command) throws Exception {
      Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
      String out = new String(process.getInputStream().readAllBytes()).trim();
      assertEquals(out, 0, process.waitFor());
      return out;
   }

   /** ffprobe's one value (stream=codec_name, format_tags=title, ...) of the file's audio. */
   static String probe(File file, String entry) throws Exception {
      return run("ffprobe", "-v", "error", "-select_streams", "a", "-show_entries", entry, "-of", "csv=p=0", file.getPath());
   }

   /** The host's player knows the output, as a device's would after it was written. */
   static File output(String name) {
      File file = new File(out(), name);
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
      return file;
   }

   /** The loudest level of the file's audio, in dB. */
   static double maxVolume(File file) throws Exception {
      String out = run("ffmpeg", "-i", file.getPath(), "-af", "volumedetect", "-f", "null", "-");
      return Double.parseDouble(out.replaceAll("(?s).*max_volume: (\\S+) dB.*", "$1"));
   }

   /** The text of the snackbar on the screen, or null. */
   static String snackbar(ConvertToAudioActivity activity) {
      TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
      return text == null ? null : text.getText().toString();
   }

   static ConvertToAudioActivity open() {
      ConvertToAudioActivity activity = Robolectric.buildActivity(ConvertToAudioActivity.class).setup().get();
      idle();
      return activity;
   }

   static AppDatabase database(ConvertToAudioActivity activity) {
      SingleVideoConversionViewModel vm = new ViewModelProvider(activity).get(SingleVideoConversionViewModel.class);
      return ((MediaDao) vm.database.dao).database;
   }

   /** The video as the media scan stores it. */
   static long store(ConvertToAudioActivity activity, File video, long id, long durationMs) {
      database(activity).getOpenHelper().getWritableDatabase().execSQL(
         "insert into VideoLocal (mediaStoreId, path, name, relativePath, audioChannel, audioCodec, year, duration, dateModified, size, audioBitrate, audioSampleRate) values (?, ?, ?, 'Movies', '', '', 0, ?, 0, ?, 0, 0)",
         new Object[] {id, video.getAbsolutePath(), video.getName(), durationMs, video.length()});
      return id;
   }

   static List<String> rows(ConvertToAudioActivity activity, String sql) {
      List<String> rows = new ArrayList<>();
      try (Cursor cursor = database(activity).getOpenHelper().getReadableDatabase().query(sql)) {
         while (cursor.moveToNext()) {
            rows.add(cursor.getString(0));
         }
      }
      return rows;
   }

   static void navigate(ConvertToAudioActivity activity, int action, Bundle args) {
      activity.getNavHostFragment().getNavController().navigate(action, args);
      idle();
   }

   static Fragment current(ConvertToAudioActivity activity) {
      List<Fragment> fragments = activity.getNavHostFragment().getChildFragmentManager().getFragments();
      return fragments.get(fragments.size() - 1);
   }

   /** Opens the option menu of the button. */
   static ListView menu(View button) {
      button.performClick();
      idle();
      return find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
   }

   /** Opens the option menu of the button and picks the entry with that label. */
   static void pick(View button, String label) {
      ListView list = menu(button);
      for (int i = 0; i < list.getCount(); i++) {
         if (String.valueOf(list.getItemAtPosition(i)).equals(label)) {
            list.performItemClick(list, i, i);
            idle();
            return;
         }
      }
      throw new AssertionError(label + " not offered");
   }

   private static ListView find(View view) {
      if (view instanceof ListView) {
         return (ListView) view;
      }
      for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
         ListView list = find(((ViewGroup) view).getChildAt(i));
         if (list != null) {
            return list;
         }
      }
      return null;
   }

   static void idle() {
      shadowOf(Looper.getMainLooper()).idle();
   }

   /** Runs the main thread, as time passes, until the condition holds (ffmpeg works on its own threads). */
   static void await(BooleanSupplier condition) throws InterruptedException {
      for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
         Thread.sleep(20);
      }
      if (!condition.getAsBoolean()) {
         throw new AssertionError("timed out");
      }
   }
}
