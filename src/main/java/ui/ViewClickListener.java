package ui;

import ranges2.SortedRangeList;

/**
 * A factory chosen by kind; kind 25 makes the default range index, an empty SortedRangeList.
 */
public final class ViewClickListener {
   public final int kind;

   public ViewClickListener(int kind) {
      this.kind = kind;
   }

   public Object create() {
      return new SortedRangeList();
   }
}
