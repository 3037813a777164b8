/*
 * Collects intents for a synthetic back stack and launches them together as a new task. Callers
 * add parent chains from the manifest's parent-activity metadata, then call startActivities, which
 * needs at least one intent; the first intent becomes the task root and the last one ends up on
 * screen.
 */
package compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.NavUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStackBuilder implements Iterable {

    public final ArrayList intents = new ArrayList();

    public final Context context;

    public TaskStackBuilder(Context context) {
        this.context = context;
    }

    // Each parent is inserted at the same position, so the topmost ancestor ends up first.
    public final void addParentStacks(ComponentName componentName) {
        Context context = this.context;
        ArrayList arrayList = this.intents;
        int size = arrayList.size();
        try {
            // The walk stops when an activity declares no parent, so an activity without one adds
            // nothing. With existing intents [X] and a chain C to B to A, B is inserted at 1
            // giving [X, B], then A at 1 giving [X, A, B].
            for (Intent intent = NavUtils.getParentActivityIntent(context, componentName); intent != null; intent = NavUtils.getParentActivityIntent(context, intent.getComponent())) {
                arrayList.add(size, intent);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            throw new IllegalArgumentException(e);
        }
    }

    public final void startActivities() {
        ArrayList list = this.intents;
        if (!list.isEmpty()) {
            Context context = this.context;
            Intent[] intentArr = (Intent[]) list.toArray(new Intent[0]);
            // NEW_TASK | CLEAR_TASK | TASK_ON_HOME
            intentArr[0] = new Intent(intentArr[0]).addFlags(268484608);
            context.startActivities(intentArr, null);
        } else {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }
    }

    @Override
    public final Iterator iterator() {
        return this.intents.iterator();
    }
}
