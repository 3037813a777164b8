/*
 * Shows details of the audio item held by the activity-wide EditAudioViewModel, which it shares
 * with the other dialogs that get the view model from requireActivity(). Once the view exists, it
 * adds a colon to each of its nine label views. It then wires the action button and an observer on
 * positionRef, and closes itself at once when positionLive has no value.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import ui.base.BaseBindingDialogFragment;

import app.ui.binding.DetailsBinding;

import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.EditAudioViewModel;

import app.converter.ui.StateObserver;
import app.converter.ui.UiClickListener;

import androidx.lifecycle.ViewModelProvider;

public class AudioInfoDialog extends BaseBindingDialogFragment<DetailsBinding> {
   public EditAudioViewModel viewModel;

   /**
    * Appends a colon to the view's current text, so a label reading "Name" becomes "Name:". It is
    * called once per created view, so a newly inflated label gets one colon.
    */
   public static void appendColon(AppCompatTextView view) {
      StringBuilder text = new StringBuilder();
      text.append(view.getText().toString());
      text.append(":");
      view.setText(text.toString());
   }

   @Override
   public final int getLayoutId() {
      return 2131558452;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Scoped to the activity, so this dialog sees the same item that the other activity-scoped
      // dialogs work on.
      this.viewModel = (EditAudioViewModel) (new ViewModelProvider(this.requireActivity())).get(EditAudioViewModel.class);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      appendColon(((DetailsBinding) this.binding).typeView);
      appendColon(((DetailsBinding) this.binding).nameView);
      appendColon(((DetailsBinding) this.binding).countryView);
      appendColon(((DetailsBinding) this.binding).dateView);
      appendColon(((DetailsBinding) this.binding).emailView);
      appendColon(((DetailsBinding) this.binding).cityView);
      appendColon(((DetailsBinding) this.binding).modifiedView);
      appendColon(((DetailsBinding) this.binding).statusView);
      appendColon(((DetailsBinding) this.binding).durationView);
      ((DetailsBinding) this.binding).actionButton.setOnClickListener(new UiClickListener(this, 8));
      this.viewModel.positionRef.observe(this.getViewLifecycleOwner(), new StateObserver(this, 4));
      // With no current item there is nothing to show, so the dialog closes right after its
      // wiring.
      if (this.viewModel.positionLive.getValue() == null) {
         this.dismiss();
      }

   }
}
