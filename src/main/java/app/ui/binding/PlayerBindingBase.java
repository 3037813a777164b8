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
     * separates ivBack from ivPlay, or playerTrackTitle from tvCurrCountDownTimer, and a swap
     * still compiles.
     */
    public PlayerBindingBase(View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, AppCompatImageView appCompatImageView7, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView8, AppCompatTextView appCompatTextView2, PlayerView playerView, AppCompatSeekBar appCompatSeekBar) {
        // 0 matches PlayerSeekBinding.h, which handles no local field.
        super(null, view, 0);
        this.ivBack = appCompatImageView;
        this.ivFastForward = appCompatImageView2;
        this.ivFastRewind = appCompatImageView3;
        this.ivMinus = appCompatImageView4;
        this.ivNextCoverInputForm = appCompatImageView5;
        this.ivPause = appCompatImageView6;
        this.ivPlay = appCompatImageView7;
        this.playerTrackTitle = appCompatTextView;
        this.playerVoiceView = appCompatImageView8;
        this.tvCurrCountDownTimer = appCompatTextView2;
        this.mPlayer = playerView;
        this.spTimeLineSeekBar = appCompatSeekBar;
    }

    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivFastForward;
    public final AppCompatImageView ivFastRewind;
    public final AppCompatImageView ivMinus;
    public final AppCompatImageView ivNextCoverInputForm;
    public final AppCompatImageView ivPause;
    public final AppCompatImageView ivPlay;
    public final AppCompatTextView tvCurrCountDownTimer;
    public final AppCompatImageView playerVoiceView;
    public final AppCompatTextView playerTrackTitle;
    public final AppCompatSeekBar spTimeLineSeekBar;
    /**
     * The subclass shown writes no data to any of these twelve views.
     */
    public final PlayerView mPlayer;
}
