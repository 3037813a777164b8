/*
 * Decoder output buffer carrying a timestamp, which clear resets to zero; subclasses define
 * release.
 */
package media.decoder;

import androidx.media3.decoder.Buffer;

public abstract class OutputBuffer extends Buffer {
    public long timeUs;

    @Override
    public void clear() {
        super.clear();
        this.timeUs = 0L;
    }

    public abstract void release();
}
