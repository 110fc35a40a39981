/*
 * Static debug helpers that write a labelled value to the Android log at error level under one
 * fixed tag.
 */
package com.evvomex.solidwallpaper;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

public class LOG {
    private static final String TAG = "ContentValues";

    public static void log(int l) {
        Log.e(TAG, " int : " + l);
    }

    public static void log() {
        Log.e(TAG, " .......................................");
    }

    public static void log(float f) {
        Log.e(TAG, " float : " + f);
    }

    public static void log(String str) {
        Log.e(TAG, " str : " + str);
    }

    public static void log(RectF rectF) {
        // Prints left,top then right,bottom; a null argument throws NullPointerException at the
        // field access.
        Log.e(TAG, " rectF : " + rectF.left+","+rectF.top+"  "+rectF.right+","+rectF.bottom);
    }

    public static void log(Rect rect) {
        Log.e(TAG, " rect : " + rect.left+","+rect.top+"  "+rect.right+","+rect.bottom);
    }

    public static void logRGBA(int c) {
        // Prints red, green and blue, then alpha, each 0-255.
        Log.e(TAG, " RGBA : " + Color.red(c)+" "+Color.green(c)+"  "+Color.blue(c)+" , "+Color.alpha(c));
    }

}
