/*
 * Gives screen code direct, final references to the views of an audio editing layout: nine image
 * views, six text views, a seek bar, three sliders and two buttons, plus a mutable view-model
 * reference. A concrete subclass finds these views in the inflated layout and passes them in; the
 * constructor only stores them, writing no values and adding no listeners.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.CutAudioViewModel;

public abstract class CutAudioBaseBinding extends ViewDataBinding {

    public final AppCompatImageView closeIcon;
    public final AppCompatTextView currentTime;
    public final AppCompatTextView endTime;
    public final Slider endSlider;
    public final AppCompatImageView forwardIcon;
    public final AppCompatImageView muteIcon;
    public final MaterialButton nextButton;
    public final AppCompatImageView pauseIcon;
    public final AppCompatImageView playIcon;
    public final AppCompatTextView remainingTime;
    public final AppCompatSeekBar seekBar;
    public final AppCompatImageView shareIcon;
    public final AppCompatImageView stopIcon;
    public final Slider startSlider;
    public final AppCompatTextView startTime;
    public final AppCompatTextView totalTime;
    public final AppCompatImageView rewindIcon;
    public final MaterialButton saveButton;
    public final AppCompatImageView volumeIcon;
    public final Slider zoomSlider;
    public final AppCompatTextView zoomText;
    /**
     * Not final and not set by the constructor, so it stays null until other code assigns it.
     */
    public CutAudioViewModel viewModel;

    /**
     * Subclasses must pass views in this parameter order, which differs from the field order
     * above; because many parameters share a type, two image views swapped in a call would still
     * compile and land in each other's fields.
     */
    public CutAudioBaseBinding(View view, AppCompatImageView closeIcon, AppCompatImageView playIcon, AppCompatImageView pauseIcon, AppCompatImageView stopIcon, MaterialButton nextButton, AppCompatImageView rewindIcon, AppCompatImageView forwardIcon, AppCompatImageView volumeIcon, AppCompatImageView muteIcon, AppCompatImageView shareIcon, MaterialButton saveButton, AppCompatTextView startTime, AppCompatTextView endTime, AppCompatSeekBar seekBar, Slider startSlider, Slider endSlider, AppCompatTextView currentTime, AppCompatTextView totalTime, AppCompatTextView remainingTime, Slider zoomSlider, AppCompatTextView zoomText) {
        // The third argument reserves two observed-field slots in ViewDataBinding, so a subclass
        // can track up to two observable values by local ids 0 and 1.
        super(null, view, 2);
        this.closeIcon = closeIcon;
        this.playIcon = playIcon;
        this.pauseIcon = pauseIcon;
        this.stopIcon = stopIcon;
        this.nextButton = nextButton;
        this.rewindIcon = rewindIcon;
        this.forwardIcon = forwardIcon;
        this.volumeIcon = volumeIcon;
        this.muteIcon = muteIcon;
        this.shareIcon = shareIcon;
        this.saveButton = saveButton;
        this.startTime = startTime;
        this.endTime = endTime;
        this.seekBar = seekBar;
        this.startSlider = startSlider;
        this.endSlider = endSlider;
        this.currentTime = currentTime;
        this.totalTime = totalTime;
        this.remainingTime = remainingTime;
        this.zoomSlider = zoomSlider;
        this.zoomText = zoomText;
    }

}
