package app.di;

import com.google.common.collect.ImmutableSet;

import components.ActivityFactoryEntryPoint;
import factory.InternalFactory;
import generated.GeneratedComponent;
import injection.ActivityInjector;
import injection.HostInjector;
import injection.ScreenInjector;
import repository.AppComponent;

/**
 * Activity-level component. It keeps the application container and activity component it was built
 * with.
 */
public final class ViewModelComponent implements ActivityInjector, ScreenInjector, HostInjector, ActivityFactoryEntryPoint,
        dagger.hilt.android.internal.managers.g, GeneratedComponent {
    public final ApplicationComponent appContainer;
    public final ActivityComponent activityRetainedContext;
    public final ViewModelComponent self = this;

    public ViewModelComponent(ApplicationComponent applicationComponent, ActivityComponent activityComponent) {
        this.appContainer = applicationComponent;
        this.activityRetainedContext = activityComponent;
    }

    @Override
    public final InternalFactory getViewModelKeys() {
        // Keys are fully qualified class names compared as strings, so renaming or moving a view
        // model means updating this set. Each call builds a fresh AppComponent.
        return new InternalFactory(ImmutableSet.of("com.daltano.mp3videoconverter.videotomp3converter.viewmodel.AudioViewModel", "com.daltano.mp3videoconverter.videotomp3converter.viewmodel.CutAudioViewModel", "com.daltano.mp3videoconverter.videotomp3converter.viewmodel.EditAudioViewModel", "com.daltano.mp3videoconverter.videotomp3converter.viewmodel.MultipleVideoConversionViewModel", "com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SelectVideoViewModel", "com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SingleVideoConversionViewModel"), 8, new AppComponent(this.appContainer, 5, this.activityRetainedContext, false), false);
    }
}
