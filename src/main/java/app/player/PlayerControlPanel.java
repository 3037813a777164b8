package app.player;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import media.common.PlayerController;

/**
 * A player control view with a settings popup (playback speed and audio track rows); media3-ui's
 * PlayerControlView keeps these parts private.
 */
public class PlayerControlPanel extends FrameLayout {
   public PlayerController player;
   public View anchorView;
   public final RecyclerView settingsView;
   public final PopupWindow settingsWindow;
   public PlayerSettingsAdapter settingsAdapter;
   public RecyclerView.Adapter playbackSpeedAdapter;
   public RecyclerView.Adapter audioTrackAdapter;
   public RecyclerView.Adapter settingsListAdapter;

   public PlayerControlPanel(Context context) {
      super(context);
      settingsView = new RecyclerView(context);
      settingsView.setLayoutManager(new LinearLayoutManager(context));
      settingsWindow = new PopupWindow(settingsView, -2, -2, true);
      settingsAdapter = new PlayerSettingsAdapter(this, new String[2]);
   }

   /** The settings control: opens the main settings list under the anchor. */
   public static void onControlClick(PlayerControlPanel panel) {
      panel.showSettings(panel.settingsListAdapter, panel.anchorView);
   }

   /** Shows one settings list in the popup, under the anchor view. */
   public void showSettings(RecyclerView.Adapter adapter, View anchor) {
      settingsView.setAdapter(adapter);
      if (anchor != null) {
         settingsWindow.showAsDropDown(anchor);
      }
   }
}
