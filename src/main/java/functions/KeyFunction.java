package functions;

import com.google.common.base.Function;

import timing.Range;

/**
 * The sort key of a Range: kind 7 its start, kind 8 its end.
 */
public final class KeyFunction implements Function {
   public final int kind;

   public KeyFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public Object apply(Object input) {
      Range range = (Range) input;
      return kind == 7 ? range.start : range.end;
   }
}
