package analytics;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * The app's listener for player analytics events: media3's AnalyticsListener, all callbacks optional.
 */
public interface AnalyticsEventListener extends AnalyticsListener {
}
