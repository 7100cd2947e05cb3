// Stand-in for the snowfall library's view: draws its flakes and moves them each frame (tasks.ActionRunnable kind 26).
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import snow.Snowflake;
import tasks.ActionRunnable;
import widgets.SnowfallParams;

public class SnowfallView extends View {

    private static final int FLAKES = 200;

    public Snowflake[] N;
    private final Handler updater = new Handler(Looper.getMainLooper());

    public SnowfallView(Context context) {
        super(context);
    }

    /**
     * Attributes are never read here, unlike the library's view, which takes its flake settings
     * from them.
     */
    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        SnowfallParams params = new SnowfallParams(w, h);
        Snowflake[] flakes = new Snowflake[FLAKES];
        for (int i = 0; i < flakes.length; i++) {
            flakes[i] = new Snowflake(params);
        }
        N = flakes;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Snowflake[] flakes = N;
        if (flakes == null) {
            return;
        }
        boolean anyActive = false;
        for (Snowflake flake : flakes) {
            if (flake.isActive()) {
                flake.draw(canvas);
                anyActive = true;
            }
        }
        if (anyActive && getVisibility() == VISIBLE) {
            updater.postDelayed(new ActionRunnable(this, 26), 16L);
        }
    }
}
