/*
 * A Runnable that stores one object d and an index c, and on run passes d to a single static
 * helper chosen by c. Index 0 expects an AbstractExecutionThreadService$1, 1 a
 * JdkFutureAdapters.ListenableFutureAdapter, 2 a Callable for WrappingExecutorService, and 3 a
 * Closeable for ClosingFuture. A d of the wrong type for its index makes run throw
 * ClassCastException.
 */
package com.google.common.util.concurrent;

import java.io.Closeable;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class c_2 implements Runnable {
    public final int c;
    public final Object d;

    public c_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                AbstractExecutionThreadService$1.b((AbstractExecutionThreadService$1) this.d);
                return;
            case 1:
                JdkFutureAdapters.ListenableFutureAdapter.c((JdkFutureAdapters.ListenableFutureAdapter) this.d);
                return;
            case 2:
                WrappingExecutorService.a((Callable) this.d);
                return;
            case 3:
                ClosingFuture.a((Closeable) this.d);
                return;
            // Any index above 3 or below 0 lands here, where d is cast through Future to
            // ScheduledFuture before being passed to Futures.
            default:
                Futures.b((ScheduledFuture) ((Future) this.d));
                return;
        }
    }
}
