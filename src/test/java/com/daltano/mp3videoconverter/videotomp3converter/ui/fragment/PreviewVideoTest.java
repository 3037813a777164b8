/*
 * Robolectric tests that drive the video preview, the failure path for an unplayable file, and the
 * trim-and-convert screen end to end. Each test starts from the picker activity that addDecoders
 * opens after it registers fake decoders for the test clips' tracks. The tests then click the real
 * views and wait with play(), which pumps the player's background loopers and the main clock
 * together until a condition holds. The ExoPlayer inside each screen is reached directly, so tests
 * can check its position and state against what the views show.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Rect;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.core.widget.NestedScrollView;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.daltano.mp3videoconverter.videotomp3converter.MyApplication;
import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.ConvertToAudioActivity;
import com.daltano.mp3videoconverter.videotomp3converter.ui.custom.CrystalSeekbarTest;
import com.daltano.mp3videoconverter.videotomp3converter.di.AppDatabase;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.converter.ui.ActionSelectVideoToPreviewVideo;
import app.convert.MediaLibraryScannerTest;
import app.converter.ui.SelectVideoFragment2;
import constants.Directories;
import app.dialogs.MessageDialog;
import app.ui.binding.EditorBaseBinding;
import app.ui.binding.InputFormExtraBindingBase;
import app.ui.binding.PlayerBindingBase;
import app.ui.binding.SingleConversionBindingBase;
import app.ui.binding.TabbedPagerBinding;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.media3.")
public class PreviewVideoTest {
   /**
    * Picker activity opened fresh before every test; all navigation and fragment lookups go
    * through its nav host.
    */
   ConvertToAudioActivity activity;

   /** The host's part: decoders for the test video's tracks (samples pass through unchanged). */
   @Before
   public void addDecoders() throws Exception {
      // Decoder lists can be cached from an earlier test, so the cache is cleared first; otherwise
      // the codecs registered below might not be seen.
      MediaCodecUtil.clearDecoderInfoCache();
      String[][] codecs = {{"video/avc", "test.h264"}, {"audio/mp4a-latm", "test.aac"}};
      for (String[] codec : codecs) {
         MediaFormat format = new MediaFormat();
         format.setString(MediaFormat.KEY_MIME, codec[0]);
         // Only the video decoder gets a colour format (YUV420 flexible); the audio decoder passes
         // null there.
         ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(codec[1]).setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
               .setMediaFormat(format).setIsEncoder(false).setColorFormats(codec[0].startsWith("video") ? new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible} : null).build()).build());
         // 2 << 20 is 2,097,152 bytes, used for both the input and output buffer sizes.
         ShadowMediaCodec.addDecoder(codec[1], new ShadowMediaCodec.CodecConfig(2 << 20, 2 << 20, (in, out) -> out.put(in)));
      }
      activity = VideoPickerTest.openPicker();
   }

   /** Runs the player's threads and the main looper's clock in 10 ms steps until the check holds. */
   static void play(BooleanSupplier check) throws InterruptedException {
      // At most 1500 rounds of 10 ms each, so a check gets up to 15 s of simulated main-looper
      // time before the test fails.
      for (int i = 0; i < 1500; i++) {
         for (Looper looper : ShadowLooper.getAllLoopers()) {
            // The main looper is skipped here because it is advanced by time below, and loopers
            // whose threads have died are skipped.
            if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
               try {
                  // A looper that is shutting down can throw while being idled; that exception is
                  // ignored so the wait goes on.
                  shadowOf(looper).idle();
               } catch (RuntimeException quitting) {
               }
            }
         }
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
         if (check.getAsBoolean()) {
            return;
         }
         // The short real sleep gives the player's real threads time to run between rounds.
         Thread.sleep(1);
      }
      throw new AssertionError("timed out");
   }

   /**
    * Returns the fragment the nav host currently shows, cast to the preview screen; it is only
    * valid while the preview is the destination.
    */
   PreviewVideoFragment preview() {
      return (PreviewVideoFragment) activity.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
   }

   @Test
   public void aPreviewPlaysPausesSeeksSkipsAndRewindsAtTheEnd() throws Exception {
      SelectVideoFragment2 all = VideoPickerTest.grantAndScan(VideoPickerTest.picker(activity));
      VideoPickerTest.row(((InputFormExtraBindingBase) all.binding).listView, "beach.mp4").iconView.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // Clicking the row's icon must navigate to the preview destination.
      assertEquals(R.id.previewVideoFragment, activity.getNavHostFragment().getNavController().getCurrentDestination().getId());
      PreviewVideoFragment preview = preview();
      PlayerBindingBase screen = (PlayerBindingBase) preview.binding;
      ExoPlayer player = (ExoPlayer) preview.player.d;
      List<Integer> states = new ArrayList<>();
      player.addListener(new Player.Listener() {
         @Override public void onPlaybackStateChanged(int state) { states.add(state); }
      });
      assertEquals("beach", String.valueOf(activity.getSupportActionBar().getTitle()));

      // It plays: the ready screen shows the length, and the seek bar follows the position.
      play(() -> screen.seekBar.getProgress() > 300);
      assertEquals(View.GONE, screen.iconView.getVisibility());
      // The clip is about two seconds long, so the duration label reads 00:02.
      assertEquals("00:02", screen.durationText.getText().toString());
      // While playing, the play/pause button is selected; one click pauses and clears that state.
      assertTrue(screen.rotateButton.isSelected());
      screen.rotateButton.performClick();
      play(() -> !player.isPlaying());
      assertFalse(screen.rotateButton.isSelected());

      // The seek bar drag seeks; a skip back stops at the start.
      SeekBar.OnSeekBarChangeListener drag = shadowOf(screen.seekBar).getOnSeekBarChangeListener();
      // The listener is called by hand in start, change, stop order. The bar's progress is in
      // milliseconds, so 1500 is a seek to 1.5 s, and the check allows 50 ms either way.
      drag.onStartTrackingTouch(screen.seekBar);
      screen.seekBar.setProgress(1500);
      drag.onStopTrackingTouch(screen.seekBar);
      play(() -> Math.abs(player.getCurrentPosition() - 1500) < 50);
      // A seek made while paused must not start playback.
      assertFalse(player.isPlaying());
      screen.pauseButton.performClick();
      play(() -> player.getCurrentPosition() < 50);

      // Played to the end it rewinds and pauses; a skip forward past the end does the same.
      screen.rotateButton.performClick();
      // The player must first report ENDED, then be back in READY with playWhenReady off. This
      // means it rewound and paused rather than stopping at the end.
      play(() -> states.contains(Player.STATE_ENDED) && !player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY);
      // A delta of 1 accepts positions from 0 to 2 ms.
      assertEquals(1, player.getCurrentPosition(), 1);
      assertTrue(screen.seekBar.getProgress() <= 1);
      states.clear();
      screen.rotateButton.performClick();
      play(player::isPlaying);
      screen.nextButton.performClick();
      // The jump forward lands on the duration right away, within 5 ms, before any looper runs.
      assertEquals(player.getDuration(), player.getCurrentPosition(), 5);
      play(() -> states.contains(Player.STATE_ENDED) && !player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY);
      assertEquals(1, player.getCurrentPosition(), 1);
   }

   @Test
   public void aFileThatCannotPlayIsRecordedShowsTheErrorAndGoesBackToTheList() throws Exception {
      SelectVideoFragment picker = VideoPickerTest.picker(activity);
      VideoPickerTest.grantAndScan(picker);
      // A file holding plain text in place of video data, so the player must fail on it.
      File junk = new File(android.os.Environment.getExternalStorageDirectory(), "Movies/junk.mp4");
      Files.writeString(junk.toPath(), "not a video");
      // The 77 passed here is the media store id that the error row is checked against below.
      picker.navigateTo(new ActionSelectVideoToPreviewVideo(junk.getPath(), "junk", 77L));
      // The failure shows a MessageDialog, found by its class-name tag in the preview's parent
      // fragment manager.
      play(() -> preview().getParentFragmentManager().findFragmentByTag(MessageDialog.class.getName()) != null);
      MessageDialog dialog = (MessageDialog) preview().getParentFragmentManager().findFragmentByTag(MessageDialog.class.getName());
      AppDatabase db = ((app.database.dao.MediaDao) ((MyApplication) activity.getApplication()).appComponent.dao).database;
      play(() -> {
         // The error must be stored in VideoError for id 77 with a positive errorCode; the wait
         // repeats until the write lands.
         try (Cursor c = db.getOpenHelper().getReadableDatabase().query("select errorCode from VideoError where mediaStoreId = 77")) {
            return c.moveToFirst() && c.getInt(0) > 0;
         }
      });
      // Confirming the dialog must take the app back to the picker.
      dialog.callback.onAction();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(R.id.selectVideoFragment, activity.getNavHostFragment().getNavController().getCurrentDestination().getId());
      // The picker's recreated view shows its two pages again.
      assertEquals(2, picker.getChildFragmentManager().getFragments().size());
      // "f0" is the tag ViewPager2's FragmentStateAdapter gives the first page.
      SelectVideoFragment2 all = (SelectVideoFragment2) picker.getChildFragmentManager().findFragmentByTag("f0");
      // The list must fill again with three entries once the recreated page rescans.
      VideoPickerTest.waitFor(() -> VideoPickerTest.names(((InputFormExtraBindingBase) all.binding).listView).size() == 3);
   }

   @Test
   public void aPreviewWithAnEmptyPathOrTitleLeavesAtOnce() {
      SelectVideoFragment picker = VideoPickerTest.picker(activity);
      // Two cases, an empty path and an empty title; each one must leave the picker as the current
      // destination after one idle.
      for (String[] args : new String[][]{{"", "clip"}, {"/sdcard/clip.mp4", ""}}) {
         picker.navigateTo(new ActionSelectVideoToPreviewVideo(args[0], args[1], 1L));
         shadowOf(Looper.getMainLooper()).idle();
         assertEquals(R.id.selectVideoFragment, activity.getNavHostFragment().getNavController().getCurrentDestination().getId());
      }
   }

   /** Drags a finger along a Crystal bar from one share of its track to another (the track runs a thumb's radius in from each end). */
   static void drag(View bar, double from, double to) {
      // Ten density-scaled pixels; at xhdpi, density 2, that is 20 px.
      float radius = 10 * bar.getResources().getDisplayMetrics().density;
      // For a bar 640 px wide at density 2, share 0.5 maps to 20 + 0.5 × 600 = 320 px, and share 1
      // maps to 620 px.
      float start = (float) (radius + from * (bar.getWidth() - 2 * radius)), end = (float) (radius + to * (bar.getWidth() - 2 * radius));
      CrystalSeekbarTest.drag(bar, start, end, end);
   }

   @Test
   @Config(qualifiers = "w360dp-h640dp-xhdpi")
   public void theConvertScreenTrimsTheVideoInItsPlayerAndConvertsThatPart() throws Exception {
      // alpha.mp4 made 12 s long
      VideoPickerTest.makeClip(new File(android.os.Environment.getExternalStorageDirectory(), "Movies/alpha.mp4"), 12);
      SelectVideoFragment picker = VideoPickerTest.picker(activity);
      RecyclerView list = ((InputFormExtraBindingBase) VideoPickerTest.grantAndScan(picker).binding).listView;
      // Clicking the row container selects the clip; the action button then opens the convert
      // screen.
      VideoPickerTest.row(list, "alpha.mp4").container.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      ((TabbedPagerBinding) picker.binding).actionButton.performClick();
      NavController nav = activity.getNavHostFragment().getNavController();
      play(() -> nav.getCurrentDestination().getId() == R.id.convertSingleFragment);
      ConvertSingleFragment convert = (ConvertSingleFragment) activity.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
      // The trimming player is a child fragment hosted in the convert screen's
      // trim_player_container.
      PlayVideoFragment trim = (PlayVideoFragment) convert.getChildFragmentManager().findFragmentById(R.id.trim_player_container);
      SingleConversionBindingBase screen = (SingleConversionBindingBase) trim.binding;
      ExoPlayer player = (ExoPlayer) trim.player.d;
      play(() -> player.getPlaybackState() == Player.STATE_READY);
      screen.rotateButton.performClick();
      play(() -> player.getCurrentPosition() > 300);
      screen.rotateButton.performClick();
      play(() -> !player.isPlaying());
      long at = player.getCurrentPosition();
      screen.backButton.performClick();
      // The back button must return to the start, below both the paused position and 50 ms.
      play(() -> player.getCurrentPosition() < at && player.getCurrentPosition() < 50);

      // On a phone the whole player shows, its labels give the range, and the column scrolls on.
      Rect shown = new Rect();
      // The visible rectangle must cover the player's full height, so no part of it is clipped.
      assertTrue(trim.getView().getGlobalVisibleRect(shown) && shown.height() == trim.getView().getHeight());
      for (View row : new View[]{screen.playerView, screen.tvEndCountDownTimerTrimmer, screen.rangeSeekBar, screen.seekBar, screen.rotateButton, screen.stopButton}) {
         assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
      }
      assertEquals("00:00.00", screen.ivStartTimeVideoTrimmer.getText().toString());
      assertEquals("00:12.00", screen.tvEndCountDownTimerTrimmer.getText().toString());

      // The position bar seeks; the range's ends are dragged to 3 s and 8 s.
      drag(screen.seekBar, 0.5, 0.5);
      // Half of a 12 s clip is 6000 ms; 300 ms of slack allows for the drag's pixel rounding.
      play(() -> Math.abs(player.getCurrentPosition() - 6000) < 300);
      // Left end from 0 to 0.25 is 3 s of 12; right end from 1 to 8/12 is 8 s.
      drag(screen.rangeSeekBar, 0, 0.25);
      drag(screen.rangeSeekBar, 1, 8 / 12.0);
      // The end label drops below ten seconds once the right end has moved, for example 00:08.00.
      play(() -> screen.tvEndCountDownTimerTrimmer.getText().toString().startsWith("00:0"));
      ((NestedScrollView) ((ViewGroup) convert.getView()).getChildAt(0)).fullScroll(View.FOCUS_DOWN);
      play(() -> ((EditorBaseBinding) convert.binding).buttonOne.getGlobalVisibleRect(shown));
      File out = new File(android.os.Environment.getExternalStoragePublicDirectory(Directories.PUBLIC_DIRECTORY), "alpha.mp3");
      // The fake media player is told the output lasts 5000 ms, the 3 s to 8 s range, so the
      // saved-audio screen can read its length.
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(out.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
      ((EditorBaseBinding) convert.binding).buttonOne.performClick();
      play(() -> nav.getCurrentDestination().getId() == R.id.audioSavedFragment);
      // The converted file itself is probed and must run 5 s, within 200 ms.
      assertEquals(5000, MediaLibraryScannerTest.VideoProvider.probeMillis(out), 200);
   }
}
