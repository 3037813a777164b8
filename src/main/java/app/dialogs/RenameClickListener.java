/*
 * Handles RenameDialog buttons: code 0 dismisses, and any other code validates the typed name and
 * renames the current audio file. The new name is the typed text plus the input layout's suffix,
 * and it must pass three checks in order, each failure showing its own error. On success the file
 * is renamed inside the public directory, and the item's path and time are updated when the rename
 * worked. The item is then passed to the view model as BatchOperation code 2 before the dialog
 * closes.
 */
package app.dialogs;

import android.os.Environment;
import android.text.Editable;
import android.view.View;

import binding.RenameBinding;

import app.callbacks.EditAudioCallback;

import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.EditAudioViewModel;

import constants.Directories;

import app.ops.BatchOperation;

import java.io.File;
import java.util.Objects;

import model.AudioConvert;

public final class RenameClickListener implements View.OnClickListener {
   public final int action;
   public final RenameDialog dialog;

   public RenameClickListener(RenameDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
         case 0:
            this.dialog.dismiss();
            break;
         default:
            RenameDialog renameDialog = this.dialog;
            Editable text = ((RenameBinding) renameDialog.binding).nameInput.getText();
            String renamedPath = "";
            String input;
            if (text != null) {
               input = ((RenameBinding) renameDialog.binding).nameInput.getText().toString();
            } else {
               input = "";
            }

            // Example: typing "song" with a suffix of ".mp3" gives "song.mp3". The blank check
            // looks only at the typed part, so "   " fails even though a suffix is present.
            String fileName = (new StringBuilder(input)).append((Object) ((RenameBinding) renameDialog.binding).nameLayout.getSuffixText()).toString();
            String error;
            // Checks run in order and the first failure wins; setError(null) then clears any
            // earlier message when all pass.
            if (input.trim().isEmpty()) {
               error = renameDialog.getString(2132017239);
            } else if (android.support.v4.media.session.b_2.k(fileName.trim())) {
               error = renameDialog.getString(2132017456);
            } else if (android.support.v4.media.session.b_2.N(fileName.trim())) {
               // The message text is followed by the characters *, \, /, ", :, ?, <, > and |.
               error = renameDialog.getString(2132017240) + " *\\/\":?<>|";
            } else {
               error = null;
            }

            ((RenameBinding) renameDialog.binding).nameLayout.setError(error);
            if (error == null) {
               EditAudioViewModel viewModel = renameDialog.viewModel;
               String newName = fileName.trim();
               AudioConvert audio = (AudioConvert) viewModel.positionLive.getValue();
               if (audio != null) {
                  // Both the old and new files are resolved in the same public directory, with the
                  // old name coming from b_2.D(audio.path).
                  String oldName = android.support.v4.media.session.b_2.D(audio.path);
                  File directory = Environment.getExternalStoragePublicDirectory(Directories.PUBLIC_DIRECTORY);
                  // mkdirs runs only when the directory is missing; if it cannot be made, no
                  // rename is tried and renamedPath stays empty.
                  if (directory.exists() || directory.mkdirs()) {
                     File source = new File(directory, oldName);
                     File target = new File(directory, newName);
                     // renameTo runs only for an existing source. A failed rename leaves the
                     // item's path and timestamp as they were.
                     if (source.exists() && source.renameTo(target)) {
                        renamedPath = target.getAbsolutePath();
                     }
                  }

                  if (!renamedPath.isEmpty()) {
                     audio.path = renamedPath;
                     audio.lastUpdatedAt = System.currentTimeMillis();
                  }
               }

               // With no current item this throws NullPointerException and the dialog stays open.
               // Otherwise the item is queued even when the rename failed.
               Objects.requireNonNull(audio, "item is null");
               viewModel.subscribe(new BatchOperation(audio, 2), new EditAudioCallback(viewModel, 2));
               renameDialog.dismiss();
            }
      }

   }
}
