package app.converter.ui;

import app.task.BackgroundTask;

/**
 * Runnable whose work is set by kind. 19: runs the background task in target (a media scan, a
 * conversion queue) on the thread it is handed to.
 */
public final class PendingRunnable implements Runnable {
   public final Object target;
   public final int kind;

   public PendingRunnable(Object target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public final void run() {
      ((BackgroundTask) target).execute();
   }
}
