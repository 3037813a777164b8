// Stand-in for Firebase's FirebaseCommonRegistrar (not used here): the four platform values it reads from the context.
package com.google.firebase;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class FirebaseCommonRegistrar {
   private FirebaseCommonRegistrar() {
   }

   /** The target SDK version. */
   public static String a(Context context) {
      ApplicationInfo info = context.getApplicationInfo();
      return info != null ? String.valueOf(info.targetSdkVersion) : "";
   }

   /** The minimum SDK version. */
   public static String b(Context context) {
      ApplicationInfo info = context.getApplicationInfo();
      return info != null ? String.valueOf(info.minSdkVersion) : "";
   }

   /** The device type. */
   public static String c(Context context) {
      PackageManager pm = context.getPackageManager();
      if (pm.hasSystemFeature("android.hardware.type.television")) {
         return "tv";
      }
      if (pm.hasSystemFeature("android.hardware.type.watch")) {
         return "watch";
      }
      if (pm.hasSystemFeature("android.hardware.type.automotive")) {
         return "auto";
      }
      return pm.hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
   }

   /** The installer package. */
   public static String d(Context context) {
      String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
      return installer != null ? installer : "";
   }
}
