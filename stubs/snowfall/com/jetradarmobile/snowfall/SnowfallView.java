/*
 * Stand-in for the snowfall library's view (com.jetradarmobile.snowfall), which no registry here
 * serves: a small working view, created from XML, that draws white flakes falling down the screen
 * and starting again at the top. Compiled with the app.
 */
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class SnowfallView extends View {

    private static final int FLAKES = 60;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final float[] x = new float[FLAKES], y = new float[FLAKES];
    private final float[] radius = new float[FLAKES], speed = new float[FLAKES];

    /**
     * The library's view reads its snowflake attributes, such as count and speed, from attrs; this
     * stub passes them only to View and always draws 60 white circles.
     */
    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        for (int i = 0; i < FLAKES; i++) {
            x[i] = random.nextFloat() * width;
            y[i] = random.nextFloat() * height;
            radius[i] = 2 + random.nextFloat() * 4;
            speed[i] = 1 + random.nextFloat() * 4;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < FLAKES; i++) {
            canvas.drawCircle(x[i], y[i], radius[i], paint);
            y[i] += speed[i];
            if (y[i] > getHeight() + radius[i]) {
                y[i] = -radius[i];
                x[i] = random.nextFloat() * getWidth();
            }
        }
        // the next frame moves each flake on; a hidden view is not drawn and so stops
        postInvalidateOnAnimation();
    }
}
