/*
 * Gives each injected activity a lazily built Hilt component and runs its member injection once,
 * as soon as a context exists. kind picks the injector the component is cast to, and ViewModel
 * creation is routed through Hilt.
 */
package app.converter.ui;

import androidx.lifecycle.ViewModelProvider;

import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.ConvertToAudioActivity;
import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.MainActivity;
import com.daltano.mp3videoconverter.videotomp3converter.ui.activity.MyConvertAudiosActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import injection.ActivityInjector;
import injection.HostInjector;
import injection.ScreenInjector;
import ui.base.BaseActivity;

/**
 * Hilt's activity base for the activities that take part in injection. kind 0 must be a
 * MainActivity, kind 1 a ConvertToAudioActivity and any other kind a MyConvertAudiosActivity.
 */
public abstract class HiltActivityBase extends BaseActivity implements GeneratedComponentManager {
   public final int kind;
   public final Object lock = new Object();
   /**
    * volatile, so the double-checked creation in generatedComponent hands other threads a fully
    * built manager.
    */
   public volatile ActivityComponentManager componentManager;
   public boolean injected = false;

   public HiltActivityBase(int kind) {
      super();
      this.kind = kind;
      // Injection runs once the activity has a context, before its onCreate.
      addOnContextAvailableListener(context -> inject());
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the unlocked test skips the lock once the manager exists, and the
      // locked test stops two threads from each creating one.
      if (componentManager == null) {
         synchronized (lock) {
            if (componentManager == null) {
               componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }

   public final void inject() {
      // The flag keeps later calls from injecting the same activity a second time.
      if (!injected) {
         injected = true;
         // Each branch casts both the component and this; a kind that does not match the subclass
         // throws ClassCastException.
         switch (kind) {
            case 0:
               ((ActivityInjector) generatedComponent()).injectMainActivity((MainActivity) this);
               break;
            case 1:
               ((ScreenInjector) generatedComponent()).injectConvertToAudioActivity((ConvertToAudioActivity) this);
               break;
            default:
               ((HostInjector) generatedComponent()).injectMyConvertAudiosActivity((MyConvertAudiosActivity) this);
         }
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory wraps the inherited one, so ViewModels Hilt knows are built with their
      // dependencies and the rest fall back to the default factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
