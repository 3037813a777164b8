/*
 * One click listener class serves many screens: kind picks both the type target is cast to and the
 * action, so a mismatched target fails with ClassCastException on click. Kinds 0 and 2 open the
 * sort OptionDialog for the audio or video list. Kind 1 starts converting every queued video with
 * shared settings. Kinds 3 to 7 drive the player's controls, track settings and control
 * animations. Kinds 8 and 9 dismiss dialogs, and 9 also cancels a running conversion, while other
 * kinds toggle play in PlayerFragment.
 */
package app.converter.ui;

import android.view.View;

import app.adapters.VideoAdapter;
import app.conversion.ConversionSettings;
import app.conversion.EncoderOption;
import app.conversion.MediaInfoBuilder;
import app.convert.ConversionQueue;
import app.convert.ConversionState;
import common.MediaUtils;
import app.dialogs.AudioInfoDialog;
import app.dialogs.OptionDialog;
import app.dialogs.PlayerFragment;
import app.player.ControlLayoutHelper;
import app.player.PlayerControlPanel;
import app.player.PlayerSettingsAdapter;
import app.player.SettingViewHolder;
import app.ui.binding.ListBaseBinding;
import app.ui.binding.SeekBarItemBinding;

import com.google.android.material.snackbar.Snackbar;
import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.ui.dialog.DialogConverting;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudiosFragment;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.ConvertMultipleVideoFragment;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.MultipleVideoConversionViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import media.base.BasePlayerController;
import media.common.PlayerController;
import media.playback.PlayerImpl;
import media.tracks.TrackParameters;
import media.tracks.TrackParametersBuilder;
import ui.base.BaseActivity;
import ui.base.LiveDataUtils;

