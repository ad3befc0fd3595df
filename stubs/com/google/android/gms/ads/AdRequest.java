// Stand-in for the ad service's request class: the ad service is not served here.
package com.google.android.gms.ads;

/**
 * An ad request. The stand-in service needs nothing from it.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
