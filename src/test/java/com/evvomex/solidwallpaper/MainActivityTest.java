/*
 * Drives MainActivity under Robolectric and checks the screen end to end. Each test launches the
 * activity, takes Body from the content frame, and sends single down touches to the hue strip and
 * the mix field. It then reads Body's hsl array and its color field. Drawn output is checked by
 * rendering views into ARGB bitmaps: the preview by its centre pixel and the field by a pixel near
 * its right edge.
 */
package com.evvomex.solidwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The jobs of ../shared/jobs.md, through MainActivity as the app joins the parts, with touches
 * dispatched to the real views and what they draw observed.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private Body body;

    @Before
    public void launch() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // Runs the work that launch posted to the main looper, so the seeded colour checked by the
        // first test is in place before any test reads Body.
        shadowOf(Looper.getMainLooper()).idle();
        // Body is taken as the first child of android.R.id.content, so a different root view would
        // break every test.
        body = (Body) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void touch(View view, float x, float y) {
        // Sends one down event at view-local coordinates with no matching up, so the pickers must
        // act on the down alone.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private static Bitmap draw(View view) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private int preview() {
        // Samples the centre of body.demo, so whatever is drawn near its edges has no effect.
        return draw(body.demo).getPixel(body.demo.getWidth() / 2, body.demo.getHeight() / 2);
    }

    private static void assertNear(int expected, int actual) {
        // Compares the four 8-bit channels at shifts 0, 8, 16 and 24, each within 6, so rounded
        // gradient pixels pass; for example 0xFF00FFFA matches Color.CYAN, 0xFF00FFFF.
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(expected >>> shift & 0xFF, actual >>> shift & 0xFF, 6);
        }
    }

    @Test
    public void launchShowsTheScreenWithASeededColour() {
        assertEquals(4, body.getChildCount());
        assertTrue(body.getChildAt(0) instanceof Mockup);
        assertTrue(body.getChildAt(1) instanceof HuePicker);
        assertTrue(body.getChildAt(2) instanceof MixPicker);
        assertEquals("Set Wallpaper", ((Button) body.getChildAt(3)).getText().toString());
        assertEquals(0xFF, Color.alpha(body.color));
        assertNotEquals(Color.BLACK, body.color);
        assertEquals(body.color, preview());
    }

    @Test
    public void aTouchOnTheHueStripSetsTheHueOfFieldAndPreview() {
        HuePicker strip = body.huePicker;
        MixPicker field = body.mixPicker;
        touch(strip, strip.getWidth() / 2f, strip.getHeight() / 2f);
        // Half the strip's width maps to 180 on the 0 to 360 hue scale.
        assertEquals(180f, body.hsl[0], 0.01f);
        Bitmap drawn = draw(field);
        int x = field.getWidth() * 95 / 100, top = 0;
        while (Color.alpha(drawn.getPixel(x, top)) < 0xFF) top++;
        assertNear(Color.CYAN, drawn.getPixel(x, top));
        // The top-right corner of the field gives the pure hue, so hue 180 yields exactly
        // Color.CYAN.
        touch(field, field.getWidth(), 0);
        assertEquals(Color.CYAN, body.color);
        assertEquals(Color.CYAN, preview());
    }

    @Test
    public void aTouchOnTheFieldSetsSaturationAndLightness() {
        MixPicker field = body.mixPicker;
        // The top-left corner gives white, and the bottom row gives black even at mid-width.
        touch(field, 0, 0);
        assertEquals(Color.WHITE, body.color);
        assertEquals(Color.WHITE, preview());
        touch(field, field.getWidth() / 2f, field.getHeight());
        assertEquals(Color.BLACK, body.color);
        assertEquals(Color.BLACK, preview());
    }

    @Test
    public void touchesOutsideTheStripAndTheFieldAreClamped() {
        HuePicker strip = body.huePicker;
        MixPicker field = body.mixPicker;
        // Points past the view are clamped: beyond the right edge and above the top act as the
        // top-right corner.
        touch(field, field.getWidth() + 100, -100);
        touch(strip, -100, 0);
        assertEquals(0f, body.hsl[0], 0f);
        assertEquals(Color.RED, body.color);
        // Past the strip's right end the hue is 360, which shows the same red as hue 0.
        touch(strip, strip.getWidth() + 100, 0);
        assertEquals(360f, body.hsl[0], 0f);
        assertEquals(Color.RED, body.color);
        // Left of and below the field clamps to saturation 0 and lightness 0, which is black.
        touch(field, -100, field.getHeight() + 100);
        assertEquals(0f, body.hsl[1], 0f);
        assertEquals(0f, body.hsl[2], 0f);
        assertEquals(Color.BLACK, body.color);
    }

    @Test
    public void setWallpaperMakesThePreviewColourTheWallpaper() {
        int color = preview();
        // Clicks the fourth child, the Set Wallpaper button.
        body.getChildAt(3).performClick();
        // Reads the system bitmap kept by Robolectric's WallpaperManager shadow, which must be 100
        // by 100 and filled with the previewed colour.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(100, wallpaper.getWidth());
        assertEquals(100, wallpaper.getHeight());
        int[] pixels = new int[100 * 100];
        wallpaper.getPixels(pixels, 0, 100, 0, 0, 100, 100);
        for (int pixel : pixels) assertEquals(color, pixel);
    }

    @Test
    public void theFailedAdLoadAtStartIsLoggedWithItsCode() {
        // The no-fill code 3, AdRequest.ERROR_CODE_NO_FILL, from the ad load at launch is expected
        // in the log under the tag ContentValues.
        assertTrue(ShadowLog.getLogsForTag("ContentValues").stream()
                .anyMatch(log -> log.msg.contains("onAdFailedToLoad() with error code: 3")));
    }

    /** A touch reports values; set back from them, each picker draws as that touch left it. */
    @Test
    public void setHueAndSetValuesPlaceCursorAndMarkerAsATouchWould() {
        HuePicker strip = body.huePicker;
        MixPicker field = body.mixPicker;
        touch(strip, strip.getWidth() * 0.3f, 0);
        touch(field, field.getWidth() * 0.7f, field.getHeight() * 0.4f);
        // Cloned so that the later touches cannot change the saved values.
        float[] picked = body.hsl.clone();
        Bitmap stripDrawn = draw(strip);
        Bitmap fieldDrawn = draw(field);
        // Moves both pickers elsewhere, so the set-back calls must really redraw them.
        touch(strip, strip.getWidth() * 0.9f, 0);
        touch(field, field.getWidth() * 0.2f, field.getHeight() * 0.9f);
        int color = body.color;

        // Setting values back must not change body.color, which keeps the colour from the last
        // touch.
        strip.setHue(picked[0]);
        field.setHue(picked[0]);
        field.setValues(picked[1], picked[2]);
        assertTrue(stripDrawn.sameAs(draw(strip)));
        assertTrue(fieldDrawn.sameAs(draw(field)));
        assertEquals(color, body.color);
    }
}
