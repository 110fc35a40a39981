/*
 * Phone-frame image view that shows the chosen color behind the frame and sizes itself as a
 * square. Body calls setSize with its own width and setColor with each new color.
 */
package com.evvomex.solidwallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class Mockup extends AppCompatImageView {
    private int color;

    public Mockup(Context context) {
        super(context);

        setImageResource(R.drawable.phone);
    }


    /**
     * w is the side length for onMeasure and oldW the value it last used; comparing them skips the
     * relayout when the size is unchanged.
     */
    int w = 10;
    int oldW = 0;

    public void setSize(int w) {
        LOG.log("setSize " + w);

        this.w=w;

        if (oldW != w) {
            measure(0, 0);
            requestLayout();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The color fills the whole canvas first so the phone drawable is painted on top of it.
        canvas.drawColor( color );
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LOG.log("onMeasure > " + w);
        // Both dimensions are forced to exactly w, ignoring the parent's specs, so the view is
        // always w by w.
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
        heightMeasureSpec = widthMeasureSpec;

        oldW = w;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }



    public void setColor(int color) {
        this.color=color;
        invalidate();
    }
}
