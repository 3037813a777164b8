// Stand-in for Firebase Remote Config's ConfigRealtimeHttpClient (not used here): no real-time connection is opened.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigRealtimeHttpClient {
   /** createRealtimeConnection's step: with no server there is no connection, so the task ends with none. */
   public static Task b(ConfigRealtimeHttpClient client, Task installationId, Task installationToken, Task task) {
      return Tasks.forResult(null);
   }
}
