/*
 * Inflates every layout in LAYOUTS through DataBindingUtil and checks two things: the binding has
 * exactly the expected class, and each of its public View fields was filled. The inflater comes
 * from a fragment of a running MyConvertAudiosActivity rather than a bare one, because the cut
 * screen's layout holds a fragment. Each table row pairs a layout id with a binding class. A null
 * class skips the type and field checks and leaves only the non-null inflation check.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.daltano.mp3videoconverter.videotomp3converter.R;
import binding.CutAudioDialogBinding;
import binding.PermissionBinding;
import binding.RenameBinding;
import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.MyConvertAudiosActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
   /** Each layout with the binding the app mapper builds for it. */
   static final Object[][] LAYOUTS = {
      {R.layout.activity_convert_to_audio, ToolbarFragmentBindingImpl.class},
      {R.layout.activity_main, ImageTextPairBindingImpl.class},
      {R.layout.activity_my_convert_audios, AppBarFragmentBindingImpl.class},
      {R.layout.activity_setting, ToolbarHostBindingImpl.class},
      {R.layout.dialog_confirm_delete_audio, CardActionBinding.class},
      {R.layout.dialog_detail_audio, DetailsBindingImpl.class},
      {R.layout.dialog_edit_tag, EditorBindingImpl.class},
      {R.layout.dialog_loading, ImageBinding.class},
      {R.layout.dialog_play_audio, SeekBarItemBindingImpl.class},
      {R.layout.dialog_progress_converting, DialogProgressConvertingBinding.class},
      {R.layout.dialog_rename_audio, RenameBinding.class},
      {R.layout.dialog_request_permission, PermissionBinding.class},
      {R.layout.dialog_cut_audio, CutAudioDialogBinding.class},
      {R.layout.dialog_setting_volume_control, ActionSliderBinding.class},
      {R.layout.dialog_layout_option_sort, RadioOptionsBinding.class},
      {R.layout.fragment_audio_chart, WaveformBinding.class},
      {R.layout.fragment_audio_save, PlayerControlsBinding.class},
      {R.layout.fragment_audios, SearchBinding.class},
      {R.layout.fragment_list_conversion, ListBinding.class},
      {R.layout.fragment_convert_single, EditorBinding.class},
      {R.layout.cut_audio_fragment, CutAudioBinding.class},
      {R.layout.folder_fragment, ListSearchBinding.class},
      {R.layout.folder_detail_fragment, InputFormBinding.class},
      {R.layout.fragment_list_video, InputFormExtraBinding.class},
      {R.layout.play_video_fragment, SingleConversionBinding.class},
      {R.layout.fragment_preview_video, PlayerSeekBinding.class},
      {R.layout.fragment_select_video, TabbedPagerBindingImpl.class},
      {R.layout.fragment_setting, StatsTextBindingImpl.class},
      {R.layout.fragment_tab_folder, ContainerBindingImpl.class},
      {R.layout.item_audios, ItemCheckableBindingImpl.class},
      {R.layout.item_convert_multiple_video, ConversionItemBindingImpl.class},
      {R.layout.item_folder, ItemSummaryBindingImpl.class},
      {R.layout.item_format_multiple_video_convert, RadioItemBindingImpl.class},
      {R.layout.item_video, CheckItemBindingImpl.class},
      {R.layout.layout_popup_extend_audio, CardBindingImpl.class},
   };

   @Test
   public void everyLayoutInflatesIntoItsBindingWithAllViews() throws Exception {
      MyConvertAudiosActivity activity = Robolectric.buildActivity(MyConvertAudiosActivity.class).setup().get();
      // A fragment's inflater, as the screens inflate: the cut screen's layout holds the waveform fragment
      Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment()
            .getChildFragmentManager().getFragments().get(0);
      LayoutInflater inflater = host.getLayoutInflater();
      // Pins the table size, so adding or removing a layout means changing both the rows and this
      // count.
      assertEquals(35, LAYOUTS.length);
      for (Object[] row : LAYOUTS) {
         // The resource entry name labels every failure message.
         String name = activity.getResources().getResourceEntryName((Integer) row[0]);
         // No parent and not attached: only the inflation and the binding's construction are under
         // test.
         ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) row[0], null, false);
         assertNotNull(name, binding);
         if (row[1] == null) {
            continue;
         }
         // Compares classes by identity, so a subclass or a different binding for the same layout
         // fails.
         assertSame(name, row[1], binding.getClass());
         // getFields lists public fields, inherited ones included; a View field left null names
         // layout.field in the failure.
         for (Field field : binding.getClass().getFields()) {
            if (View.class.isAssignableFrom(field.getType())) {
               assertNotNull(name + "." + field.getName(), field.get(binding));
            }
         }
      }
   }
}
