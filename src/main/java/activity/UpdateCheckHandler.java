/*
 * Receives three separate callbacks for the main activity: the result of a permission request, the
 * confirm action of the update dialog, and the completion of a remote config fetch. The fetch path
 * reads two remote values, asks the activity to compare the version limit, and caches both values
 * in the activity's shared preferences, while the other two paths run independently of it.
 */
package activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.MainActivity;

import app.dialogs.DialogCallback;
import constants.Directories;

import java.io.File;
import java.util.Map;

public final class UpdateCheckHandler implements OnCompleteListener, ActivityResultCallback, DialogCallback {
    public final MainActivity activity;

    public UpdateCheckHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        Map resultCode = (Map) obj;
        int i = MainActivity.state;
        // The permission result goes to the activity first; the public output directory is then
        // created whatever was granted.
        activity.onPermissionsResult();
        // Make sure the public output directory exists.
        File filesDirtAudio = Environment.getExternalStoragePublicDirectory(Directories.PUBLIC_DIRECTORY);
        if (!filesDirtAudio.exists()) {
            filesDirtAudio.mkdirs();
        }
    }

    // The update dialog's confirm: opens the app's store page.
    @Override
    public void onAction() {
        int i = MainActivity.state;
        Context context = activity;
        context.getClass();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.daltano.mp3videoconverter.videotomp3converter"));
        // Restricting the intent to the Play Store package makes the link open in that app rather
        // than in a browser.
        intent.setPackage("com.android.vending");
        context.startActivity(intent);
    }

    @Override
    public void onComplete(Task task) {
        int i = MainActivity.state;
        MainActivity activity = this.activity;
        activity.getClass();
        // On a failed fetch nothing is written, so the previously cached preference values stay in
        // effect.
        if (task.isSuccessful()) {
            long maxVersionCode = activity.remoteConfig.getLong("max_version_need_update");
            long frequencyDays = activity.remoteConfig.getLong("frequency_send_notification_update_version");
            activity.checkForUpdate(maxVersionCode);
            // The frequency comes in days and is stored in milliseconds.
            activity.preferences.sharedPreferences.edit().putLong("FREQUENCY_SEND_NOTIFICATION_UPDATE_VERSION", frequencyDays * 86400000L).apply();
            activity.preferences.sharedPreferences.edit().putLong("MAX_VERSION_NEED_UPDATE", maxVersionCode).apply();
        }
    }
}
