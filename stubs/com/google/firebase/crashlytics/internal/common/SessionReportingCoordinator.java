// Stand-in for Firebase Crashlytics' SessionReportingCoordinator (not used here): reports go nowhere, so a finished send
// only tells whether it succeeded.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public final class SessionReportingCoordinator {
   /** onReportSendComplete: true when the send task succeeded. */
   public static boolean b(SessionReportingCoordinator coordinator, Task task) {
      return task.isSuccessful();
   }
}
