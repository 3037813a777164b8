/*
 * Dialog that explains the permission named by the PERMISSION_REQUEST argument. For the
 * write-settings permission it swaps in a dedicated message string. The stored permission also
 * decides, in PermissionClickListener, whether confirming opens system settings.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;

import ui.base.BaseBindingDialogFragment;

import binding.PermissionBinding;

public class PermissionDialog extends BaseBindingDialogFragment<PermissionBinding> {
   /**
    * Stays empty when the argument is absent, since getString falls back to "", so the equals
    * checks here and in the listener just fail instead of meeting null.
    */
   public String permission = "";

   @Override
   public final int getLayoutId() {
      return 2131558458;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      if (this.getArguments() != null && this.getArguments().containsKey("PERMISSION_REQUEST")) {
         this.permission = this.getArguments().getString("PERMISSION_REQUEST", "");
         if (this.permission.equals("android.permission.WRITE_SETTINGS")) {
            ((PermissionBinding) this.binding).messageView.setText(this.getString(2132017370));
         }
      }

      ((PermissionBinding) this.binding).cancelButton.setOnClickListener(new PermissionClickListener(this, 0));
      ((PermissionBinding) this.binding).confirmButton.setOnClickListener(new PermissionClickListener(this, 1));
   }
}
