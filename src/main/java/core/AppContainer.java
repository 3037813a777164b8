package core;

import app.conversion.ConversionSettings;

import javax.inject.Provider;

/**
 * The application's conversion container: hands the view models the shared conversion settings.
 */
public final class AppContainer {
   public final Provider<ConversionSettings> settings;

   public AppContainer(Provider<ConversionSettings> settings) {
      this.settings = settings;
   }

   public final Provider<ConversionSettings> settingsProvider() {
      return settings;
   }
}
