package media.playback;

import f.A_2;
import f0.L_2;
import f0.c0_2;
import f0.p_2;
import f0.q_2;
import i0.k_2;

/**
 * Kind 0, from the one-argument constructor, passes the state to F. Kind 1, from the two-argument
 * constructor, may rewrite a session's pending update.
 */
public final class PlaybackStateConsumer implements k_2 {
    public final int kind;
    public final c0_2 state;

    public PlaybackStateConsumer(c0_2 state) {
        this.kind = 0;
        this.state = state;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.kind;
        c0_2 size = this.state;
        switch (kind) {
            case 0:
                L_2 listener = (L_2) obj;
                listener.F(size);
                return;
            default:
                n0.j_2 playbackSession = (n0.j_2) obj;
                A_2 pendingUpdate = playbackSession.o;
                c0_2 currentSize = this.state;
                // With no pending update nothing is rebuilt, and the event leaves the session
                // unchanged.
                if (pendingUpdate != null) {
                    q_2 format = (q_2) pendingUpdate.d;
                    // Fill in the dimensions of a pending format that has none yet
                    if (format.s == -1) {
                        p_2 builder = format.a();
                        builder.q = currentSize.a;
                        builder.r = currentSize.b;
                        format = new q_2(builder);
                        playbackSession.o = new A_2(format, 8, (String) pendingUpdate.f, false);
                    }
                }
                int width = currentSize.a;
                return;
        }
    }

    public PlaybackStateConsumer(n0.a_2 eventSource, c0_2 state) {
        this.kind = 1;
        this.state = state;
    }
}
