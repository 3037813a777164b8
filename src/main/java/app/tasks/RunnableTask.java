package app.tasks;

/**
 * A source that runs its action and then completes with no value (the callback's onComplete).
 */
public final class RunnableTask implements Runnable {
   public final Runnable action;
   public final int kind;

   public RunnableTask(Runnable action, int kind) {
      this.action = action;
      this.kind = kind;
   }

   @Override
   public void run() {
      action.run();
   }
}
