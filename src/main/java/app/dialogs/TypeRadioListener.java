package app.dialogs;

import android.widget.RadioGroup;

/**
 * Passes the checked radio id to OptionDialog.updateSelection, which recomputes the value.
 */
public final class TypeRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final OptionDialog dialog;

    public TypeRadioListener(OptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        dialog.updateSelection(i);
    }
}
