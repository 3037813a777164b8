package media.playback;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;

/**
 * Kind 0, from the one-argument constructor, passes the state to onVideoSizeChanged. Kind 1, from
 * the two-argument constructor, may rewrite a session's pending update.
 */
public final class PlaybackStateConsumer implements ListenerSet.Event {
    public final int kind;
    public final VideoSize state;
    public final AnalyticsListener.EventTime eventSource;

    public PlaybackStateConsumer(VideoSize state) {
        this.kind = 0;
        this.state = state;
        this.eventSource = null;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        VideoSize size = this.state;
        switch (kind) {
            case 0:
                Player.Listener listener = (Player.Listener) obj;
                listener.onVideoSizeChanged(size);
                return;
            default:
                MediaMetricsListener playbackSession = (MediaMetricsListener) obj;
                // With no pending update nothing is rebuilt, and the event leaves the session
                // unchanged. Otherwise the session fills in the dimensions of a pending format
                // that has none yet.
                playbackSession.onVideoSizeChanged(eventSource, size);
                return;
        }
    }

    public PlaybackStateConsumer(AnalyticsListener.EventTime eventSource, VideoSize state) {
        this.kind = 1;
        this.state = state;
        this.eventSource = eventSource;
    }
}
