package runnables;

import app.callbacks.AudioTask;

/**
 * A deferred step on the view model's main handler. Kind 1: the newly loaded video list goes
 * through AudioTask kind 1 (keeps the selection, publishes the list and the selection map).
 */
public final class DelayedUpdate implements Runnable {
   public final int kind;
   public final Object target;
   public final Object payload;

   public DelayedUpdate(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public void run() {
      new AudioTask(kind, target, payload).run();
   }
}
