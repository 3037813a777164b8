package androidx.appcompat.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import app.conversion.PlaybackCallback;
import app.conversion.PlayerEventAdapter;
import app.converter.ui.PendingRunnable;

import java.io.File;

/**
 * The app's player helper (not a widget class): an ExoPlayer in d, whose
 * events go through a PlayerEventAdapter to the PlaybackCallback in e. b is the main handler and c
 * the ticker that reports the position to e.seekTo every 100 ms while playing.
 */
public final class z_2 {
   public Object b;
   public Object c;
   public Object d;
   public Object e;

   public z_2(Context context, PlaybackCallback callback) {
      this.e = callback;
      this.b = new Handler(Looper.getMainLooper());
      this.c = new PendingRunnable(this, 5);
      ExoPlayer player = new ExoPlayer.Builder(context).build();
      player.addListener(new PlayerEventAdapter(this));
      this.d = player;
   }

   /** Loads the local file at path and prepares it; plays once ready when playWhenReady. */
   public final void h(String path, boolean playWhenReady) {
      ExoPlayer player = (ExoPlayer) d;
      if (player == null || path == null) {
         return;
      }
      player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(path))));
      player.prepare();
      player.setPlayWhenReady(playWhenReady);
   }

   public final boolean i() {
      return d != null && ((ExoPlayer) d).isPlaying();
   }

   /** Pauses and stops the ticker. */
   public final void k() {
      ((Handler) b).removeCallbacks((Runnable) c);
      if (d != null) {
         ((ExoPlayer) d).pause();
      }
   }

   public final void l() {
      if (d != null) {
         ((ExoPlayer) d).pause();
      }
   }

   public final void d() {
      if (d != null) {
         ((ExoPlayer) d).play();
      }
   }

   public final void m(int ms) {
      if (d != null) {
         ((ExoPlayer) d).seekTo(ms);
      }
   }

   /** Seeks back by ms, not before the start. */
   public final void b(long ms) {
      if (d != null) {
         ExoPlayer player = (ExoPlayer) d;
         player.seekTo(Math.max(0L, player.getCurrentPosition() - ms));
      }
   }

   /** Seeks forward by ms, not past the end. */
   public final void e(long ms) {
      if (d != null) {
         ExoPlayer player = (ExoPlayer) d;
         long target = player.getCurrentPosition() + ms;
         long duration = player.getDuration();
         player.seekTo(duration < 0 ? target : Math.min(duration, target));
      }
   }

   /** Stops the ticker and releases the player. */
   public final void j() {
      ((Handler) b).removeCallbacks((Runnable) c);
      if (d != null) {
         ((ExoPlayer) d).release();
         d = null;
      }
   }

   /** The ticker's step: reports the position, again in 100 ms while playing. */
   public final void tick() {
      Handler handler = (Handler) b;
      handler.removeCallbacks((Runnable) c);
      ExoPlayer player = (ExoPlayer) d;
      if (player == null) {
         return;
      }
      ((PlaybackCallback) e).seekTo(player.getCurrentPosition());
      if (player.isPlaying()) {
         handler.postDelayed((Runnable) c, 100L);
      }
   }
}
