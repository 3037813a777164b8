package com.daltano.mp3videoconverter.videotomp3converter.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.player.PlayerControlsListener;
import app.player.PlayerSeekListener;

/**
 * A bar with one thumb between minValue and maxValue (both inside absoluteMinValue and
 * absoluteMaxValue). The user drags the thumb; the listeners are told the value while dragging
 * and once the thumb is let go. The player moves the thumb through currentValue.
 */
public class CrystalSeekbar extends SeekbarTrack {
    public long currentValue;

    private PlayerSeekListener changeListener;
    private PlayerControlsListener finalValueListener;

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekbarChangeListener(PlayerSeekListener listener) {
        changeListener = listener;
    }

    public void setOnSeekbarFinalValueListener(PlayerControlsListener listener) {
        finalValueListener = listener;
    }

    /** Keeps the bounds and the value in range after they were set, and redraws. */
    public void apply() {
        clampBounds();
        currentValue = (long) Math.max(minValue, Math.min(maxValue, currentValue));
        invalidate();
    }

    /** Redraws the thumb where currentValue now puts it (the player's position ticks). */
    public void removeView() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(left(), y, left() + width(), y, barPaint);
        canvas.drawCircle(xOf(currentValue), y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            holdTouches();
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            currentValue = (long) Math.max(minValue, Math.min(maxValue, valueAt(event.getX())));
            invalidate();
            if (action != MotionEvent.ACTION_UP && changeListener != null) {
                changeListener.valueChanged(currentValue);
            } else if (action == MotionEvent.ACTION_UP && finalValueListener != null) {
                finalValueListener.finalValue(currentValue);
            }
        }
        return true;
    }
}
