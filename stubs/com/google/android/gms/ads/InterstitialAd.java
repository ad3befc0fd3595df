// Stand-in for the ad service's interstitial: the ad service is not served here.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. A load answers later on the main thread with a blank ad; as there is nothing
 * to show, show() closes it at once.
 */
public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    /**
     * The context is dropped; nothing here is ever drawn.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        // A blank ad needs no unit.
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        adRequest.answerLater(() -> {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            // onAdClosed runs inside show(), unlike the library, where it follows the user's
            // dismissal.
            adListener.onAdClosed();
        }
    }
}
