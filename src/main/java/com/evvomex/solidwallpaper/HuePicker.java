/*
 * Draws a horizontal hue strip with a small triangular cursor above it and reports the hue under
 * the finger. onSizeChanged lays out the strip and builds its rainbow gradient. onTouchEvent moves
 * the cursor and maps x to a hue of 0-360 for the abstract OnHueChange. setHue does the reverse
 * mapping for updates made in code. Strip and cursor share the inset p12, so the strip's left edge
 * is hue 0.
 */
package com.evvomex.solidwallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

public abstract class HuePicker extends View {
    private uTheme theme;
    private RectF bound;
    private Paint paint;
    private Path path;
    /**
     * Cursor x in view pixels; it starts at p12, the strip's left edge, which is hue 0.
     */
    private float pointX;
    private final int p4, p3;
    private int p12;
    private Paint paintCursor;


    public HuePicker(Context context, uTheme theme) {
        super(context);
        this.theme = theme;
        bound = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCursor = new Paint(Paint.ANTI_ALIAS_FLAG);

        // make a Cursor ///////////////////////////////////////
        paintCursor.setColor(Color.WHITE);
        p12 = theme.dp2pix(12);
        p4 = theme.dp2pix(4);
        p3 = theme.dp2pix(3);


        // A downward-pointing triangle 2*p4 wide and 2*p4-1 tall, with its tip below the origin;
        // onDraw moves the origin to the cursor position.
        path = new Path();
        path.moveTo(-p4, 0);
        path.lineTo(+p4, 0);
        path.lineTo(0, 2 * p4 - 1);
        path.close();

        pointX = p12;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(bound, p3, p3, paint);

        canvas.save();
        // Shifting down by p4 places the triangle in the p12 gap above the strip.
        canvas.translate(pointX, p4);
        canvas.drawPath(path, paintCursor);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The strip starts p12 below the top, leaving room for the cursor.
        bound.set(p12, p12, w - p12, h);

        // Red has saturation 1 and lightness 0.5, so every stop is a fully saturated hue at mid
        // lightness.
        int color = Color.RED;
        int[] cola = new int[10];
        float[] position = new float[10];

        // Ten stops nine steps apart: hues 0, 40, ... 360 at positions 0, 1/9, ... 1, so the last
        // stop wraps back to red.
        float ms = 360f / 9;
        float xx = 0;

        float px = 1f / 9;
        float pxx = 0;

        for (int i = 0; i < 10; i++) {
            cola[i] = hue(color, (int) xx);
            xx += ms;
            // The clamps stop float rounding from pushing the last hue past 360 or the last
            // position past 1.
            if (xx > 360f) xx = 360f;
            position[i] = pxx;
            pxx += px;
            if (pxx > 1) pxx = 1;
        }
        // The gradient spans only the strip's x range; CLAMP repeats the end colors beyond it.
        LinearGradient gradient = new LinearGradient(bound.left, 0, bound.right, 0, cola, position, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        invalidate();
    }

    /**
     * Replaces only the hue of color, keeping its saturation and lightness.
     */
    private int hue(int color, int hue) {
        float hsl[] = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        hsl[0] = hue;
        return ColorUtils.HSLToColor(hsl);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at 44 dp whatever the parent offers; width follows the parent's spec.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(theme.dp2pix(44), View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }




    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action, including moves, is handled the same way; clamping x to [p12, bound.right]
        // keeps the hue within 0-360.
        float x = event.getX();
        if (x > bound.right) x = bound.right;
        if (x < p12) x = p12;
        pointX = x;
        // Example: strip width 300 and x = p12+150 gives 180 degrees.
        OnHueChange(360f * (x - p12) / bound.width());
        invalidate();
        // Returning true claims the gesture so move events keep arriving.
        return true;
    }

    public void setHue(float h) {
        // Inverse of the touch mapping: with a 300-pixel strip, hue 90 puts the cursor 75 pixels
        // right of p12; before the first size change bound is empty, so the cursor stays at p12.
        pointX = (bound.width() / 360f) * h + p12;
        postInvalidate();
    }

    public abstract void OnHueChange(float hue);



}
