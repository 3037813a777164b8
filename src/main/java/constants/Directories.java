package constants;

import android.os.Environment;

/**
 * The public folder, under the shared storage, that the converted audios are written to.
 */
public final class Directories {
   public static final String PUBLIC_DIRECTORY = Environment.DIRECTORY_MUSIC + "/MP3VideoConverter";
}
