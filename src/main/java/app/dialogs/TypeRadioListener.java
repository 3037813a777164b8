package app.dialogs;

import android.widget.CompoundButton;
import android.widget.RadioGroup;

/**
 * Passes the checked radio id to OptionDialog.updateSelection, which recomputes the value; the
 * ascending box does the same with the radio that is checked.
 */
public final class TypeRadioListener implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    public final OptionDialog dialog;

    public TypeRadioListener(OptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        dialog.updateSelection(i);
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        dialog.updateSelection(dialog.binding.radioGroup.getCheckedRadioButtonId());
    }
}
