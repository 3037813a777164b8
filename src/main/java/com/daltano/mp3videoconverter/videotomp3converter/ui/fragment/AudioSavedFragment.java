/*
 * Shows the public save directory path and a set of controls on the activity-scoped
 * SingleVideoConversionViewModel. It observes progressLive, wires three buttons and a seek bar to
 * shared listeners told apart by an index, and adds a menu while resumed. A z_2 object built in
 * onCreate supplies the Handler and Runnable that startProgressUpdates posts and
 * stopProgressUpdates removes, and onDestroyView stops them. The rest wires Hilt: a lazily built
 * component manager, a wrapped context and a one-time injection.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.fragment;

import app.converter.ui.AudioSavedClickListener;
import callbacks.AudioSavedEntryPoint;
import app.converter.ui.FragmentMenuProvider;
import app.converter.ui.MediaDispatcher;
import app.converter.ui.SeekBarListener;
import app.converter.ui.StateObserver;

import constants.Directories;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.z_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.SingleVideoConversionViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;


import ui.base.BaseBindingFragment;

import app.ui.binding.PlayerControlsBaseBinding;

public class AudioSavedFragment extends BaseBindingFragment implements GeneratedComponentManager {

  /**
   * Made once by initializeComponentContext, then returned by getContext in place of the raw host
   * context.
   */
  public ContextWrapper componentContext;
  public boolean disableGetContextFix;
  /**
   * Volatile because generatedComponent reads it outside the lock before creating the manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Keeps the entry-point lookup to the first attach, whichever onAttach overload runs.
   */
  public boolean injected = false;

  public SingleVideoConversionViewModel viewModel;

  /**
   * Built in onCreate with popupCallback. Its b and c members are cast to the Handler and the
   * Runnable of the progress ticker.
   */
  public z_2 popupMenu;

  public String timeFormat = "mm:ss";
  public String currentPath = "";
  public boolean isFirstLoad;
  /**
   * Created together with the fragment, before popupMenu, which receives it in onCreate.
   */
  public final MediaDispatcher popupCallback = new MediaDispatcher(this, 0);

  @Override
  public final int getLayoutId() {
    return 2131558475;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The view model is scoped to the activity, so it is shared with the other screens of that
    // activity and survives this view.
    viewModel = new ViewModelProvider(requireActivity()).get(SingleVideoConversionViewModel.class);

    isFirstLoad = true;
    popupMenu = new z_2(requireContext(), popupCallback);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ((PlayerControlsBaseBinding) binding).timeText.setText(Environment.getExternalStoragePublicDirectory(Directories.PUBLIC_DIRECTORY).getAbsolutePath());

    // The observer is tied to the view's lifecycle and stops at onDestroyView.
    viewModel.progressLive.observe(getViewLifecycleOwner(), new StateObserver(this, 0));

    ((PlayerControlsBaseBinding) binding).primaryButton.setOnClickListener(new AudioSavedClickListener(this, 0));
    ((PlayerControlsBaseBinding) binding).secondaryButton.setOnClickListener(new AudioSavedClickListener(this, 1));
    ((PlayerControlsBaseBinding) binding).coverImage.setOnClickListener(new AudioSavedClickListener(this, 2));
    ((PlayerControlsBaseBinding) binding).progressBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));

    // The menu entries exist only while the view's lifecycle is at least RESUMED, and they are
    // removed when that view is destroyed.
    requireActivity().addMenuProvider(new FragmentMenuProvider(this, 0),
            getViewLifecycleOwner(), Lifecycle.State.RESUMED);
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Calls j() on popupMenu and then releaseResources, so the ticker is not left posting after
    // the view is gone.
    if (popupMenu != null) popupMenu.j();
    releaseResources();
  }

  /** The primary button: the list of converted audios. */
  public final void onActionClick() {
    openConvertAudiosActivity();
  }

  /** Starts the helper's ticker, which moves the progress bar while the audio plays. */
  public final void startProgressUpdates() {
    // Each call queues one more run of the Runnable on the Handler. stopProgressUpdates removes
    // every pending run of that same Runnable.
    if (popupMenu != null) {
      ((android.os.Handler) popupMenu.b).post((Runnable) popupMenu.c);
    }
  }

  public final void stopProgressUpdates() {
    if (popupMenu != null) {
      ((android.os.Handler) popupMenu.b).removeCallbacks((Runnable) popupMenu.c);
    }
  }

  /** After the player's release: no ticker, and the screen may sleep again. */
  public final void releaseResources() {
    stopProgressUpdates();
    clearKeepScreen();
  }

  // Lazily creates the Hilt component manager
  @Override
  public final Object generatedComponent() {
    // The volatile read skips the lock once the manager exists. The second check inside the lock
    // stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attachment super.getContext() is null, and unless the flag is set this method returns
    // null rather than a wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((AudioSavedEntryPoint) generatedComponent()).getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater get a context wrapped for this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeComponentContext() {
    // The wrapper and the flag are made only once, from the context that is current at the first
    // call.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Fails when the fragment is attached again to a different activity than the one its wrapper
    // holds.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((AudioSavedEntryPoint) generatedComponent()).getClass();
    }
  }
}
