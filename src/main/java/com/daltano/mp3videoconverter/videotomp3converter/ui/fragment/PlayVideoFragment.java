/*
 * Plays a video held in the activity-scoped SingleVideoConversionViewModel through a player view.
 * Its buttons dispatch to PlayVideoClickListener by index, and eventRef dispatches to
 * StateObserver. Hilt is wired by hand as in the other fragments, with nothing injected. The
 * player is built in onCreate and attached to each new view in onViewCreated. It is paused in
 * onPause, which also removes progressRunnable from the main handler, and j is called on it in
 * onDestroy. retry prepares the same item again.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.fragment;

import app.converter.ui.MediaDispatcher;
import app.converter.ui.PendingRunnable;
import app.converter.ui.PlayVideoClickListener;
import app.converter.ui.PlayVideoEntryPoint;
import app.converter.ui.StateObserver;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.z_2;
import androidx.lifecycle.ViewModelProvider;

import com.daltano.mp3videoconverter.videotomp3converter.R;
import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SingleVideoConversionViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import androidx.media3.exoplayer.ExoPlayer;

import ui.base.BaseBindingFragment;

import app.ui.binding.SingleConversionBinding;
import app.ui.binding.SingleConversionBindingBase;


public class PlayVideoFragment extends BaseBindingFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Result of Hilt's getContext-fix flag check. When true, getContext keeps returning the
     * wrapper after the base context is gone.
     */
    public boolean contextReady;
    /**
     * volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public SingleVideoConversionViewModel viewModel;
    public z_2 player;
    public final Object lock = new Object();
    /**
     * Set on first attach, so the component cast runs once even when both onAttach overloads fire.
     */
    public boolean injected = false;
    /**
     * Main-looper handler. pausePlayback removes progressRunnable from it, so no queued progress
     * update runs after pausing.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Passed to the binding through setSourcePath in onViewCreated.
     */
    public String timeFormat = "mm:ss.SS";
    public final PendingRunnable progressRunnable =
    new PendingRunnable(this, 3);
    public final MediaDispatcher playerListener = new MediaDispatcher(this,
                                                                      2);
    public long lastPosition = 0L;
    /** The MediaStore id of the video being played, for the error record (set by StateObserver(2)). */
    public long mediaStoreId;

    @Override
    public final int getLayoutId() {
        return R.layout.play_video_fragment;
    }

    @Override
    public final Context getContext() {
        // Before attach, with the fix flag off, this returns null; otherwise the Hilt wrapper is
        // created on demand and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper =
        contextWrapper;
        // Fails when reattached to a different activity than the wrapper was built from, since the
        // wrapper is never rebuilt.
        dagger.hilt.internal.Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            // Nothing to inject; the cast only checks the component type
            PlayVideoEntryPoint entryPoint =
            (PlayVideoEntryPoint) generatedComponent();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            // Nothing to inject; the cast only checks the component type
            PlayVideoEntryPoint entryPoint =
            (PlayVideoEntryPoint) generatedComponent();
        }
    }

    public final void initContext() {
        // Built once; the check in onAttach relies on this first wrapper.
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips the lock once the manager exists, and the check inside the lock
        // stops a second creation.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the activity's SingleVideoConversionViewModel with any other fragment of that
        // activity that asks for it.
        viewModel = (SingleVideoConversionViewModel) new ViewModelProvider(requireActivity()).get(SingleVideoConversionViewModel.class);
        // Built once per fragment with the listener field, so it survives view recreation.
        player = new z_2(requireContext(), playerListener);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the view model into the layout
        SingleConversionBinding bindingImpl = (SingleConversionBinding) binding;
        bindingImpl.viewModel = viewModel;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 0x10L;
        }
        bindingImpl.notifyPropertyChanged(6);
        bindingImpl.invalidateAll();
        ((SingleConversionBindingBase) binding).setSourcePath(timeFormat);
        // The player view gets the ExoPlayer held in player.d only when both exist. A view rebuilt
        // after recreation is connected to the same player again.
        if (player != null) {
            ExoPlayer target = (ExoPlayer) player.d;
            if (target != null) {
                ((SingleConversionBindingBase) binding).playerView.setPlayer(target);
            }
        }
        // The observer uses the view lifecycle owner, so it is registered again with each new
        // view.
        viewModel.eventRef.observe(getViewLifecycleOwner(), new StateObserver(this, 2));
        ((SingleConversionBindingBase) binding).playButton.setOnClickListener(new PlayVideoClickListener(this, 0));
        ((SingleConversionBindingBase) binding).backButton.setOnClickListener(new PlayVideoClickListener(this, 1));
        ((SingleConversionBindingBase) binding).rotateButton.setOnClickListener(new PlayVideoClickListener(this, 2));
        ((SingleConversionBindingBase) binding).playerView.setOnClickListener(new PlayVideoClickListener(this, 3));
        ((SingleConversionBindingBase) binding).stopButton.setOnClickListener(new PlayVideoClickListener(this, 4));
        ((SingleConversionBindingBase) binding).previousButton.setOnClickListener(new PlayVideoClickListener(this, 5));
        ((SingleConversionBindingBase) binding).pauseButton.setOnClickListener(new PlayVideoClickListener(this, 6));
        ((SingleConversionBindingBase) binding).nextButton.setOnClickListener(new PlayVideoClickListener(this, 7));
    }

    public final void pausePlayback() {
        if (player == null) {
            return;
        }
        // Only while i() is true does it show controlsLayout again and remove queued
        // progressRunnable posts.
        if (player.i()) {
            player.k();
            ((SingleConversionBindingBase) binding).rotateButton.setSelected(false);
            ((SingleConversionBindingBase) binding).controlsLayout.setVisibility(View.VISIBLE);
            handler.removeCallbacks(progressRunnable);
            clearKeepScreen();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Leaving the foreground pauses playback; nothing here resumes it on return.
        pausePlayback();
    }

    @Override
    public final void onDestroy() {
        if (player != null) {
            // Released with the fragment, not with its view: the player comes from onCreate, and
            // a new view attaches it again with the video it holds.
            player.j();
        }
        super.onDestroy();
    }

    /**
     * After a player error that a new attempt may cure (no read permission yet), prepares the
     * same media item again.
     */
    public final void retry() {
        // Does nothing when there is no player or when d holds no ExoPlayer.
        if (player != null && player.d != null) {
            ((ExoPlayer) player.d).prepare();
        }
    }
}
