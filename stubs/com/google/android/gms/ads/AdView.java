// Stand-in for the ad service's banner view: the ad service is not served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A banner that shows a plain placeholder. A load answers later on the main thread with a blank
 * ad, which the listener set by then hears of as loaded.
 */
public class AdView extends TextView {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always reports a load, never a failure, and checks for no ad size or unit id.
     */
    public void loadAd(AdRequest adRequest) {
        adRequest.answerLater(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
