package app.player;

/**
 * Told the value of a CrystalSeekbar while the user drags its thumb.
 */
public interface PlayerSeekListener {
    void valueChanged(Number value);
}
