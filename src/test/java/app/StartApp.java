/*
 * Launches the app's launcher activity inside Robolectric and prints the visible view tree of its
 * first screen. main runs the nested Screen class through JUnitCore, which hands it to
 * RobolectricTestRunner. start looks up the launch intent, drives the activity to resumed, and
 * lets queued main-thread work finish. It then prints the tree from the content root and tears the
 * activity down. print walks the tree depth first, one line per view.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in its host, Robolectric: the Application named in the manifest is created, the
 * launcher activity is started with the intent a tap on the icon sends, and the visible views of
 * the screen are printed. The app runs for the length of this command only; it is not a test.
 *
 * mvn -q test-compile exec:java -Dexec.mainClass=app.StartApp -Dexec.classpathScope=test
 */
public final class StartApp {
   public static void main(String[] args) {
      // Set before any run starts, so Robolectric reads it as it starts up.
      System.setProperty("robolectric.usePreinstrumentedJars", "false");
      Result result = JUnitCore.runClasses(Screen.class);
      result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
      // Exits with 1 on any failure, so a calling script can tell that the start failed.
      System.exit(result.wasSuccessful() ? 0 : 1);
   }

   @RunWith(RobolectricTestRunner.class)
   public static final class Screen {
      @Test
      public void start() throws ClassNotFoundException {
         Context app = RuntimeEnvironment.getApplication();
         Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
         // The intent names its target by class name only, so the class is loaded by reflection;
         // asSubclass throws if it is not an Activity.
         Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
         // setup drives the activity through create, start and resume, as a launch would.
         ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
         // Runs the messages posted during start-up, so views filled in later appear in the print.
         ShadowLooper.idleMainLooper();
         Activity activity = controller.get();
         System.out.println(app.getClass().getName() + " / " + launcher.getName() + " \"" + activity.getTitle() + "\"");
         print(activity.findViewById(android.R.id.content), "  ");
         // Pause, stop and destroy run in that order, as they would for a real activity.
         controller.pause().stop().destroy();
      }

      private static void print(View view, String indent) {
         // An invisible view is skipped together with all its children.
         if (view.getVisibility() != View.VISIBLE) {
            return;
         }
         StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
         if (view.getId() != View.NO_ID) {
            try {
               // Ids made at run time have no resource entry, so those print as their number.
               line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
               line.append(" #").append(view.getId());
            }
         }
         if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
         }
         if (view.getContentDescription() != null) {
            line.append(" [").append(view.getContentDescription()).append(']');
         }
         if (view.hasOnClickListeners()) {
            line.append(" (tap)");
         }
         System.out.println(line);
         if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children print one indent deeper than their parent, which makes the nesting visible.
            for (int i = 0; i < group.getChildCount(); i++) {
               print(group.getChildAt(i), indent + "  ");
            }
         }
      }
   }
}
