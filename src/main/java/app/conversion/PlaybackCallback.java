package app.conversion;

import androidx.media3.common.PlaybackException;

/**
 * Events forwarded by PlayerEventAdapter; seekTo gets the position from the player helper's ticker.
 */
public interface PlaybackCallback {

    void setLoading(boolean isLoading);

    void onError(PlaybackException error);

    void onReady();

    void seekTo(long position);

    void onEnded();
}
