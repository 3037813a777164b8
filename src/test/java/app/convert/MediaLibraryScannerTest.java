/*
 * Tests that run the media library scan over real files. A ContentProvider registered under
 * MediaStore's "media" authority serves a video table built from every .mp4 under external
 * storage. setUp makes the files with ffmpeg, builds the Room database, and runs one scan to
 * completion before each test. The tests then read the stored rows through RxQueries streams or
 * MediaQueryTask: folder counts, the ordered video list, the effect of a VideoError row, and a
 * rescan after a file is deleted.
 */
package app.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;
import androidx.test.core.app.ApplicationProvider;

import com.daltano.mp3videoconverter.videotomp3converter.di.AppDatabase;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.database.dao.MediaDao;
import app.database.dao.MediaQueryTask;
import base.BaseViewModel;
import dao.DaoAction;
import base.SuccessListener;
import entity.VideoError;
import model.ConfigProvider;
import model.FolderEntry;
import repository.AppComponent;
import rx.RxQueries;

@RunWith(RobolectricTestRunner.class)
public class MediaLibraryScannerTest {
   /** MediaStore's video table over the real files under the external storage directory. */
   public static class VideoProvider extends ContentProvider {
      /**
       * Returning true marks the provider as loaded, so the resolver will pass queries to it.
       */
      @Override public boolean onCreate() { return true; }

