/*
 * A slider listener for the audio cutting screen, with the mode fixed at construction. Mode 0
 * shows the zoom as a percentage. Mode 1 shows the start time and stores the value as
 * startFraction. Any other mode shows the end time and stores endFraction. fromUser is ignored, so
 * changes made in code update the labels too.
 */
package app.converter.ui;

import com.google.android.material.slider.Slider;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.CutAudioFragment;

import app.ui.binding.CutAudioBaseBinding;

import java.util.Locale;

public final class SliderChangeListener implements Slider.OnChangeListener {
    public final CutAudioFragment fragment;
    public final int mode;
    public SliderChangeListener(CutAudioFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        switch (mode) {
            // The value is scaled by 100 and formatted with no decimals in the default locale, so
            // 1.5 shows as "150%" and 0.333 as "33%".
            case 0:
                ((CutAudioBaseBinding) fragment.binding).zoomText.setText(String.format(Locale.getDefault(), "%.0f%%", value * 100.0f));
                break;
            case 1:
                ((CutAudioBaseBinding) fragment.binding).currentTime.setText(CutAudioFragment.formatSeconds(value));
                // The raw slider value is stored unchanged; only the label goes through
                // formatSeconds.
                fragment.viewModel.startFraction = value;
                break;
            default:
                ((CutAudioBaseBinding) fragment.binding).totalTime.setText(CutAudioFragment.formatSeconds(value));
                fragment.viewModel.endFraction = value;
                break;
        }
    }
}
