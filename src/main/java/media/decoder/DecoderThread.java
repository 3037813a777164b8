/*
 * Thread that drives a BufferDecoder by calling decode in a loop until it returns false. An
 * interrupt while decoding is rethrown as IllegalStateException, which ends the thread.
 */
package media.decoder;

import codec.BufferDecoder;

public final class DecoderThread extends Thread {
    public final BufferDecoder decoder;

    public DecoderThread(BufferDecoder bufferDecoder) {
        super("ExoPlayer:SimpleDecoder");
        this.decoder = bufferDecoder;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        BufferDecoder bufferDecoder = this.decoder;
        try {
            while (bufferDecoder.decode()) {
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
