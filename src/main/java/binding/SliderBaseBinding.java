package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

/**
 * Base binding of dialog_setting_volume_control: the volume slider and the fade-in (start) and
 * fade-out (end) sliders, each with the text that shows its value, and the two buttons.
 */
public abstract class SliderBaseBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final Slider startSlider;

    public final TextView startText;

    public final Slider endSlider;

    public final TextView endText;

    public final Slider volumeSlider;

    public final TextView volumeText;

    public SliderBaseBinding(View view, MaterialButton primaryButton, MaterialButton secondaryButton,
                             Slider startSlider, TextView startText, Slider endSlider, TextView endText,
                             Slider volumeSlider, TextView volumeText) {
        super(null, view, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.startSlider = startSlider;
        this.startText = startText;
        this.endSlider = endSlider;
        this.endText = endText;
        this.volumeSlider = volumeSlider;
        this.volumeText = volumeText;
    }
}
