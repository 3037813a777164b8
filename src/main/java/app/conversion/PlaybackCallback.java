package app.conversion;

import androidx.media3.common.PlaybackException;

/**
 * Events forwarded by PlayerEventAdapter. seekTo is not called there.
 */
public interface PlaybackCallback {

    /** The player starts (true) or stops (false) playing. */
    void setLoading(boolean isLoading);

    /** Playback failed; error.errorCode says why (2005 no file, 2006 no access, ...). */
    void onError(PlaybackException error);

    /** The media is prepared (STATE_READY); its duration is known. */
    void onReady();

    /** The position in ms, every 100 ms while playing. */
    void seekTo(long position);

    /** Playback reached the end; the helper then seeks to the start and stays paused. */
    void onEnded();
}
