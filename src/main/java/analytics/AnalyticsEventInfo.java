package analytics;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * When and where in the playback an analytics event happened (media3's AnalyticsListener.EventTime).
 */
public final class AnalyticsEventInfo {
   public final AnalyticsListener.EventTime eventTime;

   public AnalyticsEventInfo(AnalyticsListener.EventTime eventTime) {
      this.eventTime = eventTime;
   }
}
