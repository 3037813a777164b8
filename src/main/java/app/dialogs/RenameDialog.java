/*
 * Rename dialog for the audio item held by the activity-wide EditAudioViewModel. It observes
 * positionRef, wires cancel and confirm to RenameClickListener codes 0 and 1, and adds a text
 * watcher on the name input. It closes right away when no item is current. RenameClickListener
 * reads both this dialog's binding and its viewModel.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;

import ui.base.BaseBindingDialogFragment;

import binding.RenameBinding;

import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.EditAudioViewModel;

import app.converter.ui.SearchTextWatcher;
import app.converter.ui.StateObserver;

import androidx.lifecycle.ViewModelProvider;

public class RenameDialog extends BaseBindingDialogFragment<RenameBinding> {
   public EditAudioViewModel viewModel;

   @Override
   public final int getLayoutId() {
      return 2131558457;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Activity scope makes this the same view model instance whose positionLive item
      // RenameClickListener renames.
      this.viewModel = (EditAudioViewModel) (new ViewModelProvider(this.requireActivity())).get(EditAudioViewModel.class);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.viewModel.positionRef.observe(this.getViewLifecycleOwner(), new StateObserver(this, 7));
      ((RenameBinding) this.binding).cancelButton.setOnClickListener(new RenameClickListener(this, 0));
      ((RenameBinding) this.binding).confirmButton.setOnClickListener(new RenameClickListener(this, 1));
      ((RenameBinding) this.binding).nameInput.addTextChangedListener(new SearchTextWatcher(this, 2));
      if (this.viewModel.positionLive.getValue() == null) {
         this.dismiss();
      }

   }
}
