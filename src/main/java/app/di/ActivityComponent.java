/*
 * Acts as the activity-retained component: it hands out builders for per-activity components and
 * exposes one retained lifecycle object. The constructor wraps the lifecycle supplier in
 * DoubleCheck, so every call to getActivityRetainedLifecycle on one instance returns the same
 * RetainedLifecycleImpl, created on the first request.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityComponent implements ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.android.components.ActivityRetainedComponent, GeneratedComponent {
    public final ApplicationComponent appContainer;
    public final Provider lifecycleSupplier;
    public final ActivityComponent self = this;

    public ActivityComponent(ApplicationComponent applicationComponent) {
        this.appContainer = applicationComponent;
        // DoubleCheck memoizes the supplier, so the first get creates the lifecycle and later
        // calls reuse it.
        this.lifecycleSupplier = DoubleCheck.provider(new ActivityRetainedComponentSupplier());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Each call passes the shared application container and this instance to a new
        // ActivityCBuilder.
        return new ActivityCBuilder(this.appContainer, this);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because ActivityRetainedComponentSupplier only returns
        // RetainedLifecycleImpl.
        return (ActivityRetainedLifecycle) this.lifecycleSupplier.get();
    }
}
