// Stand-in for Firebase's FirebaseApp (com.google.firebase, not used here): only holds the application context
// that FirebaseRemoteConfig reads its settings file through; it connects to nothing.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
   private static FirebaseApp instance;

   private final Context applicationContext;

   private FirebaseApp(Context applicationContext) {
      this.applicationContext = applicationContext;
   }

   public static synchronized FirebaseApp initializeApp(Context context) {
      instance = new FirebaseApp(context.getApplicationContext());
      return instance;
   }

   public static synchronized FirebaseApp getInstance() {
      if (instance == null) {
         throw new IllegalStateException("Default FirebaseApp is not initialized. Call FirebaseApp.initializeApp(Context) first.");
      }
      return instance;
   }

   public Context getApplicationContext() {
      return applicationContext;
   }
}
