package media.playback;

import androidx.media3.exoplayer.ExoPlayer;

/**
 * The player's metadata output: the player whose media metadata it reports.
 */
public final class MetadataOutput {
   public final ExoPlayer player;

   public MetadataOutput(ExoPlayer player) {
      this.player = player;
   }
}
