/*
 * Contract for a decoder that takes input buffers in and hands output buffers out, with flush to
 * reset and release to free it.
 */
package media.decoder;

import androidx.media3.decoder.DecoderInputBuffer;

public interface Decoder {
    Object dequeueInputBuffer();

    Object dequeueOutputBuffer();

    void flush();

    void queueInputBuffer(DecoderInputBuffer inputBuffer);

    void release();
}
