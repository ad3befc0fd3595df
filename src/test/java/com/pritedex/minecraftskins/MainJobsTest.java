/*
 * Exercises the main screen's jobs end to end. These are search that filters the grid and stores
 * submitted queries, the menu links, and the interstitial shown on every second open. They also
 * include the details screen whose figure follows drags, and saving a skin to external storage.
 * tap lays out the grid, clicks a cell and returns the intent that the click started, and the
 * details tests build ActivityDetails from that intent. Figure images are compared pixel for pixel
 * with FigureProvider output, so the angles passed there must be the ones the screen reached.
 */
package com.pritedex.minecraftskins;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.SearchRecentSuggestions;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SearchView;

import com.android.internal.view.menu.MenuView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainJobsTest {

    private static void idle() {
        // Runs every task waiting on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the grid cell at position and returns the activity that the tap started, if any. */
    private static Intent tap(ActivityMain main, int position) {
        GridView grid = main.findViewById(R.id.gridView);
        // populateItems makes the grid build its cell views, so getChildAt returns one.
        shadowOf(grid).populateItems();
        grid.performItemClick(grid.getChildAt(position), position, position);
        return shadowOf(main).getNextStartedActivity();
    }

    private static SkinMetaData skinOf(Intent intent) {
        return (SkinMetaData) intent.getSerializableExtra("skin");
    }

    @Test
    public void searchFiltersAsTypedStoresSubmittedQueryAndClosesToAll() throws Exception {
        ActivityMain main = MainScreenTest.launch().get();
        GridView grid = main.findViewById(R.id.gridView);
        // The action bar's search icon, tapped, opens the search box.
        View searchIcon = main.findViewById(R.id.search);
        // The icon's item data is the MenuItem whose action view holds the search box.
        MenuItem search = ((MenuView.ItemView) searchIcon).getItemData();
        assertTrue(searchIcon.performClick());
        assertTrue(search.isActionViewExpanded());
        SearchView searchView = (SearchView) search.getActionView();

        // Passing false filters as typed without submitting, so no query is stored yet.
        searchView.setQuery("KNIGHT", false);
        assertEquals(19, grid.getAdapter().getCount());
        assertEquals("Black Knight", ((SkinMetaData) grid.getAdapter().getItem(0)).displayName);
        // A file name matches nothing, so the filter looks at display names only.
        searchView.setQuery("a_bomb", false); // the file name of "A-Bomb"
        assertEquals(0, grid.getAdapter().getCount());

        InputMethodManager imm = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Robolectric leaves the activity's focus to the test: the search box has it.
        shadowOf(main).setCurrentFocus(searchView.findFocus());
        imm.showSoftInput(searchView.findFocus(), 0);
        // Submitting hides the keyboard and stores the query, as the next checks show.
        searchView.setQuery("zombie p", true);
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertEquals(2, grid.getAdapter().getCount());
        // The query is saved on a background thread, which releases this semaphore when done.
        Field writes = SearchRecentSuggestions.class.getDeclaredField("sWritesInProgress");
        writes.setAccessible(true);
        assertTrue(((Semaphore) writes.get(null)).tryAcquire(10, TimeUnit.SECONDS));
        Uri suggestions = Uri.parse("content://" + SuggestionProvider.AUTHORITY + "/suggestions");
        String stored;
        try (Cursor c = main.getContentResolver().query(suggestions, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            stored = c.getString(c.getColumnIndexOrThrow("query"));
        }
        assertEquals("zombie p", stored);

        // A tap opens the skin of the list on screen, the filtered one.
        assertEquals("Zombie Pigman", skinOf(tap(main, 0)).displayName);

        search.collapseActionView();
        // Collapsing the search box clears the filter, and the full list comes back.
        assertEquals(693 + 7003, grid.getAdapter().getCount());
    }

    @Test
    public void menuLinksOpenTheirAddresses() {
        ActivityMain main = MainScreenTest.launch().get();
        int[] items = {R.id.menu_more_apps, R.id.menu_visit_site, R.id.menu_visit_instagram};
        String[] addresses = {"http://play.google.com/store/apps/dev?id=1234567890123456789",
                "http://sample-studio.example", "https://www.instagram.com/sample_studio"};
        for (int i = 0; i < items.length; i++) {
            // clickMenuItem returns true when the menu handled the item.
            assertTrue(shadowOf(main).clickMenuItem(items[i]));
            Intent browse = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browse.getAction());
            assertEquals(addresses[i], browse.getDataString());
        }
    }

    @Test
    public void everySecondOpenGoesThroughALoadedInterstitial() throws Exception {
        ActivityMain main = MainScreenTest.launch().get();
        Field field = ActivityMain.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        InterstitialAd interstitial = (InterstitialAd) field.get(main);
        // The screen has an interstitial ready before any open.
        assertTrue(interstitial.isLoaded());

        assertEquals("Aardvark", skinOf(tap(main, 0)).displayName);
        assertTrue("the first open shows no interstitial", interstitial.isLoaded());
        assertEquals("A-Bomb", skinOf(tap(main, 1)).displayName);
        // Showing the ad consumes it, so isLoaded stays false until a new one loads.
        assertFalse("the second open showed it", interstitial.isLoaded());
        // With none loaded yet, the fourth open goes straight to the details.
        assertEquals("Abomination", skinOf(tap(main, 2)).displayName);
        assertEquals("Aela the Huntress", skinOf(tap(main, 3)).displayName);
        // START_DETAILS counts every open, four here, whether or not an interstitial came first.
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(main).getLong("START_DETAILS", 0));
        // The reload waits on the main looper, so idle must run before the last check.
        idle();
        assertTrue("a new one is loaded after the close", interstitial.isLoaded());
    }

    private static Bitmap figure(ActivityDetails details) {
        ImageView image = details.findViewById(R.id.detailsImage);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private static void drag(ActivityDetails details, float fromX, float fromY, float toX, float toY) {
        ImageView image = details.findViewById(R.id.detailsImage);
        long now = SystemClock.uptimeMillis();
        // All three events share one time stamp, so the turn must follow from positions alone.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, toY, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void detailsShowTheSkinTurnedAndADragTurnsItWithinTheTiltBound() throws Exception {
        ActivityMain main = MainScreenTest.launch().get();
        Intent open = tap(main, 2);
        ActivityDetails details = Robolectric.buildActivity(ActivityDetails.class, open).setup().get();
        assertEquals("Abomination", details.getActionBar().getTitle().toString());

        Bitmap skin;
        try (InputStream in = details.getAssets().open("abomination.png")) {
            skin = BitmapFactory.decodeStream(in);
        }
        // The details screen opens at the pose (0.3, 0.5); sameAs compares every pixel.
        assertTrue(FigureProvider.getFigureFromResources(skin, 0.3, 0.5, 1).sameAs(figure(details)));

        // A drag turns on from the pose shown.
        drag(details, 100, 100, 140, 100);
        // A 40-pixel drag to the right adds 40 / 80 = 0.5 to the second angle, so 80 pixels make
        // one unit.
        assertTrue(FigureProvider.getFigureFromResources(skin, 0.3f, 0.5f + 40 / 80f, 1).sameAs(figure(details)));
        // This drag moves down 900 pixels and right 40. The first angle stops at pi / 2, and the
        // second reaches 0.5 + 0.5 + 0.5 = 1.5.
        drag(details, 100, 100, 140, 1000);
        assertTrue(FigureProvider.getFigureFromResources(skin, Math.PI / 2, 0.5f + 80 / 80f, 1).sameAs(figure(details)));
        // Two upward drags of 2000 pixels push the first angle to its lower bound, -pi / 2. With
        // no sideways move, the second angle stays at 1.5.
        drag(details, 100, 1000, 100, -1000);
        drag(details, 100, 1000, 100, -1000);
        assertTrue(FigureProvider.getFigureFromResources(skin, -Math.PI / 2, 0.5f + 80 / 80f, 1).sameAs(figure(details)));

        // android.R.id.home is the action bar's up button, and clicking it closes the details.
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());
    }

    @Test
    public void saveCopiesTheSkinPngOverAnyEarlierCopy() throws Exception {
        ActivityMain main = MainScreenTest.launch().get();
        ActivityDetails details = Robolectric.buildActivity(ActivityDetails.class, tap(main, 0)).setup().get();
        File saved = new File(Environment.getExternalStorageDirectory(), "MinecraftSkins/aardvark.png");
        // A file that cannot be written, here with a folder in its place, is neither scanned nor
        // reported as saved.
        assertTrue(saved.mkdirs());
        details.findViewById(R.id.btnDownload).performClick();
        assertFalse(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        assertEquals("Could not save to " + saved.getPath(), ShadowToast.getTextOfLatestToast());

        assertTrue(saved.delete());
        // A 4096-byte file of zeros now sits at the path, and the save must replace it entirely
        // rather than leave its tail.
        Files.write(saved.toPath(), new byte[4096]);

        details.findViewById(R.id.btnDownload).performClick();

        byte[] asset;
        try (InputStream in = details.getAssets().open("aardvark.png")) {
            asset = in.readAllBytes();
        }
        // The saved file equals the asset byte for byte.
        assertArrayEquals(asset, Files.readAllBytes(saved.toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        assertEquals("Saved to " + saved.getPath(), ShadowToast.getTextOfLatestToast());
    }
}
