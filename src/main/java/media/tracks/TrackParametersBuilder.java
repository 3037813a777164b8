package media.tracks;

import androidx.media3.common.TrackSelectionParameters;

/**
 * Edits a copy of track selection parameters: clears a track type's overrides, enables a type,
 * sets the ignored text selection flags.
 */
public final class TrackParametersBuilder {
   public final TrackSelectionParameters.Builder builder;
   public int ignoredTextFlags;

   public TrackParametersBuilder(TrackParameters from) {
      this.builder = from.parameters.buildUpon();
      this.ignoredTextFlags = from.parameters.ignoredTextSelectionFlags;
   }

   public void clearTrackType(int trackType) {
      builder.clearOverridesOfType(trackType);
   }

   public void enableTrackType(int trackType) {
      builder.setTrackTypeDisabled(trackType, false);
   }
}
