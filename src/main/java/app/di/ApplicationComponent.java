/*
 * Holds application-wide singletons and the modules that create them, and is the root from which
 * retained components are built. Each provider field wraps a SwitchingProvider with a distinct id
 * in DoubleCheck, so each dependency is created once on first request and then shared.
 * createViewModelBuilder combines two of these singletons into a new AppComponent, and
 * retainedComponentBuilder hands out factories that create an ActivityComponent tied to this
 * instance.
 */
package app.di;

import app.database.dao.MediaDao;
import app.database.dao.VideoErrorDao;
import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import modules.AppModule;
import modules.ContainerModule;
import repository.AppComponent;

public final class ApplicationComponent implements ApplicationInjector, FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    public final Provider cacheProvider;
    public final Provider converterProvider;
    public final AppModule applicationContextModule;
    public final ContainerModule containerModule;
    public final ApplicationContextModule hiltModule;
    /**
     * Field initializers run before the constructor body, so these four are built before the three
     * providers assigned there; DoubleCheck does not call the wrapped provider until the first
     * get.
     */
    public final Provider dispatcherProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));
    public final Provider repositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));
    public final Provider factoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 2));
    public final Provider serviceProvider = DoubleCheck.provider(new SwitchingProvider(this, 3));
    public final ApplicationComponent self = this;
    public final Provider fileProvider;

    public ApplicationComponent(ContainerModule containerModule, ApplicationContextModule contextModule, AppModule appModule) {
        this.cacheProvider = DoubleCheck.provider(new SwitchingProvider(this, 5));
        this.converterProvider = DoubleCheck.provider(new SwitchingProvider(this, 4));
        this.fileProvider = DoubleCheck.provider(new SwitchingProvider(this, 6));
        // The AppModule is stored as applicationContextModule, while the Hilt context module goes
        // to hiltModule, which ActivityRetainedComponent reads for the application context.
        this.applicationContextModule = appModule;
        this.hiltModule = contextModule;
        this.containerModule = containerModule;
    }

    /**
     * Builds a new AppComponent on each call, but the two DAOs come from memoized providers and
     * are shared; GeneratedApplication and ViewModelFactoryProvider both call this.
     */
    public final AppComponent createViewModelBuilder() {
        AppComponent appComponent = new AppComponent(14);
        appComponent.dao = (MediaDao) this.repositoryProvider.get();
        appComponent.dependency = (VideoErrorDao) this.factoryProvider.get();
        return appComponent;
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set leaves the Hilt fragment getContext fix at its default.
        return Collections.emptySet();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each build creates a new ActivityComponent, and with it a separate retained lifecycle.
        return () -> new ActivityComponent(this);
    }
}
