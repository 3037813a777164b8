/*
 * Input buffer for a decoder holding sample data, optional supplemental data, a timestamp and
 * crypto info. ensureSpaceForWrite grows data on demand through createBuffer, whose replacement
 * mode picks heap memory, direct memory or a refusal to grow. clear readies the buffer for reuse
 * and flipBuffers readies it for reading after writing.
 */
package media.decoder;

import androidx.media3.common.Format;
import androidx.media3.common.MediaLibraryInfo;
import androidx.media3.decoder.CryptoInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class DecoderInputBuffer extends androidx.media3.decoder.Buffer {
    public final int bufferReplacementMode;
    public final CryptoInfo cryptoInfo;
    public ByteBuffer data;
    public Format format;
    /**
     * Always 0 here, so ensureSpaceForWrite sizes are used as given.
     */
    public final int paddingSize;
    public ByteBuffer supplementalData;
    public long timeUs;
    public boolean waitingForKeys;

    static {
        // Runs once at class load, registering this module name with MediaLibraryInfo.
        MediaLibraryInfo.registerModule("media3.decoder");
    }

    public DecoderInputBuffer(int i) {
        this.cryptoInfo = new CryptoInfo();
        this.bufferReplacementMode = i;
        this.paddingSize = 0;
    }

    /**
     * ByteBuffer.clear resets position and limit but keeps capacity, so a reused buffer keeps its
     * allocation.
     */
    public void clear() {
        super.clear();
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).clear();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            ((Buffer) byteBuffer2).clear();
        }
        this.waitingForKeys = false;
    }

    public final ByteBuffer createBuffer(int i) {
        int limit;
        // Mode 1 allocates on the heap, mode 2 allocates direct memory, any other mode refuses to grow.
        int i2 = this.bufferReplacementMode;
        if (i2 == 1) {
            return ByteBuffer.allocate(i);
        }
        if (i2 != 2) {
            ByteBuffer byteBuffer = this.data;
            if (byteBuffer == null) {
                limit = 0;
            } else {
                limit = byteBuffer.capacity();
            }
            // For example, data of capacity 1024 and a request for 2048 in mode 0 throws with 1024
            // and 2048; with no data the capacity is reported as 0.
            throw new androidx.media3.decoder.DecoderInputBuffer.InsufficientCapacityException(limit, i);
        }
        ByteBuffer byteBufferAllocateDirect = ByteBuffer.allocateDirect(i);
        return byteBufferAllocateDirect;
    }

    public final void ensureSpaceForWrite(int i) {
        int i2 = i + this.paddingSize;
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer == null) {
            this.data = createBuffer(i2);
            return;
        }
        int iCapacity = byteBuffer.capacity();
        int iPosition = byteBuffer.position();
        // Space counts from the current position: capacity 100, position 60 and i 50 need 110, so
        // a 110-byte buffer is made.
        int i3 = iPosition + i2;
        if (iCapacity >= i3) {
            this.data = byteBuffer;
            return;
        }
        ByteBuffer byteBufferCreateBuffer = createBuffer(i3);
        // A new ByteBuffer starts big-endian, so the old byte order is carried over.
        byteBufferCreateBuffer.order(byteBuffer.order());
        // flip limits the old buffer to its written bytes before put copies them, leaving the new
        // position at iPosition so writing continues; with nothing written the copy is skipped.
        if (iPosition > 0) {
            ((Buffer) byteBuffer).flip();
            byteBufferCreateBuffer.put(byteBuffer);
        }
        this.data = byteBufferCreateBuffer;
    }

    /**
     * Call after writing and before reading; each limit becomes the old position and position
     * returns to 0.
     */
    public final void flipBuffers() {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).flip();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            ((Buffer) byteBuffer2).flip();
        }
    }
}
