/*
 * Holds what ArchTaskExecutor runs on: a fixed pool of four threads for disk IO and a main-thread
 * Handler that is set lazily under lock. createHandler builds an asynchronous Handler, whose
 * messages are not held back by synchronization barriers.
 */
package app.threads;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import base.ExecutorBase;

public final class DefaultTaskExecutor extends ExecutorBase {
    /**
     * Tasks beyond four running at once wait in the pool's queue.
     */
    public final ExecutorService diskIO = Executors.newFixedThreadPool(4, new DefaultThreadFactory());
    public volatile Handler mainHandler;
    public final Object lock = new Object();

    public static final Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerApi28.create(looper);
        }
        // Before API 28 an async handler is only reachable through the hidden constructor.
        try {
            Constructor<Handler> declaredConstructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            // Arguments are the looper, no callback, and true for async.
            Object objNewInstance = declaredConstructor.newInstance(looper, null, Boolean.TRUE);
            return (Handler) objNewInstance;
        } catch (IllegalAccessException e) {
            // Each of the four reflection failures falls back to a plain synchronous Handler on
            // the same looper.
            return new Handler(looper);
        } catch (InstantiationException e2) {
            return new Handler(looper);
        } catch (NoSuchMethodException e3) {
            return new Handler(looper);
        } catch (InvocationTargetException e4) {
            return new Handler(looper);
        }
    }
}
