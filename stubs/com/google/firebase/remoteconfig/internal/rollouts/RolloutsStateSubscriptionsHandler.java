// Stand-in for Firebase Remote Config's RolloutsStateSubscriptionsHandler (not used here): subscribers get the rollout
// state of the active values, which the shipped settings never carry; nothing is sent anywhere.
package com.google.firebase.remoteconfig.internal.rollouts;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsStateSubscriptionsHandler {
   /** The subscribe step: tells the subscriber the active container's rollout state once it is known. */
   public static void a(RolloutsStateSubscriptionsHandler handler, Task activeTask, RolloutsStateSubscriber subscriber, ConfigContainer container) {
      if (container != null) {
         subscriber.onRolloutsStateChanged(container);
      }
   }
}
