/*
 * Routes MessageDialog button taps by an action code. Code 0 runs the dialog's callback, when one
 * is set, and then dismisses; any other code only dismisses.
 */
package app.dialogs;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
   public final int action;
   public final MessageDialog dialog;

   public DialogClickListener(MessageDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
         case 0:
            MessageDialog messageDialog = this.dialog;
            DialogCallback callback = messageDialog.callback;
            if (callback != null) {
               callback.onAction();
            }

            // Dismissal comes after the callback, so the callback runs while the dialog is still
            // showing, and a null callback is simply skipped.
            messageDialog.dismiss();
            break;
         default:
            this.dialog.dismiss();
      }

   }
}
