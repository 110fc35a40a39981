package com.evvomex.solidwallpaper;

/**
 * A mutable float point, such as the mix field's marker position.
 */
public class uPoint {
    /**
     * Public and mutable, so every holder of this object sees a change.
     */
    public float x;
    public float y;

    public uPoint(float x, float y) {
        set(x, y);
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
