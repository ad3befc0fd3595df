// Stand-in for the ad service's listener: the ad service is not served here.
package com.google.android.gms.ads;

/**
 * Callbacks of a banner or an interstitial; each does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
