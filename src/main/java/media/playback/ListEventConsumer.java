package media.playback;

import f0.L_2;
import i0.k_2;

import java.util.List;

/**
 * The constructor fixes kind. The one-argument form gives 0, which passes items to j. The
 * two-argument form gives 1.
 */
public final class ListEventConsumer implements k_2 {
    public final int kind;
    public final List items;

    public ListEventConsumer(List items) {
        this.kind = 0;
        this.items = items;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        List items = this.items;

        switch (kind) {
            case 0:
                L_2 listener = (L_2) obj;
                listener.j(items);
                return;
            default:
                ((n0.j_2) obj).getClass();
                return;
        }
    }

    public ListEventConsumer(n0.a_2 eventSource, List items) {
        this.kind = 1;
        this.items = items;
    }
}
