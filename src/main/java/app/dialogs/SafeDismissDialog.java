/*
 * Image dialog that dismisses only after it was shown through showWithTag, tracked by
 * pendingDismiss. Both dismiss paths clear the flag, so any dismiss call after the first does
 * nothing.
 */
package app.dialogs;

import androidx.fragment.app.FragmentManager;

import ui.base.BaseBindingDialogFragment;

import app.ui.binding.ImageBinding;

public class SafeDismissDialog extends BaseBindingDialogFragment<ImageBinding> {
   public boolean pendingDismiss = false;

   @Override
   public final void dismiss() {
      if (this.pendingDismiss) {
         try {
            super.dismiss();
         } catch (IllegalStateException e) {
            // A dismiss after the state was saved is ignored.
         }
         // Cleared even when the dismiss threw, so a failed dismiss is not retried by later calls.
         this.pendingDismiss = false;
      }
   }

   @Override
   public final void dismissOwnTag(FragmentManager fragmentManager) {
      if (this.pendingDismiss) {
         super.dismissOwnTag(fragmentManager);
         this.pendingDismiss = false;
      }
   }

   @Override
   public final int getLayoutId() {
      return 2131558454;
   }

   @Override
   public final void showWithTag(FragmentManager fragmentManager) {
      super.showWithTag(fragmentManager);
      // Set after showing, so a dismiss issued before any show is ignored.
      this.pendingDismiss = true;
   }
}
