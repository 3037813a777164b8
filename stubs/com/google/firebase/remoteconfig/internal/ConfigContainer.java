// Stand-in for Firebase Remote Config's ConfigContainer (not used here): one set of fetched values.
package com.google.firebase.remoteconfig.internal;

import java.util.Properties;

public final class ConfigContainer {
   public final Properties configs;

   public ConfigContainer(Properties configs) {
      this.configs = configs;
   }
}
