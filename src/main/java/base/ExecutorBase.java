package base;

/**
 * What the app's task executors share: work runs on a disk IO pool or is posted to the main thread.
 */
public abstract class ExecutorBase {
}
