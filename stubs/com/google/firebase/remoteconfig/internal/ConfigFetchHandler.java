// Stand-in for Firebase Remote Config's ConfigFetchHandler (not used here): no server is fetched from.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigFetchHandler {
   public static final class FetchResponse {
      public final ConfigContainer fetchedConfigs;

      public FetchResponse(ConfigContainer fetchedConfigs) {
         this.fetchedConfigs = fetchedConfigs;
      }
   }

   /** The step after caching a fetched container: the fetch's response as a finished task. */
   public static Task b(FetchResponse response, ConfigContainer container) {
      return Tasks.forResult(response);
   }
}
