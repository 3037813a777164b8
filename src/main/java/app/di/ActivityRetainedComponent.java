package app.di;

import android.content.Context;

import app.database.dao.AudioConvertDao;
import base.ExecutorBase;
import repository.AppComponent;

public final class ActivityRetainedComponent extends ServiceComponentBase {
    public final ApplicationComponent appContainer;
    public final ViewModelFactoryProvider providerB;
    public final ViewModelFactoryProvider providerC;
    public final ViewModelFactoryProvider providerD;
    public final ViewModelFactoryProvider providerE;
    public final ViewModelFactoryProvider providerF;
    public final ViewModelFactoryProvider providerG;

    public ActivityRetainedComponent(ApplicationComponent applicationComponent, ActivityComponent activityComponent) {
        this.appContainer = applicationComponent;
        // Ids 0 to 5 must stay aligned with the branches in ViewModelFactoryProvider.get().
        this.providerB = new ViewModelFactoryProvider(applicationComponent, this, 0);
        this.providerC = new ViewModelFactoryProvider(applicationComponent, this, 1);
        this.providerD = new ViewModelFactoryProvider(applicationComponent, this, 2);
        this.providerE = new ViewModelFactoryProvider(applicationComponent, this, 3);
        this.providerF = new ViewModelFactoryProvider(applicationComponent, this, 4);
        this.providerG = new ViewModelFactoryProvider(applicationComponent, this, 5);
    }

    public final AppComponent createServiceBuilder() {
        // Each call returns a new AppComponent holding provider 6 as AudioConvertDao and the
        // context module's application context.
        AppComponent appComponent = new AppComponent(13);
        ApplicationComponent applicationComponent = this.appContainer;
        appComponent.dao = (AudioConvertDao) applicationComponent.fileProvider.get();
        Context context = applicationComponent.hiltModule.context;
        ExecutorBase.checkNotNull(context);
        appComponent.dependency = context;
        return appComponent;
    }
}
