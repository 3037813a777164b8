package base;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stream.DataStream;

/**
 * Base of the view models: runs sources off the main thread and delivers their results on it
 * until the view model is cleared.
 */
public class BaseViewModel extends ViewModel {
   public static final ExecutorService executor = Executors.newCachedThreadPool();

   public final Handler mainHandler = new Handler(Looper.getMainLooper());

   public final ArrayList<Runnable> subscriptions = new ArrayList<>();

   public volatile boolean cleared;

   /**
    * The source is a DataStream, a Callable or a Runnable. A value goes to the callback's
    * SuccessListener.onSuccess, no value (null) to its CompleteListener.onComplete.
    */
   public final void subscribe(Object source, Object callback) {
      DataStream stream;
      if (source instanceof DataStream) {
         stream = (DataStream) source;
      } else if (source instanceof Callable) {
         stream = new DataStream((Callable) source);
      } else {
         stream = new DataStream(Executors.callable((Runnable) source));
      }
      Runnable cancel = stream.subscribe(executor, value -> mainHandler.post(() -> {
         if (cleared) {
            return;
         }
         if (value != null) {
            if (callback instanceof SuccessListener) {
               ((SuccessListener) callback).onSuccess(value);
            }
         } else if (callback instanceof CompleteListener) {
            ((CompleteListener) callback).onComplete();
         }
      }));
      synchronized (subscriptions) {
         subscriptions.add(cancel);
      }
   }

   @Override
   protected void onCleared() {
      cleared = true;
      synchronized (subscriptions) {
         for (Runnable cancel : subscriptions) {
            cancel.run();
         }
         subscriptions.clear();
      }
   }

   public static void postValue(MutableLiveData data, Object value) {
      data.postValue(value);
   }

   public static void setValue(MutableLiveData data, Object value) {
      data.setValue(value);
   }
}
