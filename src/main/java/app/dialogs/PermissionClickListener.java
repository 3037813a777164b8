/*
 * Handles PermissionDialog buttons by action code. Code 0 just dismisses. Any other code first
 * opens the system write-settings screen for this package when that is the requested permission,
 * then dismisses; for any other permission, confirming only dismisses.
 */
package app.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class PermissionClickListener implements View.OnClickListener {
   public final int action;
   public final PermissionDialog dialog;

   public PermissionClickListener(PermissionDialog dialog, int action) {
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
            PermissionDialog permissionDialog = this.dialog;
            if (permissionDialog.permission.equals("android.permission.WRITE_SETTINGS")) {
               Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
               // The "package:" URI aims the settings screen at this app's own entry, using the
               // package name of the hosting activity.
               intent.setData(Uri.parse("package:" + permissionDialog.requireActivity().getPackageName()));
               permissionDialog.startActivity(intent);
            }

            permissionDialog.dismiss();
      }

   }
}
