/*
 * Handles the cancel and save buttons of a CutAudioDialog. Save first validates the typed name; if
 * a check fails, it shows the error and leaves the dialog open. Otherwise it pauses the host
 * fragment's playback and timer and creates the output file in the public directory. It then
 * builds an FFmpeg argument list from the view model's range, fade and format values, and submits
 * an asynchronous FFmpeg session. Finally the host's progress view is shown and the dialog is
 * dismissed.
 */
package app.dialogs;

import android.os.Environment;
import android.view.View;

import ui.base.LiveDataHelper;
import app.ui.binding.CutAudioBaseBinding;
import binding.CutAudioDialogBinding;
import app.callbacks.MultiCallback;
import app.conversion.BitrateOption;
import app.conversion.ChannelOption;
import app.conversion.SampleRateOption;
import com.arthenica.ffmpegkit.AsyncFFmpegExecuteTask;
import com.arthenica.ffmpegkit.FFmpegSession;
import app.converter.ui.DispatchingCallback;
import model.AudioConvert;
import modes.CutMode;
import constants.Directories;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.CutAudioFragment;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.CutAudioViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class CutAudioClickListener implements View.OnClickListener {
    public final int action;
    public final CutAudioDialog dialog;

    public CutAudioClickListener(CutAudioDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CutAudioDialog dialog = this.dialog;
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            default:
                // Checks run in order and stop at the first failure: an empty name, then the b_2.k
                // check on the name plus the layout's suffix, then the b_2.N check on the trimmed
                // name.
                String textName = ((CutAudioDialogBinding) dialog.binding).nameInput.getText().toString();
                if (textName.isEmpty()) {
                    dialog.showError(dialog.getString(R.string.error_invalid_empty_name));
                } else if (android.support.v4.media.session.b_2.k(textName + ((CutAudioDialogBinding) dialog.binding).nameLayout.getSuffixText())) {
                    dialog.showError(dialog.getString(R.string.error_this_file_name_has_already_been_used));
                } else if (android.support.v4.media.session.b_2.N(textName.trim())) {
                    // The message appends the characters *\/":?<>| after the file-name string
                    // resource.
                    dialog.showError(dialog.getString(R.string.message_file_name) + " " + "*\\/\":?<>|");
                } else {
                    // Without a host no conversion starts, but the dialog is still dismissed
                    // below.
                    DispatchingCallback mainDispatcher = dialog.host;
                    if (mainDispatcher != null) {
                        CutAudioFragment host = (CutAudioFragment) mainDispatcher.target;
                        // Playback is paused and the timer is cancelled and purged before the
                        // conversion begins, so no timer task stays scheduled.
                        host.pausePlayback();
                        host.timer.cancel();
                        host.timer.purge();
                        float zoomSlider = ((CutAudioBaseBinding) host.binding).zoomSlider.getValue();
                        CutAudioViewModel v = host.viewModel;
                        // The output name uses the host's outputFormat, not the dialog's suffix
                        // label. For example, "song" with mp3 gives "song.mp3".
                        String fileName = new StringBuilder(textName).append(".").append(host.outputFormat).toString();
                        // With no eventStart value nothing is converted, yet the progress view
                        // below is still shown.
                        if (v.eventStart.getValue() != null) {
                            AudioConvert data = (AudioConvert) v.eventStart.getValue();
                            File root = Environment.getExternalStoragePublicDirectory(Directories.PUBLIC_DIRECTORY);
                            File outputFile = null;
                            // The directory is created when missing. An existing file of the same
                            // name is reused, and the -y argument lets FFmpeg overwrite it. A
                            // failed createNewFile leaves outputFile null.
                            if ((root.exists() || root.mkdirs()) && root.exists()) {
                                File file = new File(root, fileName);
                                try {
                                    if (file.exists() || file.createNewFile()) {
                                        outputFile = file;
                                    }
                                } catch (IOException ignored) {
                                }
                            }
                            if (outputFile != null) {
                                String absolutePath = outputFile.getAbsolutePath();
                                // Range bounds are read as Integer millisecond values and default
                                // to 0 when unset.
                                long startLive = v.startLive.getValue() != null
                                                 ? (long) (Integer) v.startLive.getValue()
                                                 : 0L;
                                long endLive = v.endLive.getValue() != null
                                               ? (long) (Integer) v.endLive.getValue()
                                               : 0L;
                                // The duration is used the same way as the bounds, in
                                // milliseconds.
                                long duration = v.mediaPlayer.getDuration();
                                // Fade lengths are truncated to whole milliseconds.
                                int startFraction = (int) v.startFraction;
                                int endFraction = (int) v.endFraction;
                                boolean isModeTrim = v.modeLive.getValue() == CutMode.TRIM;
                                String inputPath = data.path;
                                BitrateOption bitrate = new BitrateOption(data.bitrate);
                                ChannelOption channel = new ChannelOption(data.channel);
                                SampleRateOption sampleRate = new SampleRateOption(data.sampleRate);
                                ArrayList<String> commandList;
                                long this_endCut1;
                                // Trim keeps the selected range; otherwise the range is cut out and both remaining parts are joined.
                                if (isModeTrim) {
                                    // The fade-out starts endFraction before the range end,
                                    // clamped at 0. For example, start 10000, end 30000 and
                                    // endFraction 2000 give a fade-out at 28000ms with -ss 10000ms
                                    // -t 20000ms.
                                    this_endCut1 = endLive - (long) endFraction;
                                    if (this_endCut1 < 0) {
                                        this_endCut1 = 0;
                                    }

                                    String s3 = startLive + "ms";
                                    commandList = new ArrayList<>(Arrays.asList(
                                            "-y", "-i", inputPath, "-af",
                                            "afade=type=in:st=" + startLive + "ms:d=" + startFraction + "ms," +
                                                    "afade=t=out:st=" + this_endCut1 + "ms:d=" + endFraction +
                                                    "ms,volume=" + zoomSlider,
                                            "-ss", s3, "-t", (endLive - startLive) + "" + "ms"
                                    ));
                                } else {
                                    // Here the fade-out sits before the end of the whole file. For
                                    // example, duration 60000 with endFraction 3000 gives
                                    // st=57000ms.
                                    this_endCut1 = duration - (long) endFraction;
                                    if (this_endCut1 < 0) {
                                        this_endCut1 = 0;
                                    }

                                    // atrim takes seconds, so the millisecond values are divided
                                    // by 1000; for example, 10000 becomes 10.0. Part [a] runs from
                                    // 0 to the range start with a fade-in, and part [b] from the
                                    // range end to the file end with a fade-out. concat joins them
                                    // into one audio stream before the volume filter.
                                    float f = startLive / 1000f;
                                    float f2 = endLive / 1000f;
                                    float f3 = duration / 1000f;
                                    String filter = "[0:a]atrim=start=0:end=" + f + ",afade=t=in:st=0:d=" + startFraction +
                                            "ms[a],[0:a]atrim=start=" + f2 + ":end=" + f3 + ",afade=t=out:st=" + this_endCut1 +
                                            "ms:d=" + endFraction + "ms[b],[a][b]concat=n=2:v=0:a=1[out]," +
                                            "[out]volume=" + zoomSlider + "[out]";
                                    commandList = new ArrayList<>(Arrays.asList(
                                            "-y", "-i", inputPath, "-filter_complex", filter, "-map", "[out]"
                                    ));
                                }
                                // Each option's ffmpegArgs string is split on single spaces into
                                // separate arguments, and the output path is added last.
                                commandList.addAll(Arrays.asList(bitrate.ffmpegArgs.split(" ")));
                                commandList.addAll(Arrays.asList(sampleRate.ffmpegArgs.split(" ")));
                                commandList.addAll(Arrays.asList(channel.ffmpegArgs.split(" ")));
                                commandList.add(absolutePath);
                                String[] commands = commandList.toArray(new String[commandList.size()]);
                                // MultiCallback receives the view model, the input data and the
                                // output file.
                                MultiCallback multiCallback = new MultiCallback(v, 0, data, outputFile);
                                FFmpegSession session = new FFmpegSession(commands, multiCallback, FFmpegKitConfig.j);
                                AsyncFFmpegExecuteTask runnable = new AsyncFFmpegExecuteTask(session);
                                // The task wrapping the session is submitted, and the returned
                                // future is stored on the session.
                                session.future = FFmpegKitConfig.f.submit(runnable);
                            } else {
                                // When the output file can't be created, eventPlay is set to false
                                // instead of converting.
                                LiveDataHelper.setValue(v.eventPlay, false);
                            }
                        }
                        // The progress view is shown whenever a host exists, including paths where
                        // no conversion started.
                        host.progressHelper.showWithTag(host.getParentFragmentManager());
                    }
                    dialog.dismiss();
                }
        }
    }
}
