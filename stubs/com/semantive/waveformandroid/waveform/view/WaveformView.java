// Stand-in for the waveform library's WaveformView (com.semantive.waveformandroid, not served), with the field and method
// names this code uses: draws a SoundFile's frame gains at one of four zoom levels, the selection, the playback position
// and a time scale, and reports touches, flings and draws to a waveform.WaveformListener.
package com.semantive.waveformandroid.waveform.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.waveform.sound.SoundFile;
import waveform.WaveformListener;

import java.util.Locale;

public class WaveformView extends View {
   /** Display density. */
   public float D = 1f;
   /** Time scale text. */
   public final Paint i = new Paint(Paint.ANTI_ALIAS_FLAG);
   /** Length in pixels of the whole file at each zoom level; level k draws 2^k pixels per frame. */
   public int[] o = {0};
   /** Current zoom level. */
   public int u;
   /** Number of zoom levels. */
   public int v = 1;
   /** Scroll offset in pixels. */
   public int y;
   /** Selection start in pixels. */
   public int z;
   /** Selection end in pixels. */
   public int A;

   private final Paint keptPaint = new Paint();
   private final Paint removedPaint = new Paint();
   private final Paint playbackPaint = new Paint();
   private final GestureDetector flingDetector;
   private WaveformListener listener;
   private SoundFile soundFile;
   private int maxGain = 1;
   private int playback = -1;
   private boolean trim = true;

   public WaveformView(Context context, AttributeSet attrs) {
      super(context, attrs);
      i.setColor(Color.GRAY);
      i.setTextSize(12f);
      keptPaint.setColor(Color.rgb(33, 150, 243));
      removedPaint.setColor(Color.rgb(189, 189, 189));
      playbackPaint.setColor(Color.RED);
      flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
         @Override
         public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (listener != null) {
               listener.waveformFling(velocityX);
            }
            return true;
         }
      });
   }

   public void setListener(WaveformListener listener) {
      this.listener = listener;
   }

   public void setSoundFile(SoundFile soundFile) {
      this.soundFile = soundFile;
      maxGain = 1;
      for (int gain : soundFile.getFrameGains()) {
         maxGain = Math.max(maxGain, gain);
      }
      v = 4;
      o = new int[v];
      for (int level = 0; level < v; level++) {
         o[level] = soundFile.getNumFrames() << level;
      }
      u = 0;
      y = 0;
      z = 0;
      A = o[0];
      invalidate();
   }

   /** Milliseconds to pixels at the current zoom level. */
   public int c(Integer millis) {
      if (soundFile == null) {
         return 0;
      }
      return (int) Math.round(millis * (double) soundFile.getSampleRate() * (1 << u) / (1000.0 * soundFile.getSamplesPerFrame()));
   }

   /** Pixels to milliseconds at the current zoom level (the inverse of c). */
   public int pixelsToMillisecs(int pixels) {
      if (soundFile == null) {
         return 0;
      }
      return (int) Math.round(pixels * 1000.0 * soundFile.getSamplesPerFrame() / ((double) soundFile.getSampleRate() * (1 << u)));
   }

   /** The playback position in milliseconds, or null for none. */
   public void setPlayback(Integer millis) {
      playback = millis == null ? -1 : c(millis);
      invalidate();
   }

   /** TRIM keeps the selection, any other style removes it; the removed part is drawn grey. */
   public void setCuttingStyle(Enum<?> style) {
      trim = style == null || style.name().equals("TRIM");
      invalidate();
   }

   public int getStart() {
      return z;
   }

   public int getEnd() {
      return A;
   }

   public int getOffset() {
      return y;
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if (soundFile != null) {
         int width = getMeasuredWidth();
         int centre = getMeasuredHeight() / 2;
         int[] gains = soundFile.getFrameGains();
         for (int x = 0; x < width && y + x < o[u]; x++) {
            int pixel = y + x;
            boolean selected = pixel >= z && pixel < A;
            float half = (float) gains[pixel >> u] / maxGain * (centre - 1);
            canvas.drawLine(x + 0.5f, centre - half, x + 0.5f, centre + 1 + half, selected == trim ? keptPaint : removedPaint);
         }
         if (playback >= y && playback < y + width) {
            canvas.drawLine(playback - y + 0.5f, 0, playback - y + 0.5f, getMeasuredHeight(), playbackPaint);
         }
         // A mark with its time every few seconds, at least 50 dp apart.
         double pixelsPerSecond = (double) soundFile.getSampleRate() * (1 << u) / soundFile.getSamplesPerFrame();
         int step = Math.max(1, (int) Math.ceil(50 * D / pixelsPerSecond));
         for (int second = (int) (y / pixelsPerSecond) / step * step; second * pixelsPerSecond < y + width; second += step) {
            float x = (float) (second * pixelsPerSecond - y);
            canvas.drawLine(x, 0, x, 4 * D, i);
            canvas.drawText(String.format(Locale.US, "%d:%02d", second / 60, second % 60), x + 2 * D, i.getTextSize(), i);
         }
      }
      if (listener != null) {
         listener.waveformDraw();
      }
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      if (listener == null) {
         return super.onTouchEvent(event);
      }
      if (flingDetector.onTouchEvent(event)) {
         return true;
      }
      switch (event.getActionMasked()) {
         case MotionEvent.ACTION_DOWN:
            listener.waveformTouchStart(event.getX());
            break;
         case MotionEvent.ACTION_MOVE:
            listener.waveformTouchMove(event.getX());
            break;
         case MotionEvent.ACTION_UP:
         case MotionEvent.ACTION_CANCEL:
            listener.waveformTouchEnd();
            break;
         default:
            break;
      }
      return true;
   }
}
