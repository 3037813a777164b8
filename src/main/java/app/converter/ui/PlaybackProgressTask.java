package app.converter.ui;

import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.CutAudioFragment;

import java.util.TimerTask;

/**
 * Runs on the Timer thread, stepping the fragment's volume by volume on each tick.
 */
public final class PlaybackProgressTask extends TimerTask {
    public final CutAudioFragment fragment;
    public final float volume;
    public PlaybackProgressTask(CutAudioFragment fragment, float volume) {
        this.fragment = fragment;
        this.volume = volume;
    }

    @Override
    public final void run() {
        try {
            CutAudioFragment.updateVolume(fragment, volume);
            // Stop once the level has reached either bound.
            if (fragment.volumeLevel >= 1.0f || fragment.volumeLevel <= 0.0f) {
                fragment.timer.cancel();
                fragment.timer.purge();
            }
        } catch (IllegalStateException e) {
            fragment.timer.cancel();
            fragment.timer.purge();
        }
    }
}
