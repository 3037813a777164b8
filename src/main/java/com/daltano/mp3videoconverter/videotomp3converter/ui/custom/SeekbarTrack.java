/*
 * Holds the state and geometry both seek bars draw on: absolute and current bounds, the paints,
 * and a linear map between values and x positions that subclasses use in onDraw and onTouchEvent.
 * The track is inset by one thumb radius on each side, so a thumb drawn at either end stays inside
 * the view.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * What the two Crystal seek bars share: the value bounds, the track from absoluteMinValue to
 * absoluteMaxValue with round thumbs, and the mapping between values and x positions.
 */
abstract class SeekbarTrack extends View {
    public float absoluteMinValue = 0f;
    public float absoluteMaxValue = 100f;
    public float minValue = 0f;
    public float maxValue = 100f;

    final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Ten dp in pixels. It sets the track inset, the bar stroke (half of it), and the measured
     * height (twice it).
     */
    final float thumbRadius;

    SeekbarTrack(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
        barPaint.setColor(Color.LTGRAY);
        barPaint.setStrokeWidth(thumbRadius / 2);
        thumbPaint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
    }

    /** Keeps minValue and maxValue inside the absolute bounds. */
    void clampBounds() {
        // This only pulls the bounds inward. It does not check that minValue stays at or below
        // maxValue.
        minValue = Math.max(minValue, absoluteMinValue);
        maxValue = Math.min(maxValue, absoluteMaxValue);
    }

    float left() {
        // Adding thumbRadius keeps a thumb centred at the lowest value from being clipped by the
        // left edge.
        return getPaddingLeft() + thumbRadius;
    }

    float width() {
        // The floor of 1 stops valueAt from dividing by zero before layout, when getWidth is still
        // 0.
        return Math.max(1f, getWidth() - getPaddingRight() - thumbRadius - left());
    }

    float xOf(float value) {
        float range = absoluteMaxValue - absoluteMinValue;
        // When the absolute range is empty or inverted, every value maps to the left end instead
        // of dividing by zero. For 0 to 100 with left 20 and width 200, value 25 gives x 70.
        return left() + (range <= 0 ? 0 : (value - absoluteMinValue) / range * width());
    }

    float valueAt(float x) {
        // This is the inverse of xOf, so x 70 gives 25 again. It does not clamp, so touches beyond
        // the track give values outside the range, and callers must clamp them.
        return absoluteMinValue + (x - left()) / width() * (absoluteMaxValue - absoluteMinValue);
    }

    void holdTouches() {
        if (getParent() != null) {
            // Asks the parent, and through it every ancestor, not to take over the gesture, so a
            // drag that turns sideways or vertical stays with the bar until it ends.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is the thumb's diameter plus vertical padding, so the thumb fits
        // vertically.
        int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }
}
