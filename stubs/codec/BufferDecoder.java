// Stand-in for media3's SimpleDecoder internals (its private decode step, which the served library
// keeps private): what media.decoder.DecoderThread drives.
package codec;

public interface BufferDecoder {
    /** Decodes one queued input buffer; false once the decoder is released. */
    boolean decode() throws InterruptedException;
}
