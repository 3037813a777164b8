package app.player;

/**
 * Told the two values of a CrystalRangeSeekbar while the user drags a thumb or a button moves one.
 */
public interface PlayerGestureListener {
    void valueChanged(Number minValue, Number maxValue);
}
