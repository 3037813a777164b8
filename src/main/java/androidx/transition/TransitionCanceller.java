package androidx.transition;

/**
 * Cancels a running transition from outside the package (Transition.cancel() is protected), as
 * the fragment transition support does when the fragment's cancellation signal fires.
 */
public final class TransitionCanceller {
   private TransitionCanceller() {
   }

   public static void cancel(Transition transition) {
      transition.cancel();
   }
}
