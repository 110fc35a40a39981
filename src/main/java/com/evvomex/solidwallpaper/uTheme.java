/*
 * Holds display-dependent values shared by the views: a dp-to-pixel converter plus groups of
 * sizes, colors, fonts and icon strings. The constructor reads the display metrics first, because
 * Size.init calls dp2pix and needs them. It then fills each nested group through its init method.
 */
package com.evvomex.solidwallpaper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class uTheme {

    public Size size;
    public Color color;
    public Font font;
    public Icon icon;
    private final DisplayMetrics metrics;

    //method
    public int dp2pix(float dp) {
        // Truncates toward zero; for example, 12 dp at density 2.0 gives 24 pixels, and 10 dp at
        // density 1.5 gives 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /////////////////////////////////////////////////////////////////

    public uTheme(Context context) {
        Resources r = context.getResources();
        metrics = r.getDisplayMetrics();

        size = new Size();
        size.init(this);

        color = new Color();
        color.init();

        font = new Font();
        font.init(context);

        icon = new Icon();
        icon.init();
    }


    /**
     * Fixed ARGB colors, each with an opaque alpha byte.
     */
    public static class Color {
        public int white;
        public int footer_bg;
        public int footer_key_bg;
        public int footer_key_unSel_txt, footer_key_sel_txt;
        public int underline_selected;
        public int picker_bg;

        void init() {
            white = 0xFFFFFFFF;
            footer_bg = 0xFF1B1B1B;
            footer_key_bg = 0xff212121;
            footer_key_unSel_txt = 0xffaaaaaa;
            footer_key_sel_txt = 0xffffffff;
            underline_selected = 0xff096DDF;
            picker_bg = 0xff333333;
        }
    }

    public static class Font {
        public Typeface light, regular;

        /**
         * Empty, so light and regular stay null.
         */
        void init(Context context) {
        }
    }

    public static class Size {
        public int footer_height;
        public int nav_height;

        public int text_icon;
        public int text_small;

        /**
         * The heights come from dp2pix in pixels; the two text sizes are plain numbers with no
         * conversion.
         */
        void init(uTheme t) {
            footer_height = t.dp2pix(56);

            nav_height = t.dp2pix(44);

            text_icon = 18;
            text_small = 11;
        }
    }

    public static class Icon {
        public String text;
        public String layers;
        public String layersAdd;
        public String layersDel;
        public String color;
        public String border;
        public String layer;
        public String tune;

        /**
         * Each field gets one fixed single-character string; shadow is declared after this method
         * but is set here too.
         */
        void init() {
            text = "\ue038";
            layers = "\ue02b";
            layersAdd = "\ue02c";
            layersDel = "\ue02d";
            color = "\ue02e";
            border = "\ue02f";
            layer = "\ue030";
            tune = "\ue031";
            shadow = "\ue032";
        }

        public String shadow;

    }
}
