/*
 * Keeps sixteen views supplied by a subclass as final public fields, along with two inputs,
 * mSourcePath and viewModel, that the subclass's binding pass reads. super(null, view, 3) reserves
 * three observed local fields, matching indices 0, 1 and 2, which SingleConversionBinding uses for
 * its three Long observables. The subclass's setSourcePath() stores the path, sets a dirty bit and
 * requests a rebind, so the labels follow the change.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.daltano.mp3videoconverter.videotomp3converter.ui.custom.CrystalRangeSeekbar;
import com.daltano.mp3videoconverter.videotomp3converter.ui.custom.CrystalSeekbar;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SingleVideoConversionViewModel;

/**
 * mSourcePath and viewModel are the inputs SingleConversionBinding.executeBindings() reads to fill
 * the three
 * time labels. A null viewModel makes every label show the text for 0.
 */
public abstract class SingleConversionBindingBase extends ViewDataBinding {
    public SingleConversionBindingBase(View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, AppCompatImageView appCompatImageView7, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, LinearLayoutCompat linearLayoutCompat, AppCompatImageView appCompatImageView8, PlayerView playerView, CrystalRangeSeekbar crystalRangeSeekbar, CrystalSeekbar crystalSeekbar, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        // Three observed local fields are reserved, so 0 to 2 are the indices a subclass can pass
        // to updateRegistration.
        super(null, view, 3);
        // Arguments map by position: the first seven image views become the back, play, next,
        // stop, pause, previous and rotate buttons. The three text views become, in order,
        // ivStartTimeVideoTrimmer, tvCurrCountDownTimerTrimmer and tvEndCountDownTimerTrimmer.
        // Swapping two arguments of the same type still compiles.
        this.backButton = appCompatImageView;
        this.playButton = appCompatImageView2;
        this.nextButton = appCompatImageView3;
        this.stopButton = appCompatImageView4;
        this.pauseButton = appCompatImageView5;
        this.previousButton = appCompatImageView6;
        this.rotateButton = appCompatImageView7;
        this.ivStartTimeVideoTrimmer = appCompatTextView;
        this.controlsLayout = constraintLayout;
        this.buttonBar = linearLayoutCompat;
        this.iconView = appCompatImageView8;
        this.playerView = playerView;
        this.rangeSeekBar = crystalRangeSeekbar;
        this.seekBar = crystalSeekbar;
        this.tvCurrCountDownTimerTrimmer = appCompatTextView2;
        this.tvEndCountDownTimerTrimmer = appCompatTextView3;
    }

    public final AppCompatImageView backButton;
    public final AppCompatImageView playButton;
    public final AppCompatImageView nextButton;
    public final AppCompatImageView stopButton;
    public final AppCompatImageView pauseButton;
    public final AppCompatImageView previousButton;
    public final AppCompatImageView rotateButton;
    public final AppCompatTextView ivStartTimeVideoTrimmer;
    public final ConstraintLayout controlsLayout;
    public final LinearLayoutCompat buttonBar;
    public final AppCompatImageView iconView;
    public final PlayerView playerView;
    public final CrystalRangeSeekbar rangeSeekBar;
    public final CrystalSeekbar seekBar;
    public final AppCompatTextView tvCurrCountDownTimerTrimmer;
    public final AppCompatTextView tvEndCountDownTimerTrimmer;
    /**
     * Assigning this field directly raises no dirty bit, so the labels keep their old text until
     * some other bit triggers a pass.
     */
    public String mSourcePath;
    /**
     * Assigning viewModel also marks nothing dirty. Its observables are read and registered only
     * on a pass whose bits match, such as the one after invalidateAll().
     */
    public SingleVideoConversionViewModel viewModel;

    /**
     * The subclass implementation stores the path, sets bit 8 and requests a rebind.
     */
    public abstract void setSourcePath(String sourcePath);
}
