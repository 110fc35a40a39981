/*
 * Builds a solid-color bitmap and installs it as the system wallpaper; calls chain as setColor,
 * then setWallpaper.
 */
package com.evvomex.solidwallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.IOException;

public class WallpaperBuilder {
    Context context;
    Bitmap bitmap;

    public WallpaperBuilder(Context context) {
        this.context=context;

        // Small fixed size; every pixel gets the same color, so resolution carries no detail.
        bitmap=Bitmap.createBitmap(100,100, Bitmap.Config.ARGB_8888);
    }

    /**
     * Fills every pixel with color and returns this so setWallpaper can be chained.
     */
    public WallpaperBuilder setColor(int color) {
        Canvas canvas=new Canvas(bitmap);
        canvas.drawColor(color);
       return this;
    }

    /**
     * Returns false, after logging it, when the system fails to set the wallpaper.
     */
    public boolean setWallpaper() {
        try {
            WallpaperManager.getInstance( context ).setBitmap(bitmap);
            // True once WallpaperManager has accepted the bitmap.
            return true;
        } catch (IOException e) {
            LOG.log("Error "+e.toString() );
            return false;
        }
    }
}
