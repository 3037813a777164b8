/*
 * Turns FFmpeg completion and statistics callbacks for a ConversionQueue into item states,
 * progress and queue advancement. A zero return code either marks the item SUCCESS at once or,
 * when its codec's supportsHighRate is true, first loads the output into a MediaPlayer whose
 * listeners settle the item. Both methods match callbacks against the queue's sessionId, and
 * onStatistics also keeps the queue's lastProgress and skipProgress.
 */
package app.convert;

import app.callbacks.PreparedListener;

import codec.AudioCodec;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.Statistics;
import common.MediaUtils;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.support.v4.media.session.b_2;

import java.io.IOException;

import app.conversion.MediaInfoBuilder;

public final class ConversionCallback implements FFmpegSessionCompleteCallback {

    public final ConversionQueue queue;

    public ConversionCallback(ConversionQueue queue) {
        this.queue = queue;
    }

    @Override
    public void onComplete(FFmpegSession session) {
        ConversionQueue queue = this.queue;
        // advance sets sessionId to -1, so a late callback for a session that has already finished
        // also stops here.
        if (session.id != queue.sessionId)
            return;

        int returnCode = session.returnCode.value;
        if (returnCode == 0) {
            AudioCodec aCodec = MediaUtils.findCodec(
                queue.currentItem.settings.codec.label);
            // Some formats are only marked done once a player has loaded the output
            if (aCodec != null ? aCodec.supportsHighRate() : false) {
                MediaPlayer player = new MediaPlayer();
                try {
                    player.setDataSource(queue.currentItem.buildMediaInfo().path);
                    player.setAudioAttributes(
                        new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build());
                    // The item stays CONVERTING here; PlayerErrorListener fails it and advances
                    // the queue if loading the output fails.
                    player.setOnPreparedListener(new PreparedListener(queue, 1));
                    player.setOnErrorListener(new PlayerErrorListener(queue));
                    player.prepareAsync();
                } catch (IOException | RuntimeException e) {
                    // Any failure to open the output (not only an IOException) fails the item,
                    // so the queue goes on.
                    player.release();
                    b_2.z(queue.currentItem.buildMediaInfo().path);
                    queue.currentItem.setState(ConversionState.FAIL);
                    queue.advance();
                }
            } else {
                queue.currentItem.setState(ConversionState.SUCCESS);
                queue.currentItem.setProgress(100);
                queue.listener.onItemStarted(queue.currentItem);
                queue.advance();
            }
        } else if (returnCode != 255) {
            queue.currentItem.setState(ConversionState.FAIL);
            queue.advance();
        }
    }

    public void onStatistics(Statistics statistics) {
        ConversionQueue queue = this.queue;
        if (statistics.sessionId == queue.sessionId) {
            MediaInfoBuilder item = queue.currentItem;
            double duration = item.settings.duration;
            double time = statistics.time;
            // Times past the kept duration are ignored, as is the first update after a start.
            // Example: time 4500 of duration 9000 gives 50, which is written only if it differs
            // from lastProgress.
            if (time <= duration && !queue.skipProgress) {
                int progress = (int) ((time * 100.0) / duration);
                if (queue.lastProgress != progress) {
                    queue.lastProgress = progress;
                    item.setProgress(progress);
                }
            }
        }

        // Cleared on every call, whichever session sent it.
        queue.skipProgress = false;
    }
}
