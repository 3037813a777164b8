/*
 * Keeps the preview fragment's time text in step with its seek bar and brackets each drag with
 * calls on the fragment's player.
 */
package app.converter.ui;

import android.widget.SeekBar;

import app.ui.binding.PlayerBindingBase;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.PreviewVideoFragment;

public final class PreviewSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PreviewVideoFragment fragment;
    /**
     * Carries, from the start of a drag to its end, whether the player's i() was true when the
     * drag began.
     */
    public boolean tracking;

    public PreviewSeekBarListener(PreviewVideoFragment previewVideoFragment) {
        this.fragment = previewVideoFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PreviewVideoFragment previewVideoFragment = this.fragment;
        ((PlayerBindingBase) previewVideoFragment.binding).titleText.setText(com.bumptech.glide.c_2.h(progress, previewVideoFragment.timeFormat));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        PreviewVideoFragment previewVideoFragment = this.fragment;
        boolean isPlaying = previewVideoFragment.player.i();
        this.tracking = isPlaying;
        if (isPlaying) {
            previewVideoFragment.player.l();
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        PreviewVideoFragment previewVideoFragment = this.fragment;
        // The final progress goes to the player's m first. d runs afterwards only when i() was
        // true at the start, and the flag is then reset for the next drag.
        previewVideoFragment.player.m(progress);
        if (this.tracking) {
            previewVideoFragment.player.d();
            this.tracking = false;
        }
    }
}
