/*
 * Robolectric tests of audio storage on a Room database. AppComponent wraps the AudioConvertDao,
 * and queries run through BaseViewModel.subscribe. Results arrive on the main looper and are
 * recorded by Probe listeners. A list opened with RxQueries.createStream on the "AudioConvert"
 * table sends a new value after each write. Once its ViewModel is cleared, it sends nothing more.
 */
package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;
import androidx.test.core.app.ApplicationProvider;

import com.daltano.mp3videoconverter.videotomp3converter.di.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.database.dao.AudioConvertDao;
import app.database.dao.CursorQueryCallable;
import app.database.dao.MediaQueryTask;
import base.BaseViewModel;
import base.CompleteListener;
import base.SuccessListener;
import dao.DaoAction;
import errors.EmptyResultException;
import model.AudioConvert;
import rx.RxQueries;

@RunWith(RobolectricTestRunner.class)
public class AudioRepositoryTest {
   /** Records what a subscription delivers on the main thread. */
   static class Probe implements SuccessListener, CompleteListener {
      final List<Object> values = new ArrayList<>();
      int completed;
      @Override public void onSuccess(Object value) { values.add(value); }
      @Override public void onComplete() { completed++; }
   }

   AppDatabase db;
   AppComponent audios;
   ViewModelStore store = new ViewModelStore();
   BaseViewModel vm;

   @Before
   public void setUp() {
      Context context = ApplicationProvider.getApplicationContext();
      db = Room.databaseBuilder(context, AppDatabase.class, AppDatabase.NAME).build();
      // dao and dependency are set by hand after construction because the tests use them directly.
      audios = new AppComponent(13);
      audios.dao = db.audioConvertDao();
      audios.dependency = context;
      // The ViewModel is kept in store, so store.clear() in aClearedViewModelGetsNoMoreResults
      // clears it.
      vm = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory()).get(BaseViewModel.class);
   }

   @After
   public void tearDown() {
      db.close();
   }

   /**
    * Sleeps up to 2000 times 10 ms, about 20 s, so background work can finish. Each round then
    * idles the main looper so posted results reach the probes. The final assert fails the test if
    * the condition never held.
    */
   static void await(BooleanSupplier done) throws InterruptedException {
      for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
         Thread.sleep(10);
         shadowOf(Looper.getMainLooper()).idle();
      }
      assertTrue(done.getAsBoolean());
   }

   static AudioConvert audio(long id, String title) {
      AudioConvert audio = new AudioConvert();
      audio.id = id;
      audio.title = title;
      // The path is built from the title, so audio(0, "song") gets "/music/song.mp3".
      audio.path = "/music/" + title + ".mp3";
      audio.fileStyle = "MP3";
      audio.channel = "Stereo";
      audio.year = "2024";
      return audio;
   }

   Probe openAudioList() {
      Probe list = new Probe();
      // Rows are ordered by title, and the list re-queries whenever the "AudioConvert" table
      // changes.
      vm.subscribe(RxQueries.createStream(db, new String[]{"AudioConvert"}, new CursorQueryCallable((AudioConvertDao) audios.dao, RoomSQLiteQuery.acquire("select * from AudioConvert order by title", 0), 0)), list);
      return list;
   }

   static List<?> last(Probe probe) {
      // Throws if nothing has arrived yet, which is why callers first wait for a non-empty values
      // list.
      return (List<?>) probe.values.get(probe.values.size() - 1);
   }

   @Test
   public void aSavedAudioReachesTheOpenList() throws Exception {
      Probe list = openAudioList();
      // The first value is the still-empty table.
      await(() -> list.values.size() == 1);
      assertEquals(0, last(list).size());
      Probe save = new Probe();
      vm.subscribe(audios.save(audio(0, "song")), save);
      await(() -> save.completed == 1 && list.values.size() == 2);
      AudioConvert stored = (AudioConvert) last(list).get(0);
      // The audio was saved with id 0 and comes back with id 1, the first generated key.
      assertEquals(1, stored.id);
      assertEquals("song", stored.title);
      assertEquals("2024", stored.year);
   }

   @Test
   public void savingAStoredIdUpdatesItsRow() throws Exception {
      Probe list = openAudioList();
      vm.subscribe(audios.save(audio(0, "a")), null);
      vm.subscribe(audios.save(audio(0, "b")), null);
      await(() -> !list.values.isEmpty() && last(list).size() == 2);
      // Saving id 1 again replaces "a" with "c". Ordered by title, the rows are now "b" and "c",
      // so index 1 holds "c" and the count stays 2.
      vm.subscribe(audios.save(audio(1, "c")), null);
      await(() -> ((AudioConvert) last(list).get(1)).title.equals("c"));
      assertEquals(2, last(list).size());
   }

   @Test
   public void getByIdGivesTheAudioOrCompletesEmpty() throws Exception {
      // The save's callable runs on the executor, and get() waits for it, so the row exists before
      // either lookup starts.
      BaseViewModel.executor.submit(audios.save(audio(0, "one")).callable).get();
      Probe found = new Probe();
      Probe missing = new Probe();
      vm.subscribe(audios.getById(1), found);
      vm.subscribe(audios.getById(7), missing);
      // The missing id 7 completes without delivering any value.
      await(() -> found.values.size() == 1 && missing.completed == 1);
      assertEquals("one", ((AudioConvert) found.values.get(0)).title);
      assertEquals(0, missing.values.size());
   }

   @Test
   public void deleteRemovesOnlyTheGivenIds() throws Exception {
      for (String title : new String[]{"a", "b", "c"}) {
         BaseViewModel.executor.submit(audios.save(audio(0, title)).callable).get();
      }
      Probe list = openAudioList();
      // Ids 1 and 3 ("a" and "c") are passed as strings, which leaves only "b", id 2.
      vm.subscribe(new DaoAction(1, audios.dao, new String[]{"1", "3"}), null);
      await(() -> !list.values.isEmpty() && last(list).size() == 1);
      assertEquals("b", ((AudioConvert) last(list).get(0)).title);
   }

   @Test
   public void aClearedViewModelGetsNoMoreResults() throws Exception {
      Probe list = openAudioList();
      await(() -> list.values.size() == 1);
      store.clear();
      BaseViewModel.executor.submit(audios.save(audio(0, "late")).callable).get();
      // The sleep and idle give any late result time to arrive; none may.
      Thread.sleep(200);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(1, list.values.size());
   }

   @Test
   public void aSingleVideoQueryWithNoRowThrows() throws Exception {
      MediaQueryTask task = new MediaQueryTask(db.mediaDao(), RoomSQLiteQuery.acquire("select * from videolocal where mediaStoreId =?", 1), 1);
      // Binds 5 to the single parameter in a table where no row has been added.
      task.query.bindLong(1, 5);
      try {
         BaseViewModel.executor.submit(task).get();
         throw new AssertionError("no exception");
      } catch (ExecutionException e) {
         assertTrue(e.getCause() instanceof EmptyResultException);
         // The exception message ends with the query's SQL text.
         assertTrue(e.getCause().getMessage().endsWith("where mediaStoreId =?"));
      }
   }
}
