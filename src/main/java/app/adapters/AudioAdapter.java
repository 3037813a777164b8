/*
 * Shows the converted audios as checkable rows and routes their clicks by the fragment's selection
 * mode. The adapter holds the view model's own selected set, so toggling a row changes that set
 * directly, and each toggle then runs the view model's AudioLoadCallback. Selection mode itself is
 * read from the fragment, while selectionState is a LiveData each row holder observes once. A
 * row's popup first makes its audio the edit view model's current one, then gives each popup
 * button a listener built from the fragment, the popup and a kind.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudiosFragment;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import app.callbacks.AudioLoadCallback;
import app.converter.ui.AudioOpenClickListener;
import app.converter.ui.AudioOptionClickListener;
import app.converter.ui.AudioPopupClickListener;
import app.converter.ui.StateObserver;
import app.ui.binding.ItemCheckableBinding;
import model.AudioConvert;
import ui.base.BaseListAdapter;
import ui.base.BindingViewHolder;
import ui.base.DiffCallback;

/**
 * The converted-audio list: one checkable row per AudioConvert. In selection mode a click (or a
 * long click) toggles the row in the view model's selected set; otherwise it opens the row's
 * popup of actions, as its "more" button does.
 */
public final class AudioAdapter extends BaseListAdapter {
   public final AudiosFragment fragment;
   public final LifecycleOwner lifecycleOwner;
   public final SelectionState selectionState = new SelectionState();
   /** The view model's selected set (AudioViewModel.selectedIds). */
   public final HashSet selectedItems;
   /**
    * Holders already given a selectionState observer; the weak keys let holders RecyclerView drops
    * leave the set without being removed here.
    */
   private final Set<RecyclerView.ViewHolder> observed = java.util.Collections.newSetFromMap(new WeakHashMap<>());

   /** Whether the list is in selection mode; each row shows its check box while it is. */
   public static final class SelectionState extends MutableLiveData<Boolean> {
      public SelectionState() {
         // Starts as FALSE, so no row counts as being in selection mode until setActive is called.
         super(Boolean.FALSE);
      }

      public void setActive(boolean active) {
         setValue(active);
      }
   }

   public AudioAdapter(AudiosFragment fragment, LifecycleOwner lifecycleOwner) {
      super(new DiffCallback(1));
      this.fragment = fragment;
      this.lifecycleOwner = lifecycleOwner;
      // Only the reference is stored, so adds and removes in toggle land in the view model's set,
      // not in a copy.
      this.selectedItems = fragment.audioViewModel.selectedIds;
   }

   @Override
   public int getItemLayoutId() {
      return R.layout.item_audios;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ItemCheckableBinding binding = (ItemCheckableBinding) ((BindingViewHolder) holder).binding;
      AudioConvert audio = (AudioConvert) getItem(position);
      binding.item = audio;
      binding.invalidateAll();
      binding.executePendingBindings();
      // add returns false for a holder seen before, so a recycled holder that is bound again does
      // not register a second observer.
      if (observed.add(holder)) {
         selectionState.observe(lifecycleOwner, new StateObserver(holder, 3));
      }
      // The mode is read at click time, not at bind time, so rows bound before the mode changed
      // still act on the current mode.
      binding.rootLayout.setOnClickListener(v -> {
         if (fragment.selectionMode) {
            toggle(audio);
         } else {
            showPopup(v, audio);
         }
      });
      // A first long click both starts selection mode and selects its row; returning true consumes
      // the event so no plain click follows it.
      binding.rootLayout.setOnLongClickListener(v -> {
         if (!fragment.selectionMode) {
            fragment.setSelectionMode(true);
         }
         toggle(audio);
         return true;
      });
      binding.selectBox.setOnClickListener(v -> toggle(audio));
      binding.moreButton.setOnClickListener(v -> showPopup(v, audio));
   }

   /** Selects or unselects the audio and publishes the selected set. */
   public void toggle(AudioConvert audio) {
      // A null flag counts as unselected, so the first toggle of a fresh item gives true and adds
      // it to the set.
      boolean selected = !Boolean.TRUE.equals(audio.selected.get());
      audio.selected.set(selected);
      if (selected) {
         selectedItems.add(audio);
      } else {
         selectedItems.remove(audio);
      }
      // Runs only after both the item's flag and the set are updated, so the callback sees the new
      // state.
      new AudioLoadCallback(fragment.audioViewModel, 0).onComplete();
   }

   /** The row's actions: the audio becomes the current one, then the popup opens at the anchor. */
   public void showPopup(View anchor, AudioConvert audio) {
      // Set before the popup opens, so the current audio is already this row's when any popup
      // button can be pressed.
      fragment.editAudioViewModel.positionLive.setValue(audio);
      View content = LayoutInflater.from(anchor.getContext()).inflate(R.layout.layout_popup_extend_audio, null);
      // -2 is WRAP_CONTENT for width and height; true makes the popup focusable.
      PopupWindow popup = new PopupWindow(content, -2, -2, true);
      content.findViewById(R.id.icon_view_058).setOnClickListener(new AudioOptionClickListener(fragment, audio, popup, 2));
      content.findViewById(R.id.popup_play).setOnClickListener(new AudioOpenClickListener(fragment, audio.path, popup, 1));
      content.findViewById(R.id.popup_rename).setOnClickListener(new AudioPopupClickListener(fragment, popup, 1));
      content.findViewById(R.id.popup_cut).setOnClickListener(new AudioOptionClickListener(fragment, audio, popup, 0));
      content.findViewById(R.id.button_two).setOnClickListener(new AudioPopupClickListener(fragment, popup, 2));
      content.findViewById(R.id.popup_ringtone).setOnClickListener(new AudioPopupClickListener(fragment, popup, 0));
      content.findViewById(R.id.fourth_label).setOnClickListener(new AudioOpenClickListener(fragment, audio.path, popup, 0));
      content.findViewById(R.id.action_delete).setOnClickListener(new AudioOptionClickListener(fragment, audio, popup, 1));
      content.findViewById(R.id.popup_info).setOnClickListener(new AudioPopupClickListener(fragment, popup, 3));
      popup.showAsDropDown(anchor);
   }
}
