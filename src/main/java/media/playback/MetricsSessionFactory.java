package media.playback;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;

public abstract class MetricsSessionFactory {
    public static n0.l_2 createSession(Context context, PlayerImpl player, boolean registerMetrics) {
        MediaMetricsManager mediaMetricsManager = (MediaMetricsManager) context.getSystemService("media_metrics");
        // With no metrics manager there is no session, so the caller gets LOG_SESSION_ID_NONE
        // instead of a real id.
        n0.j_2 playbackSession = mediaMetricsManager == null ? null : new n0.j_2(context, mediaMetricsManager.createPlaybackSession());
        if (playbackSession == null) {
            i0.a_2.v("ExoPlayerImpl", "MediaMetricsService unavailable.");
            return new n0.l_2(LogSessionId.LOG_SESSION_ID_NONE);
        }

        // The session is handed to the player's analytics collector only when registerMetrics is
        // set.
        if (registerMetrics) {
            player.getClass();
            n0.e_2 sessionManager = player.analyticsCollector;
            sessionManager.getClass();
            sessionManager.j.a(playbackSession);
        }
        return new n0.l_2(playbackSession.c.getSessionId());
    }
}
