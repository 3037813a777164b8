/*
 * One listener type serves three sliders of DialogVolumeControl, and action picks the label it
 * updates. 0 updates the volume percentage, 1 the start time, and any other value the end time.
 */
package app.dialogs;

import com.google.android.material.slider.Slider;
import com.daltano.mp3videoconverter.videotomp3converter.ui.dialog.DialogVolumeControl;

import java.util.Locale;

import ui.base.BaseBindingDialogFragment;
import binding.SliderBaseBinding;

public final class VolumeSliderListener implements Slider.OnChangeListener {
    public final int action;
    public final DialogVolumeControl dialog;

    public VolumeSliderListener(DialogVolumeControl dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        BaseBindingDialogFragment baseBindingDialogFragment = dialog;
        switch (action) {
            case 0:
                ((SliderBaseBinding) baseBindingDialogFragment.binding).volumeText.setText(String.format(Locale.getDefault(), "%.0f%%", new Object[]{Float.valueOf(value * 100.0f)}));
                break;
            case 1:
                ((SliderBaseBinding) baseBindingDialogFragment.binding).startText.setText(DialogVolumeControl.formatSeconds(value));
                break;
            default:
                ((SliderBaseBinding) baseBindingDialogFragment.binding).endText.setText(DialogVolumeControl.formatSeconds(value));
        }
    }
}
