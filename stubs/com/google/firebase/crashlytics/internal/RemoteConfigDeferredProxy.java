// Stand-in for Firebase Crashlytics' RemoteConfigDeferredProxy (not used here): once Remote Config is available, the
// Crashlytics listener gets its instance; nothing is sent anywhere.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public final class RemoteConfigDeferredProxy {
   /** The deferred handler the proxy registers: hands the provided Remote Config to the listener. */
   public static void a(CrashlyticsRemoteConfigListener listener, Provider provider) {
      listener.remoteConfig = provider.get();
   }
}
