package com.daltano.mp3videoconverter.videotomp3converter.ui.activity;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.pm.PackageInfoCompat;

import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import activity.NavigationClickListener;
import activity.UpdateCheckHandler;
import app.converter.ui.HiltActivityBase;
import app.data.SortPreferences;
import app.dialogs.MessageDialog;
import app.ui.binding.ImageTextPairBinding;

/**
 * The home screen: its three entries open the convert flow, the converted audios and the
 * settings. On start it asks for the media permissions and checks the remote config for an
 * update.
 */
public final class MainActivity extends HiltActivityBase {
   public static int state;
   public SortPreferences preferences;
   public FirebaseRemoteConfig remoteConfig;
   public final ActivityResultLauncher mediaPermissionLauncher =
         registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new UpdateCheckHandler(this));

   public MainActivity() {
      super(0);
   }

   @Override
   public final int getLayoutId() {
      return 2131558429;
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      ImageTextPairBinding home = (ImageTextPairBinding) binding;
      home.primaryLabel.setOnClickListener(new NavigationClickListener(this, 0));
      home.secondaryLabel.setOnClickListener(new NavigationClickListener(this, 1));
      home.iconView.setOnClickListener(new NavigationClickListener(this, 2));
      if (Build.VERSION.SDK_INT >= 33) {
         mediaPermissionLauncher.launch(new String[]{"android.permission.READ_MEDIA_VIDEO"});
      } else {
         mediaPermissionLauncher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
      }
      FirebaseApp.initializeApp(this);
      remoteConfig = FirebaseRemoteConfig.getInstance();
      remoteConfig.fetchAndActivate().addOnCompleteListener(new UpdateCheckHandler(this));
   }

   /**
    * Runs after the permission request, whatever the answer: the media library is scanned with
    * what was granted.
    */
   public final void onPermissionsResult() {
      requestMediaScan();
   }

   /**
    * Offers the store page when this version is below the one the remote config needs, at most
    * once per stored frequency.
    */
   public final void checkForUpdate(long maxVersionCode) {
      long versionCode;
      try {
         versionCode = PackageInfoCompat.getLongVersionCode(getPackageManager().getPackageInfo(getPackageName(), 0));
      } catch (PackageManager.NameNotFoundException e) {
         return;
      }
      SharedPreferences sharedPreferences = preferences.sharedPreferences;
      long now = System.currentTimeMillis();
      long lastShown = sharedPreferences.getLong("LAST_TIME_SHOW_UPDATE_VERSION", 0L);
      if (versionCode < maxVersionCode && now - lastShown >= sharedPreferences.getLong("FREQUENCY_SEND_NOTIFICATION_UPDATE_VERSION", 0L)) {
         sharedPreferences.edit().putLong("LAST_TIME_SHOW_UPDATE_VERSION", now).apply();
         MessageDialog.newInstance(getString(R.string.update_message), getString(R.string.update_title), true, new UpdateCheckHandler(this)).showWithTag(getSupportFragmentManager());
      }
   }
}
