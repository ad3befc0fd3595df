// Stand-in for the analytics service's tracker: the analytics service is not served here.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Writes each hit to the log under the tag "Analytics", as there is no analytics server.
 */
public class Tracker {
    private final String trackingId;
    private boolean advertisingIdCollection;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public void send(Map<String, String> hit) {
        // The ad id flag only marks the log line; nothing is collected.
        Log.i("Analytics", trackingId + (advertisingIdCollection ? " (ad id) " : " ") + hit);
    }
}
