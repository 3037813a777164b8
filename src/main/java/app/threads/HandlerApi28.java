package app.threads;

import android.os.Handler;
import android.os.Looper;

/**
 * An asynchronous handler through the API 28 factory.
 */
public final class HandlerApi28 {
   private HandlerApi28() {
   }

   public static Handler create(Looper looper) {
      return Handler.createAsync(looper);
   }
}
