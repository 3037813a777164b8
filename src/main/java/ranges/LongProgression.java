/*
 * A long progression fixed at step 1 whose last element is settled at construction. Each call to
 * iterator creates a new LongProgressionIterator from first, last and step.
 */
package ranges;

import java.util.Iterator;

public abstract class LongProgression implements Iterable, kotlin.jvm.internal.markers.KMappedMarker {
    public final long first;
    public final long last;
    public final long step;

    @Override
    public final Iterator iterator() {
        long step = this.step;
        long first = this.first;
        long last = this.last;
        return new LongProgressionIterator(first, last, step);
    }

    public LongProgression(long start, long end) {
        this.first = start;
        // When start is not below end, last is simply end, so a start above end gives an empty
        // progression.
        if (start >= end) {
            this.last = end;
        } else {
            // Aligns the last element to the step of 1
            long remainder = end % 1L;
            long endMod = remainder < 0L ? remainder + 1L : remainder;
            remainder = start % 1L;
            long startMod = remainder < 0L ? remainder + 1L : remainder;
            remainder = (endMod - startMod) % 1L;
            long difference = remainder < 0L ? remainder + 1L : remainder;
            // Any long modulo 1 is 0, so difference is always 0 and last equals end. For example,
            // 3..10 keeps 10 as its last value.
            this.last = end - difference;
        }

        this.step = 1L;
    }
}
