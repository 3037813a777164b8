/*
 * Drives CrystalSeekbar and CrystalRangeSeekbar with made-up touch sequences after laying each out
 * at 1000 by 40 px. drag sends one DOWN, any MOVEs and one UP at the view's vertical middle,
 * dispatched from the root view so the events go through normal routing. The single bar must
 * report its moves and end at its maximum. The range's end thumb, dragged back past the start,
 * must stop a gap away from it.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrystalSeekbarTest {
   final Context context = ApplicationProvider.getApplicationContext();

   /** A finger down at the first x (from the view's left), moved through the others, up at the last; through the window. */
   public static void drag(View view, float... xs) {
      int[] at = new int[2];
      view.getLocationInWindow(at);
      // All events share one down time and step 1 ms apart; each x is offset by the view's
      // position in the window.
      long t = SystemClock.uptimeMillis();
      for (int i = 0; i < xs.length; i++) {
         int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
         MotionEvent event = MotionEvent.obtain(t, t + i, action, at[0] + xs[i], at[1] + view.getHeight() / 2f, 0);
         view.getRootView().dispatchTouchEvent(event);
         // Each event is returned to the pool once dispatched.
         event.recycle();
      }
   }

   static void layOut(View view) {
      // An exact 1000 by 40 size, because these views have no parent to measure them.
      view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
      view.layout(0, 0, 1000, 40);
   }

   @Test
   public void draggingTheThumbReportsItsValues() {
      CrystalSeekbar seekbar = new CrystalSeekbar(context, null);
      seekbar.absoluteMaxValue = 10000;
      seekbar.maxValue = 10000;
      // apply runs after the fields are set and before layout.
      seekbar.apply();
      layOut(seekbar);
      List<Number> moving = new ArrayList<>();
      List<Number> finals = new ArrayList<>();
      seekbar.setOnSeekbarChangeListener(moving::add);
      seekbar.setOnSeekbarFinalValueListener(finals::add);

      // Down at 100, one move to 500, and up at 2000, past the right edge of the 1000 px bar.
      drag(seekbar, 100, 500, 2000);

      // Two change reports for three events, the second larger than the first.
      assertEquals(2, moving.size());
      assertTrue(moving.get(0).longValue() < moving.get(1).longValue());
      // Released beyond the right edge, the final value clamps to the 10000 maximum, reported
      // once.
      assertEquals(List.of(10000L), finals);
      assertEquals(10000L, seekbar.currentValue);
   }

   @Test
   public void draggingTheEndThumbOfTheRangeStopsAtTheGap() {
      CrystalRangeSeekbar range = new CrystalRangeSeekbar(context, null);
      range.gap = 2000;
      range.absoluteMaxValue = 10000;
      range.maxValue = 10000;
      range.maxStartValue = 10000;
      // The selection runs from 3000 to 10000, so the end thumb sits at the right edge and the
      // down at 995 grabs it.
      range.selectedMinValue = 3000;
      range.selectedMaxValue = 10000;
      range.apply();
      layOut(range);
      List<float[]> finals = new ArrayList<>();
      range.setOnRangeSeekbarFinalValueListener((min, max) -> finals.add(new float[]{min.floatValue(), max.floatValue()}));

      // The end thumb is dragged left, through 600 to 0.
      drag(range, 995, 600, 0);

      assertEquals(1, finals.size());
      assertEquals(3000f, finals.get(0)[0], 0f);
      // With the start at 3000 and a gap of 2000, the end stops at 5000 rather than following the
      // finger to 0.
      assertEquals(5000f, finals.get(0)[1], 0f);
   }
}
