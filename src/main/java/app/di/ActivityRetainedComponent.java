/*
 * Supplies the ViewModel providers for one retained scope and builds the repository objects those
 * ViewModels hold. The constructor creates six ViewModelFactoryProvider instances, tagged with ids
 * 0 to 5, and getHiltViewModelMap exposes them keyed by ViewModel class name. When a provider
 * runs, it calls back into createServiceBuilder on this instance, which assembles a new
 * AppComponent from the application's memoized fileProvider and the application context.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.database.dao.AudioConvertDao;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;

import repository.AppComponent;

public final class ActivityRetainedComponent extends ServiceComponentBase {
    public final ApplicationComponent appContainer;
    /**
     * One provider per ViewModel type; none is wrapped in DoubleCheck, so each get builds a new
     * ViewModel.
     */
    public final ViewModelFactoryProvider providerB;
    public final ViewModelFactoryProvider providerC;
    public final ViewModelFactoryProvider providerD;
    public final ViewModelFactoryProvider providerE;
    public final ViewModelFactoryProvider providerF;
    public final ViewModelFactoryProvider providerG;

    public ActivityRetainedComponent(ApplicationComponent applicationComponent, ActivityComponent activityComponent) {
        this.appContainer = applicationComponent;
        // Ids 0 to 5 must stay in step with the branches in ViewModelFactoryProvider.get, where
        // any other id throws AssertionError.
        this.providerB = new ViewModelFactoryProvider(applicationComponent, this, 0);
        this.providerC = new ViewModelFactoryProvider(applicationComponent, this, 1);
        this.providerD = new ViewModelFactoryProvider(applicationComponent, this, 2);
        this.providerE = new ViewModelFactoryProvider(applicationComponent, this, 3);
        this.providerF = new ViewModelFactoryProvider(applicationComponent, this, 4);
        this.providerG = new ViewModelFactoryProvider(applicationComponent, this, 5);
    }

    /**
     * Returns a new AppComponent on every call, so each ViewModel gets its own, while the dao
     * inside comes from the memoized fileProvider and is shared across all of them.
     */
    public final AppComponent createServiceBuilder() {
        AppComponent appComponent = new AppComponent(13);
        ApplicationComponent applicationComponent = this.appContainer;
        appComponent.dao = (AudioConvertDao) applicationComponent.fileProvider.get();
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.hiltModule);
        // checkNotNullFromProvides throws if the module yields null, so dependency is never
        // assigned null here.
        Preconditions.checkNotNullFromProvides(context);
        appComponent.dependency = context;
        return appComponent;
    }

    /**
     * ImmutableMap.of rejects duplicate keys, so the six class names must stay distinct.
     */
    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Keys as in ViewModelComponent, values in the order of ViewModelFactoryProvider's ids.
        return ImmutableMap.of("com.daltano.mp3videoconverter.videotomp3converter.viewmodel.AudioViewModel", (Provider) providerB, "com.daltano.mp3videoconverter.videotomp3converter.viewmodel.CutAudioViewModel", (Provider) providerC, "com.daltano.mp3videoconverter.videotomp3converter.viewmodel.EditAudioViewModel", (Provider) providerD, "com.daltano.mp3videoconverter.videotomp3converter.viewmodel.MultipleVideoConversionViewModel", (Provider) providerE, "com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SelectVideoViewModel", (Provider) providerF, "com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SingleVideoConversionViewModel", (Provider) providerG);
    }
}
