package media.base;

import androidx.media3.common.BasePlayer;

import media.common.PlayerController;

/**
 * A PlayerController on media3's BasePlayer (isCommandAvailable and the other shared forms).
 */
public abstract class BasePlayerController extends BasePlayer implements PlayerController {
}
