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
 * mSourcePath and mViewModel are the inputs SingleConversionBinding.executeBindings() reads to fill the three
 * time labels. A null mViewModel makes every label show the text for 0.
 */
public abstract class SingleConversionBindingBase extends ViewDataBinding {
    /**
     * The eight image views share a type, and so do the three text views. Argument order alone
     * decides which view lands in which field, and a swap still compiles.
     */
    public SingleConversionBindingBase(View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, AppCompatImageView appCompatImageView7, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, LinearLayoutCompat linearLayoutCompat, AppCompatImageView appCompatImageView8, PlayerView playerView, CrystalRangeSeekbar crystalRangeSeekbar, CrystalSeekbar crystalSeekbar, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        // 3 matches the three local fields 0 to 2 handled by SingleConversionBinding.h: startTime,
        // progressField and durationField.
        super(null, view, 3);
        this.ivBack = appCompatImageView;
        this.ivFastForward = appCompatImageView2;
        this.ivFastRewind = appCompatImageView3;
        this.ivMinus = appCompatImageView4;
        this.ivNext = appCompatImageView5;
        this.ivPause = appCompatImageView6;
        this.ivPlay = appCompatImageView7;
        this.ivStartTimeVideoTrimmer = appCompatTextView;
        this.layoutSeekBar = constraintLayout;
        this.layoutSpanshotVideoTrimmer = linearLayoutCompat;
        this.lvTrimmerSeekArrow = appCompatImageView8;
        this.mPlayer = playerView;
        this.rangeSeekbarTrimmer = crystalRangeSeekbar;
        this.spSeekBarVideoTrimmer = crystalSeekbar;
        this.tvCurrCountDownTimerTrimmer = appCompatTextView2;
        this.tvEndCountDownTimerTrimmer = appCompatTextView3;
    }

    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivFastForward;
    public final AppCompatImageView ivFastRewind;
    public final AppCompatImageView ivMinus;
    public final AppCompatImageView ivNext;
    public final AppCompatImageView ivPause;
    public final AppCompatImageView ivPlay;
    public final AppCompatTextView ivStartTimeVideoTrimmer;
    public final ConstraintLayout layoutSeekBar;
    public final LinearLayoutCompat layoutSpanshotVideoTrimmer;
    public final AppCompatImageView lvTrimmerSeekArrow;
    public final PlayerView mPlayer;
    public final CrystalRangeSeekbar rangeSeekbarTrimmer;
    public final CrystalSeekbar spSeekBarVideoTrimmer;
    public final AppCompatTextView tvCurrCountDownTimerTrimmer;
    public final AppCompatTextView tvEndCountDownTimerTrimmer;
    public String mSourcePath;
    public SingleVideoConversionViewModel mViewModel;

    /**
     * The implementation sets bit 8, so all three time labels are reformatted with the new path.
     */
    public abstract void setSourcePath(String sourcePath);
}
