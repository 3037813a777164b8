/*
 * Reacts to changes in observed values by updating the chart fragment's waveform view and
 * selection fields. Each instance is bound to one fragment and one kind. Most branches write a
 * position into the fragment's fields and then call animateScroll, so the view follows the new
 * state.
 */
package app.converter.ui;

import android.util.DisplayMetrics;

import androidx.lifecycle.Observer;

import app.ui.binding.WaveformBaseBinding;
import app.waveform.sound.SoundFile;
import modes.CutMode;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudioChartFragment;
import com.semantive.waveformandroid.waveform.view.WaveformView;

/**
 * kind picks the observed value type: 0 a SoundFile, 1 to 3 an Integer, any other a CutMode.
 */
public final class AudioChartObserver implements Observer {
    public final int kind;
    public final AudioChartFragment fragment;

    public AudioChartObserver(AudioChartFragment audioChartFragment, int kind) {
        this.kind = kind;
        this.fragment = audioChartFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                SoundFile soundFile = (SoundFile) obj;
                AudioChartFragment audioChartFragment = this.fragment;
                ((WaveformBaseBinding) audioChartFragment.binding).waveform.setSoundFile(soundFile);
                // Reads the current display density. The waveform stores it in D and sizes the
                // text of i to 12 times it, so a density of 2.0 gives 24.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                audioChartFragment.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                WaveformView waveformView = ((WaveformBaseBinding) audioChartFragment.binding).waveform;
                float f = displayMetrics.density;
                waveformView.D = f;
                waveformView.i.setTextSize((int) (12.0f * f));
                waveformView.invalidate();
                WaveformView waveformView2 = ((WaveformBaseBinding) audioChartFragment.binding).waveform;
                // The entry of o at index u becomes both the total length and the selection end,
                // so after a sound loads the two fields start equal.
                int[] positions = waveformView2.o;
                int index = waveformView2.u;
                int end = positions[index];
                audioChartFragment.totalLength = end;
                audioChartFragment.selectionEnd = end;
                audioChartFragment.animateScroll();
                return;
            case 1:
                Integer num = (Integer) obj;
                AudioChartFragment audioChartFragment2 = this.fragment;
                // The Integer goes through the waveform's c before it is stored as the selection
                // end; case 2 does the same for the selection start.
                audioChartFragment2.selectionEnd = ((WaveformBaseBinding) audioChartFragment2.binding).waveform.c(num);
                audioChartFragment2.animateScroll();
                return;
            case 2:
                Integer num2 = (Integer) obj;
                AudioChartFragment audioChartFragment3 = this.fragment;
                audioChartFragment3.selectionStart = ((WaveformBaseBinding) audioChartFragment3.binding).waveform.c(num2);
                audioChartFragment3.animateScroll();
                return;
            case 3:
                Integer num3 = (Integer) obj;
                AudioChartFragment audioChartFragment4 = this.fragment;
                ((WaveformBaseBinding) audioChartFragment4.binding).waveform.setPlayback(num3);
                AudioChartFragment audioChartFragment5 = this.fragment;
                // Subtracting half the viewport width centres the converted playback position in
                // the viewport. If c returns 500 and the viewport is 300 wide, the target offset
                // is 350.
                audioChartFragment5.setTargetOffset(((WaveformBaseBinding) audioChartFragment5.binding).waveform.c(num3) - audioChartFragment4.viewportWidth / 2);
                audioChartFragment4.animateScroll();
                return;
            default:
                ((WaveformBaseBinding) this.fragment.binding).waveform.setCuttingStyle((CutMode) obj);
                return;
        }
    }
}
