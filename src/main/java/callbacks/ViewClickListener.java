package callbacks;

import android.app.Application;

import app.di.ApplicationComponent;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import modules.AppModule;
import modules.ContainerModule;

/**
 * Callback whose role is set by kind. 15: the application's component supplier, building the
 * ApplicationComponent of the application in target.
 */
public final class ViewClickListener implements ComponentSupplier {
   public final Object target;
   public final int kind;

   public ViewClickListener(Object target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public final Object get() {
      return new ApplicationComponent(new ContainerModule(), new ApplicationContextModule((Application) target), new AppModule());
   }
}
