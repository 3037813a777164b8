/*
 * Sort dialog that packs a radio choice and a checkbox into one int. The checkbox picks odd values
 * when checked and even values when not, and the radio picks the pair 1/2, 3/4 or 5/6.
 * ConfirmClickListener reports the value on confirm.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;

import ui.base.BaseBindingDialogFragment;
import app.ui.binding.RadioOptionsBaseBinding;

import com.daltano.mp3videoconverter.videotomp3converter.R;

public class OptionDialog extends BaseBindingDialogFragment<RadioOptionsBaseBinding> {
    public int initialValue;
    public int selected;
    public OnValueSelectedListener listener;

    public OptionDialog(){}

    public OptionDialog(int initialValue, OnValueSelectedListener listener) {
        this.initialValue = initialValue;
        this.selected = initialValue;
        this.listener = listener;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        widthRatio = 0.7f;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_layout_option_sort;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Decoding mirrors updateSelection. For example, 4 leaves the box unchecked and checks
        // radioThird.
        binding.checkBox.setChecked(initialValue == 1 || initialValue == 3 || initialValue == 5);
        binding.radioFirst.setChecked(initialValue == 1 || initialValue == 2);
        binding.radioThird.setChecked(initialValue == 3 || initialValue == 4);
        binding.radioSecond.setChecked(initialValue == 5 || initialValue == 6);

        binding.radioGroup.setOnCheckedChangeListener(new TypeRadioListener(this));
        binding.checkBox.setOnCheckedChangeListener(new TypeRadioListener(this));
        binding.firstButton.setOnClickListener(new ConfirmClickListener(this, 0));
        binding.secondButton.setOnClickListener(new ConfirmClickListener(this, 1));
        // Without a listener, as the no-argument constructor leaves it, the dialog closes at once.
        if (listener == null) {
            dismiss();
        }
    }

    public final void updateSelection(int i) {
        if (binding.checkBox.isChecked()) {
            // Any id other than first or third maps to the 5/6 pair. For example, radioThird with
            // the box checked gives 3, and radioFirst unchecked gives 2.
            selected = i == R.id.radio_first ? 1 : i == R.id.radio_third ? 3 : 5;
        } else {
            selected = i == R.id.radio_first ? 2 : i == R.id.radio_third ? 4 : 6;
        }
    }
}
