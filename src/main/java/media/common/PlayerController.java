package media.common;

import androidx.media3.common.Player;

/**
 * The player a PlayerControlPanel controls.
 */
public interface PlayerController extends Player {
}
