/*
 * Draws a saturation/lightness panel for one hue and reports the color under the finger. onDraw
 * layers two shaders, a white-to-hue gradient across x and a transparent-to-black gradient down y,
 * and a small ring marks the selected point. setHue rebuilds both shaders for a new hue.
 * onTouchEvent maps the touch to saturation and lightness for the abstract OnChange, and setValues
 * maps them back to a position. The shaders depend on bound, so onSizeChanged rebuilds them too.
 */
package com.evvomex.solidwallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

public abstract class MixPicker extends View {
    private uTheme theme;
    private RectF bound;
    private Paint paint1, paint2;
    /**
     * Selected point in view pixels; it starts at the panel's top-left corner.
     */
    private uPoint point;
    private float p12;
    private float p3;


    public MixPicker(Context context, uTheme theme) {
        super(context);
        this.theme = theme;
        bound = new RectF();

        paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint1.setDither(true);
        paint2.setDither(true);

        p12 = theme.dp2pix(12);
        p3 = theme.dp2pix(3);

        point=new uPoint(p12,p12);

        paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Inset by p12 on every side, the same margin the touch clamping uses.
        bound.set(p12, p12, w - p12, h - p12);
        invalidate();

        setupA();
        setupB();
    }

    /**
     * Horizontal shader from white at the left edge to the current pure hue at the right; color is
     * 0 until setHue has been called.
     */
    private void setupA() {
        int[] colors = new int[]{
                Color.WHITE, color};     //white->HUE
        float[] stops = new float[]{
                0f, 1.0f};

        LinearGradient gradient = new LinearGradient(bound.left, 0, bound.right, 0, colors, stops, Shader.TileMode.CLAMP);
        paint1.setShader(gradient);
    }

    /**
     * Vertical overlay from transparent at the top to black at the bottom; it does not depend on
     * the hue but is rebuilt together with setupA.
     */
    private void setupB() {
        int[] colors = new int[]{
                Color.TRANSPARENT, Color.BLACK};     //transparent->BLACK
        float[] stops = new float[]{
                0.0f, 1.0f};

        LinearGradient gradient = new LinearGradient(0, bound.top, 0, bound.bottom, colors, stops, Shader.TileMode.CLAMP);
        paint2.setShader(gradient);
    }

    private int color;
    private final Paint paint3;

    @Override
    protected void onDraw(Canvas baseCanvas) {
        super.onDraw(baseCanvas);

        // Order matters: the black overlay must be drawn over the hue gradient to darken it toward
        // the bottom.
        baseCanvas.drawRoundRect(bound, p3, p3, paint1);      //HUE
        baseCanvas.drawRect(bound, paint2);                     //Black

        // The ring radius of 5 is in raw pixels, not scaled by density.
        baseCanvas.drawCircle(point.x,point.y,5,paint3);
    }

    private float[] hsl = new float[3];

    /**
     * Stores the pure hue (saturation 1, lightness 0.5) as setupA's right-hand color; for example,
     * hue 120 gives opaque green.
     */
    public void setHue(float hue) { //0-360

        hsl[0] = hue;
        hsl[1] = 1;
        hsl[2] = 0.5f;
        color = ColorUtils.HSLToColor(hsl);

        setupA();
        setupB();
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at 88 dp, twice the hue strip.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(theme.dp2pix(88), View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // The clamps keep the point inside bound, so both ratios below stay within 0-1.
        if (y > bound.bottom) y = bound.bottom;
        if (x > bound.right) x = bound.right;
        if (y < p12) y = p12;
        if (x < p12) x = p12;

        point.set(x,y);

        // saturation and lgt are each 0-1 after clamping.
        float saturation = (x - p12) / bound.width();   //left right
        float lgt = (y - p12) / bound.height();//top bottom

        // Top edge gives lightness 1 - saturation/2 (white to pure hue); bottom edge gives 0.
        // Example: saturation 1, lgt 0.5 gives 0.25.
        float lightness = 0.5f - saturation / 2;
        lightness = lightness * (1 - lgt) + 0.5f - lgt / 2;

        // Saturation is the horizontal ratio itself; only lightness mixes both axes.
        OnChange(saturation, lightness);

        invalidate();
        // Returning true keeps move events coming for the rest of the gesture.
        return true;
    }



    /**
     * Called on every touch with saturation and lightness, each 0-1.
     */
    public abstract void OnChange(float saturation, float lightness);

    /**
     * Only moves the ring and does not call OnChange; for example, saturation 1 and lightness 0.25
     * give lgt (0.5 + 1 - 2) / (1 - 2) = 0.5, the panel's vertical middle.
     */
    public void setValues(float saturation, float lightness) {

        float x=(saturation)*bound.width()+p12;

        // inverse of the lightness formula in onTouchEvent
        float lgt=(lightness*2+saturation-2)/(saturation-2);

        float y=lgt*bound.height()+p12;

        point.set(x,y);
        invalidate();

    }
}
