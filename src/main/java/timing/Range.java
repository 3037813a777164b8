package timing;

import com.google.common.collect.ImmutableList;

/**
 * Values that hold from start (inclusive) to end (exclusive), both in microseconds; anchor is the
 * time the range was added relative to.
 */
public final class Range {
   public final ImmutableList values;
   public final long start;
   public final long end;
   public final long anchor;

   public Range(ImmutableList values, long start, long end, long anchor) {
      this.values = values;
      this.start = start;
      this.end = end;
      this.anchor = anchor;
   }
}
