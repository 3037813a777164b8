// Stand-in for Firebase Crashlytics' CrashlyticsRemoteConfigListener (not used here): the listener Crashlytics hands to
// Remote Config for rollout updates; nothing is sent anywhere.
package com.google.firebase.crashlytics.internal;

public final class CrashlyticsRemoteConfigListener {
   public Object remoteConfig;
}
