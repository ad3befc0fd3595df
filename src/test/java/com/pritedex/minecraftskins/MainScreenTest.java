/*
 * Robolectric test that launches ActivityMain through the manifest's launcher intent and checks
 * its first screen: the grid's column count, item count, order, font and image size, the
 * action-bar title font, the banner's visibility, and the start counter with its analytics hit.
 * launch() resolves and checks the launcher intent, runs the activity through setup, then drains
 * the main looper so that posted callbacks, such as ad load answers, have run before any
 * assertion.
 */
package com.pritedex.minecraftskins;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Starts the app as the launcher does: the manifest's launcher intent. */
    static ActivityController<ActivityMain> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the manifest's launcher entry no longer points at ActivityMain, so the
        // rest never tests a different activity.
        assertEquals(ActivityMain.class.getName(), intent.getComponent().getClassName());
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class, intent).setup();
        // Robolectric's looper holds posted messages until idled; this runs them, such as
        // AdRequest's answers posted to the main thread, so listeners have fired before anything
        // is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void launcherOpensTheWholeCatalogueInTheAppFont() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationStart);
        ActivityMain main = launch().get();

        GridView grid = main.findViewById(R.id.gridView);
        assertEquals(3, grid.getNumColumns());
        assertEquals(693 + 7003, grid.getAdapter().getCount());
        TextView first = grid.getChildAt(0).findViewById(R.id.text);
        assertEquals("Aardvark", first.getText().toString());
        assertEquals(ApplicationStart.fontface, first.getTypeface());
        ImageView figure = grid.getChildAt(0).findViewById(R.id.itemImage);
        assertEquals(160, ((BitmapDrawable) figure.getDrawable()).getBitmap().getWidth());
        assertEquals("A-Bomb", ((TextView) grid.getChildAt(1).findViewById(R.id.text)).getText().toString());
        // 693 + 7002 is the last index of the 693 + 7003 items counted above.
        assertEquals("No name 7002", ((SkinMetaData) grid.getAdapter().getItem(693 + 7002)).displayName);

        // The title has no id in R, so it is looked up by name in the android package; a missing
        // id gives 0, and the cast result is then null.
        int titleId = main.getResources().getIdentifier("action_bar_title", "id", "android");
        assertSame(ApplicationStart.fontface, ((TextView) main.findViewById(titleId)).getTypeface());
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());

        // Each Robolectric test starts with empty preferences, so one launch should leave
        // START_COUNTER at 1; the default 0 would mean the launch was not counted.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(main).getLong("START_COUNTER", 0));
        // Tracker.send logs each hit under the tag Analytics as the map's text, and EventBuilder
        // keeps fields in the order they were set, which this substring relies on.
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("category=START, action=COUNT, label=1"));
    }
}
