/*
 * Hosts the color-picker screen and owns an interstitial ad. onCreate installs a Body view,
 * initializes the ads SDK and starts loading the first interstitial. When an ad closes, another
 * one is requested so the next click can show it. Body calls requestShowAd through the ShowAndSet
 * interface when its button is pressed.
 */
package com.evvomex.solidwallpaper;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity implements ShowAndSet {

    private InterstitialAd interstitialAd;
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Body casts this activity to ShowAndSet, which is why the activity implements it.
        Body body = new Body(this);
        setContentView(body);


    // mod for ADS ////////////////////////////////////////////////////////////
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                LOG.log("onAdFailedToLoad() with error code: " + errorCode);
            }
            @Override
            public void onAdClosed() {
                // An interstitial is shown once, so a fresh one is loaded after the previous one
                // closes.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // Load ads into Interstitial Ads
        interstitialAd.loadAd(new AdRequest.Builder().build());
        ///////////////////////////////////////////////////////////////////////////////////////////////////////
    }

    @Override
    public void requestShowAd(int color) {
        // The wallpaper call below runs in both branches, so an ad that is not ready does not
        // block it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            LOG.log("Show...............");
        } else {
            LOG.log("The interstitial wasn't loaded yet."  );
        }
        new WallpaperBuilder(this).setColor(color).setWallpaper();
    }


}
