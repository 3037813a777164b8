/*
 * Click handler for ConvertSingleFragment, with kind selecting the button. Kind 0 validates the
 * settings and starts a single conversion, and kind 1 clears the input field. Kinds 2 and 3
 * navigate to fixed destinations, while 4 and above open option menus whose picks go to
 * ConvertSingleCallback. The convert path reads the view model's converterSource, progressRef and
 * eventRef, and posts any validation error to its message LiveData as a string resource id. When
 * validation passes, it queues one MediaInfoBuilder on the ConversionQueue executor, posts START
 * and navigates to the converting screen.
 */
package app.converter.ui;

import android.view.View;

import androidx.appcompat.widget.s1_2;

import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.ConvertSingleFragment;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SingleVideoConversionViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.conversion.ConversionSettings;
import app.conversion.MediaInfoBuilder;
import app.convert.ConversionQueue;
import app.convert.ConversionState;
import app.ui.binding.EditorBaseBinding;
import common.MediaUtils;
import model.ConfigProvider;
import androidx.navigation.ActionOnlyNavDirections;
import ui.base.LiveDataUtils;

public final class ConvertSingleClickListener implements View.OnClickListener {
    public final ConvertSingleFragment fragment;
    public final int kind;

    public ConvertSingleClickListener(ConvertSingleFragment convertSingleFragment, int kind) {
        this.kind = kind;
        this.fragment = convertSingleFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        int kind = this.kind;
        Object obj = this.fragment;
        switch (kind) {
            case 0:
                ConvertSingleFragment convertSingleFragment = (ConvertSingleFragment)obj;
                // Nothing happens unless checkStoragePermission returns true, and nothing happens
                // while converterSource is null.
                if (convertSingleFragment.checkStoragePermission()) {
                    SingleVideoConversionViewModel singleVideoConversionViewModel = convertSingleFragment.conversionViewModel;
                    ConversionSettings conversionSettings = singleVideoConversionViewModel.converterSource;
                    if (conversionSettings != null) {
                        // Checks run in a fixed order, and the first failure posts its message and
                        // stops. The order is: blank name, the b_2 check on the trimmed name, the
                        // b_2 check on the output path, then duration and speed, then the
                        // provider's duration limits.
                        if (conversionSettings.fileName.trim().isEmpty()) {
                            LiveDataUtils.postMessage(singleVideoConversionViewModel.message, R.string.error_valid_file_name);
                        } else if (android.support.v4.media.session.b_2.N(singleVideoConversionViewModel.converterSource.fileName.trim())) {
                            LiveDataUtils.postMessage(singleVideoConversionViewModel.message, R.string.error_file_space_name);
                        }
                        else if (android.support.v4.media.session.b_2.l(singleVideoConversionViewModel.converterSource.getOutputPath())) {
                            LiveDataUtils.postMessage(singleVideoConversionViewModel.message, R.string.error_longer_file_name);
                        }
                        else {
                            androidx.lifecycle.LiveData settingsData = singleVideoConversionViewModel.progressRef;
                            // A missing progressRef value skips both the duration and speed
                            // checks. When a value is present, duration must be at least 10 (9
                            // fails) and speed must be above 0, so 0.0 or a negative speed posts
                            // msg_speed_can_not_zero.
                            if (settingsData.getValue() == null || ((ConversionSettings)settingsData.getValue()).duration >= 10) {
                                if (settingsData.getValue() == null || !(((ConversionSettings)settingsData.getValue()).speed <= 0.0F)) {
                                    androidx.lifecycle.LiveData itemData = singleVideoConversionViewModel.eventRef;
                                    // If eventRef holds no ConfigProvider, the click ends here
                                    // without any message.
                                    if (itemData.getValue() != null) {
                                        // The provider's duration must lie within the MediaUtils
                                        // limits; the lower limit is checked first.
                                        if (MediaUtils.isBelowLimit(((ConfigProvider)itemData.getValue()).duration)) {
                                            LiveDataUtils.postMessage(singleVideoConversionViewModel.message, 2132017243);
                                        } else if (MediaUtils.isAboveLimit(((ConfigProvider)itemData.getValue()).duration)) {
                                            LiveDataUtils.postMessage(singleVideoConversionViewModel.message, R.string.unable_to_select_video_is_big);
                                        } else {
                                            // For any codec other than mp3 (compared
                                            // case-insensitively), the tags are replaced by a new
                                            // s1_2 before the job is built.
                                            if (!singleVideoConversionViewModel.converterSource.codec.label.equalsIgnoreCase("mp3")) {
                                                ConversionSettings conversionSettings2 = singleVideoConversionViewModel.converterSource;
                                                conversionSettings2.getClass();
                                                conversionSettings2.tags = new s1_2();
                                            }
                                            ConversionSettings conversionSettings3 = singleVideoConversionViewModel.converterSource;
                                            // The trimmed name is written back so the queued job
                                            // uses the same name that passed validation.
                                            conversionSettings3.fileName = conversionSettings3.fileName.trim();
                                            MediaInfoBuilder media_infoBuilder = new MediaInfoBuilder((ConfigProvider)itemData.getValue(), singleVideoConversionViewModel.converterSource);
                                            // The builder is kept on the view model as fileStore
                                            // as well as being queued.
                                            singleVideoConversionViewModel.fileStore = media_infoBuilder;
                                            ConversionQueue conversionQueue = singleVideoConversionViewModel.conversionJob;
                                            conversionQueue.getClass();
                                            ArrayList taskList = new ArrayList();
                                            // A fresh list replaces any earlier items, so the
                                            // queue holds exactly this one job when the
                                            // PendingRunnable is executed.
                                            conversionQueue.items = taskList;
                                            taskList.add(media_infoBuilder);
                                            ((ExecutorService)conversionQueue.executor).execute(new PendingRunnable(conversionQueue, 19));
                                            // START is posted only after the job has been handed
                                            // to the executor, and the fragment navigates
                                            // afterwards.
                                            ConversionState conversionState = ConversionState.START;
                                            LiveDataUtils.post(singleVideoConversionViewModel.statusLive, conversionState);
                                            convertSingleFragment.navigateTo(new ActionOnlyNavDirections(R.id.action_convertSingleFragment_to_convertingFragment));
                                        }
                                    }
                                } else {
                                    LiveDataUtils.postMessage(singleVideoConversionViewModel.message, R.string.msg_speed_can_not_zero);
                                }
                            } else {
                                LiveDataUtils.postMessage(singleVideoConversionViewModel.message, 2132017238);
                            }
                        }
                    }
                }
                return;
            // Empties the text input of the fragment's binding.
            case 1:
                ((EditorBaseBinding)((ConvertSingleFragment)obj).binding).inputField.setText("");
                return;
            // Kinds 2 and 3 differ only in the raw action id they navigate by.
            case 2:
                ((ConvertSingleFragment)obj).navigateTo(new ActionOnlyNavDirections(2131361917));
                return;
            case 3:
                ((ConvertSingleFragment)obj).navigateTo(new ActionOnlyNavDirections(2131361918));
                return;
            case 4:
                ((ConvertSingleFragment)obj).showOptionsMenu(MediaUtils.getCodecs(), view, new ConvertSingleCallback((ConvertSingleFragment)obj, 0));
                return;
            case 5:
                ConvertSingleFragment optionFragment = (ConvertSingleFragment)obj;
                // With no selected codec the menu is empty. Otherwise the list comes from
                // getChannels, using the current sample rate value and channels label, so
                // converterSource and both fields must be non-null. The pick goes to callback kind
                // 3, which is that callback's bitrate branch.
                ArrayList channels = optionFragment.selectedCodec != null ? optionFragment.selectedCodec.getChannels(optionFragment.conversionViewModel.converterSource.sampleRate.value, optionFragment.conversionViewModel.converterSource.channels.label) : new ArrayList();
                optionFragment.showOptionsMenu(channels, view, new ConvertSingleCallback((ConvertSingleFragment)obj, 3));
                return;
            case 6:
                // Sample rates depend on the current bitrate value. An empty list is used when
                // there is no codec or no settings, and picks go to callback kind 1, the
                // sample-rate branch.
                ArrayList rates = ((ConvertSingleFragment)obj).selectedCodec != null ? ((ConvertSingleFragment)obj).conversionViewModel.converterSource != null ? ((ConvertSingleFragment)obj).selectedCodec.getSampleRates(((ConvertSingleFragment)obj).conversionViewModel.converterSource.bitrate.value) : new ArrayList() : new ArrayList();
                ((ConvertSingleFragment)obj).showOptionsMenu(rates, view, new ConvertSingleCallback((ConvertSingleFragment)obj, 1));
                return;
            default:
                List channelLayouts;
                // Channel layouts come from the selected codec alone, or are an empty list without
                // one; picks go to callback kind 2, the channels branch.
                if (((ConvertSingleFragment)obj).selectedCodec != null) {
                    ((EditorBaseBinding)((ConvertSingleFragment)obj).binding).buttonFour.getText().toString();
                    channelLayouts = ((ConvertSingleFragment)obj).selectedCodec.getChannelLayouts();
                } else {
                    channelLayouts = new ArrayList();
                }
                ((ConvertSingleFragment)obj).showOptionsMenu(channelLayouts, view, new ConvertSingleCallback((ConvertSingleFragment)obj, 2));
                return;
        }
    }
}
