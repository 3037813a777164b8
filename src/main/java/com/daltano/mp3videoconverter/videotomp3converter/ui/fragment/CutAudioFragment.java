/*
 * Previews an audio item loaded by its required audioID argument and lets the user mark a range to
 * keep or cut out, with a fade-out length taken from endSlider. onViewCreated wires six view-model
 * LiveData to CutAudioObserver and every control to an indexed listener. From then on,
 * updateProgress maps the player position onto the seek bar and onProgressChanged maps user drags
 * back. trimStart, trimEnd, mode and fadeVolume are state shared by these paths. In TRIM mode the
 * bar spans trimStart to trimEnd; otherwise it spans the whole item with the cut range left out. A
 * fade schedules a PlaybackProgressTask every 10 ms on a daemon Timer, built with a per-tick
 * volume step that adjustVolume adds to fadeVolume.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.fragment;

import app.callbacks.CutAudioLoadCallback;

import app.converter.ui.CutAudioFragmentArgs;
import app.converter.ui.CutAudioObserver;
import app.converter.ui.FragmentClickListener;
import app.converter.ui.HiltFragmentBase;
import app.converter.ui.MediaDispatcher;
import app.converter.ui.PlaybackProgressTask;
import app.converter.ui.SliderChangeListener;

import modes.CutMode;

import androidx.lifecycle.ViewModelProvider;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.z_2;

import app.ui.binding.CutAudioBaseBinding;
import app.ui.binding.CutAudioBinding;

import com.bumptech.glide.c_2;
import com.google.android.material.slider.Slider;
import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.CutAudioViewModel;


import java.util.Locale;
import java.util.Timer;

import androidx.media3.exoplayer.ExoPlayer;

import ui.base.LiveDataHelper;

public class CutAudioFragment extends HiltFragmentBase implements SeekBar.OnSeekBarChangeListener {
    public CutAudioViewModel viewModel;
    public z_2 player;
    /**
     * Daemon timer, so a pending fade never keeps the JVM alive. startFade replaces it because a
     * cancelled Timer accepts no new tasks.
     */
    public Timer timer = new Timer(true);
    /**
     * Chooses how updateProgress, onProgressChanged and resetPlayback translate between player
     * position and seek bar. It starts as TRIM.
     */
    public CutMode mode = CutMode.TRIM;
    /**
     * Range bounds in the same milliseconds as the player position. The offset arithmetic in
     * updateProgress and onProgressChanged reads them with trimStart not above trimEnd.
     */
    public int trimStart = 0;
    public int trimEnd = 0;
    /**
     * Volume that the next adjustVolume call applies. updateProgress sets it to 1 just before a
     * fade-out, so the fade starts from full volume.
     */
    public float fadeVolume = 0.0F;
    /**
     * resetPlayback passes this to updateRange, which caps both slider maxima from it.
     */
    public long maxDuration = 0L;
    public String outputFormat = "mp3";
    public String outputName = "";
    /**
     * Pattern passed to c_2.h with each position shown in startTime.
     */
    public String timeFormat = "mm:ss";
    /**
     * One listener instance for the fragment's lifetime, handed to the player built in onCreate.
     */
    public final MediaDispatcher playerListener = new MediaDispatcher(this, 1);

    public CutAudioFragment() {
        super(1);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cut_audio_fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel =
        (CutAudioViewModel) new ViewModelProvider(this).get(CutAudioViewModel.class);
        // The player is built once per fragment, not per view, so it outlives onDestroyView; only
        // onDestroy calls j on it.
        player = new z_2(requireContext(), playerListener);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an arguments bundle nothing is loaded. With one, a missing audioID throws rather
        // than falling back to a default item.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            CutAudioFragmentArgs args = new CutAudioFragmentArgs();
            // The class loader is set before reading, so any parcelable values in the bundle
            // unmarshal with this app's classes.
            arguments.setClassLoader(CutAudioFragmentArgs.class.getClassLoader());
            if (!arguments.containsKey("audioID")) {
                throw new IllegalArgumentException("Required argument \"audioID\" is missing and does not have an android:defaultValue");
            }
            long value = arguments.getLong("audioID");
            args.values.put("audioID", value);
            long audioID = args.getAudioID();
            // The repository result for that id is subscribed with a callback that writes into the
            // same view model.
            viewModel.subscribe(viewModel.audioRepository.getById(audioID), new CutAudioLoadCallback(viewModel));
        }

        // Binds the view model into the layout
        CutAudioBinding bindingImpl = (CutAudioBinding) binding;
        bindingImpl.viewModel = viewModel;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 4L;
        }
        bindingImpl.notifyPropertyChanged(6);
        // Flagging and notifying before invalidateAll makes the next binding pass read the newly
        // assigned view model.
        bindingImpl.invalidateAll();
        ((CutAudioBaseBinding) binding).saveButton.setSelected(true);
        ((CutAudioBaseBinding) binding).totalTime.setText(formatSeconds(((CutAudioBaseBinding) binding).endSlider.getValue()));
        ((CutAudioBaseBinding) binding).currentTime.setText(formatSeconds(((CutAudioBaseBinding) binding).startSlider.getValue()));
        TextView textView = ((CutAudioBaseBinding) binding).zoomText;
        float v = ((CutAudioBaseBinding) binding).zoomSlider.getValue();
        // The zoom slider holds a fraction: 1.25 is shown as 125%, with no decimals, in the user's
        // locale.
        textView.setText(String.format(Locale.getDefault(), "%.0f%%", v * 100.0F));

        // Observers use the view lifecycle owner, so they detach with the view and a recreated
        // view registers fresh ones. The index picks which CutAudioObserver branch handles each
        // LiveData.
        viewModel.eventStartRef.observe(getViewLifecycleOwner(), new CutAudioObserver(this, 0));
        viewModel.durationRef.observe(getViewLifecycleOwner(), new CutAudioObserver(this, 1));
        viewModel.startRef.observe(getViewLifecycleOwner(), new CutAudioObserver(this, 2));
        viewModel.endRef.observe(getViewLifecycleOwner(), new CutAudioObserver(this, 3));
        viewModel.modeRef.observe(getViewLifecycleOwner(), new CutAudioObserver(this, 4));
        viewModel.eventPlayRef.observe(getViewLifecycleOwner(), new CutAudioObserver(this, 5));

        ((CutAudioBaseBinding) binding).saveButton.setOnClickListener(new FragmentClickListener(this, 0));
        ((CutAudioBaseBinding) binding).nextButton.setOnClickListener(new FragmentClickListener(this, 6));
        ((CutAudioBaseBinding) binding).muteIcon.setOnClickListener(new FragmentClickListener(this, 7));
        ((CutAudioBaseBinding) binding).playIcon.setOnClickListener(new FragmentClickListener(this, 8));
        ((CutAudioBaseBinding) binding).closeIcon.setOnClickListener(new FragmentClickListener(this, 9));
        ((CutAudioBaseBinding) binding).stopIcon.setOnClickListener(new FragmentClickListener(this, 10));
        ((CutAudioBaseBinding) binding).pauseIcon.setOnClickListener(new FragmentClickListener(this, 1));
        ((CutAudioBaseBinding) binding).shareIcon.setOnClickListener(new FragmentClickListener(this, 2));
        ((CutAudioBaseBinding) binding).rewindIcon.setOnClickListener(new FragmentClickListener(this, 3));
        ((CutAudioBaseBinding) binding).volumeIcon.setOnClickListener(new FragmentClickListener(this, 4));
        ((CutAudioBaseBinding) binding).forwardIcon.setOnClickListener(new FragmentClickListener(this, 5));
        ((CutAudioBaseBinding) binding).seekBar.setOnSeekBarChangeListener(this);

        ((CutAudioBaseBinding) binding).zoomSlider.addOnChangeListener(new SliderChangeListener(this, 0));
        ((CutAudioBaseBinding) binding).startSlider.addOnChangeListener(new SliderChangeListener(this, 1));
        ((CutAudioBaseBinding) binding).endSlider.addOnChangeListener(new SliderChangeListener(this, 2));
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only seek_bar is handled; any other seek bar reaching this listener is ignored.
        if (seekBar.getId() == R.id.seek_bar) {
            if (player == null) {
                return;
            }
            ((CutAudioBaseBinding) binding).startTime.setText(c_2.h(progress, timeFormat));
            // setProgress calls from updateProgress and resetPlayback land here too. They only
            // refresh the label, so they never feed back into m.
            if (fromUser) {
                if (mode == CutMode.TRIM) {
                    // In TRIM mode the bar starts at trimStart: progress 500 with trimStart 2000
                    // passes 2500 to m.
                    player.m(trimStart + progress);
                } else {
                    // Seek bar hides the cut range: positions after trimStart map past trimEnd
                    if (progress < trimStart) {
                        player.m(progress);
                    } else {
                        // With trimStart 10000 and trimEnd 20000, progress 12000 passes 22000 to
                        // m.
                        player.m((trimEnd + progress) - trimStart);
                    }
                }
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Does nothing without a player or while i() is false; otherwise it calls k, unselects
     * shareIcon and calls clearKeepScreen.
     */
    public final void pausePlayback() {
        if (player == null) {
            return;
        }
        if (player.i()) {
            player.k();
            ((CutAudioBaseBinding) binding).shareIcon.setSelected(false);
            clearKeepScreen();
        }
    }

    /**
     * Puts the bar back at 0 and passes the start of what the bar shows to m: trimStart in TRIM
     * mode, 0 otherwise.
     */
    public final void resetPlayback() {
        ((CutAudioBaseBinding) binding).seekBar.setProgress(0);
        if (player != null) {
            ((CutAudioBaseBinding) binding).startTime.setText(c_2.h(0L, timeFormat));
            if (mode == CutMode.TRIM) {
                player.m(trimStart);
            } else {
                player.m(0);
            }
            if (player.i()) {
                pausePlayback();
            }
        }
        if (((CutAudioBaseBinding) binding).startSlider.getValue() > maxDuration || ((CutAudioBaseBinding) binding).startSlider.getValue() < 10000.0F) {
            updateRange(maxDuration);
        }
    }

    /**
     * A zero or negative duration returns early and leaves any running fade alone. volume is the
     * total change, spread over duration / 10 ticks.
     */
    public final void startFade(float duration, float volume) {
        if (duration > 0.0F) {
            // Volume step applied every 10 ms over the fade duration
            PlaybackProgressTask task =
            new PlaybackProgressTask(this, volume / (duration / 10.0F));
            // Worked step: duration 2000 and volume -1 give 200 ticks of -0.005 each.
            // A fade still running stops first, so no earlier timer is left running.
            timer.cancel();
            // Timer.cancel makes the old Timer refuse new tasks, so each fade needs a fresh daemon
            // Timer.
            timer = new Timer(true);
            // First run after 10 ms, then every 10 ms, matching the tick size used to compute the
            // step.
            timer.schedule(task, 10L, 10L);
        }
    }

    public final void updateProgress() {
        int progress = (int) ((ExoPlayer) player.d).getCurrentPosition();
        int max;
        // The end used for the remaining time is trimEnd in TRIM mode and the full player duration
        // otherwise.
        if (mode == CutMode.TRIM) {
            max = trimEnd;
        } else {
            max = (int) ((ExoPlayer) player.d).getDuration();
        }
        float endVal = ((CutAudioBaseBinding) binding).endSlider.getValue();
        long remaining = max - progress;
        float remainingF = (float) remaining;
        // Start the fade-out once the remaining time reaches the fade-out length
        if (progress > ((CutAudioBaseBinding) binding).startSlider.getValue() && remainingF <= endVal && remainingF > endVal - 50.0F) {
            // The window is 50 ms wide. With endSlider at 3000 and an end of 60000, it holds
            // positions 57000 through 57049, so later calls past that band do not restart the
            // fade. The position must also exceed startSlider's value.
            fadeVolume = 1.0F;
            startFade(((CutAudioBaseBinding) binding).endSlider.getValue(), -1.0F);
        }

        // The raw player position goes to playingLive in both modes.
        LiveDataHelper.setValueSafely(viewModel.playingLive, progress);
        if (mode == CutMode.TRIM) {
            ((CutAudioBaseBinding) binding).seekBar.setProgress(progress - trimStart);
            // Reaching trimEnd calls pausePlayback; resetPlayback then puts the bar at 0 and
            // passes trimStart to m.
            if (progress >= trimEnd) {
                pausePlayback();
                resetPlayback();
            }
        } else if (progress < trimStart) {
            ((CutAudioBaseBinding) binding).seekBar.setProgress(progress);
        } else if (progress < trimEnd) {
            // A position inside the cut range is passed on to trimEnd, and the bar is pinned at
            // trimStart, where the two outer parts meet. Past the range, position 25000 with
            // trimStart 10000 and trimEnd 20000 shows as 15000.
            player.m(trimEnd);
            ((CutAudioBaseBinding) binding).seekBar.setProgress(trimStart);
        } else {
            ((CutAudioBaseBinding) binding).seekBar.setProgress((progress + trimStart) - trimEnd);
        }
    }

    /**
     * Clamps value to 100..10000 and rounds down to a multiple of 100: 4567 gives 4500, 50 gives
     * 100 and 25000 gives 10000. Both sliders get that maximum, then the labels are refreshed.
     */
    public final void updateRange(long value) {
        long maxRange;
        if (value > 100L) {
            if (value > 10000L) {
                maxRange = 10000L;
            } else {
                maxRange = value;
            }
        } else {
            maxRange = 100L;
        }
        float newMax = ((float) Math.floor(((double) maxRange) / 100.0D)) * 100.0F;
        clampSliderMax(newMax, ((CutAudioBaseBinding) binding).startSlider);
        clampSliderMax(newMax, ((CutAudioBaseBinding) binding).endSlider);
        ((CutAudioBaseBinding) binding).totalTime.setText(formatSeconds(((CutAudioBaseBinding) binding).endSlider.getValue()));
        ((CutAudioBaseBinding) binding).currentTime.setText(formatSeconds(((CutAudioBaseBinding) binding).startSlider.getValue()));
    }

    /**
     * Keeps valueTo at least 1 above valueFrom: a maximum of 0 with valueFrom 0 becomes 1. The
     * value is lowered first, so it never lies outside the new range when setValueTo runs.
     */
    public static void clampSliderMax(float maxRange, Slider slider) {
        if (maxRange <= slider.getValueFrom()) {
            maxRange = slider.getValueFrom() + 1.0F;
        }
        if (slider.getValue() > maxRange) {
            slider.setValue(maxRange);
        }
        slider.setValueTo(maxRange);
    }

    /**
     * Converts milliseconds to seconds with one decimal in the default locale: 4500 gives 4.5s, or
     * 4,5s where a comma is the decimal mark.
     */
    public static String formatSeconds(float value) {
        return String.format(Locale.getDefault(), "%.1fs", value / 1000.0F);
    }

    /**
     * Applies the current fadeVolume before adding the step. A fade-out from 1 with step -0.005
     * therefore sets 1.0 on the first tick and 0.995 on the next.
     */
    public static void adjustVolume(CutAudioFragment fragment, float volume) {
        if (fragment.player == null) {
            return;
        }
        float fadeVol = fragment.fadeVolume;
        ExoPlayer target = (ExoPlayer) fragment.player.d;
        if (target != null) {
            // setVolume clamps to 0..1 and tells the listeners only when the volume changes.
            target.setVolume(fadeVol);
        }
        fragment.fadeVolume += volume;
    }

    @Override
    public final void onDestroyView() {
        // pausePlayback writes to shareIcon, so it runs before super.onDestroyView while the view
        // is still in place.
        pausePlayback();
        viewModel.pause();
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // j is called only when the fragment itself goes, matching the player's creation in
        // onCreate.
        if (player != null) {
            player.j();
        }
    }
}
