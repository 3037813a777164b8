// Stand-in for Firebase Crashlytics' Utils (not used here): only the wait helper's completion step.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class Utils {
   private Utils() {
   }

   /** awaitEvenIfOnMainThread's continuation: releases the waiting thread once the task is done. */
   public static Object b(CountDownLatch latch, Task task) {
      latch.countDown();
      return null;
   }
}
