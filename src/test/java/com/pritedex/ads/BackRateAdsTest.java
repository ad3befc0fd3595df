/*
 * Follows the path from the main screen's back key through the rate form to the ads screen, and
 * checks the rate form's rules. The form shows only when the stored start counter is a multiple of
 * three and WAS_RATED is unset, and it takes its text and colours from the intent extras. Each
 * button's effect is read from the shared preferences, the Analytics log and the activity it
 * started. back builds the intent once, and rateForm stores a counter and builds a new form from
 * that intent.
 */
package com.pritedex.ads;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritedex.minecraftskins.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackRateAdsTest {
    private static final String PACKAGE = "com.pritedex.minecraftskins";

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Launches the main screen and presses back on it; returns what back started. */
    private static Intent back() {
        // setup runs the activity through create, start and resume, so the back key reaches a live
        // screen.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Both events are sent, as a real key press delivers them.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        return shadowOf(main).getNextStartedActivity();
    }

    /** The rate form as back opens it when the start counter has been set to counter. */
    private static ActivityRate rateForm(long counter, Intent back) {
        prefs().edit().putLong("START_COUNTER", counter).commit();
        return Robolectric.buildActivity(ActivityRate.class, back).setup().get();
    }

    private static String lastEvent() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Analytics");
        // The newest message on the Analytics tag is the event that the last action reported.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void backOnTheFirstStartGoesOnToTheAds() {
        Intent back = back();
        assertEquals(ActivityRate.class.getName(), back.getComponent().getClassName());
        assertEquals(PACKAGE, back.getStringExtra("from_package"));

        ActivityRate rate = Robolectric.buildActivity(ActivityRate.class, back).setup().get();
        assertTrue(rate.isFinishing());
        Intent ads = shadowOf(rate).getNextStartedActivity();
        assertEquals(ActivityAds.class.getName(), ads.getComponent().getClassName());
        assertEquals(PACKAGE, ads.getStringExtra("from_package"));
        // The default of true makes these checks fail unless the extras are present and false.
        assertFalse(ads.getBooleanExtra("is_amazon", true));
        assertFalse(ads.getBooleanExtra("is_light_theme", true));
    }

    private static long formsShown() {
        // Counts every SHOW_FORM event logged so far; the tests compare counts before and after
        // building a form.
        return ShadowLog.getLogsForTag("Analytics").stream().filter(log -> log.msg.contains("action=SHOW_FORM")).count();
    }

    @Test
    public void formShowsOnEveryThirdStartUntilRated() {
        Intent back = back();
        // Counters 0 to 7 cover 0, 3 and 6, where the form shows, and every count between, where
        // it finishes at once.
        for (long counter = 0; counter <= 7; counter++) {
            long shown = formsShown();
            ActivityRate rate = rateForm(counter, back);
            assertEquals("start " + counter, counter % 3 != 0, rate.isFinishing());
            // Only a form that shows reports SHOW_FORM.
            assertEquals("start " + counter, counter % 3 == 0, formsShown() > shown);
        }
        prefs().edit().putBoolean("WAS_RATED", true).commit();
        // A counter of 3 would show the form, so finishing here proves that WAS_RATED overrides
        // the counter.
        assertTrue(rateForm(3, back).isFinishing());
    }

    @Test
    public void formTakesItsTextBackgroundAndImageFromTheExtras() {
        Intent back = back();
        ActivityRate rate = rateForm(3, back);
        assertEquals(rate.getString(R.string.rate_text), ((TextView) rate.findViewById(R.id.rate_text)).getText().toString());
        assertEquals(R.drawable.ad_dark_bg, shadowOf(rate.findViewById(R.id.rate_view).getBackground()).getCreatedFromResId());
        ImageView image = rate.findViewById(R.id.rate_img);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The image is the app's own launcher icon, taken from the app's R rather than the ads
        // library's.
        assertEquals(com.pritedex.minecraftskins.R.drawable.ic_launcher_192, shadowOf(image.getDrawable()).getCreatedFromResId());

        // The same intent is reused, so the Amazon flag stays set for the form built next.
        back.putExtra("is_amazon", true);
        rate = rateForm(3, back);
        assertEquals(rate.getString(R.string.rate_text_amazon), ((TextView) rate.findViewById(R.id.rate_text)).getText().toString());

        // Without colour extras: white text, and the rate button in green.
        rate = rateForm(3, new Intent(rate, ActivityRate.class));
        assertEquals(Color.WHITE, ((TextView) rate.findViewById(R.id.rate_text)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((Button) rate.findViewById(R.id.btn_dont_ask)).getCurrentTextColor());
        assertEquals(rate.getResources().getColor(R.color.green), ((Button) rate.findViewById(R.id.btn_rate)).getCurrentTextColor());
    }

    @Test
    public void rateOpensTheStorePageOrTheWebPageWhereNoStoreAnswers() {
        Intent back = back();
        ActivityRate rate = rateForm(3, back);
        rate.findViewById(R.id.btn_rate).performClick();
        // Rating marks the app as rated before the form leaves, so the form will not come back.
        assertTrue(prefs().getBoolean("WAS_RATED", false));
        assertTrue(rate.isFinishing());
        assertEquals("market://details?id=" + PACKAGE, shadowOf(rate).getNextStartedActivity().getDataString());
        assertTrue(lastEvent().contains("action=BUTTON_RATE"));

        // Only a browser answers now.
        prefs().edit().remove("WAS_RATED").commit();
        String web = "https://play.google.com/store/apps/details?id=" + PACKAGE;
        onlyABrowserAnswers(web);
        rate = rateForm(3, back);
        rate.findViewById(R.id.btn_rate).performClick();
        // The store address found no answer, so the button fell back to the web address.
        assertEquals(web, shadowOf(rate).getNextStartedActivity().getDataString());
    }

    /**
     * Shared with AdsScreenTest. checkActivities(true) makes startActivity throw where no activity
     * resolves an intent. Only the web address is given a resolver, so any store address then
     * fails.
     */
    static void onlyABrowserAnswers(String address) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
    }

    @Test
    public void dontAskAndRemindLaterCloseTheForm() {
        Intent back = back();
        ActivityRate rate = rateForm(3, back);
        rate.findViewById(R.id.btn_remind_me).performClick();
        assertTrue(rate.isFinishing());
        // Remind later leaves WAS_RATED unset, so the form may show again on a later multiple of
        // three.
        assertFalse(prefs().getBoolean("WAS_RATED", false));
        assertTrue(lastEvent().contains("action=BUTTON_REMIND_LATER"));
        // Remind later starts nothing, unlike a form that passes through to the ads.
        assertNull(shadowOf(rate).getNextStartedActivity());

        rate = rateForm(3, back);
        rate.findViewById(R.id.btn_dont_ask).performClick();
        assertTrue(rate.isFinishing());
        // Don't ask sets the same WAS_RATED flag as rating, which stops the form for good.
        assertTrue(prefs().getBoolean("WAS_RATED", false));
        assertTrue(lastEvent().contains("action=BUTTON_DONT_ASK"));
    }
}
