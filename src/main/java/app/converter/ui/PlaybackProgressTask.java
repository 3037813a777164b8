package app.converter.ui;

import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.CutAudioFragment;

import java.util.TimerTask;

/**
 * Runs on the Timer thread, stepping the fragment's volume by volume on each tick.
 * The step itself runs on the main thread, where the player may be used.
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
            fragment.requireActivity().runOnUiThread(() -> CutAudioFragment.adjustVolume(fragment, volume));
            // Stop once the level has reached either bound.
            if (fragment.fadeVolume >= 1.0f || fragment.fadeVolume <= 0.0f) {
                fragment.timer.cancel();
                fragment.timer.purge();
            }
        } catch (IllegalStateException e) {
            fragment.timer.cancel();
            fragment.timer.purge();
        }
    }
}
