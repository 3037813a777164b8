package app.ops;

import java.util.concurrent.Callable;

/**
 * A source that emits the value it holds (the callback's onSuccess).
 */
public final class BatchOperation implements Callable {
   public final Object value;
   public final int kind;

   public BatchOperation(Object value, int kind) {
      this.value = value;
      this.kind = kind;
   }

   @Override
   public Object call() {
      return value;
   }
}
