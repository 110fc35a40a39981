// Stand-in for the Google Mobile Ads SDK (not served by the registries here; an ad service is
// not rebuilt): it has no ads, and initialising it only reports that it is done.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Completes at once, while the SDK reports completion later.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
