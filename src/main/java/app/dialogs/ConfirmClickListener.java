/*
 * Handles the two buttons of an OptionDialog. Action 0 only dismisses; any other action reports
 * the selected value to the dialog's listener and then dismisses.
 */
package app.dialogs;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int action;
    public final OptionDialog dialog;

    public ConfirmClickListener(OptionDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            default:
                OptionDialog dialog = this.dialog;
                // The listener is called only when the value changed. For example, initialValue 2
                // with selected 2 dismisses without a call, while selected 5 delivers 5.
                if (dialog.initialValue != dialog.selected) {
                    OnValueSelectedListener listener = dialog.listener;
                    if (listener != null) {
                        listener.onSelected(dialog.selected);
                    }
                }
                dialog.dismiss();
        }
    }
}
