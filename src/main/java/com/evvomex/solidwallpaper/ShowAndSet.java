/*
 * Callback that Body's button uses, through its Context, to hand over the chosen color.
 */
package com.evvomex.solidwallpaper;

public interface ShowAndSet {
    void requestShowAd(int color);
}
