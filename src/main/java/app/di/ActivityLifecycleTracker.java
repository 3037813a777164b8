package app.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.daltano.mp3videoconverter.videotomp3converter.MyApplication;

/**
 * Keeps MyApplication.registry mapping each activity class to its live instance: put on create,
 * removed on destroy unless a newer instance has taken the entry.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        MyApplication.registry.put(activity.getClass(), activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        MyApplication.registry.remove(activity.getClass(), activity);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
