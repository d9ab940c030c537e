/*
 * Draws one half-transparent white circle outline, centred in the padded content area and sized to
 * its shorter side. The stroke width is given in dp and converted to pixels once, at construction.
 */
package com.ralvato.freejiyomusic.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Display-only ring drawn around the album art. It holds no progress and handles no input.
 */
public class CircularSeekBar extends View {
    private static final float STROKE_WIDTH_DP = 3f;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularSeekBar(Context context) {
        super(context);
        init();
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mRingPaint.setStyle(Paint.Style.STROKE);
        // Scaled by screen density, so 3 dp on a density-2 screen is a 6 px stroke.
        mRingPaint.setStrokeWidth(STROKE_WIDTH_DP * getResources().getDisplayMetrics().density);
        mRingPaint.setColor(Color.argb(128, 255, 255, 255));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Keep the whole stroke inside the view.
        float radius = (Math.min(width, height) - mRingPaint.getStrokeWidth()) / 2f;
        // A view no larger than the stroke gives a zero or negative radius, and then nothing is
        // drawn.
        if (radius <= 0) {
            return;
        }
        // The centre is offset by the left and top padding, so unequal padding still centres the
        // ring in the content area.
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        canvas.drawCircle(cx, cy, radius, mRingPaint);
    }
}
