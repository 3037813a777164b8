package app.converter.ui;

import app.task.BackgroundTask;

/**
 * Runnable whose work is set by kind. 19: runs the background task in target (a media scan, a
 * conversion queue) on the thread it is handed to. 1: the single conversion's result screen. 0: the audio list after a re-sort. 2, 4: the list screen's progress is dismissed once
 * its list is shown; 3: the trim player's controls hide; 5: the player helper's ticker step; 14:
 * the list differ's commit (nothing more to do).
 */
public final class PendingRunnable implements Runnable {
   public final Object target;
   public final int kind;

   public PendingRunnable(Object target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0: {
            // The audio list after a re-sort: the flag is cleared, the list shows its top and the
            // progress closes.
            com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudiosFragment fragment = (com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.AudiosFragment) target;
            fragment.listState.reloadRequired = false;
            ((app.ui.binding.SearchBaseBinding) fragment.binding).resultList.scrollToPosition(0);
            fragment.dismissProgress();
            return;
         }
         case 1:
            // The single conversion's success step: the result screen.
            ((ui.base.BaseBindingFragment) target).navigateTo(new androidx.navigation.ActionOnlyNavDirections(com.daltano.mp3videoconverter.videotomp3converter.R.id.action_convertSingleFragment_to_audioSavedFragment));
            return;
         case 2:
         case 4:
            ((ui.base.BaseBindingFragment) target).dismissProgress();
            return;
         case 3:
            ((app.ui.binding.SingleConversionBindingBase) ((com.daltano.mp3videoconverter.videotomp3converter.ui.fragment.PlayVideoFragment) target).binding).controlsLayout.setVisibility(android.view.View.GONE);
            return;
         case 5:
            ((androidx.appcompat.widget.z_2) target).tick();
            return;
         case 14:
            return;
         default:
            ((BackgroundTask) target).execute();
      }
   }
}
