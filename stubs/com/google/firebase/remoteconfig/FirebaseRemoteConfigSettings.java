// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (not used here): the stand-in fetches from no
// server, so there is nothing to set.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
}
