/*
 * Holds twelve views passed in by a subclass, including a PlayerView and a seek bar, as final
 * public fields. super(null, view, 0) declares no observed local fields, and this class writes
 * nothing to the views it stores.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

public abstract class PlayerBindingBase extends ViewDataBinding {
    /**
     * The eight image views share a type, and so do the two text views. Only argument order
     * separates backButton from rotateButton, or titleText from durationText, and a swap
     * still compiles.
     */
    public PlayerBindingBase(View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, AppCompatImageView appCompatImageView7, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView8, AppCompatTextView appCompatTextView2, PlayerView playerView, AppCompatSeekBar appCompatSeekBar) {
        // With zero observed fields there is no local field index available for a subclass to
        // register an observable under.
        super(null, view, 0);
        // Positions map as follows: image views one to seven become the back, stop, play, pause,
        // next, previous and rotate buttons, and the ninth argument, also an image view, becomes
        // iconView. The eighth and tenth arguments are text views and become titleText and
        // durationText.
        this.backButton = appCompatImageView;
        this.stopButton = appCompatImageView2;
        this.playButton = appCompatImageView3;
        this.pauseButton = appCompatImageView4;
        this.nextButton = appCompatImageView5;
        this.previousButton = appCompatImageView6;
        this.rotateButton = appCompatImageView7;
        this.titleText = appCompatTextView;
        this.iconView = appCompatImageView8;
        this.durationText = appCompatTextView2;
        this.playerView = playerView;
        this.seekBar = appCompatSeekBar;
    }

    /**
     * The fields are final and set only in the constructor, so the views cannot be replaced after
     * construction.
     */
    public final AppCompatImageView backButton;
    public final AppCompatImageView stopButton;
    public final AppCompatImageView playButton;
    public final AppCompatImageView pauseButton;
    public final AppCompatImageView nextButton;
    public final AppCompatImageView previousButton;
    public final AppCompatImageView rotateButton;
    public final AppCompatTextView durationText;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final AppCompatSeekBar seekBar;
    public final PlayerView playerView;
}
