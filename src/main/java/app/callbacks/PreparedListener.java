/*
 * Reacts to a MediaPlayer becoming ready, by kind. Kind 0 posts the duration as both the end and
 * the total duration of the cut view model. Any other kind records the duration in the queue's
 * current item, releases the player, marks the item SUCCESS at 100 percent, reports it and
 * advances the queue.
 */
package app.callbacks;

import android.media.MediaPlayer;

import base.BaseViewModel;
import app.convert.ConversionQueue;
import app.convert.ConversionState;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.CutAudioViewModel;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final int kind;

    public final Object target;

    public PreparedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        switch (this.kind) {
            case 0:
                CutAudioViewModel model = (CutAudioViewModel) this.target;
                BaseViewModel.postValue(model.endLive, mp.getDuration());
                BaseViewModel.postValue(model.durationLive, mp.getDuration());
                break;
            default:
                ConversionQueue queue = (ConversionQueue) this.target;
                queue.currentItem.settings.duration = mp.getDuration();
                // The duration is read before release, since the player cannot be queried once
                // released.
                mp.release();
                queue.currentItem.setState(ConversionState.SUCCESS);
                queue.currentItem.setProgress(100);
                queue.listener.onItemStarted(queue.currentItem);
                queue.advance();
        }
    }
}
