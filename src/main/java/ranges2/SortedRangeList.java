/*
 * Keeps ranges in a list sorted by start and answers time queries by scanning from the front,
 * stopping at the first range that starts after the query time. getActiveRanges flattens the
 * values of the ranges covering a time, and the two transition methods find the nearest boundary
 * after or before a time. removeBefore drops ranges that are wholly past. The early stops are
 * correct only while the list stays sorted by start, which addRange maintains.
 */
package ranges2;

import functions.KeyFunction;
import timing.Range;
import androidx.media3.common.util.Assertions;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import java.util.ArrayList;

public final class SortedRangeList implements RangeIndex {
    /**
     * Orders by the KeyFunction(7) key ascending, and breaks ties by the KeyFunction(8) key
     * descending.
     */
    public static final Ordering ORDER_BY_START_END;
    /**
     * Sorted by start ascending; ranges with equal starts keep the order in which they were added.
     */
    public final ArrayList ranges = new ArrayList<>();

    static {
        ORDER_BY_START_END = Ordering.natural().onResultOf(new KeyFunction(7)).compound(Ordering.natural().reverse().onResultOf(new KeyFunction(8)));
    }

    @Override
    public final ImmutableList getActiveRanges(long j) {
        ArrayList arrayList = this.ranges;
        // An empty list, or a time before the first start, returns an empty list without scanning.
        if (!arrayList.isEmpty() && j >= ((Range) arrayList.get(0)).start) {
            ArrayList arrayList2 = new ArrayList();
            for (int i = 0; i < arrayList.size(); i++) {
                Range range = (Range) arrayList.get(i);
                // Ranges are half-open: for [10,20), time 10 is active but 20 is not.
                if (j >= range.start && j < range.end) {
                    arrayList2.add(range);
                }
                // Every later range starts at or after this one, so none of them can contain j.
                if (j < range.start) {
                    break;
                }
            }
            // The matching ranges are re-sorted with ORDER_BY_START_END, and their values are
            // concatenated in that order.
            ImmutableList sortedCopyOf = ImmutableList.sortedCopyOf(ORDER_BY_START_END, arrayList2);
            ImmutableList.Builder builder = ImmutableList.builder();
            for (int i2 = 0; i2 < sortedCopyOf.size(); i2++) {
                builder.addAll(((Range) sortedCopyOf.get(i2)).values);
            }
            return builder.build();
        }
        return ImmutableList.of();
    }

    // -9223372036854775807L stands for an unset time.
    @Override
    public final long getNextTransition(long j) {
        // Each range already open at j offers its end, and the first range starting after j offers
        // its start and ends the scan; the smallest offer wins. Example: with [0,10), [5,8),
        // [12,20) and j=6, the ends give 10 then 8, start 12 gives min(8,12), and the result is 8.
        // Ranges that ended at or before j offer nothing.
        int i = 0;
        long j2 = -9223372036854775807L;
        while (true) {
            ArrayList arrayList = this.ranges;
            if (i < arrayList.size()) {
                long j3 = ((Range) arrayList.get(i)).start;
                long j4 = ((Range) arrayList.get(i)).end;
                if (j >= j3) {
                    if (j < j4) {
                        if (j2 == -9223372036854775807L) {
                            j2 = j4;
                        } else {
                            j2 = Math.min(j2, j4);
                        }
                    }
                    i++;
                    continue;
                } else if (j2 == -9223372036854775807L) {
                    j2 = j3;
                } else {
                    j2 = Math.min(j2, j3);
                }
            }
            break;
        }
        if (j2 == -9223372036854775807L) {
            // Nothing was offered, either because the list is empty or because every range ends at
            // or before j, so the result is Long.MIN_VALUE rather than the unset constant.
            return Long.MIN_VALUE;
        }
        return j2;
    }

    @Override
    public final long getPrecedingTransition(long j) {
        ArrayList arrayList = this.ranges;
        // An empty list, or a time before the first start, returns the unset constant.
        if (!arrayList.isEmpty() && j >= ((Range) arrayList.get(0)).start) {
            // Begins at the first start and takes the largest end at or before j and the largest
            // start of any range still open at j. Example: with [0,10), [5,8), [12,20), j=11 gives
            // 10 and j=6 gives 5.
            long j2 = ((Range) arrayList.get(0)).start;
            int i = 0;
            while (i < arrayList.size()) {
                long j3 = ((Range) arrayList.get(i)).start;
                long j4 = ((Range) arrayList.get(i)).end;
                if (j4 <= j) {
                    j2 = Math.max(j2, j4);
                } else if (j3 > j) {
                    // The first start past j ends the scan, because sorting by start means no
                    // later range can add a boundary at or before j.
                    return j2;
                } else {
                    j2 = Math.max(j2, j3);
                }
                i++;
            }
            return j2;
        }
        return -9223372036854775807L;
    }

    @Override
    public final void clear() {
        this.ranges.clear();
    }

    @Override
    public final boolean addRange(Range range, long j) {
        long j2 = range.start;
        // checkArgument throws IllegalArgumentException when the start or the anchor is the unset
        // constant.
        Assertions.checkArgument(j2 != -9223372036854775807L);
        Assertions.checkArgument(range.anchor != -9223372036854775807L);
        // The return value says whether the new range covers timeUs, using the same half-open test
        // as getActiveRanges.
        boolean z = j2 <= j && j < range.end;
        ArrayList arrayList = this.ranges;
        // Scans from the back and inserts after the last range whose start is at or below the new
        // start, so an in-order add costs one comparison. Example: with starts 0, 5, 12, a new
        // start of 5 goes to index 2, after the existing 5.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            if (j2 >= ((Range) arrayList.get(size)).start) {
                arrayList.add(size + 1, range);
                return z;
            }
        }
        // The new range starts before every stored range, or the list is empty, so it goes to the
        // front.
        arrayList.add(0, range);
        return z;
    }

    @Override
    public final void removeBefore(long j) {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.ranges;
            if (i < arrayList.size()) {
                long j2 = ((Range) arrayList.get(i)).start;
                // A range is removed only when j is strictly past both its start and its end. For
                // [0,10), j=10 keeps it and j=11 removes it.
                if (j > j2 && j > ((Range) arrayList.get(i)).end) {
                    arrayList.remove(i);
                    // Stepping back offsets the shift from the removal, so the range that moved
                    // into slot i is checked next.
                    i--;
                } else if (j < j2) {
                    return;
                }
                i++;
            } else {
                return;
            }
        }
    }
}
