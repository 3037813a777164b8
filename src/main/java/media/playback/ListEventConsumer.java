/*
 * Defers a list delivery to a ListenerSet listener; the constructor used picks the kind. Kind 0
 * hands the list to Player.Listener.onCues. Kind 1 casts the listener to MediaMetricsListener and
 * only calls getClass on it, so a null or mismatched listener throws and nothing else happens.
 */
package media.playback;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;

import java.util.List;

public final class ListEventConsumer implements ListenerSet.Event {
    public final int kind;
    public final List items;

    public ListEventConsumer(List items) {
        this.kind = 0;
        this.items = items;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        List items = this.items;

        switch (kind) {
            case 0:
                Player.Listener listener = (Player.Listener) obj;
                listener.onCues(items);
                return;
            default:
                ((MediaMetricsListener) obj).getClass();
                return;
        }
    }

    /**
     * The event time is not kept; only the list is stored, and kind 1 selects the default branch
     * of invoke.
     */
    public ListEventConsumer(AnalyticsListener.EventTime eventSource, List items) {
        this.kind = 1;
        this.items = items;
    }
}
