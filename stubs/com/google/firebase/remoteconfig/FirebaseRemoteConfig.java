// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (not used here): fetch-and-activate reads the settings file
// shipped with the app (assets/remote_config.properties) instead of a server; nothing is sent anywhere.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class FirebaseRemoteConfig {
   private static final String SETTINGS_FILE = "remote_config.properties";

   private static FirebaseRemoteConfig instance;

   private final FirebaseApp app;
   private Properties fetched = new Properties();
   private Properties active = new Properties();

   private FirebaseRemoteConfig(FirebaseApp app) {
      this.app = app;
   }

   public static synchronized FirebaseRemoteConfig getInstance() {
      FirebaseApp app = FirebaseApp.getInstance();
      if (instance == null || instance.app != app) {
         instance = new FirebaseRemoteConfig(app);
      }
      return instance;
   }

   /** There is no server to configure, so the settings are accepted as they are. */
   public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
      return Tasks.forResult(null);
   }

   /** Reads the shipped settings file and activates it; the task is true when the active values changed. */
   public Task<Boolean> fetchAndActivate() {
      Properties values = new Properties();
      try (InputStream in = app.getApplicationContext().getAssets().open(SETTINGS_FILE)) {
         values.load(in);
      } catch (IOException e) {
         return Tasks.forException(e);
      }
      synchronized (this) {
         fetched = values;
      }
      return activate();
   }

   public synchronized Task<Boolean> activate() {
      boolean changed = !fetched.equals(active);
      active = fetched;
      return Tasks.forResult(changed);
   }

   /** The active value of key, or 0 when the settings do not name it. */
   public synchronized long getLong(String key) {
      String value = active.getProperty(key);
      return value == null ? 0L : Long.parseLong(value.trim());
   }

   /** setConfigSettingsAsync's step: applies the settings. */
   public static Object a(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings) {
      config.setConfigSettingsAsync(settings);
      return null;
   }

   /** setDefaultsWithStringsMapAsync's step: done, with no value. */
   public static Task c(com.google.firebase.remoteconfig.internal.ConfigContainer container) {
      return Tasks.forResult(null);
   }

   /** ensureInitialized's step: the result of the first task. */
   public static Object d(Task first, Task second) {
      return first.getResult();
   }

   /** fetch's steps: done, with no value. */
   public static Task e(com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response) {
      return Tasks.forResult(null);
   }

   public static Task f(com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response) {
      return Tasks.forResult(null);
   }

   /** activate's step once the fetched and active tasks are done. */
   public static Task h(FirebaseRemoteConfig config, Task fetched, Task active, Task task) {
      return config.activate();
   }
}
