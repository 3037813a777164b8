/*
 * A Runnable that holds two objects and an int, and on run passes them to one of two static
 * helpers chosen by c. When c is 0, f is an AggregateFuture and g a ListenableFuture. Otherwise f
 * is a Futures.InCompletionOrderState and g an ImmutableList.
 */
package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableList;

public final class g implements Runnable {
    public final int d;
    public final Object g;
    public final Object f;
    public final int c;

    /**
     * The parameters arrive in a different order from the fields: the second becomes d, the int
     * passed on, and the third becomes c, the branch selector. For example, g(x, 4, 0, y) runs the
     * first branch with 4.
     */
    public g(Object obj, int i, int i2, Object obj2) {
        this.c = i2;
        this.f = obj;
        this.g = obj2;
        this.d = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                ListenableFuture listenableFuture = (ListenableFuture) this.g;
                int i = this.d;
                AggregateFuture.b((AggregateFuture) this.f, listenableFuture, i);
                return;
            default:
                ImmutableList immutableList = (ImmutableList) this.g;
                int i2 = this.d;
                Futures.a((Futures.InCompletionOrderState) this.f, immutableList, i2);
                return;
        }
    }
}
