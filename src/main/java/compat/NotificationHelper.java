/*
 * Static pass-throughs that report, for the given notification manager, whether this app's
 * notifications are enabled and at what importance level.
 */
package compat;

import android.app.NotificationManager;

public abstract class NotificationHelper {
    public static boolean areNotificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    public static int getImportance(NotificationManager notificationManager) {
        return notificationManager.getImportance();
    }
}
