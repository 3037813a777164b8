package helpers;

import android.content.Context;
import android.widget.EditText;

/**
 * Holds the edit text (or, before one exists, the context) that an input helper works on.
 */
public final class EditTextHelper {
   public final Context context;
   public final EditText editText;

   public EditTextHelper(Context context) {
      this.context = context;
      this.editText = null;
   }

   public EditTextHelper(EditText editText) {
      this.context = editText.getContext();
      this.editText = editText;
   }
}
