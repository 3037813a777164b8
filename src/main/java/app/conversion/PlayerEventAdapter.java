/*
 * Bridges media3 player events to a PlaybackCallback kept on a z_2 holder. It forwards errors,
 * play/pause changes, readiness and the end of playback, and every other listener event in this
 * class is a no-op. When playback starts it posts a runnable on the holder's Handler after 100 ms.
 * When playback ends it seeks the ExoPlayer back near the start and leaves it paused. The holder's
 * e, b, c and d fields are cast to the callback, Handler, PendingRunnable and ExoPlayer, so they
 * must hold those types.
 */
package app.conversion;

import android.os.Handler;

import androidx.appcompat.widget.z_2;

import app.converter.ui.PendingRunnable;

import androidx.media3.common.Metadata;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player.Listener;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import androidx.media3.common.text.CueGroup;

import java.util.List;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerEventAdapter implements Listener {
    public final z_2 holder;

    public PlayerEventAdapter(z_2 holder) {
        this.holder = holder;
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {

    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {

    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {

    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

    }

    /**
     * Only this event reaches the callback; onPlayerErrorChanged, which also fires with null when
     * an error clears, is ignored.
     */
    @Override
    public final void onPlayerError(PlaybackException error) {
        PlaybackCallback callback = (PlaybackCallback) holder.e;
        callback.onError(error);
    }

    /**
     * Receives media3's isPlaying value: true once playback is advancing, false when it pauses,
     * stops or stalls.
     */
    @Override
    public final void onIsPlayingChanged(boolean isLoading) {
        PlaybackCallback callback = (PlaybackCallback) holder.e;
        callback.setLoading(isLoading);

        // Schedules the runnable only on a start; nothing is removed from the Handler when
        // playback stops.
        if (isLoading) {
            ((Handler) holder.b).postDelayed((PendingRunnable) holder.c, 100L);
        }
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {

    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {

    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean enabled) {

    }

    @Override
    public final void onRenderedFirstFrame() {

    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {

    }

    @Override
    public final void onCues(List list) {

    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {

    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

    }

    @Override
    public final void onVolumeChanged(float volume) {

    }

    @Override
    public final void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {

    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {

    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // 3 is Player.STATE_READY and 4 is Player.STATE_ENDED; idle and buffering are ignored.
        // READY can recur, for example after a seek finishes buffering, so onReady may be called
        // more than once.
        if (playbackState == 3) {
            PlaybackCallback callback = (PlaybackCallback) holder.e;
            callback.onReady();
        } else if (playbackState == 4) {
            PlaybackCallback callback = (PlaybackCallback) holder.e;
            callback.onEnded();
            ExoPlayer player = (ExoPlayer) holder.d;
            // Runs after onEnded: seeking to 1 ms and clearing playWhenReady leaves the player
            // paused at the start instead of in the ended state.
            player.seekTo(1L);
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {

    }

    @Override
    public final void onTracksChanged(Tracks tracks) {

    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    public final void onCues(CueGroup cueGroup) {

    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {

    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override
    public final void onMetadata(Metadata metadata) {

    }
}
