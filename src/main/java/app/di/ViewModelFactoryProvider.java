package app.di;

import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.AudioViewModel;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.CutAudioViewModel;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.EditAudioViewModel;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.MultipleVideoConversionViewModel;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SelectVideoViewModel;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SingleVideoConversionViewModel;

import conversion.VideoConverter;
import inject.Provider;

/**
 * viewModelId picks the view model: 0 Audio, 1 CutAudio, 2 EditAudio, 3 MultipleVideoConversion, 4
 * SelectVideo, 5 SingleVideoConversion. This matches the alphabetical order of the names in
 * ViewModelComponent.
 */
public final class ViewModelFactoryProvider implements Provider {
    public final ActivityRetainedComponent activityRetainedComponent;
    public final ApplicationComponent appContainer;
    public final int viewModelId;

    public ViewModelFactoryProvider(ApplicationComponent applicationComponent, ActivityRetainedComponent activityRetainedComponent, int i) {
        this.appContainer = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.viewModelId = i;
    }

    @Override
    public final Object get() {
        ActivityRetainedComponent activityRetainedComponent = this.activityRetainedComponent;
        int i = this.viewModelId;
        if (i == 0) {
            AudioViewModel audioViewModel = new AudioViewModel();
            audioViewModel.audioRepository = activityRetainedComponent.createServiceBuilder();
            return audioViewModel;
        }
        if (i == 1) {
            CutAudioViewModel cutAudioViewModel = new CutAudioViewModel();
            cutAudioViewModel.audioRepository = activityRetainedComponent.createServiceBuilder();
            return cutAudioViewModel;
        }
        if (i != 2) {
            // When built by ActivityRetainedComponent, this and
            // activityRetainedComponent.appContainer are the same object, so both give the same
            // providers.
            ApplicationComponent applicationComponent3 = this.appContainer;
            if (i != 3) {
                if (i != 4) {
                    if (i == 5) {
                        VideoConverter videoConverter = (VideoConverter) applicationComponent3.converterProvider.get();
                        SingleVideoConversionViewModel singleVideoConversionViewModel = new SingleVideoConversionViewModel(videoConverter);
                        singleVideoConversionViewModel.database = activityRetainedComponent.appContainer.createViewModelBuilder();
                        singleVideoConversionViewModel.cacheRepository = activityRetainedComponent.createServiceBuilder();
                        return singleVideoConversionViewModel;
                    }
                    // Ids outside 0 to 5 throw AssertionError.
                    throw new AssertionError(i);
                }
                SelectVideoViewModel selectVideoViewModel = new SelectVideoViewModel();
                selectVideoViewModel.database = activityRetainedComponent.appContainer.createViewModelBuilder();
                return selectVideoViewModel;
            }
            VideoConverter videoConverter2 = (VideoConverter) applicationComponent3.converterProvider.get();
            MultipleVideoConversionViewModel multipleVideoConversionViewModel = new MultipleVideoConversionViewModel(videoConverter2);
            // The converter provider is read twice, once for the constructor and once for this
            // field.
            multipleVideoConversionViewModel.converter = (VideoConverter) activityRetainedComponent.appContainer.converterProvider.get();
            multipleVideoConversionViewModel.repository = activityRetainedComponent.createServiceBuilder();
            return multipleVideoConversionViewModel;
        }
        EditAudioViewModel editAudioViewModel = new EditAudioViewModel();
        editAudioViewModel.audioRepository = activityRetainedComponent.createServiceBuilder();
        return editAudioViewModel;
    }
}
