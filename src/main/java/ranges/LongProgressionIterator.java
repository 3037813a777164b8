/*
 * Iterates long values from start toward end by step, returning end as the final value. Removal is
 * not supported.
 */
package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LongProgressionIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final long step;
    public final long end;
    public boolean valid;
    public long next;

    @Override
    public final boolean hasNext() {
        return this.valid;
    }

    @Override
    public final Object next() {
        long value = this.next;
        // Returning end turns valid off, so hasNext becomes false and a further call throws. An
        // iterator built empty already holds next equal to end, so its first call throws. Start 2,
        // end 4 and step 1 yield 2, 3, 4.
        if (value == this.end) {
            if (!this.valid) {
                throw new NoSuchElementException();
            }

            this.valid = false;
        } else {
            this.next = this.step + this.next;
        }

        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public LongProgressionIterator(long start, long end, long step) {
        this.step = step;
        this.end = end;
        this.valid = step > 0L ? start <= end : start >= end;
        this.next = this.valid ? start : end;
    }
}
