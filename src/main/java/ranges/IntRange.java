/*
 * An int range from first to last in which any range with first above last counts as empty, and
 * all empty ranges compare equal.
 */
package ranges;

public final class IntRange extends kotlin.ranges.IntProgression {
    public static final IntRange EMPTY;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntRange)) {
            return false;
        } else {
            // Two empty ranges are equal whatever their bounds, so 5..2 equals 1..0. This matches
            // the hash of -1 that every empty range gets.
            if (this.isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            } else {
                IntRange range = (IntRange) other;
                return getFirst() == range.getFirst() && getLast() == range.getLast();
            }
        }
    }

    /**
     * Only the bounds are tested, so an empty range contains no value.
     */
    public final boolean contains(int value) {
        return getFirst() <= value && value <= getLast();
    }

    @Override
    public final int hashCode() {
        return this.isEmpty() ? -1 : 31 * getFirst() + getLast();
    }

    @Override
    public final boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public final String toString() {
        return getFirst() + ".." + getLast();
    }

    static {
        EMPTY = new IntRange(1, 0, 1);
    }

    public IntRange(int start, int end, int step) {
        super(start, end, step);
    }
}
