package app.converter.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result callback of an activity launch, chosen by kind. 0: the audio list's registration, which
 * nothing launches; its result changes nothing.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
   public final int kind;

   public ActivityResultHandler(int kind) {
      this.kind = kind;
   }

   @Override
   public void onActivityResult(ActivityResult result) {
   }
}
