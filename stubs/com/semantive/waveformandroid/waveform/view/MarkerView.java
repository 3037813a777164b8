// Stand-in for the waveform library's MarkerView (com.semantive.waveformandroid, not served): a focusable image that
// reports its drags, focus and left/right keys to a waveform.WaveformPanelListener.
package com.semantive.waveformandroid.waveform.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import waveform.WaveformPanelListener;

public class MarkerView extends AppCompatImageView {
   private WaveformPanelListener listener;

   public MarkerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      setFocusable(true);
   }

   public void setListener(WaveformPanelListener listener) {
      this.listener = listener;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      if (listener == null) {
         return super.onTouchEvent(event);
      }
      switch (event.getActionMasked()) {
         case MotionEvent.ACTION_DOWN:
            requestFocus();
            listener.markerTouchStart(this, event.getRawX());
            break;
         case MotionEvent.ACTION_MOVE:
            listener.markerTouchMove(this, event.getRawX());
            break;
         case MotionEvent.ACTION_UP:
         case MotionEvent.ACTION_CANCEL:
            listener.markerTouchEnd(this);
            break;
         default:
            break;
      }
      return true;
   }

   @Override
   protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
      super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
      if (gainFocus && listener != null) {
         listener.markerFocus(this);
      }
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      if (listener != null && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
         listener.markerLeft(this, event.getRepeatCount() + 1);
         return true;
      }
      if (listener != null && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
         listener.markerRight(this, event.getRepeatCount() + 1);
         return true;
      }
      return super.onKeyDown(keyCode, event);
   }
}
