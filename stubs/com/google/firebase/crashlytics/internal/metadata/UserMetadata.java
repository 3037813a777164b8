// Stand-in for Firebase Crashlytics' UserMetadata (not used here): rollout assignments are kept in memory; nothing is
// written or sent anywhere.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.ArrayList;
import java.util.List;

public final class UserMetadata {
   public final List rolloutsState = new ArrayList();

   /** The rollouts write step: replaces the kept rollout assignments. */
   public static Object a(UserMetadata metadata, List rollouts) {
      synchronized (metadata.rolloutsState) {
         metadata.rolloutsState.clear();
         metadata.rolloutsState.addAll(rollouts);
      }
      return null;
   }
}
