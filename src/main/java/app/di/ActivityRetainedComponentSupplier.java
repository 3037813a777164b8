package app.di;

import components.RetainedLifecycle;
import inject.Provider;

public final class ActivityRetainedComponentSupplier implements Provider {
    @Override
    public final Object get() {
        // Returns a new instance on every call. No state is kept here.
        return new RetainedLifecycle();
    }
}
