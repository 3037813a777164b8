// Stand-in for Firebase's firebase-config-interop RolloutsStateSubscriber (not used here).
package com.google.firebase.remoteconfig.interop.rollouts;

public interface RolloutsStateSubscriber {
   void onRolloutsStateChanged(Object rolloutsState);
}
