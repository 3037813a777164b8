/*
 * Exercises the converted-audio list in MyConvertAudiosActivity against real MP3 files made by
 * ffmpeg and rows saved through the app's repository. setUp points external storage at the tree
 * that holds the public output folder, clears FileProvider's cache, opens the activity and saves
 * three audios. Their dates, lengths and bitrates differ, so each sort order gives a distinct
 * result. Tests reach the list through shown, row, popup and dialog, and they wait for background
 * work with await, which sleeps and drains the main looper in turns. Each feature is judged by
 * what it leaves: the order on screen, files on disk, database rows, or the intents started.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaFormat;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.media.session.b_2;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.MyConvertAudiosActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import app.database.dao.AudioConvertDao;
import app.dialogs.AudioInfoDialog;
import app.dialogs.MessageDialog;
import app.dialogs.OptionDialog;
import app.dialogs.PermissionDialog;
import app.dialogs.PlayerFragment;
import app.dialogs.RenameDialog;
import app.ui.binding.DetailsBinding;
import binding.RenameBinding;
import app.ui.binding.ItemCheckableBinding;
import app.ui.binding.SearchBaseBinding;
import app.ui.binding.SeekBarItemBinding;
import base.BaseViewModel;
import constants.Directories;
import model.AudioConvert;
import repository.AppComponent;
import ui.base.BindingViewHolder;

@RunWith(RobolectricTestRunner.class)
public class AudiosTest {
   File folder;
   MyConvertAudiosActivity activity;
   AudiosFragment fragment;

   @Before
   public void setUp() throws Exception {
      folder = Environment.getExternalStoragePublicDirectory(Directories.PUBLIC_DIRECTORY);
      // Made before storage is redirected to the folder's grandparent, which must then contain it.
      folder.mkdirs();
      // on a device the public Music folder sits in the external storage that FileProvider and MediaStore name
      ShadowEnvironment.setExternalStorageDirectory(folder.getParentFile().getParentFile().toPath());
      // FileProvider keeps its roots in a static cache, which outlives each test's storage folder
      Field roots = FileProvider.class.getDeclaredField("sCache");
      roots.setAccessible(true);
      ((Map<?, ?>) roots.get(null)).clear();
      // Built only after the storage root and the provider cache are reset, so the app sees the
      // test's folder.
      activity = Robolectric.buildActivity(MyConvertAudiosActivity.class).setup().get();
      // Runs the posted navigation work so the primary fragment is in place before it is read.
      idle();
      fragment = (AudiosFragment) activity.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
      // three converted audios, far apart in time: "b" the newest, "a" the oldest
      // "a" is also the longest and, at a lower bitrate, the smallest file
      add("b_song", 1, 128, 5_000_000_000L);
      add("a_song", 2, 32, 1_000L);
      add("c_song", 1, 128, 2_500_000_000L);
      // Dates give b, c, a from newest to oldest; durations are b 1 s, a 2 s, c 1 s; at 32 kbps
      // a's file is the smallest. Saves go through the repository and the list follows later, so
      // the count is awaited.
      await(() -> fragment.audioAdapter.getItemCount() == 3);
   }

   /**
    * Writes a sine of the given length at the given bitrate, then saves a matching row; the row's
    * bitrate is always 128000, so only the file size follows kbps.
    */
   void add(String name, int seconds, int kbps, long created) throws Exception {
      File file = new File(folder, name + ".mp3");
      Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=d=" + seconds, "-b:a", kbps + "k", file.getPath()).inheritIO().start();
      assertEquals(0, ffmpeg.waitFor());
      AudioConvert audio = new AudioConvert();
      audio.title = name;
      audio.path = file.getPath();
      audio.size = file.length();
      audio.duration = seconds * 1000L;
      audio.createDate = created;
      audio.fileStyle = "MP3";
      audio.channel = "Mono";
      audio.bitrate = 128000;
      audio.sampleRate = 44100;
      AppComponent repo = fragment.audioViewModel.audioRepository;
      // The save's callable runs on the shared executor, and get() blocks until it finishes, so
      // the row exists when add returns and any failure is rethrown here.
      BaseViewModel.executor.submit(repo.save(audio).callable).get();
   }

   static void idle() {
      shadowOf(Looper.getMainLooper()).idle();
   }

   /**
    * Up to 2000 polls, each a 10 ms real sleep followed by running the main looper's due tasks;
    * looper time is not advanced here.
    */
   static void await(BooleanSupplier done) throws InterruptedException {
      for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
         Thread.sleep(10);
         idle();
      }
      assertTrue(done.getAsBoolean());
   }

   /** The file names of the rows on screen, top to bottom. */
   List<String> shown() {
      RecyclerView list = ((SearchBaseBinding) fragment.binding).resultList;
      // Laying the list out at 1000 by 4000 binds every row, so each call to shown reflects the
      // adapter's current order.
      list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 1000, 4000);
      List<String> names = new ArrayList<>();
      for (int i = 0; i < list.getChildCount(); i++) {
         // A row is named by its bound item's file name, not by the text it shows.
         names.add(new File(row(i).item.path).getName());
      }
      return names;
   }

   ItemCheckableBinding row(int i) {
      RecyclerView list = ((SearchBaseBinding) fragment.binding).resultList;
      // Needs a prior shown(), because findViewHolderForAdapterPosition gives null for a position
      // that has not been laid out.
      return (ItemCheckableBinding) ((BindingViewHolder) list.findViewHolderForAdapterPosition(i)).binding;
   }

   @Test
   public void theListSortsAndSearches() throws Exception {
      // The default order is by date, newest first.
      assertEquals(List.of("b_song.mp3", "c_song.mp3", "a_song.mp3"), shown());
      ((SearchBaseBinding) fragment.binding).iconView.performClick();
      OptionDialog sort = dialog(OptionDialog.class);
      assertEquals("Date", String.valueOf(sort.binding.radioFirst.getText()));
      assertTrue(sort.binding.radioFirst.isChecked());
      assertEquals("Name", String.valueOf(sort.binding.radioThird.getText()));
      // Name is chosen and the check box toggled; the expected order afterwards is a, b, c.
      sort.binding.radioThird.performClick();
      sort.binding.checkBox.performClick();
      // Both views must have been laid out before they are clicked.
      assertTrue(((SearchBaseBinding) fragment.binding).iconView.getWidth() > 0 && sort.binding.secondButton.getWidth() > 0);
      sort.binding.secondButton.performClick();
      // The new order arrives later, so the test waits for the top row to change.
      await(() -> shown().get(0).equals("a_song.mp3"));
      assertEquals(List.of("a_song.mp3", "b_song.mp3", "c_song.mp3"), shown());
      ((SearchBaseBinding) fragment.binding).iconView.performClick();
      sort = dialog(OptionDialog.class);
      assertEquals("Duration", String.valueOf(sort.binding.radioSecond.getText()));
      sort.binding.radioSecond.performClick();
      sort.binding.secondButton.performClick();
      // by duration, shortest first: the two-second audio ends the list, though its file is the smallest
      await(() -> shown().get(2).equals("a_song.mp3"));
      ((SearchBaseBinding) fragment.binding).searchInput.setText("C_S");
      // The search C_S matches c_song despite the different case, and only that row.
      await(() -> shown().size() == 1);
      assertEquals("c_song.mp3", shown().get(0));
   }

   /** Opens the "more" popup of the row at position i and clicks the action with that id. */
   void popup(int i, int action) {
      shown();
      row(i).moreButton.performClick();
      idle();
      PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
      // The popup is reached through the shadow application, not the activity's views.
      popup.getContentView().findViewById(action).performClick();
      // Lets the clicked action's dialog transaction or started intent be processed.
      idle();
   }

   <T extends Fragment> T dialog(Class<T> type) {
      // Commits pending dialog shows; get() fails the test if no fragment of that type is in the
      // list's parent manager.
      idle();
      return type.cast(fragment.getParentFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
   }

   @Test
   public void renameRefusesAnEmptyNameThenRenamesFileAndRow() throws Exception {
      // Row 0 is b_song in the default date order.
      popup(0, R.id.popup_rename);
      RenameDialog rename = dialog(RenameDialog.class);
      RenameBinding form = (RenameBinding) rename.binding;
      assertEquals("b_song", String.valueOf(form.nameInput.getText()));
      // A name of only spaces is refused.
      form.nameInput.setText("  ");
      form.confirmButton.performClick();
      assertEquals(activity.getString(2132017239), String.valueOf(form.nameLayout.getError()));
      // c_song is the name of another existing file.
      form.nameInput.setText("c_song");
      form.confirmButton.performClick();
      assertEquals(activity.getString(2132017456), String.valueOf(form.nameLayout.getError()));
      // A colon, one of the characters listed in the error message, is refused.
      form.nameInput.setText("a:b");
      form.confirmButton.performClick();
      assertEquals(activity.getString(2132017240) + " *\\/\":?<>|", String.valueOf(form.nameLayout.getError()));
      form.nameInput.setText("new name");
      assertTrue(form.confirmButton.getWidth() > 0);
      form.confirmButton.performClick();
      // The rename is saved later, so the test waits for a row with the new file name.
      await(() -> stored("new name.mp3") != null);
      assertTrue(shown().contains("new name.mp3"));
      // The file is moved, not copied: the old name is gone and the new one is a file.
      assertFalse(new File(folder, "b_song.mp3").exists());
      assertTrue(new File(folder, "new name.mp3").isFile());
      assertEquals(new File(folder, "new name.mp3").getPath(), stored("new name.mp3").path);
      // The dialog renamed the row's own item at once; the list then reloads the saved row and
      // diffs it on other threads. The test ends once the reloaded row has taken that item's place.
      AudioConvert renamed = (AudioConvert) fragment.editAudioViewModel.positionLive.getValue();
      await(() -> fragment.audioAdapter.asyncDiffer.getCurrentList().stream().noneMatch(item -> item == renamed));
   }

   /** The database row whose file has this name. */
   AudioConvert stored(String name) {
      AppComponent repo = fragment.audioViewModel.audioRepository;
      // Matches paths ending in a slash and then the name, and reads only the path; null means no
      // such row.
      try (Cursor row = ((AudioConvertDao) repo.dao).database.query("select path from AudioConvert where path like ?", new Object[]{"%/" + name})) {
         if (!row.moveToFirst()) {
            return null;
         }
         AudioConvert audio = new AudioConvert();
         audio.path = row.getString(0);
         return audio;
      }
   }

   @Test
   public void deleteOneRemovesItsFileAndRow() throws Exception {
      // Row 1 is c_song in date order.
      popup(1, R.id.action_delete);
      // Confirms by running the dialog's callback directly.
      dialog(MessageDialog.class).callback.onAction();
      await(() -> shown().size() == 2);
      // The remaining rows keep their date order.
      assertEquals(List.of("b_song.mp3", "a_song.mp3"), shown());
      assertFalse(new File(folder, "c_song.mp3").exists());
      assertEquals(null, stored("c_song.mp3"));
      assertTrue(new File(folder, "a_song.mp3").exists());
   }

   @Test
   public void selectedAudiosAreSharedAndDeletedTogether() throws Exception {
      shadowOf(activity).clickMenuItem(2131361864);
      shadowOf(activity).clickMenuItem(2131361895);
      // The same item, clicked with no row picked, only raises a toast; with two rows picked it
      // starts the chooser below.
      assertEquals(activity.getString(2132017368), ShadowToast.getTextOfLatestToast());
      shown();
      // Rows 0 and 2 in date order are b_song and a_song.
      row(0).rootLayout.performClick();
      row(2).rootLayout.performClick();
      idle();
      // The action bar title begins with the number of picked rows.
      assertTrue(String.valueOf(activity.getSupportActionBar().getTitle()).startsWith("2 "));
      shadowOf(activity).clickMenuItem(2131361895);
      Intent chooser = shadowOf(activity).getNextStartedActivity();
      // The chooser wraps the actual send intent.
      Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
      List<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
      assertEquals(2, uris.size());
      for (Uri uri : uris) {
         // Each stream goes through the app's FileProvider authority and yields at least one byte
         // when read.
         assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
         assertTrue(activity.getContentResolver().openInputStream(uri).read() >= 0);
      }
      // The selection is set up again on the same two rows before deleting them.
      shadowOf(activity).clickMenuItem(2131361864);
      shown();
      row(0).rootLayout.performClick();
      row(2).rootLayout.performClick();
      shadowOf(activity).clickMenuItem(2131361860);
      dialog(MessageDialog.class).callback.onAction();
      await(() -> shown().size() == 1);
      // Only the unpicked c_song is left, and both picked files and their rows are gone.
      assertEquals(List.of("c_song.mp3"), shown());
      assertFalse(new File(folder, "b_song.mp3").exists());
      assertFalse(new File(folder, "a_song.mp3").exists());
      assertEquals(null, stored("a_song.mp3"));
   }

   @Test
   public void shareAndOpenWithOfferTheFileThroughTheProvider() {
      // Row 2 is a_song; this popup entry starts a chooser wrapping a SEND of its file.
      popup(2, R.id.popup_play);
      Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals(Intent.ACTION_SEND, send.getAction());
      assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("a_song.mp3"));
      popup(2, R.id.fourth_label);
      Intent view = shadowOf(activity).getNextStartedActivity();
      // The view intent is accepted either wrapped in a chooser or bare.
      view = view.hasExtra(Intent.EXTRA_INTENT) ? view.getParcelableExtra(Intent.EXTRA_INTENT) : view;
      assertEquals(Intent.ACTION_VIEW, view.getAction());
      assertEquals("audio/*", view.getType());
      assertTrue(view.getData().getPath().endsWith("a_song.mp3"));
   }

   @Test
   public void ringtoneAsksForWriteSettingsThenSetsTheAudio() throws Exception {
      AppOpsManager ops = activity.getSystemService(AppOpsManager.class);
      // WRITE_SETTINGS is refused first, so the ringtone action shows the permission dialog.
      shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
      popup(0, R.id.popup_ringtone);
      dialog(PermissionDialog.class);
      // Then allowed, for the second attempt.
      shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
      // a fourth audio that the media scanner has seen
      ContentValues scanned = new ContentValues();
      scanned.put(MediaStore.MediaColumns.RELATIVE_PATH, Directories.PUBLIC_DIRECTORY + "/");
      scanned.put(MediaStore.MediaColumns.DISPLAY_NAME, "d_song.mp3");
      // The media store assigns a file path for the inserted row; add creates an audio with that
      // file name in the output folder, so the app's file matches the media row.
      Uri known = activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, scanned);
      try (Cursor row = activity.getContentResolver().query(known, new String[]{"_data"}, null, null, null)) {
         row.moveToFirst();
         // A date of 9,000,000,000 is the newest, which puts this audio at row 0.
         add(new File(row.getString(0)).getName().replace(".mp3", ""), 1, 128, 9_000_000_000L);
      }
      await(() -> fragment.audioAdapter.getItemCount() == 4);
      popup(0, R.id.popup_ringtone);
      await(() -> RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE) != null);
      Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);
      // The ringtone is the media store's Uri for that row, not a file Uri.
      assertEquals(known, ringtone);
      // The task that set it goes on to notify the settings' observers and post its end; the test
      // ends once it has returned.
      await(() -> ((ThreadPoolExecutor) BaseViewModel.executor).getActiveCount() == 0);
   }

   @Test
   public void infoShowsTheAudiosFields() {
      // Row 1 is c_song in date order.
      popup(1, R.id.popup_info);
      DetailsBinding info = (DetailsBinding) dialog(AudioInfoDialog.class).binding;
      // The item behind the same row, whose fields the dialog must show.
      AudioConvert audio = (AudioConvert) fragment.audioAdapter.getItem(1);
      assertEquals(b_2.D(audio.size), String.valueOf(info.sizeView.getText()));
      // zipView shows the file's full path.
      assertEquals(audio.path, String.valueOf(info.zipView.getText()));
      assertEquals("MP3", String.valueOf(info.formatView.getText()));
   }

   @Test
   public void playRunsTheAudioInThePlayer() throws Exception {
      // the host's MP3 decoder: Robolectric's MediaCodec, passing the frames through
      MediaFormat mp3 = new MediaFormat();
      mp3.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_MPEG);
      ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("host.mp3.decoder").setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(mp3).build()).build());
      // 8192-byte buffers, and the codec copies each input to its output unchanged.
      ShadowMediaCodec.addDecoder("host.mp3.decoder", new ShadowMediaCodec.CodecConfig(8192, 8192, (in, out) -> out.put(in)));
      // Row 2 is a_song, the two-second audio.
      popup(2, R.id.icon_view_058);
      PlayerFragment player = dialog(PlayerFragment.class);
      SeekBarItemBinding screen = (SeekBarItemBinding) player.binding;
      assertEquals("a_song.mp3", String.valueOf(screen.valueView.getText()));
      // The seek bar's maximum is the duration in ms: 2000 for two seconds.
      assertEquals(2000, screen.seekBar.getMax());
      screen.iconView.performClick();
      idle();
      ExoPlayer exo = (ExoPlayer) player.playbackHelper.d;
      assertTrue(exo.getPlayWhenReady());
      // The player was given a file Uri for that audio, not a provider Uri.
      assertEquals(Uri.fromFile(new File(folder, "a_song.mp3")), exo.getCurrentMediaItem().localConfiguration.uri);
      // Up to 300 rounds of a 10 ms sleep and 20 ms of looper time, until playback passes 500 ms.
      for (int i = 0; i < 300 && exo.getCurrentPosition() < 500; i++) {
         Thread.sleep(10);
         shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
      }
      assertTrue(exo.getCurrentPosition() >= 500);
      // Played to its end, the audio rests paused; the test ends there, not while it still plays.
      PreviewVideoTest.play(() -> !exo.getPlayWhenReady() && exo.getPlaybackState() == Player.STATE_READY);
   }
}
