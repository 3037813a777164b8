package media.decoder;

import buffer.FlaggedBuffer;

public abstract class OutputBuffer extends FlaggedBuffer {
    public long timeUs;

    /**
     * Reset before reuse. timeUs returns to 0 along with the flags.
     */
    @Override
    public void clear() {
        this.flags = 0;
        this.timeUs = 0L;
    }

    public abstract void release();
}
