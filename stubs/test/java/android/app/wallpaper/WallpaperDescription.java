// Stand-in for a host class: Robolectric 4.18.1's WallpaperManager shadow refers to it and the
// SDK 35 android-all jar lacks it. Empty, on the test classpath only, so that the shadow loads.
package android.app.wallpaper;

public class WallpaperDescription {
}
