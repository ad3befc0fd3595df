// Stand-in for the ad service's request class: the ad service is not served here.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * An ad request. The stand-in service answers it later on the main thread, as the real service
 * does, with a blank ad.
 */
public class AdRequest {

    private AdRequest() {
    }

    /**
     * Posts the callback straight to the main thread; no ad is fetched over the network as in the
     * library.
     */
    void answerLater(Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(loaded);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
