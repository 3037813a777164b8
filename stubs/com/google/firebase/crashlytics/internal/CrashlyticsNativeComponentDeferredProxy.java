// Stand-in for Firebase Crashlytics' CrashlyticsNativeComponentDeferredProxy (not used here): there is no native crash
// component to load, so the handler only keeps the provider it is given; nothing is sent anywhere.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public final class CrashlyticsNativeComponentDeferredProxy {
   private Provider provider;

   /** The deferred handler the proxy registers (lambda$new$0): it keeps the component's provider once available. */
   public static void b(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {
      proxy.provider = provider;
   }
}
