package ui.base;

import androidx.lifecycle.MutableLiveData;

/**
 * Sends values through a view model's LiveData: setValue and its event forms on the main thread,
 * the post forms from any thread (the value is delivered on the main thread).
 */
public final class LiveDataUtils {
   private LiveDataUtils() {
   }

   public static void setValue(MutableLiveData data, Object value) {
      data.setValue(value);
   }

   public static void emit(MutableLiveData data, Object value) {
      data.setValue(value);
   }

   public static void emitEvent(MutableLiveData data, Object value) {
      data.setValue(value);
   }

   public static void postValue(MutableLiveData data, Object value) {
      data.postValue(value);
   }

   public static void post(MutableLiveData data, Object value) {
      data.postValue(value);
   }

   public static void postMessage(MutableLiveData data, int message) {
      data.postValue(message);
   }
}
