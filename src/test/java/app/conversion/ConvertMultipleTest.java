/*
 * Runs the multiple-video conversion screen end to end under Robolectric. openScreen builds one
 * MediaInfoBuilder per file and places the list in the activity's
 * MultipleVideoConversionViewModel. Only then does it navigate, so the list is in place when the
 * screen opens. The first test checks that good files are converted and stored while an unreadable
 * one is marked failed without stopping the rest. The second checks that a confirmed Back stops
 * the queue, deletes the half-written output and starts no later item.
 */
package app.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.ConvertToAudioActivity;
import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.MyConvertAudiosActivity;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.ConvertMultipleVideoFragment;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.SelectVideoFragment;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.MultipleVideoConversionViewModel;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.convert.ConversionState;
import app.dialogs.MessageDialog;
import app.ui.binding.ConversionItemBindingImpl;
import app.ui.binding.ListBaseBinding;
import model.ConfigProvider;

@RunWith(RobolectricTestRunner.class)
public class ConvertMultipleTest {
   ConvertToAudioActivity activity;
   ConvertMultipleVideoFragment screen;
   /**
    * The items handed to the screen; the tests read their progress and state after the run.
    */
   List<MediaInfoBuilder> items = new ArrayList<>();

   /** The picker's selection, as SelectVideoObserver hands it on, and the screen it opens. */
   void openScreen(File... videos) {
      activity = Jobs.open();
      for (int i = 0; i < videos.length; i++) {
         // Ids start at 1, and each video gets a duration of 2000 and the file's real length as
         // its size.
         items.add(new MediaInfoBuilder(new ConfigProvider(i + 1, videos[i].getAbsolutePath(), videos[i].getName(), "Movies",
            videos[i].getName(), null, null, null, 0, 2000, 0, videos[i].length())));
      }
      new ViewModelProvider(activity).get(MultipleVideoConversionViewModel.class).progressLive.setValue(items);
      Jobs.navigate(activity, R.id.action_selectVideoFragment_to_convertMultipleVideoFragment, null);
      screen = (ConvertMultipleVideoFragment) Jobs.current(activity);
   }

   @Test
   public void convertsTheSelectedVideosOneAfterAnotherAndMarksTheUnreadableOneFailed() throws Exception {
      // Makes a.mp4 and uses its folder for b.mp4, a text file that no decoder can read.
      File bad = new File(Jobs.video("a.mp4", 2).getParentFile(), "b.mp4");
      Files.writeString(bad.toPath(), "not a video");
      openScreen(new File(bad.getParentFile(), "a.mp4"), bad, Jobs.video("c.mp4", 2));
      File a = Jobs.output("a.mp3");
      File c = Jobs.output("c.mp3");
      ((ListBaseBinding) screen.binding).actionButton.performClick();
      // The screen reaches SUCCESS even though one of its items fails.
      Jobs.await(() -> screen.conversionState == ConversionState.SUCCESS);

      assertEquals("mp3", Jobs.probe(a, "stream=codec_name"));
      assertEquals("mp3", Jobs.probe(c, "stream=codec_name"));
      // The failed item leaves no output file behind.
      assertFalse(new File(Jobs.out(), "b.mp3").exists());
      // Only the two converted files are stored as AudioConvert rows, ordered by path so that a
      // comes before c.
      assertEquals(List.of(a.getAbsolutePath(), c.getAbsolutePath()), Jobs.rows(activity, "select path from AudioConvert order by path"));
      RecyclerView list = ((ListBaseBinding) screen.binding).firstList;
      // Expected icon for each row in list order; the unreadable second item shows the fail icon.
      int[] icons = {R.drawable.ic_done, R.drawable.ic_fail, R.drawable.ic_done};
      for (int i = 0; i < 3; i++) {
         ConversionItemBindingImpl row = DataBindingUtil.getBinding(list.getChildAt(i));
         assertEquals(View.VISIBLE, row.doneIcon.getVisibility());
         assertEquals(icons[i], shadowOf(row.doneIcon.getDrawable()).getCreatedFromResId());
      }
      // Then the converted audios open.
      assertEquals(MyConvertAudiosActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
   }

   @Test
   public void backDuringTheFirstItemStopsTheQueueAndLeavesNoPartialFile() throws Exception {
      openScreen(Jobs.video("long.mp4", 300), Jobs.video("c.mp4", 2));
      // Matches the first item's duration to its long file, as 2000 goes with the 2 used
      // elsewhere.
      items.get(0).source.duration = 300000;
      File partial = Jobs.output("long.mp3");
      ((ListBaseBinding) screen.binding).actionButton.performClick();
      // Waits until the first item reports progress, so its output file has been started.
      Jobs.await(() -> (int) items.get(0).progress.get() > 0);
      assertTrue(partial.exists());
      activity.onBackPressed();
      Jobs.idle();
      ((MessageDialog) screen.getParentFragmentManager().findFragmentByTag(MessageDialog.class.getName())).callback.onAction();
      Jobs.idle();
      assertTrue(Jobs.current(activity) instanceof SelectVideoFragment);
      assertFalse(partial.exists());
      // The interrupted item is marked failed, while the second never started and keeps NONE.
      assertEquals(ConversionState.FAIL, items.get(0).state.get());
      assertEquals(ConversionState.NONE, items.get(1).state.get());
      // Gives any work still running after the stop time to write, so an empty output folder shows
      // that no later item was started.
      Thread.sleep(500);
      Jobs.idle();
      assertEquals(0, Jobs.out().list().length);
   }
}