      /**
       * The query ignores the uri, selection, arguments and sort order. It answers with one row
       * per .mp4 file, filling each column the caller asked for by its name and leaving any other
       * column null.
       */
      @Override
      public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
         MatrixCursor cursor = new MatrixCursor(projection);
         List<File> files = new ArrayList<>();
         collect(Environment.getExternalStorageDirectory(), files);
         for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
               switch (projection[c]) {
                  // _id is the file's 1-based place in the walk. With only setUp's files, that
                  // gives Trips/beach.mp4 1, broken.mp4 2, clip.mp4 3, two.mp4 4 and root.mp4 5.
                  case "_id": row[c] = i + 1; break;
                  case "_data": row[c] = file.getAbsolutePath(); break;
                  case "_display_name": row[c] = file.getName(); break;
                  case "duration": row[c] = probeMillis(file); break;
                  case "_size": row[c] = file.length(); break;
                  // MediaStore keeps date_modified in seconds, which is why the list test compares
                  // against lastModified()/1000*1000.
                  case "date_modified": row[c] = file.lastModified() / 1000; break;
                  case "title": row[c] = file.getName().replace(".mp4", ""); break;
                  case "year": row[c] = 2024; break;
                  default: row[c] = null;
               }
            }
            cursor.addRow(row);
         }
         return cursor;
      }

      static void collect(File dir, List<File> out) {
         File[] children = dir.listFiles();
         // listFiles returns children in no fixed order, so sorting by path makes the walk, and
         // with it the ids, repeatable.
         Arrays.sort(children);
         for (File child : children) {
            if (child.isDirectory()) {
               collect(child, out);
            } else if (child.getName().endsWith(".mp4")) {
               out.add(child);
            }
         }
      }

      /**
       * ffprobe prints the duration in seconds, which is scaled to ms and truncated, for example
       * "2.023000" becomes 2023. Empty output, such as for broken.mp4, or any exception gives 0.
       * The exit code is not checked.
       */
      public static int probeMillis(File file) {
         try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.getPath()).start();
            String out = new String(p.getInputStream().readAllBytes()).trim();
            p.waitFor();
            return out.isEmpty() ? 0 : (int) (Double.parseDouble(out) * 1000);
         } catch (Exception e) {
            return 0;
         }
      }

      /**
       * The scan only reads, so the write methods below do nothing.
       */
      @Override public String getType(Uri uri) { return null; }
      @Override public Uri insert(Uri uri, ContentValues values) { return null; }
      @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
      @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
   }

   AppDatabase db;
   AppComponent videos;
   File root;

   @Before
   public void setUp() throws Exception {
      Context context = ApplicationProvider.getApplicationContext();
      root = Environment.getExternalStorageDirectory();
      File clip = new File(root, "Movies/clip.mp4");
      clip.getParentFile().mkdirs();
      // inheritIO sends ffmpeg's own errors to the test output, and the exit code must be 0.
      Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=d=2", "-f", "lavfi", "-i", "sine=d=2", "-shortest", clip.getPath()).inheritIO().start();
      assertEquals(0, ffmpeg.waitFor());
      new File(root, "Movies/Trips").mkdirs();
      // The copies share clip.mp4's content, so every listed video has the same length and
      // duration.
      Files.copy(clip.toPath(), new File(root, "Movies/Trips/beach.mp4").toPath());
      Files.copy(clip.toPath(), new File(root, "Movies/two.mp4").toPath());
      // Skipped by the scan: a file in the storage root itself, and one with no duration.
      Files.copy(clip.toPath(), new File(root, "root.mp4").toPath());
      Files.writeString(new File(root, "Movies/broken.mp4").toPath(), "not a video");
      // Registering under "media" routes the scanner's MediaStore queries to VideoProvider.
      Robolectric.setupContentProvider(VideoProvider.class, "media");

      db = Room.databaseBuilder(context, AppDatabase.class, AppDatabase.NAME).build();
      // The component is filled with the database's two DAOs. Its dependency DAO is reused later
      // to write VideoError rows.
      videos = new AppComponent(14);
      videos.dao = db.mediaDao();
      videos.dependency = db.videoErrorDao();
      MediaLibraryScanner scanner = new MediaLibraryScanner(videos, context.getContentResolver());
      // get() blocks until the scan on the scanner's own executor has finished, and rethrows any
      // failure, so every test starts from stored rows.
      scanner.executor.submit(scanner::execute).get();
   }

   @After
   public void tearDown() {
      db.close();
   }

   /**
    * The left join with the IS NULL filter keeps only videos with no VideoError row. Sorting by
    * name descending gives two.mp4, clip.mp4, beach.mp4.
    */
   static final String ALL_VIDEOS = "select DISTINCT VideoLocal.* from videolocal LEFT JOIN VideoError ON VideoLocal.mediaStoreId = VideoError.mediaStoreId WHERE VideoError.mediaStoreId IS NULL order by name desc";

   /** Subscribes as the screens do and waits for an emission that passes the check. */
   static List<?> await(BaseViewModel vm, List<List<?>> seen, java.util.function.Predicate<List<?>> check) throws InterruptedException {
      // Each round runs queued main-thread work, then checks every emission seen so far, not just
      // the latest. The wait gives up after 500 rounds of 10 ms.
      for (int i = 0; i < 500; i++) {
         shadowOf(Looper.getMainLooper()).idle();
         // The listener appends to seen from the subscription's thread, so reads and appends lock
         // the same list.
         synchronized (seen) {
            for (List<?> list : seen) {
               if (check.test(list)) {
                  return list;
               }
            }
         }
         Thread.sleep(10);
      }
      throw new AssertionError("no matching emission: " + seen);
   }

   /**
    * The error test waits for a later emission after a VideoError row is written, which is why
    * VideoError is among the tables it passes.
    */
   static List<List<?>> open(BaseViewModel vm, AppDatabase db, String[] tables, Callable task) {
      List<List<?>> seen = new ArrayList<>();
      vm.subscribe(RxQueries.createStream(db, tables, task), (SuccessListener) value -> {
         synchronized (seen) {
            seen.add((List<?>) value);
         }
      });
      return seen;
   }

   @Test
   public void scanFillsTheFolderCountsAndTheVideoList() throws Exception {
      MediaDao dao = db.mediaDao();
      BaseViewModel vm = new BaseViewModel();
      // Grouping by relativePath gives Movies with 2 (clip and two), since broken.mp4 and the root
      // file are dropped, and Movies/Trips with 1.
      List<?> folders = await(vm, open(vm, db, new String[]{"videolocal"}, new MediaQueryTask(dao, RoomSQLiteQuery.acquire("select relativePath, count(*) as numberVideo from videolocal group by relativePath", 0), 2)), l -> true);
      assertEquals(2, folders.size());
      FolderEntry movies = (FolderEntry) folders.get(0);
      FolderEntry trips = (FolderEntry) folders.get(1);
      assertEquals("Movies", movies.path);
      assertEquals(2, movies.count);
      assertEquals("Movies/Trips", trips.path);
      // The folder's name is the last segment of its relative path.
      assertEquals("Trips", trips.name);
      assertEquals(1, trips.count);

      List<?> list = await(vm, open(vm, db, new String[]{"videolocal", "VideoError"}, new MediaQueryTask(dao, RoomSQLiteQuery.acquire(ALL_VIDEOS, 0), 0)), l -> true);
      assertEquals(3, list.size());
      ConfigProvider first = (ConfigProvider) list.get(0);
      File two = new File(root, "Movies/two.mp4");
      assertEquals("two.mp4", first.name);
      assertEquals(two.getAbsolutePath(), first.path);
      assertEquals(two.length(), first.size);
      // The stored time keeps only whole seconds, scaled back to milliseconds.
      assertEquals(two.lastModified() / 1000 * 1000, first.dateModified);
      assertEquals(2000, first.duration, 100);
      assertEquals("", first.audioCodec);
      assertEquals("beach.mp4", ((ConfigProvider) list.get(2)).name);
   }

   @Test
   public void aRecordedVideoErrorDropsTheVideoFromTheOpenList() throws Exception {
      MediaDao dao = db.mediaDao();
      BaseViewModel vm = new BaseViewModel();
      List<List<?>> seen = open(vm, db, new String[]{"videolocal", "VideoError"}, new MediaQueryTask(dao, RoomSQLiteQuery.acquire(ALL_VIDEOS, 0), 0));
      // In the name-descending list, index 1 is clip.mp4.
      ConfigProvider clip = (ConfigProvider) await(vm, seen, l -> l.size() == 3).get(1);
      VideoError error = new VideoError();
      error.mediaStoreId = clip.mediaStoreId;
      error.errorCode = 1;
      vm.subscribe(new DaoAction(2, videos.dependency, error), null);
      // A second record of the same video updates its row instead of failing on the key.
      BaseViewModel.executor.submit(new DaoAction(2, videos.dependency, error)).get();
      List<?> after = await(vm, seen, l -> l.size() == 2);
      assertEquals("two.mp4", ((ConfigProvider) after.get(0)).name);
      assertEquals("beach.mp4", ((ConfigProvider) after.get(1)).name);
   }

   @Test
   public void aRescanReplacesTheStoredRows() throws Exception {
      Context context = ApplicationProvider.getApplicationContext();
      // Deleting two.mp4 removes it from the provider's next answer.
      assertTrue(new File(root, "Movies/two.mp4").delete());
      MediaLibraryScanner scanner = new MediaLibraryScanner(videos, context.getContentResolver());
      scanner.executor.submit(scanner::execute).get();
      MediaDao dao = db.mediaDao();
      // This query runs straight on the executor with no stream. Two rows left, clip and beach,
      // shows the rescan removed two.mp4's old row instead of keeping it.
      List<?> rows = (List<?>) BaseViewModel.executor.submit(new MediaQueryTask(dao, RoomSQLiteQuery.acquire(ALL_VIDEOS, 0), 0)).get();
      assertEquals(2, rows.size());
   }
}
