/*
 * A closed long range from first to last whose equality and hash treat every empty range, where
 * first is above last, as the same value.
 */
package ranges;

public final class LongRange extends LongProgression {
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof LongRange)) {
            return false;
        } else if (this.first > this.last && ((LongRange) other).first > ((LongRange) other).last) {
            return true;
        } else {
            LongRange range = (LongRange) other;
            return this.first == range.first && this.last == range.last;
        }
    }

    @Override
    public final int hashCode() {
        int hash;
        if (this.first > this.last) {
            hash = -1;
        } else {
            long start = this.first;
            // Each bound is folded to an int the way Long.hashCode does, by xoring its high and
            // low 32 bits, and the two are combined as 31 times first plus last.
            hash = (int) (31 * (start ^ start >>> 32) + (this.last ^ this.last >>> 32));
        }

        return hash;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }

    static {
        new LongRange(1L, 0L);
    }

    public LongRange(long start, long end) {
        super(start, end);
    }
}
