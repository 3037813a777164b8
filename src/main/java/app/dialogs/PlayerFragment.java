/*
 * Player dialog for one audio item that wires Hilt injection itself: it builds its own component
 * and context wrapper and injects on first attach. Unlike the other dialogs, it keeps its own
 * EditAudioViewModel, made through the Hilt view-model factory and loaded from the KEY_AUDIO_ID
 * argument. Playback goes through a z_2 helper created in onCreate with timerCallback. play()
 * starts the ExoPlayer that helper holds and sets a window flag; onDestroyView calls the helper's
 * j() and clears that flag.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.z_2;
import androidx.lifecycle.ViewModelProvider;

import ui.base.BaseBindingDialogFragment;

import app.ui.binding.SeekBarItemBinding;

import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.EditAudioViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import app.converter.ui.PlayerFragmentInjector;

import constants.Directories;

import handlers.ViewClickListener;

import androidx.media3.exoplayer.ExoPlayer;

import app.converter.ui.SeekBarListener;
import app.converter.ui.StateObserver;
import app.converter.ui.UiClickListener;


public class PlayerFragment extends BaseBindingDialogFragment implements GeneratedComponentManager {
   public android.content.ContextWrapper componentManager;
   /**
    * Volatile so that the double-checked creation in generatedComponent publishes a fully built
    * manager to other threads.
    */
   public volatile dagger.hilt.android.internal.managers.FragmentComponentManager component;
   public final Object lock;
   /**
    * Guards injection so it happens once even though both onAttach overloads can run.
    */
   public boolean injected;
   public boolean injectedContext;
   public String timeFormat;
   public EditAudioViewModel viewModel;
   public z_2 playbackHelper;
   /**
    * Set true in onCreate; play() also needs playbackHelper, so it does nothing until onCreate has
    * run.
    */
   public boolean isReady;
   public final ViewClickListener timerCallback;

   public PlayerFragment() {
      this.lock = new Object();
      this.injected = false;
      this.timeFormat = "mm:ss";
      // Handed to the playback helper when onCreate builds it.
      this.timerCallback = new ViewClickListener(this, 29);
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the first caller creates the manager under the lock, and later
      // calls skip the lock.
      if (this.component == null) {
         synchronized (this.lock) {
            if (this.component == null) {
               this.component = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
            }
         }
      }

      return this.component.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // With no base context it returns null, unless the context fix is disabled; otherwise it
      // returns the wrapper from initContextWrapper.
      if (super.getContext() == null && !this.injectedContext) {
         return null;
      }

      this.initContextWrapper();
      return this.componentManager;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory with Hilt's, so the ViewModelProvider(this) call in onCreate
      // goes through this factory.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final int getLayoutId() {
      return 2131558455;
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // Creates the generated component on first attach.
         ((PlayerFragmentInjector) this.generatedComponent()).getClass();
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Scoped to this fragment, not the activity, so this instance is separate from the one
      // shared by AudioInfoDialog, RenameDialog and EditAudioFragment.
      viewModel = (EditAudioViewModel) new ViewModelProvider(this).get(EditAudioViewModel.class);
      if (getArguments() != null && getArguments().containsKey("KEY_AUDIO_ID")) {
         // Without the key, no item is loaded into this view model.
         long id = getArguments().getLong("KEY_AUDIO_ID", 0L);
         viewModel.loadPosition(id);
      }
      isReady = true;
      // requireContext goes through the overridden getContext, so the helper receives the Hilt
      // context wrapper.
      playbackHelper = new z_2(requireContext(), timerCallback);
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      z_2 helper = this.playbackHelper;
      if (helper != null) {
         // Paired with play(): when the view goes away the helper gets its j() call, and the
         // window flag play() added is cleared.
         helper.j();
      }

      if (this.getActivity() != null) {
         this.getActivity().getWindow().clearFlags(128);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflating through a Hilt-wrapped context lets views built by this fragment reach its
      // component.
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ((SeekBarItemBinding) this.binding).durationView.setText(Environment.getExternalStoragePublicDirectory(Directories.PUBLIC_DIRECTORY).getAbsolutePath());
      // The observer is bound to the view lifecycle, while the icon and seek bar listeners are
      // attached straight to their views.
      this.viewModel.positionRef.observe(this.getViewLifecycleOwner(), new StateObserver(this, 6));
      ((SeekBarItemBinding) this.binding).iconView.setOnClickListener(new UiClickListener(this, 10));
      ((SeekBarItemBinding) this.binding).seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
   }

   /**
    * Built once from the base context. injectedContext keeps the isFragmentGetContextFixDisabled result, which getContext
    * checks.
    */
   public final void initContextWrapper() {
      if (this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
         this.injectedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   /**
    * Acts only after onCreate has set both isReady and the helper; otherwise the call is ignored.
    */
   public final void play() {
      if (this.playbackHelper != null && this.isReady) {
         ((SeekBarItemBinding) this.binding).iconView.setSelected(true);
         // The helper's d field holds the player; when it is null, only the icon state changes and
         // the window flag is still added.
         ExoPlayer player = (ExoPlayer) this.playbackHelper.d;
         if (player != null) {
            player.setPlayWhenReady(true);
         }

         if (this.getActivity() != null) {
            // Flag 128 keeps the screen on while playing; onDestroyView removes it.
            this.getActivity().getWindow().addFlags(128);
         }
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      android.content.ContextWrapper contextWrapper = this.componentManager;
      // A re-attach must bring the activity the wrapper was built from, because the wrapper is
      // built once and never rebuilt.
      dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((PlayerFragmentInjector) this.generatedComponent()).getClass();
      }

   }
}