public final class UiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public UiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                AudiosFragment fragment = (AudiosFragment) target;
                int sortBy = fragment.sortOrder;
                // The dialog receives the current order and the fragment, which also implements
                // the listener the dialog reports to.
                new OptionDialog(sortBy, fragment).showWithTag(fragment.getParentFragmentManager());
                break;
            case 1:
                ConvertMultipleVideoFragment fr = (ConvertMultipleVideoFragment) target;
                // Nothing happens until the fragment's storage permission check passes.
                if (fr.checkStoragePermission()) {
                    MultipleVideoConversionViewModel viewModel = fr.conversionViewModel;
                    ConversionSettings s = viewModel.session;
                    // Conversion starts only when the session speed is above zero; otherwise a
                    // message event is emitted and nothing is queued.
                    if (!(s.speed <= 0.0F)) {
                        List<MediaInfoBuilder> items = (List<MediaInfoBuilder>) viewModel.progressLive.getValue();
                        // A missing or empty list returns here, before any session setting is
                        // changed.
                        if (items == null || items.isEmpty()) return;
                        long bitrate = s.bitrate.value;
                        // Which sample rates are offered depends on codec and bitrate. A matching
                        // label, compared without case, keeps the current rate; otherwise the
                        // first option is used, or null when none is offered. Example: options
                        // labelled A and B with a session label of b keep the session's rate.
                        ArrayList<EncoderOption> options = MediaUtils.findCodec(s.codec.label).getSampleRates(bitrate);
                        // Keep the chosen sample rate only if it is offered for this bitrate
                        boolean matchFound = false;
                        for (EncoderOption option : options) {
                            if (option.label.equalsIgnoreCase(s.sampleRate.label)) {
                                matchFound = true;
                                break;
                            }
                        }
                        EncoderOption correctedSampleRate;
                        if (!matchFound) {
                            correctedSampleRate = options.isEmpty() ? null : options.get(0);
                        } else {
                            correctedSampleRate = s.sampleRate;
                        }
                        s.sampleRate = correctedSampleRate;
                        for (MediaInfoBuilder item : items) {
                            // Each item is given a copy() of the shared session, then the copy's
                            // file name, duration and tags are set from that item's source; the
                            // file name depends on the codec label.
                            ConversionSettings newSession = s.copy();
                            newSession.fileName = item.source.fileNameFor(newSession.codec.label);
                            newSession.duration = item.source.duration;
                            newSession.tags = item.source.getTags();
                            item.settings = newSession;
                        }
                        MediaDispatcher listener = new MediaDispatcher(viewModel, 5);
                        // The queue starts at index 0 with no progress and session id -1, and it
                        // is stored on the view model before its work is started.
                        ConversionQueue convertTask = new ConversionQueue(4);
                        convertTask.sessionId = -1;
                        convertTask.items = items;
                        convertTask.listener = listener;
                        convertTask.currentIndex = 0;
                        convertTask.lastProgress = 0;
                        viewModel.converter = convertTask;
                        // PendingRunnable of kind 19 wraps the queue and is handed to the queue's
                        // own executor rather than run on the click thread.
                        PendingRunnable task = new PendingRunnable(convertTask, 19);
                        ((ExecutorService) convertTask.executor).execute(task);
                        // Once the work is posted the UI switches over: the CONVERTING state is
                        // emitted, the adapter is flagged and redrawn, and the settings container
                        // and menu item are hidden.
                        LiveDataUtils.emit(viewModel.eventChannel, ConversionState.CONVERTING);
                        VideoAdapter adapter = fr.videoAdapter;
                        adapter.converting = true;
                        adapter.notifyDataSetChanged();
                        ((ListBaseBinding) fr.binding).container.setVisibility(View.GONE);
                        fr.menuItem.setVisible(false);
                    } else {
                        Integer message = 2132017483;
                        LiveDataUtils.emit(viewModel.messageEvents, message);
                    }
                }
                break;
            case 2:
                SelectVideoFragment2 selectFragment = (SelectVideoFragment2) target;
                int sortOrder = selectFragment.sortOrder;
                new OptionDialog(sortOrder, selectFragment).showWithTag(selectFragment.getParentFragmentManager());
                break;
            case 3:
                PlayerControlPanel.onControlClick((PlayerControlPanel) target);
                break;
            case 4:
                PlayerControlPanel videoSpeedSheet = ((PlayerSettingsAdapter) target).panel;
                PlayerController player = videoSpeedSheet.player;
                // Track changes are made only when a player exists and reports command 29 as
                // available; otherwise the click does nothing.
                if (player != null && ((BasePlayerController) player).isCommandAvailable(29)) {
                    TrackParameters playbackParams = ((PlayerImpl) videoSpeedSheet.player).getTrackParameters();
                    PlayerController updatedPlayer = videoSpeedSheet.player;
                    TrackParametersBuilder paramsBuilder = new TrackParametersBuilder(playbackParams);
                    // The builder starts from the current parameters, so only track type 1
                    // changes: it is cleared and then enabled.
                    paramsBuilder.clearTrackType(1);
                    paramsBuilder.enableTrackType(1);
                    TrackParameters updatedParams = new TrackParameters(paramsBuilder);
                    ((PlayerImpl) updatedPlayer).setTrackParameters(updatedParams);
                    String newSpeedValue = videoSpeedSheet.getResources().getString(2132017287);
                    // Slot 1 of the settings adapter's subtexts takes the new label, then the
                    // settings window closes.
                    videoSpeedSheet.settingsAdapter.subtexts[1] = newSpeedValue;
                    videoSpeedSheet.settingsWindow.dismiss();
                }
                break;
            case 5:
                SettingViewHolder viewHolder = (SettingViewHolder) target;
                int pos = viewHolder.getBindingAdapterPosition();
                PlayerControlPanel bottomSheetDialog = viewHolder.panel;
                View anchorView = bottomSheetDialog.anchorView;
                // Row 0 opens the playback speed list and row 1 the audio track list, both at the
                // panel's anchor view; any other row, including NO_POSITION (-1) for an unbound
                // holder, just closes the window.
                if (pos == 0) {
                    bottomSheetDialog.showSettings(bottomSheetDialog.playbackSpeedAdapter, anchorView);
                } else if (pos == 1) {
                    bottomSheetDialog.showSettings(bottomSheetDialog.audioTrackAdapter, anchorView);
                } else {
                    bottomSheetDialog.settingsWindow.dismiss();
                }
                break;
            case 6:
                PlayerControlPanel speedSheet = ((PlayerSettingsAdapter) target).panel;
                PlayerController playerInstance = speedSheet.player;
                if (playerInstance != null && ((BasePlayerController) playerInstance).isCommandAvailable(29)) {
                    TrackParameters params = ((PlayerImpl) speedSheet.player).getTrackParameters();
                    PlayerController updatedPlayer = speedSheet.player;
                    TrackParametersBuilder builder = new TrackParametersBuilder(params);
                    // On a copy of the current parameters, track type 3 is cleared and
                    // ignoredTextFlags set to -3 before applying; unlike kind 4, no subtext is
                    // updated.
                    builder.clearTrackType(3);
                    builder.ignoredTextFlags = -3;
                    TrackParameters b = new TrackParameters(builder);
                    ((PlayerImpl) updatedPlayer).setTrackParameters(b);
                    speedSheet.settingsWindow.dismiss();
                }
                break;
            case 7:
                ControlLayoutHelper topControl = (ControlLayoutHelper) target;
                // prepareAnimations runs on every click, before either animator starts; a view id
                // other than prevView or next starts neither.
                topControl.prepareAnimations();
                if (v.getId() == R.id.prevView) {
                    topControl.prevAnimator.start();
                } else if (v.getId() == R.id.next) {
                    topControl.nextAnimator.start();
                }
                break;
            case 8:
                ((AudioInfoDialog) target).dismiss();
                break;
            case 9:
                DialogConverting dialogConverting = (DialogConverting) target;
                dialogConverting.dismiss();
                // The dialog is dismissed even when no conversion job exists; only a non-null job
                // is cancelled.
                ConversionQueue converter = dialogConverting.viewModel.conversionJob;
                if (converter != null) {
                    converter.cancel();
                }
                break;
            default:
                PlayerFragment playerFragment = (PlayerFragment) target;
                // Before the player is ready, a tap only shows a Snackbar, and only when the host
                // activity is a BaseActivity.
                if (playerFragment.isReady) {
                    // The button's selected state serves as the play state: turning it on calls
                    // play, and turning it off works through playbackHelper.
                    v.setSelected(!v.isSelected());
                    if (v.isSelected()) {
                        playerFragment.play();
                    } else {
                        androidx.appcompat.widget.z_2 httpLoadHelper = playerFragment.playbackHelper;
                        // The icon is deselected and k() is called only when a helper exists and
                        // its i() check passes.
                        if (httpLoadHelper != null && httpLoadHelper.i()) {
                            ((SeekBarItemBinding)playerFragment.binding).iconView.setSelected(false);
                            playerFragment.playbackHelper.k();
                            // The window flag is cleared only while the fragment still has an
                            // activity.
                            if (playerFragment.getActivity() != null) {
                                playerFragment.getActivity().getWindow().clearFlags(128);
                            }
                        }
                    }

                } else if (playerFragment.getActivity() instanceof BaseActivity) {
                    BaseActivity activity = (BaseActivity) playerFragment.getActivity();
                    String message = playerFragment.getString(2132017497);
                    Snackbar.make(activity.binding.getRoot(), message, 0).show();
                }
                break;
        }
    }
}
