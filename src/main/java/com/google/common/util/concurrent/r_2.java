/*
 * A Supplier whose get either asks Striped for a value built from d, when c is 0 or 1, or returns
 * a new, unstarted HandlerThread named by StringConcat.concat from d and an ExoPlayer prefix.
 */
package com.google.common.util.concurrent;

import android.os.HandlerThread;

import com.google.common.base.Supplier;

import text.StringConcat;

public final class r_2 implements Supplier {
    public final int c;
    public final int d;

    /**
     * The constructor takes d first and c second. So r_2(3, 2) yields a thread named from 3 and
     * the MediaCodecAsyncAdapter prefix, and any c above 2 uses the queueing-thread prefix.
     */
    public r_2(int i, int i2) {
        this.c = i2;
        this.d = i;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.c) {
            case 0:
                return Striped.a(this.d);
            case 1:
                return Striped.c(this.d);
            case 2:
                int i = this.d;
                return new HandlerThread(StringConcat.concat(i, "ExoPlayer:MediaCodecAsyncAdapter:"));
            default:
                int i2 = this.d;
                return new HandlerThread(StringConcat.concat(i2, "ExoPlayer:MediaCodecQueueingThread:"));
        }
    }
}
