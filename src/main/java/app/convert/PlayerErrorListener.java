/*
 * Fails the queue's current item and advances the queue when the MediaPlayer loading its output
 * reports an error.
 */
package app.convert;

import android.media.MediaPlayer;
import android.support.v4.media.session.b_2;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    public final ConversionQueue task;

    public PlayerErrorListener(ConversionQueue task) {
        this.task = task;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        b_2.z(this.task.currentItem.buildMediaInfo().path);
        this.task.currentItem.setState(ConversionState.FAIL);
        this.task.advance();
        // Returning false also makes MediaPlayer call any completion listener that is set.
        return false;
    }
}
