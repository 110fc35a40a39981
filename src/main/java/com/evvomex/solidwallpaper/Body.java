/*
 * Builds the app's single screen as a vertical stack: a phone preview, a hue strip, a
 * saturation/lightness panel and a button. Picker callbacks write the shared fields _h, _s and _l,
 * and each one calls reCalc, which turns them into one color for the preview and for the button. A
 * hue change is also forwarded to the mix panel so its gradient follows the hue. After the first
 * layout pass, two synthetic touches pick a starting color so the screen opens with a color
 * already chosen.
 */
package com.evvomex.solidwallpaper;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.graphics.ColorUtils;

public class Body extends LinearLayout {
    /**
     * Kept so the button can reach the hosting activity; the click casts it to ShowAndSet, so this
     * Context must implement that interface or the click throws ClassCastException.
     */
    Context mContext;
    Mockup demo;
    HuePicker huePicker;
    MixPicker mixPicker;


    public Body(Context context) {
        super(context);
        mContext = context;

        setOrientation(LinearLayout.VERTICAL);//vertical
        setBackgroundColor(Color.BLACK);

        //0ll_demo
        LinearLayout.LayoutParams ll_demo_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        // Zero height with weight 1 lets the preview take whatever vertical space the pickers and
        // button leave over.
        ll_demo_lp.weight = 1;
        demo = new Mockup(context);
        addView(demo, ll_demo_lp);

        // One theme instance is shared by both pickers for dp-to-pixel conversion.
        uTheme theme = new uTheme(context);

        //1HuePicker
        LinearLayout.LayoutParams ll1_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The anonymous subclass supplies the abstract callback; mixPicker is read only when a
        // touch arrives, by which time the field has been assigned below.
        huePicker = new HuePicker(context, theme) {
            @Override
            public void OnHueChange(float hue) {
                _h = hue;
                // Keeps the mix panel's white-to-hue gradient in step with the chosen hue.
                mixPicker.setHue(hue);
                reCalc();
            }
        };
        addView(huePicker, ll1_lp);

        //2MixPicker
        LinearLayout.LayoutParams ll2_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mixPicker = new MixPicker(context, theme) {
            @Override
            public void OnChange(float saturation, float lightness) {
                _s = saturation;
                _l = lightness;
                reCalc();
            }
        };
        addView(mixPicker, ll2_lp);


        //3button
        Button button = new Button(context);
        button.setText("Set Wallpaper");
        int mrg = theme.dp2pix(10);
        LinearLayout.LayoutParams wallpaperBtnLl_lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wallpaperBtnLl_lp.rightMargin = mrg;
        wallpaperBtnLl_lp.leftMargin = mrg;
        addView(button, wallpaperBtnLl_lp);

        /// mod on Button ///////////////////////
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAndSet sas = (ShowAndSet) mContext;
                // Passes whatever color reCalc last produced.
                sas.requestShowAd(color);
            }
        });

        // Posted so it runs after the views have been laid out; before that getWidth and getHeight
        // return 0 and both synthetic touches would land at the origin.
        post(new Runnable() {
                @Override
                public void run() {
                    // Hue goes first so the mix panel has its hue before the mix touch; the hue
                    // touch alone yields black, because _s and _l are still 0.
                    simulateHueTouch();
                    simulateMixTouch();

                }
            }
        );
    }

    /**
     * Reuses the hsl array; ColorUtils.HSLToColor takes hue 0-360 and saturation and lightness
     * 0-1, the ranges both pickers report.
     */
    private void reCalc() {
        hsl[0] = _h;
        hsl[1] = _s;
        hsl[2] = _l;

        color = ColorUtils.HSLToColor(hsl);
        demo.setColor(color);
    }

    /**
     * Scratch buffer for reCalc, plus the last computed color, which the button click reads.
     */
    float[] hsl = new float[3];
    int color;
    private float _h;
    private float _s;
    private float _l;


    /**
     * Fakes a single ACTION_DOWN at a random x across the hue strip, at half its height, so each
     * launch starts on a different hue.
     */
    private void simulateHueTouch() {
        long downTime = SystemClock.uptimeMillis();
        long eventTime = SystemClock.uptimeMillis();
        int x = (int) (huePicker.getWidth() * Math.random());
        int y = huePicker.getHeight() / 2;
        int metaState = 0;
        MotionEvent motionEvent = MotionEvent.obtain(
                downTime,
                eventTime,
                MotionEvent.ACTION_DOWN,
                x,
                y,
                metaState
        );
        huePicker.dispatchTouchEvent(motionEvent);
    }

    /**
     * Fakes an ACTION_DOWN at 80% of the width and 60% of the height; ignoring the insets this
     * gives saturation about 0.8 and lightness about (1 - 0.4) * (1 - 0.6) = 0.24, a saturated,
     * fairly dark shade.
     */
    private void simulateMixTouch() {
        long downTime = SystemClock.uptimeMillis();
        long eventTime = SystemClock.uptimeMillis();
        int x = (int) (mixPicker.getWidth() * 0.8f);
        int y = (int) (mixPicker.getHeight() * 0.6f);
        int metaState = 0;
        MotionEvent motionEvent = MotionEvent.obtain(
                downTime,
                eventTime,
                MotionEvent.ACTION_DOWN,
                x,
                y,
                metaState
        );
        mixPicker.dispatchTouchEvent(motionEvent);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Passes the full width so the preview sizes itself as a square of that side.
        demo.setSize(w);
    }
}
