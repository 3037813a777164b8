package app.converter.ui;

import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.PlayVideoFragment;

import app.dialogs.DialogCallback;
import app.player.PlayerControlsListener;
import app.player.PlayerGestureListener;
import app.player.PlayerSeekListener;
import app.player.PlayerVisibilityListener;

/**
 * Handles every player control callback for one PlayVideoFragment.
 */
public final class PlayVideoListener implements PlayerControlsListener, PlayerGestureListener, PlayerSeekListener, PlayerVisibilityListener, DialogCallback {
    public final PlayVideoFragment fragment;
    public PlayVideoListener(PlayVideoFragment fragment) {
        this.fragment = fragment;
    }

    public void setSearchExpanded(boolean expanded) {
        // Does nothing when expanded is false or no popup exists.
        if (expanded) {
            androidx.appcompat.widget.z_2 popup = fragment.popup;
            if (popup != null && popup.i()) {
                fragment.popup.l();
                return;
            }
            return;
        }
    }
    @Override
    public void onAction() {
        // Confirming the dialog leaves the player screen.
        fragment.goBack();
    }
}
