package app.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store: the sort orders of the lists and the update-check values.
 */
public final class SortPreferences {
   public final SharedPreferences sharedPreferences;

   public SortPreferences(Context context) {
      this.sharedPreferences = context.getSharedPreferences("app_pref", Context.MODE_PRIVATE);
   }
}
