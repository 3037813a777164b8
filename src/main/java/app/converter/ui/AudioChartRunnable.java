/*
 * Runs one deferred chart update chosen by action: a scroll animation step, making the start or
 * end handle visible at full alpha, or setting a margin to half a marker's measured width.
 */
package app.converter.ui;

import app.ui.binding.WaveformBaseBinding;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudioChartFragment;

public final class AudioChartRunnable implements Runnable {
    public final int action;
    public final AudioChartFragment fragment;

    public AudioChartRunnable(AudioChartFragment audioChartFragment, int action) {
        this.action = action;
        this.fragment = audioChartFragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.fragment.animateScroll();
                return;
            case 1:
                AudioChartFragment audioChartFragment = this.fragment;
                // The flag and an alpha of 255, fully opaque, are set together so the field
                // matches what is drawn.
                audioChartFragment.startHandleVisible = true;
                ((WaveformBaseBinding) audioChartFragment.binding).startMarker.setImageAlpha(255);
                return;
            case 2:
                AudioChartFragment audioChartFragment2 = this.fragment;
                audioChartFragment2.endHandleVisible = true;
                ((WaveformBaseBinding) audioChartFragment2.binding).endMarker.setImageAlpha(255);
                return;
            case 3:
                // getMeasuredWidth returns 0 until the marker has been measured, so this gives a
                // useful value only after layout. A 48-pixel marker yields 24.
                this.fragment.leftMargin = ((WaveformBaseBinding) this.fragment.binding).endMarker.getMeasuredWidth() / 2;
                return;
            default:
                this.fragment.rightMargin = ((WaveformBaseBinding) this.fragment.binding).startMarker.getMeasuredWidth() / 2;
                return;
        }
    }
}
