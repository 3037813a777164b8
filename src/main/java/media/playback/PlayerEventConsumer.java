package media.playback;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.ListenerSet;

/**
 * Captures a snapshot and a value for a later listener call. Kind 0 reports the timeline with the
 * value as its reason. Any other kind reports playWhenReady with the value as its reason.
 */
public final class PlayerEventConsumer implements ListenerSet.Event {
    public final int kind;
    public final PlayerSnapshot source;
    public final int value;

    public PlayerEventConsumer(PlayerSnapshot source, int value, int kind) {
        this.kind = kind;
        this.source = source;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        int value = this.value;
        PlayerSnapshot source = this.source;

        Player.Listener listener = (Player.Listener) obj;
        switch (kind) {
            case 0:
                Timeline info = source.info;
                listener.onTimelineChanged(info, value);
                return;
            default:
                boolean playWhenReady = source.playWhenReady;
                listener.onPlayWhenReadyChanged(playWhenReady, value);
                return;
        }
    }
}
