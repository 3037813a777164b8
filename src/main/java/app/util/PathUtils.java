package app.util;

import java.io.File;

/** File checks of the video screens. */
public final class PathUtils {
   /** True when there is no path or no file at it. */
   public static boolean isUnavailable(String path) {
      return path == null || !new File(path).exists();
   }
}
