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
            androidx.appcompat.widget.z_2 popup = fragment.player;
            if (popup != null && popup.i()) {
                fragment.player.l();
                return;
            }
            return;
        }
    }
    /** The position bar is dragged: playback pauses while it moves. */
    @Override
    public void valueChanged(Number value) {
        setSearchExpanded(true);
    }

    /** The position bar is let go: the player seeks there. */
    @Override
    public void finalValue(Number value) {
        if (fragment.player != null) {
            fragment.player.m(value.intValue());
        }
    }

    /** A trim end moves: the start and end labels follow and the player shows the start. */
    @Override
    public void valueChanged(Number minValue, Number maxValue) {
        fragment.viewModel.sizeField.set(minValue.longValue());
        fragment.viewModel.durationField.set(maxValue.longValue());
        if (fragment.player != null) {
            fragment.player.m(minValue.intValue());
        }
    }

    /** A trim move ends: the conversion takes the chosen part (start and length). */
    @Override
    public void finalValue(Number minValue, Number maxValue) {
        if (fragment.viewModel.converterSource != null) {
            fragment.viewModel.converterSource.startTime = minValue.longValue();
            fragment.viewModel.converterSource.duration = maxValue.longValue() - minValue.longValue();
        }
    }

    @Override
    public void onAction() {
        // Confirming the dialog leaves the player screen.
        fragment.navigateUp();
    }
}
