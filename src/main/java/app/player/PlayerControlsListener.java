package app.player;

/**
 * Told the value of a CrystalSeekbar once the user lets its thumb go.
 */
public interface PlayerControlsListener {
    void finalValue(Number value);
}
