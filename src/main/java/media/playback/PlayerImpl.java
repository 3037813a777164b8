package media.playback;

import androidx.media3.exoplayer.ExoPlayer;

import media.tracks.TrackParameters;

/**
 * The ExoPlayer a PlayerControlPanel drives, with its track selection parameters in the panel's form.
 */
public interface PlayerImpl extends ExoPlayer {
   default TrackParameters getTrackParameters() {
      return new TrackParameters(getTrackSelectionParameters());
   }

   default void setTrackParameters(TrackParameters parameters) {
      setTrackSelectionParameters(parameters.parameters);
   }
}
