/*
 * Serves as the per-activity component: it injects activities, builds fragment component builders
 * and reports which ViewModels Hilt may create. It keeps the application container and the
 * retained ActivityComponent it was built from, and passes the latter into the AppComponent handed
 * to the ViewModel factory. Fragments built through fragmentComponentBuilder call back here for
 * that factory.
 */
package app.di;

import com.google.common.collect.ImmutableSet;

import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.ConvertToAudioActivity;
import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.MainActivity;
import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.MyConvertAudiosActivity;

import app.data.SortPreferences;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import injection.ActivityInjector;
import injection.HostInjector;
import injection.ScreenInjector;
import repository.AppComponent;

public final class ViewModelComponent implements ActivityInjector, ScreenInjector, HostInjector, ActivityEntryPoint,
        FragmentComponentBuilderEntryPoint, dagger.hilt.android.components.ActivityComponent, GeneratedComponent {
    public final ApplicationComponent appContainer;
    public final ActivityComponent activityRetainedContext;
    public final ViewModelComponent self = this;

    public ViewModelComponent(ApplicationComponent applicationComponent, ActivityComponent activityComponent) {
        this.appContainer = applicationComponent;
        this.activityRetainedContext = activityComponent;
    }

    @Override
    public final InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The set must name the same six classes as the keys of
        // ActivityRetainedComponent.getHiltViewModelMap, or the two lookups disagree; a new
        // factory and a new AppComponent are built on every call.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableSet.of("com.daltano.mp3videoconverter.videotomp3converter.viewmodel.AudioViewModel", "com.daltano.mp3videoconverter.videotomp3converter.viewmodel.CutAudioViewModel", "com.daltano.mp3videoconverter.videotomp3converter.viewmodel.EditAudioViewModel", "com.daltano.mp3videoconverter.videotomp3converter.viewmodel.MultipleVideoConversionViewModel", "com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SelectVideoViewModel", "com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SingleVideoConversionViewModel"), new AppComponent(this.appContainer, 5, this.activityRetainedContext, false));
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder bound to this activity component.
        return new FragmentCBuilder(this.appContainer, this);
    }

    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
        // serviceProvider is memoized in the application component, so every MainActivity receives
        // the same SortPreferences instance.
        mainActivity.preferences = (SortPreferences) this.appContainer.serviceProvider.get();
    }

    @Override
    public final void injectConvertToAudioActivity(ConvertToAudioActivity convertToAudioActivity) {
    }

    @Override
    public final void injectMyConvertAudiosActivity(MyConvertAudiosActivity myConvertAudiosActivity) {
    }
}
