package ui.base;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * Sets a LiveData value: setValue on the main thread, postValue from any thread, and
 * setValueSafely sets on the main thread and posts from any other.
 */
public final class LiveDataHelper {
   private LiveDataHelper() {
   }

   public static void setValue(MutableLiveData data, Object value) {
      data.setValue(value);
   }

   public static void postValue(MutableLiveData data, Object value) {
      data.postValue(value);
   }

   public static void setValueSafely(MutableLiveData data, Object value) {
      if (Looper.myLooper() == Looper.getMainLooper()) {
         data.setValue(value);
      } else {
         data.postValue(value);
      }
   }
}
