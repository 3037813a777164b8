/*
 * Shows a progress dialog for one conversion that cannot be cancelled. It reads the
 * activity-scoped SingleVideoConversionViewModel, binds that model's fileStore into the layout,
 * starts the progress bar at zero, and follows statusRef through a StateObserver while the view
 * lives.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.dialog;

import app.converter.ui.StateObserver;
import app.converter.ui.UiClickListener;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.view.View;

import app.conversion.MediaInfoBuilder;
import app.ui.binding.DialogProgressConvertingBinding;
import app.ui.binding.ProgressBinding;

import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SingleVideoConversionViewModel;

import ui.base.BaseBindingDialogFragment;

public class DialogConverting extends BaseBindingDialogFragment<ProgressBinding> {

  public SingleVideoConversionViewModel viewModel;

  @Override
  public final int getLayoutId() {
    return 2131558456;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The view model is scoped to the activity, so this dialog shares the instance with every
    // other screen of that activity that asks for this class.
    viewModel = new ViewModelProvider(requireActivity()).get(SingleVideoConversionViewModel.class);
    // Back presses and taps outside do not dismiss the dialog.
    setCancelable(false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    DialogProgressConvertingBinding obj = (DialogProgressConvertingBinding) binding;
    MediaInfoBuilder fileStore = viewModel.fileStore;
    // Bind the output model and schedule a rebind of the layout
    obj.model = fileStore;
    // The flag is set while holding the binding's monitor. The change notice and invalidateAll
    // follow, so the next bind picks up the new model.
    synchronized (obj) {
      obj.dirtyFlags |= 2L;
    }
    obj.notifyPropertyChanged(5);
    obj.invalidateAll();
    ((ProgressBinding) binding).progressBar.setProgress(0);
    ((ProgressBinding) binding).percentView.setOnClickListener(new UiClickListener(this, 9));
    viewModel.statusRef.observe(getViewLifecycleOwner(), new StateObserver(this, 5));
  }
}
