/*
 * Robolectric tests that drive the single-video convert screen end to end. Each test stores a real
 * ffmpeg-made video as a VideoLocal row and opens the screen with that row's id, the way the
 * picker does. Helpers then work the tag dialog, the volume dialog and the convert button. The
 * tests check the written file with ffprobe and ffmpeg, the AudioConvert rows, and which screen
 * ends up on top. Every helper reads the activity, screen and binding fields, so openScreen must
 * run first in each test.
 */
package app.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.ConvertToAudioActivity;
import com.daltano.mp3videoconverter.videotomp3converter.ui.dialog.DialogConverting;
import com.daltano.mp3videoconverter.videotomp3converter.ui.dialog.DialogSettingTag;
import com.daltano.mp3videoconverter.videotomp3converter.ui.dialog.DialogVolumeControl;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudioSavedFragment;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.ConvertSingleFragment;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.SelectVideoFragment;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.convert.ConversionState;
import app.ui.binding.EditorBaseBinding;
import app.ui.binding.EditorBinding2;
import app.ui.binding.PlayerControlsBaseBinding;
import app.ui.binding.ProgressBinding;
import binding.SliderBaseBinding;

@RunWith(RobolectricTestRunner.class)
public class ConvertSingleTest {
   ConvertToAudioActivity activity;
   ConvertSingleFragment screen;
   EditorBaseBinding view;

   /** Opens the convert screen for the video as the picker does, and waits for the probe's settings. */
   void openScreen(File video, long durationMs) throws Exception {
      // Jobs.open builds and sets up the activity, then idles the main looper so its start-up work
      // has run.
      activity = Jobs.open();
      Bundle args = new Bundle();
      // store inserts the row with mediaStoreId 7 and returns that same id, so the "videoID"
      // argument names the row just written.
      args.putLong("videoID", Jobs.store(activity, video, 7, durationMs));
      Jobs.navigate(activity, R.id.action_selectVideoFragment_to_convertSingleFragment, args);
      // Jobs.current returns the last fragment in the nav host's child manager, which after
      // navigation is the screen just shown.
      screen = (ConvertSingleFragment) Jobs.current(activity);
      view = (EditorBaseBinding) screen.binding;
      // The convert button turns enabled only once the video's settings have loaded. Jobs.await
      // idles and sleeps 20 ms per round, for up to 2000 rounds.
      Jobs.await(() -> view.buttonOne.isEnabled());
   }

   void setTags(String title, String genre, String track) {
      view.buttonTwo.performClick();
      Jobs.idle();
      DialogSettingTag tags = (DialogSettingTag) Jobs.current(activity);
      tags.nameEdit.setText(title);
      // the boxes hinted Genre and Track
      ((EditorBinding2) tags.binding).noteInput.setText(genre);
      ((EditorBinding2) tags.binding).phoneInput.setText(track);
      // performClick works on a view that was never laid out, so a positive width is what shows
      // the button is really displayed.
      assertTrue(((EditorBinding2) tags.binding).secondaryButton.getWidth() > 0);
      ((EditorBinding2) tags.binding).secondaryButton.performClick();
      Jobs.idle();
   }

   void setVolume(float volume) {
      assertTrue(view.buttonThree.getWidth() > 0);
      view.buttonThree.performClick();
      Jobs.idle();
      SliderBaseBinding sliders = (SliderBaseBinding) ((DialogVolumeControl) Jobs.current(activity)).binding;
      sliders.volumeSlider.setValue(volume);
      // The label rounds the slider value to a percent, for example 0.5f gives Math.round(50.0),
      // which is "50%".
      assertEquals(Math.round(volume * 100) + "%", sliders.volumeText.getText().toString());
      assertTrue(sliders.secondaryButton.getWidth() > 0);
      sliders.secondaryButton.performClick();
      Jobs.idle();
   }

   /** Clicks convert; the refusal's message is the snackbar's text, or null when the conversion started. */
   String convert() {
      view.buttonOne.performClick();
      Jobs.idle();
      // A converting dialog on top means the job started. Any other top fragment means a refusal,
      // whose snackbar text is returned, or null if no snackbar is showing.
      return Jobs.current(activity) instanceof DialogConverting ? null : Jobs.snackbar(activity);
   }

   @Test
   public void convertsOneVideoWithTheChosenFormatBitrateAndVolume() throws Exception {
      openScreen(Jobs.video("clip.mp4", 2), 2000);
      // The name field starts as the video's file name without its extension, so "clip.mp4" shows
      // as "clip".
      assertEquals("clip", view.inputField.getText().toString());
      setTags("Morning", "Jazz", "7");
      setVolume(0.5f);
      Jobs.pick(view.buttonSix, "OGG");
      // Tags are written for MP3 only.
      assertEquals(View.GONE, view.buttonTwo.getVisibility());
      Jobs.pick(view.buttonFour, "192kbs (CBR)");
      view.inputField.setText("song");
      // output registers the path with the player shadow at 2000 ms, so the saved screen can open
      // the result. The unknown-output test leaves this step out on purpose.
      File out = Jobs.output("song.ogg");

      assertEquals(null, convert());
      Jobs.await(() -> Jobs.current(activity) instanceof AudioSavedFragment);
      // With csv=p=0, ffprobe prints the stream's codec name and bit rate joined by a comma.
      assertEquals("vorbis,192000", Jobs.probe(out, "stream=codec_name,bit_rate"));
      // The source's sine peaks at -14.6 dB; half the volume is 6 dB less.
      assertEquals(-20.6, Jobs.maxVolume(out), 0.5);
      // The tags set before switching to OGG do not reach this row: its title is stored as
      // "<unknown>", and its size is the file's length.
      assertEquals(List.of(out.getAbsolutePath() + "|OGG|<unknown>|192000|" + out.length()),
         Jobs.rows(activity, "select path || '|' || fileStyle || '|' || title || '|' || bitrate || '|' || size from AudioConvert"));
      AudioSavedFragment saved = (AudioSavedFragment) Jobs.current(activity);
      assertEquals("song.ogg", ((PlayerControlsBaseBinding) saved.binding).durationText.getText().toString());
      assertEquals(out.getAbsolutePath(), saved.currentPath);
      // Back leaves the result for the picker.
      activity.onBackPressed();
      Jobs.idle();
      assertTrue(Jobs.current(activity) instanceof SelectVideoFragment);
   }

