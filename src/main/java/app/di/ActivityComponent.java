package app.di;

import generated.GeneratedComponent;
import inject.Provider;
import providers.CachingProvider;

public final class ActivityComponent implements dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.e_2, GeneratedComponent {
    public final ApplicationComponent appContainer;
    public final Provider lifecycleSupplier;
    public final ActivityComponent self = this;

    public ActivityComponent(ApplicationComponent applicationComponent) {
        this.appContainer = applicationComponent;
        // Each get() on the supplier makes a new RetainedLifecycle. How often it is called depends
        // on the wrapper.
        this.lifecycleSupplier = CachingProvider.wrap(new ActivityRetainedComponentSupplier());
    }
}
