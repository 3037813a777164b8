/*
 * Tests for cutting a converted audio file. Each test stores one AudioConvert row for a real
 * ffmpeg-made MP3 and opens the list screen, then opens the cutter through that row's popup menu.
 * It drags the waveform markers with synthetic touch events and saves through the cut dialog. The
 * results are checked with ffprobe durations and channels, the stored rows, toasts, and which
 * files exist. openCutter fills the cutter and chart fields that the other helpers read.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.PopupWindow;

import androidx.media3.exoplayer.ExoPlayer;

import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.MyConvertAudiosActivity;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudioChartFragment;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudiosFragment;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.CutAudioFragment;
import com.semantive.waveformandroid.waveform.view.MarkerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import app.ui.binding.CutAudioBaseBinding;
import binding.CutAudioDialogBinding;
import app.ui.binding.WaveformBaseBinding;
import model.AudioConvert;

@RunWith(RobolectricTestRunner.class)
public class CutAudioTest {
   CutAudioFragment cutter;
   AudioChartFragment chart;

   /** Opens the list with one converted 4-second MP3 and, through its row's menu, the cutter. */
   void openCutter(File mp3, String channel) throws Exception {
      JobFiles.insertRow(mp3, 4000, channel);
      // The player shadow reports 4000 ms for this path, with a 50 ms preparation delay.
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()), new ShadowMediaPlayer.MediaInfo(4000, 50));
      MyConvertAudiosActivity activity = Robolectric.buildActivity(MyConvertAudiosActivity.class).setup().get();
      AudiosFragment list = (AudiosFragment) activity.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
      JobFiles.await(() -> list.audioAdapter.getItemCount() == 1);
      // The row's click (the list has no layout manager yet, so no row view is laid out).
      list.audioAdapter.showPopup(list.requireView(), (AudioConvert) list.audioAdapter.asyncDiffer.getCurrentList().get(0));
      // The popup shown last is the row's menu, opened just above.
      PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
      menu.getContentView().findViewById(R.id.popup_cut).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      cutter = (CutAudioFragment) activity.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
      // The cutter's first child fragment is the waveform chart.
      chart = (AudioChartFragment) cutter.getChildFragmentManager().getFragments().get(0);
      // The wait ends once the waveform's first o entry is positive and the view model's duration
      // equals the 4000 ms registered above.
      JobFiles.await(() -> ((WaveformBaseBinding) chart.binding).waveform.o[0] > 0 && Integer.valueOf(4000).equals(cutter.viewModel.durationLive.getValue()));
   }

   /** Drags the marker by touch until it stands at the given time. */
   void drag(MarkerView marker, int ms) {
      WaveformBaseBinding chartViews = (WaveformBaseBinding) chart.binding;
      // The drag starts from the marker's current place, taken from the chart's selection start or
      // end.
      int from = marker == chartViews.startMarker ? chart.selectionStart : chart.selectionEnd;
      // The move distance is c's result for the target time minus that current place.
      float to = chartViews.waveform.c(ms) - from;
      long now = SystemClock.uptimeMillis();
      // Down, move and up with the same time stamp make a single drag of length to.
      marker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
      marker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, to, 0, 0));
      marker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, to, 0, 0));
      shadowOf(Looper.getMainLooper()).idle();
   }

   /** Saves under the name through the save dialog; returns the dialog. */
   CutAudioDialog save(String name) {
      ((CutAudioBaseBinding) cutter.binding).saveButton.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // The dialog is found among the cutter's child fragments by its type.
      CutAudioDialog dialog = (CutAudioDialog) cutter.getChildFragmentManager().getFragments().stream()
            .filter(f -> f instanceof CutAudioDialog).findFirst().get();
      CutAudioDialogBinding form = (CutAudioDialogBinding) dialog.binding;
      form.nameInput.setText(name);
      // A positive width shows the save button is really displayed before the click.
      assertTrue(form.saveButton.getWidth() > 0);
      form.saveButton.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      return dialog;
   }

   static double seconds(File file) throws Exception {
      // ffprobe's format duration is in seconds.
      return Double.parseDouble(JobFiles.probe(file, "format=duration"));
   }

   @Test
   public void theRangeBetweenTheMarkersIsKeptOrCutOutAsANewAudio() throws Exception {
      File song = JobFiles.audio("song.mp3", 4);
      openCutter(song, "Stereo");
      WaveformBaseBinding chartViews = (WaveformBaseBinding) chart.binding;
      drag(chartViews.startMarker, 1000);
      drag(chartViews.endMarker, 3000);
      // To the pixel: one pixel of the waveform is one frame of 1024 samples (23 ms).
      assertEquals(1000, (int) cutter.viewModel.startLive.getValue(), 23);
      assertEquals(3000, (int) cutter.viewModel.endLive.getValue(), 23);

      // The preview is asked to play from the start of the range (no decoder is set up for it to render here).
      ((CutAudioBaseBinding) cutter.binding).shareIcon.performClick();
      ExoPlayer preview = (ExoPlayer) cutter.player.d;
      assertTrue(preview.getPlayWhenReady() && ((CutAudioBaseBinding) cutter.binding).shareIcon.isSelected());
      // Playback is asked to start at the cutter's trimStart.
      assertEquals(cutter.trimStart, preview.getCurrentPosition());
      ((CutAudioBaseBinding) cutter.binding).pauseIcon.performClick();

      // An empty name leaves the dialog's save button dimmed, with alpha below 1.
      assertTrue(save("").binding.saveButton.getAlpha() < 1);
      File kept = new File(song.getParentFile(), "kept.mp3");
      save("kept");
      JobFiles.await(() -> JobFiles.rows("select path from AudioConvert where title = 'kept'").size() == 1);
      // The range from 1000 to 3000 ms keeps 2 s, with 0.15 s of slack for frame edges.
      assertEquals(2.0, seconds(kept), 0.15);
      assertEquals(2000, Integer.parseInt(JobFiles.rows("select duration from AudioConvert where title = 'kept'").get(0)), 50);

      assertTrue(((CutAudioBaseBinding) cutter.binding).nextButton.getWidth() > 0);
      ((CutAudioBaseBinding) cutter.binding).nextButton.performClick();
      File rest = new File(song.getParentFile(), "rest.mp3");
      save("rest");
      JobFiles.await(() -> JobFiles.rows("select path from AudioConvert where title = 'rest'").size() == 1);
      assertEquals(2.0, seconds(rest), 0.15);
      // Saving "rest" leaves the row for "kept" pointing at its own file.
      assertEquals(kept.getPath(), JobFiles.rows("select path from AudioConvert where title = 'kept'").get(0));
      // The earlier empty-name save wrote no file.
      assertFalse(new File(song.getParentFile(), ".mp3").exists());
   }

   @Test
   public void aMonoAudioIsCutToMonoWhileATakenOrBadNameOrAFailedCutLeavesNothing() throws Exception {
      File voice = JobFiles.audio("voice.mp3", 4);
      // -ac 1 down-mixes the copy to a single channel.
      JobFiles.run("ffmpeg", "-y", "-v", "error", "-i", voice.getPath(), "-ac", "1", new File(voice.getParentFile(), "mono.mp3").getPath());
      File mono = new File(voice.getParentFile(), "mono.mp3");
      openCutter(mono, "Mono");
      CutAudioDialogBinding form = (CutAudioDialogBinding) save("voice").binding;
      // "voice" is refused because voice.mp3 already exists in that folder.
      assertEquals(cutter.getString(R.string.error_this_file_name_has_already_been_used), String.valueOf(form.nameLayout.getError()));
      form.nameInput.setText("a?b");
      form.saveButton.performClick();
      assertTrue(String.valueOf(form.nameLayout.getError()).startsWith(cutter.getString(R.string.message_file_name)));
      form.nameInput.setText("short");
      form.saveButton.performClick();
      File cut = new File(voice.getParentFile(), "short.mp3");
      JobFiles.await(() -> JobFiles.rows("select channel from AudioConvert where title = 'short'").size() == 1);
      // The cut of the mono source keeps one channel.
      assertEquals("1", JobFiles.probe(cut, "stream=channels"));

      // An empty range (both markers at one place) makes no audio either.
      drag(((WaveformBaseBinding) chart.binding).endMarker, (int) cutter.viewModel.startLive.getValue());
      save("empty");
      JobFiles.await(() -> cutter.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
      assertFalse(new File(voice.getParentFile(), "empty.mp3").exists());
      // Resetting the toasts keeps the next wait from matching this error toast.
      ShadowToast.reset();

      // Deleting the source makes the next cut fail.
      assertTrue(mono.delete());
      save("lost");
      JobFiles.await(() -> cutter.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
      assertFalse(new File(voice.getParentFile(), "lost.mp3").exists());
      assertTrue(JobFiles.rows("select id from AudioConvert where title = 'lost'").isEmpty());
   }
}
