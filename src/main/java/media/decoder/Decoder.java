package media.decoder;

import input.DecoderInput;

/**
 * Buffer exchange with a decoder. Callers drive flush and release.
 */
public interface Decoder {
    Object dequeueInputBuffer();

    Object dequeueOutputBuffer();

    void flush();

    void queueInputBuffer(DecoderInput inputBuffer);

    void release();
}
