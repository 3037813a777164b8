/*
 * Routes the DialogSettingTag buttons by action. 0 opens the image picker for any image type, 1
 * dismisses, 2 clears the artwork, and any other value collects the typed tag data and then
 * dismisses.
 */
package app.dialogs;

import android.view.View;

import com.daltano.mp3videoconverter.videotomp3converter.ui.dialog.DialogSettingTag;

public final class DialogSettingTagClickListener implements View.OnClickListener {
    public final int action;
    public final DialogSettingTag dialog;

    public DialogSettingTagClickListener(DialogSettingTag dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dialog.pickLauncher.launch("image/*");
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                DialogSettingTag dialog = this.dialog;
                // An empty imageUri means no artwork, so updatePreview hides the clear button.
                dialog.imageUri = "";
                dialog.updatePreview();
                break;
            default:
                dialog = this.dialog;
                dialog.collectData();
                dialog.dismiss();
        }
    }
}
