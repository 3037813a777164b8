package actions;

import com.daltano.mp3videoconverter.videotomp3converter.viewmodel.CutAudioViewModel;

/**
 * Kind 0: the cutter's playback ticker. Posts the view model's player position to playingLive
 * and runs again on the view model's handler every 50 ms while the player plays.
 */
public final class ProgressTicker implements Runnable {
   public final CutAudioViewModel model;
   public final int kind;

   public ProgressTicker(CutAudioViewModel model, int kind) {
      this.model = model;
      this.kind = kind;
   }

   @Override
   public final void run() {
      CutAudioViewModel model = this.model;
      model.handler.removeCallbacks(this);
      if (model.mediaPlayer == null) {
         return;
      }
      model.playingLive.setValue(model.mediaPlayer.getCurrentPosition());
      if (model.mediaPlayer.isPlaying()) {
         model.handler.postDelayed(this, 50L);
      }
   }
}
