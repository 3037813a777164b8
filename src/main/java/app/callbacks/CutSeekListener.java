/*
 * After the player finishes a seek, publishes its new position to playingLive and, when autoPlay
 * was set at construction, starts playback through the model.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.CutAudioViewModel;

import ui.base.LiveDataUtils;

public final class CutSeekListener implements MediaPlayer.OnSeekCompleteListener {
    public final CutAudioViewModel model;
    public final boolean autoPlay;

    @Override
    public final void onSeekComplete(MediaPlayer player) {
        CutAudioViewModel model = this.model;
        int position = player.getCurrentPosition();
        // The position is read only once the seek has completed, so observers receive where the
        // player actually is.
        LiveDataUtils.postValue(model.playingLive, position);
        if (this.autoPlay) {
            MediaPlayer mp = model.mediaPlayer;
            model.play();
        }

    }

    public CutSeekListener(CutAudioViewModel cutAudioViewModel, boolean autoPlay) {
        super();
        this.model = cutAudioViewModel;
        this.autoPlay = autoPlay;
    }
}
