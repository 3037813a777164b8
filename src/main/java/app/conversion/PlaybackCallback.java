package app.conversion;

import media.common.PlaybackException;

/**
 * Events forwarded by PlayerEventAdapter. seekTo is not called there.
 */
public interface PlaybackCallback {

    void setLoading(boolean isLoading);

    void onError(PlaybackException error);

    void onReady();

    void seekTo(long position);

    void onEnded();
}
