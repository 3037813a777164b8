/*
 * When the cut-audio player reaches the end, marks the view model as not playing and removes its
 * pending progress ticker from the handler, so progress updates stop with playback.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.CutAudioViewModel;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final CutAudioViewModel model;

    public CompletionListener(CutAudioViewModel model) {
        this.model = model;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Boolean value = Boolean.FALSE;
        CutAudioViewModel cutAudioViewModel = this.model;
        cutAudioViewModel.isPlaying.set(value);
        cutAudioViewModel.handler.removeCallbacks(cutAudioViewModel.progressTicker);
    }
}
