// Replacement for speedviewlib (not served by the registry): what its gauges share. A dial from
// 0 to 100 with a needle at the current speed, which speedTo moves over the given time.
package com.github.anastr.speedviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public abstract class Gauge extends View {
    private static final int NEEDLE_COLOR = 0xFFD50000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dialColor;
    private float speed;
    private ValueAnimator animator;

    protected Gauge(Context context, AttributeSet attrs, int dialColor) {
        super(context, attrs);
        this.dialColor = dialColor;
        paint.setStyle(Paint.Style.STROKE);
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * This stub animates to any given speed, even outside 0 to 100, so the needle can pass the
     * arc's ends, unlike speedviewlib, which clamps the target speed to its min and max first.
     */
    public void speedTo(float speed, long moveDuration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(this.speed, speed);
        animator.setDuration(moveDuration);
        animator.addUpdateListener(animation -> {
            this.speed = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        paint.setColor(dialColor);
        paint.setStrokeWidth(radius / 8);
        canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, 135, 270, false, paint);
        double angle = Math.toRadians(135 + 270 * speed / 100);
        paint.setColor(NEEDLE_COLOR);
        paint.setStrokeWidth(radius / 20);
        canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)),
                cy + (float) (radius * Math.sin(angle)), paint);
    }
}
