package media.playback;

import f0.L_2;
import f0.S_2;
import i0.k_2;

/**
 * Captures a snapshot and a value for a later listener call. Kind 0 calls d with the value. Any
 * other kind calls m with the value and playWhenReady.
 */
public final class PlayerEventConsumer implements k_2 {
    public final int kind;
    public final PlayerSnapshot source;
    public final int value;

    public PlayerEventConsumer(PlayerSnapshot source, int value, int kind) {
        this.kind = kind;
        this.source = source;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        int value = this.value;
        PlayerSnapshot source = this.source;

        L_2 listener = (L_2) obj;
        switch (kind) {
            case 0:
                S_2 info = source.info;
                listener.d(value);
                return;
            default:
                boolean playWhenReady = source.playWhenReady;
                listener.m(value, playWhenReady);
                return;
        }
    }
}
