package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.daltano.mp3videoconverter.videotomp3converter.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
   /** Each layout with the binding the app mapper builds for it; null where that binding waits on the data layer. */
   static final Object[][] LAYOUTS = {
      {R.layout.activity_convert_to_audio, ToolbarFragmentBindingImpl.class},
      {R.layout.activity_main, ImageTextPairBindingImpl.class},
      {R.layout.activity_my_convert_audios, AppBarFragmentBindingImpl.class},
      {R.layout.activity_setting, ToolbarHostBindingImpl.class},
      {R.layout.dialog_confirm_delete_audio, CardActionBinding.class},
      {R.layout.dialog_detail_audio, null},
      {R.layout.dialog_edit_tag, EditorBindingImpl.class},
      {R.layout.dialog_loading, ImageBinding.class},
      {R.layout.dialog_play_audio, SeekBarItemBindingImpl.class},
      {R.layout.dialog_progress_converting, null},
      {R.layout.dialog_rename_audio, DialogRenameAudioBinding.class},
      {R.layout.dialog_request_permission, DialogRequestPermissionBinding.class},
      {R.layout.dialog_cut_audio, DialogSaveAsAudioBinding.class},
      {R.layout.dialog_setting_volume_control, ActionSliderBinding.class},
      {R.layout.dialog_layout_option_sort, RadioOptionsBinding.class},
      {R.layout.fragment_audio_chart, WaveformBinding.class},
      {R.layout.fragment_audio_save, PlayerControlsBinding.class},
      {R.layout.fragment_audios, SearchBinding.class},
      {R.layout.fragment_list_conversion, ListBinding.class},
      {R.layout.fragment_convert_single, null},
      {R.layout.cut_audio_fragment, null},
      {R.layout.folder_fragment, ListSearchBinding.class},
      {R.layout.folder_detail_fragment, InputFormBinding.class},
      {R.layout.fragment_list_video, InputFormExtraBinding.class},
      {R.layout.play_video_fragment, null},
      {R.layout.fragment_preview_video, PlayerSeekBinding.class},
      {R.layout.fragment_select_video, TabbedPagerBindingImpl.class},
      {R.layout.fragment_setting, StatsTextBindingImpl.class},
      {R.layout.fragment_tab_folder, ContainerBindingImpl.class},
      {R.layout.item_audios, null},
      {R.layout.item_convert_multiple_video, null},
      {R.layout.item_folder, ItemSummaryBindingImpl.class},
      {R.layout.item_format_multiple_video_convert, RadioItemBindingImpl.class},
      {R.layout.item_video, null},
      {R.layout.layout_popup_extend_audio, null},
   };

   @Test
   public void everyLayoutInflatesIntoItsBindingWithAllViews() throws Exception {
      AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
      LayoutInflater inflater = activity.getLayoutInflater();
      assertEquals(35, LAYOUTS.length);
      for (Object[] row : LAYOUTS) {
         View root = inflater.inflate((Integer) row[0], null, false);
         String name = activity.getResources().getResourceEntryName((Integer) row[0]);
         assertNotNull(name, root.getTag());
         if (row[1] == null) {
            continue;
         }
         ViewDataBinding binding = (ViewDataBinding) ((Class<?>) row[1]).getConstructor(View.class).newInstance(root);
         assertSame(name, root, binding.getRoot());
         for (Field field : binding.getClass().getFields()) {
            if (View.class.isAssignableFrom(field.getType())) {
               assertNotNull(name + "." + field.getName(), field.get(binding));
            }
         }
      }
   }
}
