/*
 * Updates PlayerFragment's seek-bar layout from player callbacks. Position ticks move the bar and
 * the time label, an error deselects the play icon, and the end of playback resets the helper, the
 * icon and the bar, then clears a window flag. Each step checks for null first, because the
 * fragment's binding, helper or activity may already be gone when a callback arrives.
 */
package handlers;

import androidx.media3.common.PlaybackException;

import app.conversion.PlaybackCallback;
import app.dialogs.PlayerFragment;
import app.ui.binding.SeekBarItemBinding;

/**
 * Player events of a screen, chosen by kind. 29: PlayerFragment's player, whose position moves
 * the seek bar and the elapsed time, and whose end resets the play button and the bar.
 */
public final class ViewClickListener implements PlaybackCallback {
   public final Object target;
   public final int kind;

   public ViewClickListener(Object target, int kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public void setLoading(boolean isLoading) {
   }

   @Override
   public void onError(PlaybackException error) {
      PlayerFragment fragment = (PlayerFragment) target;
      // The binding is null once the fragment's view is gone, and a late callback must not touch
      // views.
      if (fragment.binding != null) {
         ((SeekBarItemBinding) fragment.binding).iconView.setSelected(false);
      }
   }

   @Override
   public void onReady() {
   }

   @Override
   public void seekTo(long position) {
      PlayerFragment fragment = (PlayerFragment) target;
      // The long position is cast to int for the bar, so a position above Integer.MAX_VALUE would
      // wrap to a negative number.
      if (fragment.binding != null) {
         ((SeekBarItemBinding) fragment.binding).seekBar.setProgress((int) position);
         ((SeekBarItemBinding) fragment.binding).titleView.setText(com.bumptech.glide.c_2.h(position, fragment.timeFormat));
      }
   }

   @Override
   public void onEnded() {
      PlayerFragment fragment = (PlayerFragment) target;
      // The helper may not exist yet, or may already be released, when playback ends.
      if (fragment.playbackHelper != null) {
         fragment.playbackHelper.k();
         fragment.playbackHelper.m(0);
      }
      if (fragment.binding != null) {
         ((SeekBarItemBinding) fragment.binding).iconView.setSelected(false);
         ((SeekBarItemBinding) fragment.binding).seekBar.setProgress(0);
      }
      // getActivity is null once the fragment is detached, so the window flag is only cleared
      // while it is still attached.
      if (fragment.getActivity() != null) {
         fragment.getActivity().getWindow().clearFlags(128);
      }
   }
}
