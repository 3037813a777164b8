package com.daltano.mp3videoconverter.videotomp3converter.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.player.PlayerGestureListener;
import app.player.PlayerVisibilityListener;

/**
 * A bar with two thumbs choosing a range (the trim of a video): selectedMinValue to
 * selectedMaxValue, inside minValue and maxValue, at least gap apart, the start thumb no further
 * than maxStartValue. The user drags the nearer thumb, or the move buttons step one thumb by a
 * second; the listeners are told both values while moving and when the move ends.
 */
public class CrystalRangeSeekbar extends SeekbarTrack {
    /** One press of a move button, in the values' unit (milliseconds of the video). */
    private static final float STEP = 1000f;

    public float maxStartValue = 100f;
    public float gap = 0f;
    public float selectedMinValue = 0f;
    public float selectedMaxValue = 100f;

    private PlayerGestureListener changeListener;
    private PlayerVisibilityListener finalValueListener;
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The thumb being dragged: 0 none, 1 start, 2 end. */
    private int pressedThumb;

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        rangePaint.setColor(Color.YELLOW);
        rangePaint.setStrokeWidth(thumbRadius / 2);
    }

    /** The listener is told the current range at once, so what shows it starts right. */
    public void setOnRangeSeekbarChangeListener(PlayerGestureListener listener) {
        changeListener = listener;
        if (listener != null) {
            listener.valueChanged(selectedMinValue, selectedMaxValue);
        }
    }

    public void setOnRangeSeekbarFinalValueListener(PlayerVisibilityListener listener) {
        finalValueListener = listener;
    }

    /** Keeps the bounds and both selected values in range after they were set, and redraws. */
    public void apply() {
        clampBounds();
        setStart(selectedMinValue);
        setEnd(selectedMaxValue);
        invalidate();
    }

    public void moveStartBack() {
        setStart(selectedMinValue - STEP);
        moved();
    }

    public void moveStartForward() {
        setStart(selectedMinValue + STEP);
        moved();
    }

    public void moveEndBack() {
        setEnd(selectedMaxValue - STEP);
        moved();
    }

    public void moveEndForward() {
        setEnd(selectedMaxValue + STEP);
        moved();
    }

    private void setStart(float value) {
        float upper = Math.min(maxStartValue, selectedMaxValue - gap);
        selectedMinValue = Math.max(minValue, Math.min(upper, value));
    }

    private void setEnd(float value) {
        selectedMaxValue = Math.min(maxValue, Math.max(selectedMinValue + gap, value));
    }

    private void moved() {
        invalidate();
        if (changeListener != null) {
            changeListener.valueChanged(selectedMinValue, selectedMaxValue);
        }
        if (finalValueListener != null) {
            finalValueListener.finalValue(selectedMinValue, selectedMaxValue);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float start = xOf(selectedMinValue);
        float end = xOf(selectedMaxValue);
        canvas.drawLine(left(), y, left() + width(), y, barPaint);
        canvas.drawLine(start, y, end, y, rangePaint);
        canvas.drawCircle(start, y, thumbRadius, thumbPaint);
        canvas.drawCircle(end, y, thumbRadius, thumbPaint);
    }

    private void dragTo(float x) {
        if (pressedThumb == 1) {
            setStart(valueAt(x));
        } else if (pressedThumb == 2) {
            setEnd(valueAt(x));
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = Math.abs(x - xOf(selectedMinValue)) <= Math.abs(x - xOf(selectedMaxValue)) ? 1 : 2;
                holdTouches();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragTo(x);
                if (pressedThumb != 0 && changeListener != null) {
                    changeListener.valueChanged(selectedMinValue, selectedMaxValue);
                }
                return true;
            case MotionEvent.ACTION_UP:
                dragTo(x);
                if (pressedThumb != 0 && finalValueListener != null) {
                    finalValueListener.finalValue(selectedMinValue, selectedMaxValue);
                }
                pressedThumb = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = 0;
                return true;
            default:
                return true;
        }
    }
}
