/*
 * A Hilt builder that pairs the application component and the component it was given into a new
 * ViewModelComponent for an activity.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the activity-level component (ViewModelComponent) for one activity.
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final ApplicationComponent appContainer;
    public final ActivityComponent activityRetainedContext;

    public ActivityCBuilder(ApplicationComponent applicationComponent, ActivityComponent activityComponent) {
        this.appContainer = applicationComponent;
        this.activityRetainedContext = activityComponent;
    }

    @Override
    public final ActivityCBuilder activity(Activity activity) {
        // The activity is only null-checked and not stored, so the built component depends on the
        // two held components alone.
        Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        // Each call builds a new component.
        return new ViewModelComponent(this.appContainer, this.activityRetainedContext);
    }
}
