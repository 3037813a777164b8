package app.player;

/**
 * Told the two values of a CrystalRangeSeekbar once a drag or a button move ends.
 */
public interface PlayerVisibilityListener {
    void finalValue(Number minValue, Number maxValue);
}
