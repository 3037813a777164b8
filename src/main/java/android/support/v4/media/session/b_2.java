package android.support.v4.media.session;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import constants.Directories;

/**
 * The app's file helpers (not a media session class): names and sizes as shown, the
 * public output folder, and sharing a file through the app's FileProvider.
 */
public final class b_2 {

   /** The public folder the converted audios are written to. */
   public static File outputFolder() {
      return Environment.getExternalStoragePublicDirectory(Directories.PUBLIC_DIRECTORY);
   }

   /** The file name: what follows the last '/'. */
   public static String D(String path) {
      return path.substring(path.lastIndexOf('/') + 1);
   }

   /** A size in bytes as shown to the user, e.g. "1.50 MB". */
   public static String D(long size) {
      if (size < 1024) {
         return size + " B";
      }
      if (size < 1024 * 1024) {
         return String.format(Locale.getDefault(), "%.2f KB", size / 1024.0);
      }
      return String.format(Locale.getDefault(), "%.2f MB", size / (1024.0 * 1024.0));
   }

   /** A duration in ms as shown to the user, "mm:ss", or "HH:mm:ss" from one hour on. */
   public static String E(long duration) {
      return com.bumptech.glide.c_2.h(duration, duration >= 3600000 ? "HH:mm:ss" : "mm:ss");
   }

   /** Whether a file of this name is already in the output folder. */
   public static boolean k(String name) {
      return new File(outputFolder(), name).exists();
   }

   /** Whether the name holds a character a file name cannot have. */
   public static boolean N(String name) {
      for (char c : "*\\/\":?<>|".toCharArray()) {
         if (name.indexOf(c) >= 0) {
            return true;
         }
      }
      return false;
   }

   public static boolean l(String path) {
      return path != null && new File(path).exists();
   }

   /** Deletes the file of this name from the output folder. */
   public static boolean y(String name) {
      return new File(outputFolder(), name).delete();
   }

   /** Deletes the file at path, if there is one (a partial output). */
   public static boolean z(String path) {
      return path != null && new File(path).delete();
   }

   /** The output path of name with the extension ext. */
   public static String H(String name, String ext) {
      return new File(outputFolder(), name + "." + ext).getAbsolutePath();
   }

   public static Object n(Object value, String message) {
      if (value == null) {
         throw new NullPointerException(message);
      }
      return value;
   }

   /** The content URI the FileProvider gives the file, or null when it cannot be shared. */
   public static Uri M(Context context, String path) {
      try {
         return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
      } catch (IllegalArgumentException e) {
         return null;
      }
   }

   /** Offers the file to other apps (ACTION_SEND through a chooser). */
   public static void V(String path, Fragment fragment) {
      Uri uri = M(fragment.requireContext(), path);
      if (uri == null) {
         return;
      }
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("audio/*");
      intent.putExtra(Intent.EXTRA_STREAM, uri);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      try {
         fragment.startActivity(Intent.createChooser(intent, fragment.getString(2132017486)));
      } catch (ActivityNotFoundException e) {
         // No app takes the file: nothing is sent.
      }
   }

   /** A new empty image file in the cache folder (java.io.tmpdir is the app's cache dir). */
   public static File B() throws IOException {
      return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg");
   }
}
