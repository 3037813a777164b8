package core;

import android.content.SharedPreferences;

import app.conversion.ConversionSettings;

import javax.inject.Provider;

/**
 * The application's conversion container: hands the view models the shared conversion settings.
 */
public final class AppContainer {
   public final Provider<ConversionSettings> settings;
   /** The app's settings store (SortPreferences), where the last multi-conversion settings are kept as JSON. */
   public SharedPreferences prefs;

   public AppContainer(Provider<ConversionSettings> settings) {
      this.settings = settings;
   }

   public final Provider<ConversionSettings> settingsProvider() {
      return settings;
   }
}
