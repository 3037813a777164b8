/*
 * Application base class that owns the application component manager and injects once in onCreate,
 * before the framework's onCreate runs.
 */
package app.di;

import android.app.Application;

import com.daltano.mp3videoconverter.videotomp3converter.MyApplication;

import callbacks.ViewClickListener;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedApplication extends Application implements GeneratedComponentManager {
    /**
     * The manager creates the component from the supplier passed here and returns that same
     * component on later calls.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ViewClickListener(this, 15));
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Application, android.content.ComponentCallbacks
    public void onCreate() {
        // The flag makes any repeated onCreate call skip injection.
        if (!this.injected) {
            this.injected = true;
            // The concrete application must be MyApplication for the cast below; appComponent is
            // set from a fresh AppComponent before super.onCreate runs.
            ApplicationInjector applicationInjector = (ApplicationInjector) this.componentManager.generatedComponent();
            ((MyApplication) this).appComponent = ((ApplicationComponent) applicationInjector).createViewModelBuilder();
        }
        // Because injection comes first, code that runs after this call can already read
        // appComponent.
        super.onCreate();
    }
}
