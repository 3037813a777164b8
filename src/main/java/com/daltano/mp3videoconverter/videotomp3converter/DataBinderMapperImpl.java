/*
 * Maps a layout id to the binding object for its inflated view. Both getDataBinder overloads first
 * turn layoutId into a case number through layoutIdMap and return null when the id is not mapped.
 * The single-view overload then compares the root view's tag with the one string expected for that
 * case, and either builds the matching binding or throws. collectDependencies names one more
 * mapper, the data binding library's base adapters mapper. getLayoutId and convertBrIdToString
 * answer with fixed values.
 */
package com.daltano.mp3videoconverter.videotomp3converter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import java.util.ArrayList;
import java.util.List;

import util.TagErrorFormatter;

import app.ui.binding.ActionSliderBinding;
import app.ui.binding.CardActionBinding;
import app.ui.binding.CardBindingImpl;
import app.ui.binding.CheckItemBindingImpl;
import app.ui.binding.ContainerBindingImpl;
import app.ui.binding.ConversionItemBindingImpl;
import app.ui.binding.CutAudioBinding;
import app.ui.binding.DetailsBindingImpl;
import app.ui.binding.DialogProgressConvertingBinding;
import binding.RenameBinding;
import binding.PermissionBinding;
import binding.CutAudioDialogBinding;
import app.ui.binding.EditorBinding;
import app.ui.binding.EditorBindingImpl;
import app.ui.binding.ImageBinding;
import app.ui.binding.ImageTextPairBindingImpl;
import app.ui.binding.AppBarFragmentBindingImpl;
import app.ui.binding.InputFormBinding;
import app.ui.binding.InputFormExtraBinding;
import app.ui.binding.ItemCheckableBindingImpl;
import app.ui.binding.ItemSummaryBindingImpl;
import app.ui.binding.ListBinding;
import app.ui.binding.ListSearchBinding;
import app.ui.binding.PlayerControlsBinding;
import app.ui.binding.PlayerSeekBinding;
import app.ui.binding.RadioItemBindingImpl;
import app.ui.binding.RadioOptionsBinding;
import app.ui.binding.SearchBinding;
import app.ui.binding.SeekBarItemBindingImpl;
import app.ui.binding.SingleConversionBinding;
import app.ui.binding.StatsTextBindingImpl;
import app.ui.binding.TabbedPagerBindingImpl;
import app.ui.binding.ToolbarFragmentBindingImpl;
import app.ui.binding.ToolbarHostBindingImpl;
import app.ui.binding.WaveformBinding;

