package app.player;

/**
 * The settings rows of a PlayerControlPanel: the subtitle shown under each row (0 speed, 1 audio).
 */
public final class PlayerSettingsAdapter {
   public final PlayerControlPanel panel;
   public final String[] subtexts;

   public PlayerSettingsAdapter(PlayerControlPanel panel, String[] subtexts) {
      this.panel = panel;
      this.subtexts = subtexts;
   }
}
