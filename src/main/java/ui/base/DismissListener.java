/*
 * Forwards a dialog's dismissal to its BaseBindingDialogFragment's dismiss, which skips the call
 * once the fragment is not added or its manager has saved state.
 */
package ui.base;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final BaseBindingDialogFragment dialog;

    public DismissListener(BaseBindingDialogFragment baseBindingDialogFragment) {
        this.dialog = baseBindingDialogFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.dialog.dismiss();
    }
}
