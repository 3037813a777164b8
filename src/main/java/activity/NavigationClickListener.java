/*
 * Click handler for the main screen's navigation entries: each instance carries a fixed position
 * and, on click, launches one of three screens from the main activity. Before starting the target,
 * it looks the target class up in the application-wide registry map, finishes the activity stored
 * there and drops the entry, so the new launch replaces the earlier instance rather than stacking
 * on top of it.
 */
package activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.daltano.mp3videoconverter.videotomp3converter.MyApplication;
import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.ConvertToAudioActivity;
import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.MainActivity;
import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.MyConvertAudiosActivity;
import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.SettingActivity;

public final class NavigationClickListener implements View.OnClickListener{
    public final int index;
    public final MainActivity activity;

    /**
     * The position is fixed at construction, so the same listener always opens the same screen.
     */
    public NavigationClickListener(MainActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    // Opens the chosen screen, finishing an already running instance of it first.
    @Override
    public final void onClick(View view) {
        Class<?> cls;
        int i = index;
        MainActivity context = activity;
        // Position 0 opens the convert screen, 1 opens the converted-audio list, and every other
        // value, negative ones included, falls through to settings.
        switch (i) {
            case 0:
                int convertState = MainActivity.state;
                context.getClass();
                cls = ConvertToAudioActivity.class;
                // The registry is keyed by activity class; an entry whose value is null is still
                // removed below, and only the finish call is skipped.
                if (MyApplication.registry.containsKey(cls)) {
                    Activity activity = (Activity) MyApplication.registry.get(cls);
                    if (activity != null) {
                        activity.finish();
                    }
                    MyApplication.registry.remove(cls);
                }
                cls = ConvertToAudioActivity.class;
                // The new intent is started from the main activity's context with no extra flags,
                // after the earlier instance has been asked to finish.
                context.startActivity(new Intent(context, cls));
                break;
            case 1:
                int audiosState = MainActivity.state;
                context.getClass();
                cls = MyConvertAudiosActivity.class;
                if (MyApplication.registry.containsKey(cls)) {
                    Activity audiosActivity = (Activity) MyApplication.registry.get(cls);
                    if (audiosActivity != null) {
                        audiosActivity.finish();
                    }
                    MyApplication.registry.remove(cls);
                }
                cls = MyConvertAudiosActivity.class;
                context.startActivity(new Intent(context, cls));
                break;
            default:
                int settingsState = MainActivity.state;
                context.getClass();
                cls = SettingActivity.class;
                if (MyApplication.registry.containsKey(cls)) {
                    Activity settingActivity = (Activity) MyApplication.registry.get(cls);
                    if (settingActivity != null) {
                        settingActivity.finish();
                    }
                    MyApplication.registry.remove(cls);
                }
                cls = SettingActivity.class;
                context.startActivity(new Intent(context, cls));
                break;
        }
    }

}