/**
 * There is no instance state. The only shared data is the static layoutIdMap, which is filled once
 * when the class loads and is only read after that.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are the layoutId values that both getDataBinder methods accept, and values are the
     * case numbers 1 to 35 in the view switch. The initial capacity of 35 matches the entry count,
     * so the static block fills
     * the array without growing it.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(35);

    static {
        // Values must stay positive, unique and in step with the switch cases. A value with no
        // matching case makes getDataBinder return null, and a value of 0 or below is treated like
        // a missing key.
        layoutIdMap.put(2131558428, 1);
        // For example, 2131558429 maps to 2, so a view under that id tagged layout/activity_main_0
        // gets an ImageTextPairBindingImpl.
        layoutIdMap.put(2131558429, 2);
        layoutIdMap.put(2131558431, 3);
        layoutIdMap.put(2131558432, 4);
        // The keys jump here from 2131558432 to 2131558451, but the values still count up by one,
        // so each case number is used exactly once. For example, layoutId 2131558451 reads back 5
        // and leads to the dialog_confirm_delete_audio case.
        layoutIdMap.put(2131558451, 5);
        layoutIdMap.put(2131558452, 6);
        layoutIdMap.put(2131558453, 7);
        layoutIdMap.put(2131558454, 8);
        layoutIdMap.put(2131558455, 9);
        layoutIdMap.put(2131558456, 10);
        layoutIdMap.put(2131558457, 11);
        layoutIdMap.put(2131558458, 12);
        layoutIdMap.put(2131558459, 13);
        layoutIdMap.put(2131558460, 14);
        layoutIdMap.put(2131558461, 15);
        // This is another jump, from 2131558461 to 2131558474. Case 16 belongs to 2131558474, and
        // ids in the gap such as 2131558462 are not mapped at all.
        layoutIdMap.put(2131558474, 16);
        layoutIdMap.put(2131558475, 17);
        layoutIdMap.put(2131558476, 18);
        layoutIdMap.put(2131558477, 19);
        layoutIdMap.put(2131558478, 20);
        layoutIdMap.put(2131558479, 21);
        layoutIdMap.put(2131558480, 22);
        layoutIdMap.put(2131558481, 23);
        layoutIdMap.put(2131558482, 24);
        layoutIdMap.put(2131558483, 25);
        layoutIdMap.put(2131558484, 26);
        layoutIdMap.put(2131558485, 27);
        layoutIdMap.put(2131558486, 28);
        layoutIdMap.put(2131558487, 29);
        // Ids between 2131558487 and 2131558492 are skipped the same way. They read back 0 from
        // the map, so getDataBinder returns null for them.
        layoutIdMap.put(2131558492, 30);
        layoutIdMap.put(2131558493, 31);
        layoutIdMap.put(2131558494, 32);
        layoutIdMap.put(2131558495, 33);
        layoutIdMap.put(2131558498, 34);
        // This last entry gives 35, the highest case. SparseIntArray keeps its keys sorted, so
        // each get is a binary search over these 35 keys.
        layoutIdMap.put(2131558502, 35);
    }


    /**
     * Each call returns a new one-element list holding a new base adapters mapper. The capacity of
     * 1 matches that single entry.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;

    }

    /**
     * The result depends on three outcomes of the lookup. An id missing from layoutIdMap returns
     * null without reading the tag. A mapped id with a matching tag returns a new binding built on
     * view. A mapped id with any other tag throws, as RuntimeException for null and
     * IllegalArgumentException otherwise.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so an unmapped layoutId gives 0 and
        // fails the test below.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for mapped ids, so views of unmapped layouts never have their
            // tags checked.
            final Object tag = view.getTag();
            // For a mapped layout, a null tag is an error rather than a miss: it throws instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag, of the form layout/<name>_0. String.equals is
            // case-sensitive and returns false for a tag that is not a String, so a tag such as
            // layout/activity_main_1, or an Integer, falls through to the throw. Cases 1 to 34
            // build their binding from view alone.
            switch(localizedLayoutId) {
                case  1: {
                    // For example, a view whose layoutId maps to 1 must carry exactly this tag to
                    // get a ToolbarFragmentBindingImpl.
                    if ("layout/activity_convert_to_audio_0".equals(tag)) {
                        return new ToolbarFragmentBindingImpl(view);
                    }
                    // TagErrorFormatter.format builds the message from the received tag and a
                    // prefix naming the layout. Every case below follows the same pattern with its
                    // own layout name.
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_convert_to_audio is invalid. Received: "));
                }
                case  2: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ImageTextPairBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_main is invalid. Received: "));
                }
                case  3: {
                    if ("layout/activity_my_convert_audios_0".equals(tag)) {
                        return new AppBarFragmentBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_my_convert_audios is invalid. Received: "));
                }
                case  4: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new ToolbarHostBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for activity_setting is invalid. Received: "));
                }
                case  5: {
                    // Case 5 is where layoutId 2131558451 arrives, and this tag yields a
                    // CardActionBinding.
                    if ("layout/dialog_confirm_delete_audio_0".equals(tag)) {
                        return new CardActionBinding(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for dialog_confirm_delete_audio is invalid. Received: "));
                }
                case  6: {
                    if ("layout/dialog_detail_audio_0".equals(tag)) {
                        return new DetailsBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for dialog_detail_audio is invalid. Received: "));
                }
                case  7: {
                    if ("layout/dialog_edit_tag_0".equals(tag)) {
                        return new EditorBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for dialog_edit_tag is invalid. Received: "));
                }
                case  8: {
                    if ("layout/dialog_loading_0".equals(tag)) {
                        return new ImageBinding(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for dialog_loading is invalid. Received: "));
                }
                case  9: {
                    if ("layout/dialog_play_audio_0".equals(tag)) {
                        return new SeekBarItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for dialog_play_audio is invalid. Received: "));
                }
                case  10: {
                    if ("layout/dialog_progress_converting_0".equals(tag)) {
                        return new DialogProgressConvertingBinding(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for dialog_progress_converting is invalid. Received: "));
                }
                case  11: {
                    if ("layout/dialog_rename_audio_0".equals(tag)) {
                        return new RenameBinding(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for dialog_rename_audio is invalid. Received: "));
                }
                case  12: {
                    if ("layout/dialog_request_permission_0".equals(tag)) {
                        return new PermissionBinding(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for dialog_request_permission is invalid. Received: "));
                }
                case  13: {
                    if ("layout/dialog_save_as_audio_0".equals(tag)) {
                        return new CutAudioDialogBinding(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for dialog_save_as_audio is invalid. Received: "));
                }
                case  14: {
                    if ("layout/dialog_setting_volume_control_0".equals(tag)) {
                        return new ActionSliderBinding(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for dialog_setting_volume_control is invalid. Received: "));
                }
                case  15: {
                    if ("layout/dialog_sort_video_0".equals(tag)) {
                        return new RadioOptionsBinding(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for dialog_sort_video is invalid. Received: "));
                }
                case  16: {
                    if ("layout/fragment_audio_chart_0".equals(tag)) {
                        return new WaveformBinding(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for fragment_audio_chart is invalid. Received: "));
                }
                case  17: {
                    if ("layout/fragment_audio_save_0".equals(tag)) {
                        return new PlayerControlsBinding(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for fragment_audio_save is invalid. Received: "));
                }
                case  18: {
                    if ("layout/fragment_audios_0".equals(tag)) {
                        return new SearchBinding(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for fragment_audios is invalid. Received: "));
                }
                case  19: {
                    if ("layout/fragment_convert_multiple_video_0".equals(tag)) {
                        return new ListBinding(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for fragment_convert_multiple_video is invalid. Received: "));
                }
                case  20: {
                    if ("layout/fragment_convert_single_0".equals(tag)) {
                        return new EditorBinding(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for fragment_convert_single is invalid. Received: "));
                }
                case  21: {
                    if ("layout/fragment_cut_audio_0".equals(tag)) {
                        return new CutAudioBinding(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for fragment_cut_audio is invalid. Received: "));
                }
                case  22: {
                    if ("layout/fragment_folder_0".equals(tag)) {
                        return new ListSearchBinding(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for fragment_folder is invalid. Received: "));
                }
                case  23: {
                    if ("layout/fragment_folder_detail_0".equals(tag)) {
                        return new InputFormBinding(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for fragment_folder_detail is invalid. Received: "));
                }
                case  24: {
                    if ("layout/fragment_list_video_0".equals(tag)) {
                        return new InputFormExtraBinding(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for fragment_list_video is invalid. Received: "));
                }
                case  25: {
                    if ("layout/fragment_play_video_0".equals(tag)) {
                        return new SingleConversionBinding(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for fragment_play_video is invalid. Received: "));
                }
                case  26: {
                    if ("layout/fragment_preview_video_0".equals(tag)) {
                        return new PlayerSeekBinding(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for fragment_preview_video is invalid. Received: "));
                }
                case  27: {
                    if ("layout/fragment_select_video_0".equals(tag)) {
                        return new TabbedPagerBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for fragment_select_video is invalid. Received: "));
                }
                case  28: {
                    if ("layout/fragment_setting_0".equals(tag)) {
                        return new StatsTextBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for fragment_setting is invalid. Received: "));
                }
                case  29: {
                    if ("layout/fragment_tab_folder_0".equals(tag)) {
                        return new ContainerBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for fragment_tab_folder is invalid. Received: "));
                }
                case  30: {
                    if ("layout/item_audios_0".equals(tag)) {
                        return new ItemCheckableBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for item_audios is invalid. Received: "));
                }
                case  31: {
                    if ("layout/item_convert_multiple_video_0".equals(tag)) {
                        return new ConversionItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for item_convert_multiple_video is invalid. Received: "));
                }
                case  32: {
                    if ("layout/item_folder_0".equals(tag)) {
                        return new ItemSummaryBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for item_folder is invalid. Received: "));
                }
                case  33: {
                    if ("layout/item_format_multiple_video_convert_0".equals(tag)) {
                        return new RadioItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for item_format_multiple_video_convert is invalid. Received: "));
                }
                case  34: {
                    if ("layout/item_video_0".equals(tag)) {
                        return new CheckItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for item_video is invalid. Received: "));
                }
                case  35: {
                    // Unlike cases 1 to 34, this case does more than call a constructor. It maps
                    // the child views, builds CardBindingImpl from view and the card, sets the
                    // dirty flags, and stores the binding as a tag on view before returning it.
                    if ("layout/layout_popup_extend_audio_0".equals(tag)) {
                        // The popup binding is built inline from its mapped child views.
                        Object[] boundViews = CardBindingImpl.mapViews(view, 12, CardBindingImpl._sViewsWithIds);
                        // mapViews is asked for 12 views, and the casts below read indexes 0 to
                        // 11. A view of another type at any index makes its cast throw
                        // ClassCastException before the binding is built.
                        AppCompatTextView text5 = (AppCompatTextView) boundViews[5];
                        AppCompatTextView text10 = (AppCompatTextView) boundViews[10];
                        AppCompatTextView text7 = (AppCompatTextView) boundViews[7];
                        AppCompatTextView text2 = (AppCompatTextView) boundViews[2];
                        AppCompatTextView text1 = (AppCompatTextView) boundViews[1];
                        AppCompatTextView text3 = (AppCompatTextView) boundViews[3];
                        AppCompatTextView text8 = (AppCompatTextView) boundViews[8];
                        AppCompatTextView text9 = (AppCompatTextView) boundViews[9];
                        AppCompatTextView text11 = (AppCompatTextView) boundViews[11];
                        MaterialDivider divider4 = (MaterialDivider) boundViews[4];
                        MaterialDivider divider6 = (MaterialDivider) boundViews[6];
                        // Index 0 is the only mapped view passed to the constructor, alongside the
                        // root view.
                        MaterialCardView card = (MaterialCardView) boundViews[0];
                        CardBindingImpl popupBinding = new CardBindingImpl(view, card);
                        // -1L has every bit set, so at this point every dirty flag of the binding
                        // is on.
                        popupBinding.mDirtyFlags = -1L;
                        popupBinding.cardView.setTag(null);
                        // Store the binding on its root view under the data binding tag id.
                        view.setTag(2131362031, popupBinding);
                        // The write happens under the binding's own monitor, so it pairs with any
                        // other code that locks the same binding. It replaces -1 with 1 before
                        // invalidateAll() runs.
                        synchronized (popupBinding) {
                            popupBinding.mDirtyFlags = 1L;
                        }
                        // invalidateAll is called after the synchronized block has released the
                        // lock on popupBinding.
                        popupBinding.invalidateAll();
                        // This is the same object now stored on view under tag id 2131362031.
                        return popupBinding;
                    }
                    // A wrong tag is rejected before any view is mapped or any tag is written, so
                    // a failed call leaves view unchanged.
                    throw new IllegalArgumentException(TagErrorFormatter.format(tag, "The tag for layout_popup_extend_audio is invalid. Received: "));
                }
            }
        }
        // This is reached only for an unmapped layoutId, because every case from 1 to 35 either
        // returns or throws.
        return null;
    }

    /**
     * This overload handles a layout with several root views. An empty array returns null before
     * the map is read. Otherwise the tag of views[0] is checked only for mapped ids, and the
     * result is null either way.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // views.length is read first, so a null array throws NullPointerException here.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root view is inspected; the tags of views[1] onward are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns 0 for every tag, null included, so no tag is ever resolved to a layout by this
     * mapper.
     */
    @Override
    public final int getLayoutId(String tag) {
        // Only DataBindingUtil.bind(View) looks layouts up by tag, and nothing calls it.
        return 0;
    }

    /**
     * Returns null for every localId, whether positive, zero or negative.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // The bindings hold no variables, so there is no BR id to name.
        return null;
    }
}
