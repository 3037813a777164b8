package concurrent;

import async.BackgroundAction;

/**
 * A background action handed to BaseViewModel.subscribe: it runs off the main thread, and its
 * subscriber hears of the completion (the action posts its own results).
 */
public final class DeferredTask implements Runnable {
   public final BackgroundAction action;
   public final int kind;

   public DeferredTask(BackgroundAction action, int kind) {
      this.action = action;
      this.kind = kind;
   }

   @Override
   public void run() {
      action.run();
   }
}
