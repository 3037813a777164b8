/*
 * Robolectric tests for the settings rows, the rating prompt's visit counter and the home screen's
 * update preferences. Each test builds a real activity, idles the main looper, then reads the
 * intents it started or the values it stored in shared preferences.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.MainActivity;
import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.MyConvertAudiosActivity;
import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.SettingActivity;
import com.rate.lib.RateDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.ui.binding.StatsTextBinding;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
   @Test
   public void eachSettingsRowStartsItsIntent() {
      // setup() runs the activity through create, start and resume, so the settings fragment is
      // attached.
      SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      SettingFragment fragment = (SettingFragment) activity.getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
      StatsTextBinding rows = fragment.binding;
      ShadowActivity screen = shadowOf(activity);
      assertTrue(String.valueOf(rows.fifthLabel.getText()).matches("Version .+"));

      rows.fourthLabel.performClick();
      // The share row starts a chooser, so the real intent is read from its EXTRA_INTENT.
      Intent share = screen.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals(Intent.ACTION_SEND, share.getAction());
      assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.daltano.mp3videoconverter.videotomp3converter"));

      rows.firstLabel.performClick();
      Intent mail = screen.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals(Intent.ACTION_SENDTO, mail.getAction());
      assertEquals("mailto:", mail.getDataString());
      assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("(v2mp3-"));

      // Used only to register a handler below; the policy row starts nothing while no app can
      // handle this address.
      Intent page = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://policy.example/"));
      rows.secondLabel.performClick();
      assertEquals(null, screen.getNextStartedActivity());
      ResolveInfo browser = new ResolveInfo();
      browser.activityInfo = new android.content.pm.ActivityInfo();
      browser.activityInfo.packageName = "browser";
      browser.activityInfo.name = "Browser";
      shadowOf(activity.getPackageManager()).addResolveInfoForIntent(page, browser);
      rows.secondLabel.performClick();
      // After a browser handles the page, the same click starts a view intent with that address.
      assertEquals(page.getData(), screen.getNextStartedActivity().getData());

      rows.thirdLabel.performClick();
      assertEquals(RateDialogActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
      // Opening the rating screen from settings leaves the rate_pref count at 6.
      assertEquals(6, activity.getSharedPreferences("rate_pref", 0).getInt("PRE_SHARING_COUNT_RECORD", 0));
   }

   @Test
   public void theRatingPromptOpensOnTheSecondVisitOfTheAudioList() {
      int[] prompts = new int[7];
      for (int visit = 0; visit < 7; visit++) {
         ActivityController<MyConvertAudiosActivity> list = Robolectric.buildActivity(MyConvertAudiosActivity.class).setup();
         shadowOf(Looper.getMainLooper()).idle();
         Intent next = shadowOf(list.get()).getNextStartedActivity();
         // A visit counts as a prompt only if the next started activity is the rating dialog.
         prompts[visit] = next != null && RateDialogActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
         // Each visit is torn down fully, so the next visit is a new activity reading the stored
         // counter.
         list.pause().stop().destroy();
      }
      // 0 -> 1, at 1 the prompt and -3, then -2, -1, 0, 1, prompt again
      assertEquals("[0, 1, 0, 0, 0, 0, 1]", java.util.Arrays.toString(prompts));
   }

   @Test
   public void theShippedSettingsFileAsksNoUpdateOnTheHomeScreen() {
      MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(home.getSupportFragmentManager().getFragments().isEmpty());
      // The defaults of -1 tell a missing key apart; 86400000 ms is 24 hours.
      assertEquals(86400000L, home.preferences.sharedPreferences.getLong("FREQUENCY_SEND_NOTIFICATION_UPDATE_VERSION", -1));
      assertEquals(0L, home.preferences.sharedPreferences.getLong("MAX_VERSION_NEED_UPDATE", -1));
   }
}
