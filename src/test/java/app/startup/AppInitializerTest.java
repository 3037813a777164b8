/*
 * Tests the app's AppInitializer with four stub initializers: Top depends on Base, and Ping and
 * Pong depend on each other. Discovery reads a metadata Bundle, keeps only the keys whose value is
 * androidx.startup, and creates each initializer it finds. baseCreated counts how many times Base
 * is created. The second test shows that a dependency cycle and a class name that cannot be loaded
 * both end in StartupException.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;
import androidx.test.core.app.ApplicationProvider;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
   /**
    * Static so that Base, created by the initializer rather than by the test, can reach it; reset
    * before discovery.
    */
   static int baseCreated;

   public static class Base implements Initializer<String> {
      @Override public String create(Context context) { baseCreated++; return "base"; }
      @Override public List<Class<? extends Initializer<?>>> dependencies() { return Collections.emptyList(); }
   }

   public static class Top implements Initializer<String> {
      @Override public String create(Context context) { return "top"; }
      @Override public List<Class<? extends Initializer<?>>> dependencies() { return List.of(Base.class); }
   }

   public static class Ping implements Initializer<String> {
      @Override public String create(Context context) { return "ping"; }
      @Override public List<Class<? extends Initializer<?>>> dependencies() { return List.of(Pong.class); }
   }

   public static class Pong implements Initializer<String> {
      @Override public String create(Context context) { return "pong"; }
      @Override public List<Class<? extends Initializer<?>>> dependencies() { return List.of(Ping.class); }
   }

   @Test
   public void discoversTheListedInitializersAndCreatesEachOnce() {
      Context context = ApplicationProvider.getApplicationContext();
      AppInitializer initializer = new AppInitializer(context);
      Bundle metadata = new Bundle();
      metadata.putString(Top.class.getName(), "androidx.startup");
      metadata.putString(Base.class.getName(), "androidx.startup");
      // Any value other than androidx.startup leaves Ping out, so its cycle is never touched in
      // this test.
      metadata.putString(Ping.class.getName(), "something else");
      baseCreated = 0;

      initializer.discoverComponents(metadata);

      // Only the two classes marked androidx.startup are discovered.
      assertEquals(new HashSet<>(List.of(Top.class, Base.class)), initializer.discoveredComponents);
      assertEquals("top", initializer.instances.get(Top.class));
      assertEquals("base", initializer.instances.get(Base.class));
      // Base is both listed and a dependency of Top, yet it is created only once.
      assertEquals(1, baseCreated);
      // getInstance returns the same object on every call.
      assertSame(AppInitializer.getInstance(context), AppInitializer.getInstance(context));
   }

   @Test
   public void reportsACycleAndAMissingClass() {
      AppInitializer initializer = new AppInitializer(ApplicationProvider.getApplicationContext());
      StartupException cycle = assertThrows(StartupException.class,
            () -> initializer.initializeComponent(Ping.class, new HashSet()));
      assertTrue(cycle.getMessage(), cycle.getMessage().contains("Cycle detected"));

      Bundle metadata = new Bundle();
      // A listed name with no class behind it.
      metadata.putString("app.startup.NoSuchInitializer", "androidx.startup");
      assertThrows(StartupException.class, () -> initializer.discoverComponents(metadata));
   }
}
