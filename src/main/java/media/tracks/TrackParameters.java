/*
 * Wraps media3's TrackSelectionParameters, either as given or built from a
 * TrackParametersBuilder's edits.
 */
package media.tracks;

import androidx.media3.common.TrackSelectionParameters;

/**
 * Track selection parameters as a PlayerControlPanel edits them (media3's TrackSelectionParameters).
 */
public final class TrackParameters {
   public final TrackSelectionParameters parameters;

   public TrackParameters(TrackSelectionParameters parameters) {
      this.parameters = parameters;
   }

   public TrackParameters(TrackParametersBuilder builder) {
      // The builder's ignoredTextFlags are written into the builder just before build, so changes
      // made to that field are kept.
      this.parameters = builder.builder.setIgnoredTextSelectionFlags(builder.ignoredTextFlags).build();
   }
}