   @Test
   public void theConvertClickRefusesABadNameAnExistingOutputAndNoVolume() throws Exception {
      openScreen(Jobs.video("clip.mp4", 2), 2000);
      view.inputField.setText("  ");
      // The refusals are checked one at a time, in order: a blank name, a forbidden character,
      // zero volume, and then an existing file.
      assertEquals(activity.getString(R.string.error_valid_file_name), convert());
      view.inputField.setText("a:b");
      assertEquals(activity.getString(R.string.error_file_space_name) + " *\\/\":?<>|", convert());
      view.inputField.setText("song");
      setVolume(0f);
      assertEquals(activity.getString(R.string.msg_speed_can_not_zero), convert());
      // None of the refusals so far has left a file in the output folder.
      assertEquals(0, Jobs.out().list().length);
      // Creating song.mp3 makes the next attempt, in the default MP3 format, collide with an
      // existing output.
      assertTrue(new File(Jobs.out(), "song.mp3").createNewFile());
      setVolume(1f);
      assertEquals(activity.getString(R.string.error_longer_file_name), convert());
      // No refused attempt stored a row.
      assertEquals(List.of(), Jobs.rows(activity, "select path from AudioConvert"));
   }

   @Test
   public void tagsGoIntoAnMp3AndItsRow() throws Exception {
      openScreen(Jobs.video("clip.mp4", 2), 2000);
      setTags("Morning", "Jazz", "7");
      File out = Jobs.output("clip.mp3");
      assertEquals(null, convert());
      Jobs.await(() -> Jobs.current(activity) instanceof AudioSavedFragment);
      // The title, genre and track typed into the dialog are read back from the MP3's own tags.
      assertEquals("Jazz,Morning,7", Jobs.probe(out, "format_tags=genre,title,track"));
      assertEquals(List.of("Morning|Jazz"), Jobs.rows(activity, "select title || '|' || genre from AudioConvert"));
   }

   @Test
   public void cancellingMidwayLeavesNoFileAndNoItemConverting() throws Exception {
      // A 300-second source is long enough that the cancel click lands while ffmpeg is still
      // writing.
      openScreen(Jobs.video("long.mp4", 300), 300000);
      File out = Jobs.output("long.mp3");
      assertEquals(null, convert());
      DialogConverting dialog = (DialogConverting) Jobs.current(activity);
      // A positive progress value shows ffmpeg has begun, and the next assert checks that the
      // partial file exists.
      Jobs.await(() -> (int) screen.conversionViewModel.fileStore.progress.get() > 0);
      assertTrue(out.exists());
      ((ProgressBinding) dialog.binding).percentView.performClick();
      Jobs.idle();
      assertFalse(out.exists());
      assertEquals(ConversionState.FAIL, screen.conversionViewModel.fileStore.state.get());
      assertTrue(Jobs.current(activity) instanceof ConvertSingleFragment);
      assertEquals(List.of(), Jobs.rows(activity, "select path from AudioConvert"));
   }

   @Test
   public void anOutputThePlayerCannotOpenFailsWithTheMessageAndIsRemoved() throws Exception {
      openScreen(Jobs.video("clip.mp4", 2), 2000);
      // clip.mp3 is not made known to the host's player.
      assertEquals(null, convert());
      // There is no converting result to wait for here, so the test waits until a snackbar
      // appears.
      Jobs.await(() -> Jobs.snackbar(activity) != null);
      assertEquals(activity.getString(R.string.msg_unable_convert), Jobs.snackbar(activity));
      assertEquals(ConversionState.FAIL, screen.conversionViewModel.fileStore.state.get());
      assertFalse(new File(Jobs.out(), "clip.mp3").exists());
      assertTrue(Jobs.current(activity) instanceof ConvertSingleFragment);
      assertEquals(List.of(), Jobs.rows(activity, "select path from AudioConvert"));
   }

   @Test
   public void theSampleRatesOfferedFollowTheBitrateAndComeBack() throws Exception {
      openScreen(Jobs.video("clip.mp4", 2), 2000);
      Jobs.pick(view.buttonSix, "AAC");
      Jobs.pick(view.buttonFour, "32kbs (CBR)");
      // With AAC at 32 kbps, nine sample rates are offered. Going back to 128 kbps offers twelve
      // again.
      assertEquals(9, Jobs.menu(view.submitButton).getCount());
      Jobs.pick(view.buttonFour, "128kbs (CBR)");
      assertEquals(12, Jobs.menu(view.submitButton).getCount());
   }
}
