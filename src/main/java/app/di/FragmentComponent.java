package app.di;

import app.converter.ui.AudioFragmentInjector;
import app.converter.ui.CutAudioFragmentInjector;
import app.converter.ui.EditAudioFragmentInjector;
import app.converter.ui.HistoryFragmentInjector;
import app.converter.ui.MultipleConversionFragmentInjector;
import app.converter.ui.OutputFragmentInjector;
import app.converter.ui.PlayerFragmentInjector;
import app.converter.ui.PreviewFragmentInjector;
import app.converter.ui.SelectVideoFragmentInjector;
import app.converter.ui.SettingsFragmentInjector;
import app.converter.ui.SingleConversionFragmentInjector;
import components.FragmentFactoryEntryPoint;
import generated.GeneratedComponent;
import screens.MainFragmentInjector;

/**
 * One object implements all twelve fragment injector interfaces. It holds the application
 * container and the ViewModelComponent it was built from, both fixed at construction.
 */
public final class FragmentComponent implements MainFragmentInjector, AudioFragmentInjector, CutAudioFragmentInjector,
        EditAudioFragmentInjector, SelectVideoFragmentInjector, SingleConversionFragmentInjector,
        MultipleConversionFragmentInjector, OutputFragmentInjector, SettingsFragmentInjector, PlayerFragmentInjector,
        HistoryFragmentInjector, PreviewFragmentInjector, FragmentFactoryEntryPoint, GeneratedComponent {
    public final ViewModelComponent activityComponent;
    public final ApplicationComponent appContainer;

    public FragmentComponent(ApplicationComponent applicationComponent, ViewModelComponent viewModelComponent) {
        this.appContainer = applicationComponent;
        this.activityComponent = viewModelComponent;
    }
}
