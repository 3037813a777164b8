/*
 * Plays a preview of one video whose path, title and MediaStore id come from the navigation
 * arguments, and carries Hilt's fragment plumbing. onCreate builds a fragment-scoped view model
 * and a player wrapper around the shared playerListener. onViewCreated binds that wrapper's player
 * to the layout's player view and wires seven buttons and the seek bar, while onPause and
 * onDestroyView pass lifecycle changes on to the wrapper. The component manager fields are filled
 * lazily on the first attach or getContext call, and the component is fetched once per instance,
 * guarded by injectedOnAttach.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.fragment;

import app.converter.ui.PreviewVideoClickListener;
import app.converter.ui.PreviewSeekBarListener;
import callbacks.PreviewVideoComponent;
import app.converter.ui.MediaDispatcher;
import app.converter.ui.PreviewVideoFragmentArgs;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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

import app.ui.binding.PlayerBindingBase;

/**
 * Implementing GeneratedComponentManager lets Hilt reach this fragment's component through
 * generatedComponent.
 */
public class PreviewVideoFragment extends BaseBindingFragment
     implements GeneratedComponentManager {
    public String timeFormat = "mm:ss";
    public SingleVideoConversionViewModel viewModel;
    public z_2 player;
    /**
     * Volatile because generatedComponent reads it outside componentLock in a double-checked
     * creation, so a manager written under the lock is seen by threads that skip the lock.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injectedOnAttach = false;
    /**
     * Filled from the arguments in onViewCreated; it stays 0 when the fragment has no arguments.
     */
    public long mediaStoreId = 0;
    /**
     * The wrapper that getContext hands out, created once in initComponentManager from the host
     * context.
     */
    public ContextWrapper componentManager;
    public boolean contextFixDisabled;

    /**
     * Every player wrapper this fragment builds gets this same dispatcher, so a replacement made
     * in onViewCreated reports to the same object.
     */
    public final MediaDispatcher playerListener = new MediaDispatcher(this, 3);

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_preview_video;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment rather than the activity, so each preview screen gets its own
        // instance.
        viewModel = (SingleVideoConversionViewModel) new ViewModelProvider(this).get(SingleVideoConversionViewModel.class);
        // Built before any view exists; onViewCreated builds another only when this one's d field
        // is null.
        player = new z_2(requireContext(), playerListener);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroyView released the player of an earlier view, so a new view gets a new one.
        if (player.d == null) {
            player = new z_2(requireContext(), playerListener);
        }

        // Without arguments the player is not given a path and no title is set, but the buttons
        // and seek bar still get their listeners.
        if (getArguments() != null) {
            String path = PreviewVideoFragmentArgs.fromBundle(getArguments()).getPathVideo();
            String title = PreviewVideoFragmentArgs.fromBundle(getArguments()).getTitle();
            this.mediaStoreId = PreviewVideoFragmentArgs.fromBundle(getArguments()).getMediaStoreID();

            // An empty path or title leaves the screen before the player view is bound to
            // anything.
            if (path.isEmpty() || title.isEmpty()) {
                navigateUp();
            } else {
                ((PlayerBindingBase) binding).iconView.setVisibility(View.VISIBLE);
                ((PlayerBindingBase) binding).playerView.setPlayer((ExoPlayer) player.d);
                player.h(path, true);
                setActionBarTitle(title);
            }
        }
        ((PlayerBindingBase) binding).rotateButton.setOnClickListener(new PreviewVideoClickListener(this, 0));
        ((PlayerBindingBase) binding).pauseButton.setOnClickListener(new PreviewVideoClickListener(this, 1));
        ((PlayerBindingBase) binding).backButton.setOnClickListener(new PreviewVideoClickListener(this, 2));
        ((PlayerBindingBase) binding).playButton.setOnClickListener(new PreviewVideoClickListener(this, 3));
        ((PlayerBindingBase) binding).previousButton.setOnClickListener(new PreviewVideoClickListener(this, 4));
        ((PlayerBindingBase) binding).stopButton.setOnClickListener(new PreviewVideoClickListener(this, 5));
        ((PlayerBindingBase) binding).nextButton.setOnClickListener(new PreviewVideoClickListener(this, 6));
        ((PlayerBindingBase) binding).seekBar.setOnSeekBarChangeListener(new PreviewSeekBarListener(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (player != null && player.i()) {
            player.k();
        }
    }

    @Override
    public final void onDestroyView() {
        // The call on the player comes before super.onDestroyView, while the binding and its views
        // still exist.
        if (player != null) {
            player.j();
        }
        super.onDestroyView();
    }

    /** The error dialog's OK: the player is released and the screen is left. */
    public final void releaseVideo() {
        if (player != null) {
            player.j();
        }
        // The screen is left even when there is no player.
        navigateUp();
    }

    @Override
    public final Context getContext() {
        // With the host context gone and the fix flag at its default of false, null is returned.
        // If initComponentManager has set the flag to true, the wrapper made earlier is still
        // returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must belong to the activity now attaching, so a fragment kept across
        // a change of activity fails here instead of keeping the old context.
        dagger.hilt.internal.Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        // AndroidX's onAttach(Context) also calls this overload, so the flag keeps the component
        // from being fetched twice in one attach.
        if (!this.injectedOnAttach) {
            this.injectedOnAttach = true;
            // Ensures the generated component is created
            ((PreviewVideoComponent) this.generatedComponent()).getClass();
        }
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // The host context is wrapped once, and the flag is read from that same context. Later
            // attaches reuse both values.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the first check avoids the lock once the manager exists, and
        // the second check stops two threads that both passed the first from each building one.
        if (this.generatedComponentManager == null) {
            synchronized(this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        if (!this.injectedOnAttach) {
            this.injectedOnAttach = true;
            ((PreviewVideoComponent) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through a Hilt context wrapper lets views created from this fragment's
        // inflater reach the fragment's component.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one. View models such as SingleVideoConversionViewModel
        // have only a constructor taking an AppContainer, which the plain default factory cannot
        // call.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * After a player error that a new attempt may cure (no read permission yet), prepares the
     * same media item again.
     */
    public final void retry() {
        // Both checks keep prepare from being called on a missing wrapper or on one whose d is
        // null. The cast assumes d holds an ExoPlayer, as onViewCreated does.
        if (player != null && player.d != null) {
            ((ExoPlayer) player.d).prepare();
        }
    }
}
