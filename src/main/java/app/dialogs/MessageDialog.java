/*
 * Message dialog with an optional title and an optional cancel button. newInstance puts the texts
 * and the cancel flag into the arguments and keeps the callback in a field. onViewCreated reads
 * the arguments back into the layout and wires both buttons to DialogClickListener.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;

import ui.base.BaseBindingDialogFragment;

import app.ui.binding.DualButtonBinding;

public class MessageDialog extends BaseBindingDialogFragment<DualButtonBinding> {
   public DialogCallback callback;

   /**
    * Example: newInstance("Delete?", "", false, cb) shows the message, hides the title and the
    * primary button, and tapping the secondary button calls cb and then closes.
    */
   public static MessageDialog newInstance(String message, String title, boolean showCancel, DialogCallback callback) {
      MessageDialog dialog = new MessageDialog();
      dialog.callback = callback;
      Bundle arguments = new Bundle();
      arguments.putString("KEY_MESSAGE", message);
      arguments.putString("KEY_TITLE", title);
      arguments.putBoolean("KEY_SHOW_BUTTON_CANCEL", showCancel);
      dialog.setArguments(arguments);
      return dialog;
   }

   @Override
   public final int getLayoutId() {
      return 2131558451;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ((DualButtonBinding) this.binding).secondaryButton.setOnClickListener(new DialogClickListener(this, 0));
      ((DualButtonBinding) this.binding).primaryButton.setOnClickListener(new DialogClickListener(this, 1));
      // Each value is applied only when its key is present, so a dialog created without
      // newInstance keeps the layout's own texts and buttons.
      if (this.getArguments() != null && this.getArguments().containsKey("KEY_MESSAGE")) {
         String message = this.getArguments().getString("KEY_MESSAGE", "");
         ((DualButtonBinding) this.binding).firstLabel.setText(message);
      }

      // A blank or whitespace-only title hides the title view (visibility 8); any other title
      // shows it.
      if (this.getArguments() != null && this.getArguments().containsKey("KEY_TITLE")) {
         String title = this.getArguments().getString("KEY_TITLE", "");
         ((DualButtonBinding) this.binding).secondLabel.setText(title);
         ((DualButtonBinding) this.binding).secondLabel.setVisibility(title.trim().isEmpty() ? 8 : 0);
      }

      // The cancel button is primaryButton, which DialogClickListener code 1 wires to a plain
      // dismiss.
      if (this.getArguments() != null && this.getArguments().containsKey("KEY_SHOW_BUTTON_CANCEL")) {
         boolean showCancel = this.getArguments().getBoolean("KEY_SHOW_BUTTON_CANCEL", true);
         ((DualButtonBinding) this.binding).primaryButton.setVisibility(showCancel ? 0 : 8);
      }

   }
}
