/*
 * Tests the home screen. Each of MainActivity's three entries starts the right activity, which is
 * built from that intent and must show its first navigation fragment and title. Opening a screen
 * again finishes the copy already running, which is tracked in MyApplication.registry. The output
 * folder is made even when the permission request is refused. After an update check shows its
 * store prompt and the prompt is dismissed, a second check right away shows nothing.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.daltano.mp3videoconverter.videotomp3converter.MyApplication;
import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudiosFragment;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.SelectVideoFragment;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import app.dialogs.MessageDialog;
import app.ui.binding.ImageTextPairBinding;
import constants.Directories;
import ui.base.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
   @Test
   public void eachHomeEntryOpensItsScreenWithItsTitle() {
      MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
      ImageTextPairBinding home = (ImageTextPairBinding) main.binding;
      // primaryLabel opens video selection, secondaryLabel the converted audios, and iconView the
      // settings.
      assertOpens(main, home.primaryLabel, ConvertToAudioActivity.class, SelectVideoFragment.class, R.string.title_select_video);
      assertOpens(main, home.secondaryLabel, MyConvertAudiosActivity.class, AudiosFragment.class, R.string.item_my_my_converted_audios);
      assertOpens(main, home.iconView, SettingActivity.class, SettingFragment.class, R.string.title_setting);
   }

   @Test
   public void openingAScreenAgainFinishesTheRunningOne() {
      MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
      View settings = ((ImageTextPairBinding) main.binding).iconView;
      settings.performClick();
      // The started intent becomes a real activity; once set up it is registered under its class.
      SettingActivity first = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
      assertEquals(first, MyApplication.registry.get(SettingActivity.class));
      settings.performClick();
      // The second click finishes the running instance and clears its registry entry at once.
      assertTrue(first.isFinishing());
      assertNull(MyApplication.registry.get(SettingActivity.class));
   }

   @Test
   public void evenADeniedPermissionRequestMakesTheOutputFolder() {
      File folder = Environment.getExternalStoragePublicDirectory(Directories.PUBLIC_DIRECTORY);
      // Removes the folder first and fails if it cannot, so its existence afterwards comes from
      // the activity.
      assertTrue(!folder.exists() || folder.delete());
      MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
      ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
      // READ_MEDIA_VIDEO is the first permission requested.
      assertEquals("android.permission.READ_MEDIA_VIDEO", request.requestedPermissions[0]);
      // Answers the request with a denial.
      main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
      assertTrue(folder.isDirectory());
   }

   @Test
   public void anOlderVersionIsOfferedTheStoreOncePerFrequency() {
      MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
      // Stores 86,400,000 ms, that is 24 hours, as the frequency before the check runs.
      main.preferences.sharedPreferences.edit().putLong("FREQUENCY_SEND_NOTIFICATION_UPDATE_VERSION", 86400000L).apply();
      main.checkForUpdate(2);
      shadowOf(Looper.getMainLooper()).idle();
      // The prompt is the first fragment in the main activity's manager once the looper has run.
      MessageDialog prompt = (MessageDialog) main.getSupportFragmentManager().getFragments().get(0);
      // Running the prompt's action directly starts an intent aimed at the com.android.vending
      // package.
      prompt.callback.onAction();
      Intent store = shadowOf(main).getNextStartedActivity();
      assertEquals("com.android.vending", store.getPackage());
      prompt.dismiss();
      shadowOf(Looper.getMainLooper()).idle();
      // Right after the prompt is dismissed, a second check adds no fragment.
      main.checkForUpdate(2);
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(main.getSupportFragmentManager().getFragments().isEmpty());
   }

   /**
    * Clicks an entry, builds the started activity from its intent, and checks the nav host's
    * primary fragment and the action bar title.
    */
   private static void assertOpens(MainActivity main, View entry, Class<? extends BaseActivity> screen, Class<? extends Fragment> first, int title) {
      entry.performClick();
      Intent started = shadowOf(main).getNextStartedActivity();
      assertEquals(screen.getName(), started.getComponent().getClassName());
      ActivityController<? extends BaseActivity> controller = Robolectric.buildActivity(screen, started).setup();
      // Idling runs the posted work so the navigation's primary fragment is in place before it is
      // read.
      shadowOf(Looper.getMainLooper()).idle();
      BaseActivity activity = controller.get();
      assertTrue(first.isInstance(activity.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment()));
      assertEquals(activity.getString(title), String.valueOf(activity.getSupportActionBar().getTitle()));
      // Tears the screen down so the next entry's screen starts on its own.
      controller.pause().stop().destroy();
   }
}
