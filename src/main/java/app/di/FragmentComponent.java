/*
 * Acts as the component a fragment receives, delegating the ViewModel factory lookup to the
 * activity-level ViewModelComponent it was built from. The three inject methods shown have empty
 * bodies, so injecting those fragments sets no fields on them.
 */
package app.di;

import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.ConvertSingleFragment;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.CutAudioFragment;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.SelectVideoFragment;

import app.converter.ui.ConvertSingleFragmentInjector;
import app.converter.ui.CutAudioFragmentInjector;
import app.converter.ui.FolderDetailEntryPoint;
import app.converter.ui.GeneratedComponentOwner;
import app.converter.ui.InjectableFragmentInjector;
import app.converter.ui.PlayVideoEntryPoint;
import app.converter.ui.PlayerFragmentInjector;
import app.converter.ui.SelectVideoFragmentInjector;
import callbacks.AudioChartEntryPoint;
import callbacks.AudioSavedEntryPoint;
import callbacks.PreviewVideoComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One object implements every injector interface a fragment casts its component to. It holds the application
 * container and the ViewModelComponent it was built from, both fixed at construction.
 */
public final class FragmentComponent implements ConvertSingleFragmentInjector, CutAudioFragmentInjector,
        SelectVideoFragmentInjector, GeneratedComponentOwner, InjectableFragmentInjector, FolderDetailEntryPoint,
        PlayVideoEntryPoint, PlayerFragmentInjector, PreviewVideoComponent, AudioSavedEntryPoint, AudioChartEntryPoint,
        FragmentEntryPoint, dagger.hilt.android.components.FragmentComponent, GeneratedComponent {
    /**
     * getHiltInternalFactoryFactory reads from this; it is the component that built this fragment
     * component's builder.
     */
    public final ViewModelComponent activityComponent;
    public final ApplicationComponent appContainer;

    public FragmentComponent(ApplicationComponent applicationComponent, ViewModelComponent viewModelComponent) {
        this.appContainer = applicationComponent;
        this.activityComponent = viewModelComponent;
    }

    @Override
    public final InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegation gives fragments the same set of ViewModel class names as their activity;
        // ViewModelComponent builds a new InternalFactoryFactory on each call.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void injectConvertSingleFragment(ConvertSingleFragment fragment) {
    }

    @Override
    public final void injectCutAudioFragment(CutAudioFragment fragment) {
    }

    @Override
    public final void injectSelectVideoFragment(SelectVideoFragment fragment) {
    }
}
