/*
 * Returns a new RetainedLifecycleImpl on every get; ActivityComponent memoizes it per instance.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import javax.inject.Provider;

public final class ActivityRetainedComponentSupplier implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
