/*
 * Contract for a time-indexed set of ranges: it looks up what is active at a time, finds the
 * neighbouring start or end transitions, adds ranges, and prunes old ones.
 */
package ranges2;

import com.google.common.collect.ImmutableList;

import timing.Range;

public interface RangeIndex {
    ImmutableList getActiveRanges(long j);

    long getNextTransition(long j);

    long getPrecedingTransition(long j);

    void clear();

    boolean addRange(Range range, long timeUs);

    void removeBefore(long timeUs);
}
