package ui.base;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * Puts the label of each new destination into the activity's toolbar; a blank or missing label
 * leaves the current title.
 */
public final class BackStackListener implements NavController.OnDestinationChangedListener {
    public final BaseActivity activity;

    public BackStackListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        CharSequence label = destination.getLabel();
        if (label != null && !label.toString().trim().isEmpty() && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(label);
        }
    }
}
