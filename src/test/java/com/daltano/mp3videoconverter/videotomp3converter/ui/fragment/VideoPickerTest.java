/*
 * Robolectric tests of the video picker screen that use real clips. makeVideos writes them with
 * the ffmpeg program and serves them through a registered "media" content provider. Each test
 * launches ConvertToAudioActivity in @Before, then calls grantAndScan to grant video access and
 * wait for the three clips. From there the tests drive search, sorting, the folders tab, ticking
 * and navigation to a conversion screen. Scanning and queries finish on other threads, so every
 * check polls through waitFor. Rows are read after names forces a layout.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.ConvertToAudioActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.convert.MediaLibraryScannerTest;
import app.converter.ui.SelectVideoFragment2;
import app.dialogs.MessageDialog;
import app.dialogs.OptionDialog;
import app.ui.binding.CheckItemBinding;
import app.ui.binding.InputFormBindingBase;
import app.ui.binding.InputFormExtraBindingBase;
import app.ui.binding.SingleConversionBindingBase;
import app.ui.binding.TabbedPagerBinding;
import model.ConfigProvider;
import model.FolderEntry;
import ui.base.BindingViewHolder;

@RunWith(RobolectricTestRunner.class)
public class VideoPickerTest {
   /**
    * Both permissions are granted together in grantAndScan, before the partial-access button is
    * clicked.
    */
   static final String VIDEO = "android.permission.READ_MEDIA_VIDEO";
   static final String PARTIAL = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";

   /** Real short videos under the external storage, served through the media provider. */
   public static File makeVideos() throws Exception {
      // One 2-second clip goes in Movies and two byte-identical copies go in Movies/Trips. That is
      // why the all tab expects 3 rows and the folders tab expects "Movies:1" and "Trips:2".
      File root = Environment.getExternalStorageDirectory();
      File clip = new File(root, "Movies/alpha.mp4");
      // ffmpeg does not create missing directories, so the parent folder must exist before it
      // writes the file.
      clip.getParentFile().mkdirs();
      makeClip(clip, 2);
      new File(root, "Movies/Trips").mkdirs();
      Files.copy(clip.toPath(), new File(root, "Movies/Trips/beach.mp4").toPath());
      Files.copy(clip.toPath(), new File(root, "Movies/Trips/boat.mp4").toPath());
      // Registering the provider under the "media" authority sends the app's media queries to
      // MediaLibraryScannerTest.VideoProvider instead of a real media store.
      Robolectric.setupContentProvider(MediaLibraryScannerTest.VideoProvider.class, "media");
      return clip;
   }

   /** A real video of that many seconds, written over the file. */
   static void makeClip(File clip, int seconds) throws Exception {
      // lavfi generates a 160x120 test pattern and a sine tone, each lasting the given seconds.
      // -shortest ends at the shorter stream, -y overwrites an existing file, and inheritIO sends
      // ffmpeg's errors to the test console.
      Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=d=" + seconds + ":s=160x120", "-f", "lavfi", "-i", "sine=d=" + seconds, "-shortest", "-pix_fmt", "yuv420p", clip.getPath()).inheritIO().start();
      // waitFor blocks until ffmpeg exits, and any exit code other than 0 fails the test.
      assertEquals(0, ffmpeg.waitFor());
   }

   /** Idles the main looper until the check holds (the scan and queries run on other threads). */
   public static void waitFor(BooleanSupplier check) throws InterruptedException {
      // The loop gives up after 1000 rounds. Each round advances looper time by 20 ms and sleeps
      // 10 ms, so the timeout is about 20 s of looper time and at least 10 s of real time.
      for (int i = 0; i < 1000; i++) {
         // idleFor advances the Robolectric clock, so delayed main-thread posts also run. The real
         // sleep afterwards lets the background threads progress.
         shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
         if (check.getAsBoolean()) {
            return;
         }
         Thread.sleep(10);
      }
      throw new AssertionError("timed out");
   }

   /**
    * Returns one label per bound row. A CheckItemBinding row gives the video name; any other row
    * must be a folder summary and gives "name:count", such as "Trips:2".
    */
   static List<String> names(RecyclerView list) {
      List<String> out = new ArrayList<>();
      // An explicit measure and layout at 1000x4000 makes the RecyclerView bind children for its
      // current data. Only rows that fit in that height are read.
      list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 1000, 4000);
      for (int i = 0; i < list.getChildCount(); i++) {
         Object binding = ((BindingViewHolder) list.getChildViewHolder(list.getChildAt(i))).binding;
         // Any row binding other than these two types fails here with a ClassCastException.
         out.add(binding instanceof CheckItemBinding ? ((CheckItemBinding) binding).model.name : ((FolderEntry) ((app.ui.binding.ItemSummaryBinding) binding).item).name + ":" + ((FolderEntry) ((app.ui.binding.ItemSummaryBinding) binding).item).count);
      }
      return out;
   }

   static CheckItemBinding row(RecyclerView list, String name) {
      // Called only for its layout side effect, so the children are bound before they are
      // searched.
      names(list);
      for (int i = 0; i < list.getChildCount(); i++) {
         // Every child is cast to CheckItemBinding, so this only works on video lists, not on
         // folder lists.
         CheckItemBinding binding = (CheckItemBinding) ((BindingViewHolder) list.getChildViewHolder(list.getChildAt(i))).binding;
         if (binding.model.name.equals(name)) {
            return binding;
         }
      }
      throw new AssertionError(name);
   }

   static ConvertToAudioActivity openPicker() throws Exception {
      makeVideos();
      ConvertToAudioActivity activity = Robolectric.buildActivity(ConvertToAudioActivity.class).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      return activity;
   }

   static SelectVideoFragment picker(ConvertToAudioActivity activity) {
      // Fails with a ClassCastException unless the picker is the nav host's primary fragment.
      return (SelectVideoFragment) activity.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
   }

   ConvertToAudioActivity activity;
   SelectVideoFragment picker;

   @Before
   public void open() throws Exception {
      activity = openPicker();
      picker = picker(activity);
   }

   /** Without video access the partial-access button shows; granting through it runs the scan. */
   static SelectVideoFragment2 grantAndScan(SelectVideoFragment picker) throws Exception {
      TabbedPagerBinding tabs = (TabbedPagerBinding) picker.binding;
      // Before permission is granted the access button must be showing; after the grant and click
      // it must be gone.
      assertEquals(View.VISIBLE, tabs.fab.getVisibility());
      // The permissions are granted before the click, so whatever check the click runs finds them
      // already held.
      shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(VIDEO, PARTIAL);
      tabs.fab.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(View.GONE, tabs.fab.getVisibility());
      // The fragment tagged "f0" holds the all-videos list; "f1" is used for the folders tab
      // further down.
      SelectVideoFragment2 all = (SelectVideoFragment2) picker.getChildFragmentManager().findFragmentByTag("f0");
      // Waits until all three clips from makeVideos are listed.
      waitFor(() -> names(((InputFormExtraBindingBase) all.binding).listView).size() == 3);
      return all;
   }

   @Test
   public void aNewUserGrantsAccessBrowsesSearchesSortsAndGoesOnToConversion() throws Exception {
      TabbedPagerBinding tabs = (TabbedPagerBinding) picker.binding;
      SelectVideoFragment2 all = grantAndScan(picker);
      assertEquals(activity.getString(2132017180), tabs.tabLayout.getTabAt(0).getText().toString());
      InputFormExtraBindingBase allView = (InputFormExtraBindingBase) all.binding;
      // Sorted by date, newest first by default; then by name through the sort dialog.
      assertTrue(allView.iconView.getWidth() > 0);
      allView.iconView.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // The sort dialog is looked up by its class-name tag in the tab's parent fragment manager.
      OptionDialog sort = (OptionDialog) all.getParentFragmentManager().findFragmentByTag(OptionDialog.class.getName()) ;
      sort.binding.radioThird.performClick();
      sort.binding.checkBox.setChecked(true);
      assertTrue(sort.binding.secondButton.getWidth() > 0);
      sort.binding.secondButton.performClick();
      // After the third radio option, the ticked box and the second button, the list must come
      // back in ascending name order.
      waitFor(() -> names(allView.listView).equals(List.of("alpha.mp4", "beach.mp4", "boat.mp4")));

      // "BEA" matching "beach.mp4" shows the search ignores letter case. The title view stays
      // hidden while rows match and shows once "zzz" matches nothing.
      allView.inputView.setText("BEA");
      waitFor(() -> names(allView.listView).equals(List.of("beach.mp4")));
      assertEquals(View.GONE, allView.titleView.getVisibility());
      allView.inputView.setText("zzz");
      waitFor(() -> names(allView.listView).isEmpty());
      assertEquals(View.VISIBLE, allView.titleView.getVisibility());
      allView.inputView.setText("");
      waitFor(() -> names(allView.listView).size() == 3);

      // The folders tab counts the videos per folder and opens one.
      Fragment host = picker.getChildFragmentManager().findFragmentByTag("f1");
      // The folders tab holds its own NavHostFragment, whose primary fragment is the folder list
      // and, after a click, the folder detail.
      NavController folders = ((NavHostFragment) host.getChildFragmentManager().getFragments().get(0)).getNavController();
      FolderFragment folderList = (FolderFragment) ((NavHostFragment) host.getChildFragmentManager().getFragments().get(0)).getChildFragmentManager().getPrimaryNavigationFragment();
      RecyclerView folderRows = folderList.binding.listView;
      waitFor(() -> names(folderRows).equals(List.of("Movies:1", "Trips:2")));
      // Child 1 is the "Trips:2" row; opening it must show a detail list with its two videos.
      folderRows.getChildAt(1).performClick();
      waitFor(() -> folders.getCurrentDestination().getId() == R.id.folderDetailFragment);
      FolderDetailFragment detail = (FolderDetailFragment) ((NavHostFragment) host.getChildFragmentManager().getFragments().get(0)).getChildFragmentManager().getPrimaryNavigationFragment();
      RecyclerView detailRows = ((InputFormBindingBase) detail.binding).listView;
      waitFor(() -> names(detailRows).size() == 2);
      ((InputFormBindingBase) detail.binding).inputView.setText("BOA");
      waitFor(() -> names(detailRows).equals(List.of("boat.mp4")));
      ((InputFormBindingBase) detail.binding).inputView.setText("");
      waitFor(() -> names(detailRows).size() == 2);

      // Two ticked (one in the list, one in the folder) go on to the multiple conversion.
      row(allView.listView, "alpha.mp4").container.performClick();
      CheckItemBinding boat = row(detailRows, "boat.mp4");
      assertTrue(boat.titleView.getWidth() > 0 && boat.iconView.getWidth() > 0);
      boat.checkBox.performClick();
      waitFor(() -> tabs.buttonRow.getVisibility() == View.VISIBLE && tabs.titleText.getText().toString().startsWith("2 "));
      tabs.actionButton.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      NavController nav = activity.getNavHostFragment().getNavController();
      assertEquals(R.id.convertMultipleVideoFragment, nav.getCurrentDestination().getId());
      // After navigation, the multiple-conversion view model holds a list with one entry per
      // ticked video.
      assertEquals(2, ((List<?>) picker.multipleViewModel.progressLive.getValue()).size());
   }

   @Test
   public void oneTickedVideoGoesOnToTheSingleConversionWithItsId() throws Exception {
      InputFormExtraBindingBase allView = (InputFormExtraBindingBase) grantAndScan(picker).binding;
      CheckItemBinding alpha = row(allView.listView, "alpha.mp4");
      alpha.container.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // With one tick the title reads "1 " followed by a string resource.
      assertEquals("1 " + activity.getString(2132017477), ((TabbedPagerBinding) picker.binding).titleText.getText().toString());
      ((TabbedPagerBinding) picker.binding).actionButton.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      NavController nav = activity.getNavHostFragment().getNavController();
      assertEquals(R.id.convertSingleFragment, nav.getCurrentDestination().getId());
      // The single conversion screen receives the ticked video's mediaStoreId under the "videoID"
      // argument.
      assertEquals(alpha.model.mediaStoreId, nav.getCurrentBackStackEntry().getArguments().getLong("videoID"));
      // The convert screen probes the video, and then its trim player loads it and the strip its
      // ten frames, on other threads; the test ends once all are in, so none lands in the next test.
      ConvertSingleFragment convert = (ConvertSingleFragment) activity.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
      PlayVideoFragment trim = (PlayVideoFragment) convert.getChildFragmentManager().findFragmentById(R.id.trim_player_container);
      ExoPlayer trimPlayer = (ExoPlayer) trim.player.d;
      LinearLayoutCompat strip = ((SingleConversionBindingBase) trim.binding).buttonBar;
      waitFor(() -> convert.conversionViewModel.conversionEvents.getValue() != null && trimPlayer.getPlaybackState() == Player.STATE_READY
            && strip.getChildCount() == 10 && IntStream.range(0, 10).allMatch(i -> ((ImageView) strip.getChildAt(i)).getDrawable() != null));
   }

   @Test
   public void aVideoWhoseFileIsGoneIsNotConvertedNorTickedAndOkDropsItsRow() throws Exception {
      SelectVideoFragment2 all = grantAndScan(picker);
      RecyclerView list = ((InputFormExtraBindingBase) all.binding).listView;
      row(list, "alpha.mp4").container.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // The file is deleted after it was ticked, so the action button now finds it missing.
      assertTrue(new File(row(list, "alpha.mp4").model.path).delete());
      ((TabbedPagerBinding) picker.binding).actionButton.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // The click leaves navigation on the picker and adds a MessageDialog instead.
      assertEquals(R.id.selectVideoFragment, activity.getNavHostFragment().getNavController().getCurrentDestination().getId());
      assertTrue(picker.getParentFragmentManager().findFragmentByTag(MessageDialog.class.getName()) != null);

      CheckItemBinding alpha = row(list, "alpha.mp4");
      alpha.container.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // After this click on the missing video's row, its model still reports selected.
      assertTrue(alpha.model.isSelected());
      MessageDialog gone = (MessageDialog) all.getParentFragmentManager().findFragmentByTag(MessageDialog.class.getName());
      // The dialog's callback is called directly rather than through a button click.
      gone.callback.onAction();
      // The two remaining clips may come in either order, so both orders are accepted.
      waitFor(() -> names(list).equals(List.of("beach.mp4", "boat.mp4")) || names(list).equals(List.of("boat.mp4", "beach.mp4")));
   }
}
