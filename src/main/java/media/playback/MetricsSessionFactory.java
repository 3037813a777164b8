/*
 * Builds the PlayerId for a player and ties it to a platform media-metrics log session when one
 * can be made. Without the media_metrics service or a created listener, it logs a warning and
 * returns an id with LOG_SESSION_ID_NONE. Otherwise, when registerMetrics is set, the listener is
 * added to the player's analytics collector so playback events reach the session. The returned id
 * then carries that session's log id.
 */
package media.playback;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;

import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.analytics.PlayerId;

public abstract class MetricsSessionFactory {
    public static PlayerId createSession(Context context, PlayerImpl player, boolean registerMetrics, String playerName) {
        MediaMetricsManager mediaMetricsManager = (MediaMetricsManager) context.getSystemService("media_metrics");
        MediaMetricsListener playbackSession = mediaMetricsManager == null ? null : MediaMetricsListener.create(context);
        if (playbackSession == null) {
            Log.w("ExoPlayerImpl", "MediaMetricsService unavailable.");
            return new PlayerId(LogSessionId.LOG_SESSION_ID_NONE, playerName);
        }

        if (registerMetrics) {
            player.getClass();
            AnalyticsCollector sessionManager = player.getAnalyticsCollector();
            sessionManager.getClass();
            sessionManager.addListener(playbackSession);
        }
        return new PlayerId(playbackSession.getLogSessionId(), playerName);
    }
}
