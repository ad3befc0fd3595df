// Stand-in for the push service's registration: the push service is not served here.
package com.pushwoosh.fragment;

import android.app.Activity;

/**
 * With no push server to register with, init tells the activity, as its PushEventListener, that
 * registration failed.
 */
public class PushFragment {

    public static void init(Activity activity) {
        // The error arrives before init returns; no network round trip.
        if (activity instanceof PushEventListener) {
            ((PushEventListener) activity).doOnRegisteredError("No push server");
        }
    }
}
