package app.di;

import app.database.dao.MediaDao;
import app.database.dao.VideoErrorDao;
import appcontext.ContextModule;
import appentry.ApplicationEntryPoint;
import generated.GeneratedComponent;
import inject.Provider;
import modules.AppModule;
import modules.ContainerModule;
import providers.CachingProvider;
import repository.AppComponent;

public final class ApplicationComponent implements ApplicationInjector, ApplicationEntryPoint,
        dagger.hilt.android.internal.managers.c_2, GeneratedComponent {
    public final Provider cacheProvider;
    public final Provider converterProvider;
    public final AppModule applicationContextModule;
    public final ContainerModule containerModule;
    public final ContextModule hiltModule;
    /**
     * Field initializers run before the constructor body, so these four providers exist while the
     * module fields are still null.
     */
    public final Provider dispatcherProvider = CachingProvider.wrap(new SwitchingProvider(this, 1));
    public final Provider repositoryProvider = CachingProvider.wrap(new SwitchingProvider(this, 0));
    public final Provider factoryProvider = CachingProvider.wrap(new SwitchingProvider(this, 2));
    public final Provider serviceProvider = CachingProvider.wrap(new SwitchingProvider(this, 3));
    public final ApplicationComponent self = this;
    public final Provider fileProvider;

    public ApplicationComponent(ContainerModule containerModule, ContextModule contextModule, AppModule appModule) {
        // SwitchingProvider indices 0 to 6 each appear exactly once across the seven providers.
        this.cacheProvider = CachingProvider.wrap(new SwitchingProvider(this, 5));
        this.converterProvider = CachingProvider.wrap(new SwitchingProvider(this, 4));
        this.fileProvider = CachingProvider.wrap(new SwitchingProvider(this, 6));
        this.applicationContextModule = appModule;
        this.hiltModule = contextModule;
        this.containerModule = containerModule;
    }

    public final AppComponent createViewModelBuilder() {
        // Provider 0 is used as MediaDao and provider 2 as VideoErrorDao. A provider returning
        // another type fails here with ClassCastException.
        AppComponent appComponent = new AppComponent(14);
        appComponent.dao = (MediaDao) this.repositoryProvider.get();
        appComponent.dependency = (VideoErrorDao) this.factoryProvider.get();
        return appComponent;
    }
}
