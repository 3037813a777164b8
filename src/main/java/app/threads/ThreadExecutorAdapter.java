package app.threads;

import java.util.concurrent.Executor;

/**
 * Executor whose behaviour is fixed by the mode passed at construction.
 */
public final class ThreadExecutorAdapter implements Executor {
    /**
     * Fixed at construction. Values other than 0 and 1 make execute() return without running the
     * task.
     */
    public final int mode;

    public ThreadExecutorAdapter(int i) {
        this.mode = i;
    }

    private final void scheduleOnMainThread(Runnable runnable) {
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Mode 0 hands the task to the shared disk IO pool, mode 1 runs it on the calling thread.
        switch (this.mode) {
            case 0:
                // The first call creates the shared ArchTaskExecutor.
                ArchTaskExecutor archTaskExecutorGetInstance = ArchTaskExecutor.getInstance();
                archTaskExecutorGetInstance.defaultExecutor.diskIO.execute(runnable);
                break;
            case 1:
                runnable.run();
                break;
            default:
                break;
        }
    }
}
