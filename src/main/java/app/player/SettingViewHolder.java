/*
 * Holds one settings row's view together with the control panel it belongs to, so row handlers can
 * reach that panel.
 */
package app.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of a PlayerControlPanel's settings list.
 */
public final class SettingViewHolder extends RecyclerView.ViewHolder {
   public final PlayerControlPanel panel;

   public SettingViewHolder(PlayerControlPanel panel, View itemView) {
      super(itemView);
      this.panel = panel;
   }
}
