package async;

/**
 * An action that a view model runs off the main thread (through RunnableTask).
 */
public interface BackgroundAction extends Runnable {
}
