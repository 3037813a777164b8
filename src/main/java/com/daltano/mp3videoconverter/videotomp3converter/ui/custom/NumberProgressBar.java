/*
 * Draws a progress bar whose number rides along with it: setProgress stores a 0 to 100 value,
 * onMeasure sizes the height from the text size, and onDraw splits the free width into a reached
 * line, the "N%" text, and an unreached line. The text width is taken out of the line length
 * before the split, so the number never runs past the right padding, even at 100.
 */
package com.daltano.mp3videoconverter.videotomp3converter.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar from 0 to 100 with the number ("42%") drawn at the end of the
 * reached part: the conversion progress of the converting dialog and of each list item.
 */
public class NumberProgressBar extends View {
    /**
     * Only ever holds 0 to 100, because setProgress drops anything else; it starts at 0.
     */
    private int progress;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke widths and text size are given in dp and scaled by density, so a density of 2
        // gives a 6 px reached line and 24 px text.
        float density = getResources().getDisplayMetrics().density;
        reachedPaint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        reachedPaint.setStrokeWidth(3 * density);
        unreachedPaint.setColor(Color.LTGRAY);
        unreachedPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        textPaint.setTextSize(12 * density);
    }

    public int getProgress() {
        return progress;
    }

    /** Values outside 0..100 are ignored. */
    public void setProgress(int progress) {
        // An out-of-range value leaves both the old progress and the drawing untouched; there is
        // no clamping, so 120 does not become 100.
        if (progress < 0 || progress > 100) {
            return;
        }
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is one and a half text heights plus vertical padding, so 24 px text
        // asks for 36 px; resolveSize still yields to an exact or at-most spec from the parent.
        int height = (int) (textPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        // The line length leaves room for the text. For example, with a 200 px view, no padding
        // and 30 px of text, width is 170.
        float width = getWidth() - getPaddingRight() - left - textWidth;
        // Continuing that example, progress 50 puts the reached end at 85, the text spans 85 to
        // 115, and the unreached line runs from 115 to 200.
        float reached = left + width * progress / 100f;
        float y = getHeight() / 2f;
        canvas.drawLine(left, y, reached, y, reachedPaint);
        // Ascent is negative, so subtracting half of descent plus ascent centres the text's glyph
        // box on the line's y rather than sitting its baseline there.
        canvas.drawText(text, reached, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.drawLine(reached + textWidth, y, left + width + textWidth, y, unreachedPaint);
    }
}
