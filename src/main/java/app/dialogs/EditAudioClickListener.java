/*
 * Dispatches EditAudioFragment taps by action code. Code 0 opens the image picker for any image
 * type, 1 dismisses, 2 clears the chosen image and refreshes the preview, and any other code makes
 * the fragment collect its input.
 */
package app.dialogs;

import android.view.View;

public final class EditAudioClickListener implements View.OnClickListener {
   public final int action;
   public final EditAudioFragment fragment;

   public EditAudioClickListener(EditAudioFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
         case 0:
            this.fragment.pickLauncher.launch("image/*");
            break;
         case 1:
            this.fragment.dismiss();
            break;
         case 2:
            ImagePickerFragment picker = this.fragment;
            // An empty imageUri means no image chosen, the same value EditAudioFragment.onCreate
            // starts with.
            picker.imageUri = "";
            picker.updatePreview();
            break;
         default:
            this.fragment.collectData();
      }

   }
}
