// Stand-in for Firebase Remote Config's ConfigCacheClient (not used here): keeps the container in memory instead of a file.
package com.google.firebase.remoteconfig.internal;

public final class ConfigCacheClient {
   private ConfigContainer stored;

   /** put's write step: stores the container. */
   public static Object b(ConfigCacheClient client, ConfigContainer container) {
      synchronized (client) {
         client.stored = container;
      }
      return null;
   }
}
