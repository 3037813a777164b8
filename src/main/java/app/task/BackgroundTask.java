package app.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A job run by execute() on its own pool of the given number of threads.
 */
public abstract class BackgroundTask {
   public final ExecutorService executor;

   public BackgroundTask(int threads) {
      this.executor = Executors.newFixedThreadPool(threads);
   }

   public abstract void execute();
}
