/*
 * Receives the option picked from a ConvertSingleFragment menu and writes it into the view model's
 * ConversionSettings. Kind chooses the field: 0 codec, 1 sample rate, 2 channels, any other
 * bitrate. After each write the same settings object is posted again to progressLive so its
 * observers see the change. The fragment's ensureQualitySelected and/or ensureFormatSelected are
 * then called so that dependent selections are rechecked against the new value.
 */
package app.converter.ui;

import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.ConvertSingleFragment;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SingleVideoConversionViewModel;

import app.conversion.ConversionSettings;
import app.conversion.EncoderOption;
import codec.AudioCodec;
import model.ConfigProvider;
import ui.base.LiveDataUtils;

public final class ConvertSingleCallback {
    public final ConvertSingleFragment fragment;
    public final int kind;

    public ConvertSingleCallback(ConvertSingleFragment convertSingleFragment, int kind) {
        this.kind = kind;
        this.fragment = convertSingleFragment;
    }

    public final void onValueSelected(EncoderOption encoderOption) {
        int kind = this.kind;
        ConvertSingleFragment convertSingleFragment = this.fragment;
        switch (kind) {
            case 0:
                convertSingleFragment.getClass();
                // An option that is not an AudioCodec is not stored, but the selection checks and
                // name rebuilding below still run.
                if (encoderOption instanceof AudioCodec) {
                    AudioCodec audioCodec = (AudioCodec)encoderOption;
                    convertSingleFragment.selectedCodec = audioCodec;
                    SingleVideoConversionViewModel singleVideoConversionViewModel = convertSingleFragment.conversionViewModel;
                    ConversionSettings conversionSettings = singleVideoConversionViewModel.converterSource;
                    // With no settings yet (converterSource null), only the fragment's
                    // selectedCodec changes.
                    if (conversionSettings != null) {
                        conversionSettings.codec = audioCodec;
                        LiveDataUtils.post(singleVideoConversionViewModel.progressLive, conversionSettings);
                    }
                }
                // Both checks run for a codec change, quality first, whether or not the option was
                // an AudioCodec.
                convertSingleFragment.ensureQualitySelected();
                convertSingleFragment.ensureFormatSelected();
                SingleVideoConversionViewModel singleVideoConversionViewModel2 = convertSingleFragment.conversionViewModel;
                androidx.lifecycle.LiveData itemData = singleVideoConversionViewModel2.conversionEvents;
                // The output name is rebuilt only when conversionEvents holds a ConfigProvider and
                // the settings have a non-blank file name.
                if (itemData.getValue() != null) {
                    ConversionSettings conversionSettings2 = singleVideoConversionViewModel2.converterSource;
                    if (conversionSettings2 != null && !conversionSettings2.fileName.trim().isEmpty()) {
                        ConfigProvider configProvider = (ConfigProvider)itemData.getValue();
                        StringBuilder sb = new StringBuilder();
                        sb.append(singleVideoConversionViewModel2.converterSource.fileName);
                        sb.append(".");
                        sb.append(singleVideoConversionViewModel2.converterSource.codec.label);
                        // Base name plus the codec label as extension is stored on the provider
                        // before it is asked for an output name, e.g. "song" with label "mp3"
                        // gives "song.mp3".
                        configProvider.fileName = sb.toString();
                        String str = configProvider.getOutputName(singleVideoConversionViewModel2.converterSource.codec.label);
                        // The part from the last dot on is cut off again, so only the base name is
                        // kept; if getOutputName returns "song.mp3", fileName becomes "song".
                        singleVideoConversionViewModel2.converterSource.fileName = str.substring(0, str.lastIndexOf("."));
                    }
                    return;
                }
                return;
            case 1:

                ConversionSettings conversionSettings3 = convertSingleFragment.conversionViewModel.converterSource;
                if (conversionSettings3 != null) {
                    // A sample rate change rechecks only the format selection.
                    conversionSettings3.sampleRate = encoderOption;
                    LiveDataUtils.post(convertSingleFragment.conversionViewModel.progressLive, convertSingleFragment.conversionViewModel.converterSource);
                }
                convertSingleFragment.ensureFormatSelected();
                return;
            case 2:

                ConversionSettings conversionSettings4 = convertSingleFragment.conversionViewModel.converterSource;
                if (conversionSettings4 != null) {

                    // A channels change, like a sample rate change, rechecks only the format
                    // selection.
                    conversionSettings4.channels = encoderOption;
                    LiveDataUtils.post(convertSingleFragment.conversionViewModel.progressLive, convertSingleFragment.conversionViewModel.converterSource);
                }
                convertSingleFragment.ensureFormatSelected();
                return;
            default:
                ConversionSettings conversionSettings5 = convertSingleFragment.conversionViewModel.converterSource;
                if (conversionSettings5 != null) {

                    conversionSettings5.bitrate = encoderOption;
                    LiveDataUtils.post(convertSingleFragment.conversionViewModel.progressLive, convertSingleFragment.conversionViewModel.converterSource);
                }
                // A bitrate change rechecks the quality selection instead of the format.
                convertSingleFragment.ensureQualitySelected();
                return;
        }
    }
}
