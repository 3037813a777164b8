// Stand-in for media3 ExoPlayer's playback state snapshot (PlaybackInfo, which the served library keeps
// package-private): the two values media.playback.PlayerEventConsumer reads.
package media.playback;

import androidx.media3.common.Timeline;

public final class PlayerSnapshot {
    public Timeline info;
    public boolean playWhenReady;
}
