package flowinternal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Wraps the collector a flow block emits into: each value goes to the downstream collector, and
 * once the collection has ended (releaseIntercepted) any further emit is refused.
 */
public final class SafeCollector<T> implements FlowCollector<T> {
   public final FlowCollector<T> collector;
   public final CoroutineContext collectContext;
   private boolean released;

   public SafeCollector(FlowCollector<T> collector, CoroutineContext collectContext) {
      this.collector = collector;
      this.collectContext = collectContext;
   }

   @Override
   public Object emit(T value, Continuation<? super Unit> continuation) {
      if (released) {
         throw new IllegalStateException("Flow emission after its collection ended: emit from the flow block only.");
      }
      return collector.emit(value, continuation);
   }

   public void releaseIntercepted() {
      released = true;
   }
}
