/*
 * Creates threads and numbers their names from one counter for each factory.
 */
package app.threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the disk IO threads "arch_disk_io_0", "arch_disk_io_1", ...
 */
public final class DefaultThreadFactory implements ThreadFactory {
   private final AtomicInteger threadId = new AtomicInteger(0);

   @Override
   public Thread newThread(Runnable runnable) {
      Thread thread = new Thread(runnable);
      // getAndIncrement keeps numbers unique even when threads are created at the same time,
      // starting at 0.
      thread.setName("arch_disk_io_" + threadId.getAndIncrement());
      return thread;
   }
}
