/*
 * Iterates int values from start toward end in steps of step, returning end itself as the last
 * value. For example, start 1, end 7 and step 3 give 1, 4, 7. A range that runs against the sign
 * of step is empty from the start.
 */
package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgression extends IntIterator {
    public final int step;
    public final int end;
    public boolean valid;
    public int next;

    public IntProgression(int start, int end, int step) {
        this.step = step;
        this.end = end;
        this.valid = step > 0 ? start <= end : start >= end;
        this.next = this.valid ? start : end;
    }

    @Override
    public final int nextInt() {
        int value = next;
        // Only an exact match with end stops iteration, so end must be reachable from start in
        // whole steps. Once end has been returned, valid is false and a further call throws.
        if (value == end) {
            if (!valid) {
                throw new NoSuchElementException();
            }
            valid = false;
        } else {
            next = next + step;
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return valid;
    }
}
