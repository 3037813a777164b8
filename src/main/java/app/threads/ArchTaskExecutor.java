/*
 * Process-wide executor singleton that posts work to the main thread and offers a disk IO adapter.
 * getInstance creates the single instance lazily with double-checked locking, and postToMainThread
 * creates the main-thread Handler of its DefaultTaskExecutor on first use in the same way.
 */
package app.threads;

import android.os.Handler;
import android.os.Looper;

import base.ExecutorBase;

public final class ArchTaskExecutor extends ExecutorBase {
    /**
     * volatile, so a thread that sees a non-null instance also sees it fully constructed.
     */
    public static volatile ArchTaskExecutor instance;
    public final DefaultTaskExecutor defaultExecutor = new DefaultTaskExecutor();
    /**
     * Mode 0 adapter: its execute goes through getInstance to the shared four-thread pool.
     */
    public static final ThreadExecutorAdapter diskIOExecutor = new ThreadExecutorAdapter(0);

    public static final ArchTaskExecutor getInstance() {
        ArchTaskExecutor archTaskExecutor = instance;
        if (archTaskExecutor != null) {
            return archTaskExecutor;
        }
        // The second null check under the lock stops two threads that both saw null from creating
        // two instances.
        synchronized (ArchTaskExecutor.class) {
            ArchTaskExecutor archTaskExecutor2 = instance;
            if (archTaskExecutor2 != null) {
                return archTaskExecutor2;
            }
            ArchTaskExecutor archTaskExecutor3 = new ArchTaskExecutor();
            instance = archTaskExecutor3;
            return archTaskExecutor3;
        }
    }

    public final void postToMainThread(Runnable runnable) {
        DefaultTaskExecutor defaultTaskExecutor = this.defaultExecutor;
        // Checked first without the lock so later posts skip synchronization; mainHandler is
        // volatile, so the read is consistent.
        if (defaultTaskExecutor.mainHandler == null) {
            synchronized (defaultTaskExecutor.lock) {
                if (defaultTaskExecutor.mainHandler == null) {
                    defaultTaskExecutor.mainHandler = DefaultTaskExecutor.createHandler(Looper.getMainLooper());
                }
            }
        }
        Handler handler = defaultTaskExecutor.mainHandler;
        handler.post(runnable);
    }
}
