/*
 * Runs startup Initializer classes listed in a metadata Bundle. A singleton keeps the application
 * context, the set of discovered classes and a map from each class to the object its create
 * returned. discoverComponents keeps the classes whose metadata value equals a marker string.
 * initializeComponent then builds each class after its declared dependencies, depth first, reusing
 * earlier results and tracking an in-progress set to catch cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.tracing.Trace;

public final class AppInitializer {
   public static final Object lock = new Object();
   /**
    * Volatile, paired with the lock for double-checked creation; the first caller's application
    * context is kept for as long as the class is loaded.
    */
   public static volatile AppInitializer instance;
   public final Context appContext;
   public final HashSet discoveredComponents;
   public final HashMap instances;

   public AppInitializer(Context context) {
      // Stores the application context rather than the passed one, so the singleton holds no
      // activity.
      this.appContext = context.getApplicationContext();
      this.discoveredComponents = new HashSet();
      this.instances = new HashMap();
   }

   public static AppInitializer getInstance(Context context) {
      if (instance == null) {
         synchronized (lock) {
            if (instance == null) {
               instance = new AppInitializer(context);
            }
         }
      }

      return instance;
   }

   public final void discoverComponents(Bundle metadata) {
      String startupValue = this.appContext.getString(2132017181);
      if (metadata != null) {
         try {
            // One in-progress set is shared by every top-level component in this pass.
            HashSet initializing = new HashSet();
            // Metadata keys whose value is the startup marker name the initializer classes.
            for (String key : metadata.keySet()) {
               if (startupValue.equals(metadata.getString(key, null))) {
                  // A listed class that cannot be loaded aborts discovery with
                  // StartupException. One that is not an Initializer is skipped silently.
                  Class component = Class.forName(key);
                  if (Initializer.class.isAssignableFrom(component)) {
                     this.discoveredComponents.add(component);
                  }
               }
            }

            // A class already built as another's dependency comes back from the map instead of
            // being created again.
            for (Class component : (HashSet<Class>) this.discoveredComponents) {
               this.initializeComponent(component, initializing);
            }
         } catch (ClassNotFoundException e) {
            throw new StartupException(e);
         }
      }
   }

   public final Object initializeComponent(Class component, HashSet initializing) {
      boolean tracingEnabled = Trace.isEnabled();
      try {
         if (tracingEnabled) {
            Trace.beginSection(component.getSimpleName());
         }

         // Example: A depends on B and B depends on A. A is added to the set and B is built. B
         // asks for A, which is still in progress, so this throws; B's catch wraps the error in
         // StartupException, and A's catch wraps that again.
         if (initializing.contains(component)) {
            throw new IllegalStateException("Cannot initialize " + component.getName() + ". Cycle detected.");
         }

         HashMap initialized = this.instances;
         Object result;
         if (!initialized.containsKey(component)) {
            initializing.add(component);
            try {
               // Needs a no-argument constructor. Any failure here or in a dependency is rethrown
               // wrapped in StartupException.
               Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
               // All missing dependencies are created before this class's create runs, so they are
               // in the map when it is called.
               List dependencies = initializer.dependencies();
               if (!dependencies.isEmpty()) {
                  for (Class dependency : (List<Class>) dependencies) {
                     if (!initialized.containsKey(dependency)) {
                        this.initializeComponent(dependency, initializing);
                     }
                  }
               }

               // The class moves from in-progress to done only after create returns; a failure
               // leaves it marked in progress, but the exception ends the pass.
               result = initializer.create(this.appContext);
               initializing.remove(component);
               initialized.put(component, result);
            } catch (Throwable t) {
               throw new StartupException(t);
            }
         } else {
            // Already built, so the cached result is returned without calling create again.
            result = initialized.get(component);
         }

         return result;
      } finally {
         Trace.endSection();
      }
   }
}
