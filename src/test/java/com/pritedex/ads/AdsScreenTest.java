/*
 * Drives the ads screen the way a user reaches it. open stores a start count that makes the rate
 * form pass straight through, starts that form with the back intent, and builds ActivityAds from
 * the intent the form started. checkRows taps each of the six rows and reads the package from the
 * address each tap opened. It then compares that row's icon, free badge, text and arrow with the
 * AdItem for that package. The theme, orientation and locale tests vary what open and checkRows
 * receive.
 */
package com.pritedex.ads;

import android.content.Intent;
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
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsScreenTest {
    private static final String PACKAGE = "com.pritedex.minecraftskins";

    /** The ads screen as the rate form opens it: back on the first start. */
    private static ActivityAds open(boolean lightTheme) {
        // commit writes synchronously, so the count is in place before the rate form reads it.
        // With a count of 1, the form finishes at once and starts the ads screen.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong("START_COUNTER", 1).commit();
        Intent back = new Intent().putExtra("from_package", PACKAGE).putExtra("is_amazon", false)
                .putExtra("is_light_theme", lightTheme);
        ActivityRate rate = Robolectric.buildActivity(ActivityRate.class, back).setup().get();
        // getNextStartedActivity removes the intent it returns, so each started activity is read
        // once.
        Intent ads = shadowOf(rate).getNextStartedActivity();
        return Robolectric.buildActivity(ActivityAds.class, ads).setup().get();
    }

    /** Taps row and returns the address that the tap opened. */
    private static String tap(ActivityAds ads, int row) {
        GridView grid = ads.findViewById(R.id.ads_grid);
        grid.performItemClick(grid.getChildAt(row), row, row);
        return shadowOf(ads).getNextStartedActivity().getDataString();
    }

    /** Checks the six rows against the ads they stand for, and returns those ads' packages. */
    private static List<String> checkRows(ActivityAds ads, Locale locale, int arrow) {
        Map<String, AdItem> items = new HashMap<>();
        // A fresh helper for the same package and locale lists the candidates. This lets each
        // tapped package be looked up whatever the random draw put on screen.
        for (AdItem item : new AdsHelper(PACKAGE, locale, false).array) {
            items.put(item.getPackage(), item);
        }
        GridView grid = ads.findViewById(R.id.ads_grid);
        // populateItems makes the grid create its row views, which getChildAt needs.
        shadowOf(grid).populateItems();
        assertEquals(6, grid.getAdapter().getCount());
        String[] packages = new String[6];
        for (int row = 0; row < 6; row++) {
            // Stripping the store prefix leaves the package; this works because open passes
            // is_amazon false.
            packages[row] = tap(ads, row).replace("market://details?id=", "");
            AdItem item = items.get(packages[row]);
            View view = grid.getChildAt(row);
            ImageView icon = view.findViewById(R.id.ads_item_icon);
            assertEquals(item.getIconResId(), shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals(item.isFreeApp() ? View.VISIBLE : View.GONE, view.findViewById(R.id.ads_item_btn_free).getVisibility());
            assertEquals(item.getLocalizedMessage(), ((TextView) view.findViewById(R.id.ads_item_text)).getText().toString());
            ImageView arrowView = view.findViewById(R.id.ads_item_arrow);
            assertEquals(arrow, shadowOf(arrowView.getDrawable()).getCreatedFromResId());
        }
        assertEquals(6, Arrays.stream(packages).distinct().count());
        return Arrays.asList(packages);
    }

    private static String title(ActivityAds ads) {
        return ((TextView) ads.findViewById(R.id.ads_title)).getText().toString();
    }

    @Test
    public void sixDistinctAdsInOneColumnEachOpeningItsStorePage() {
        ActivityAds ads = open(false);
        assertTrue(Arrays.asList("Recommended", "You\u2019ll like it", "More apps", "Find out more apps").contains(title(ads)));
        assertEquals(1, ((GridView) ads.findViewById(R.id.ads_grid)).getNumColumns());
        // open(false) picks the dark theme: dark background, white title and the dark arrow.
        assertEquals(R.drawable.ad_dark_bg, shadowOf(ads.findViewById(R.id.ads_layout).getBackground()).getCreatedFromResId());
        assertEquals(ads.getResources().getColor(android.R.color.white), ((TextView) ads.findViewById(R.id.ads_title)).getCurrentTextColor());
        checkRows(ads, Locale.US, R.drawable.ad_dark_arrow);
    }

    @Test
    public void aTapOpensTheWebPageWhereNoStoreAnswers() {
        ActivityAds ads = open(false);
        String store = tap(ads, 0);
        // The expected web address is the same package behind the web prefix.
        String web = store.replace("market://details?id=", "https://play.google.com/store/apps/details?id=");
        // Once only a browser answers, the store address no longer resolves, and the same row
        // opens its web page instead.
        BackRateAdsTest.onlyABrowserAnswers(web);
        assertEquals(web, tap(ads, 0));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeLightThemeHasTwoColumnsInLightColours() {
        ActivityAds ads = open(true);
        assertEquals(2, ((GridView) ads.findViewById(R.id.ads_grid)).getNumColumns());
        assertEquals(R.drawable.ad_light_bg, shadowOf(ads.findViewById(R.id.ads_layout).getBackground()).getCreatedFromResId());
        assertEquals(ads.getResources().getColor(R.color.gray), ((TextView) ads.findViewById(R.id.ads_title)).getCurrentTextColor());
        checkRows(ads, Locale.US, R.drawable.ad_light_arrow);
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    public void russiaGetsRussianTitleAndTexts() {
        ActivityAds ads = open(false);
        assertTrue(Arrays.asList("Рекомендуем", "Вам понравится", "Еще приложения", "Узнайте больше").contains(title(ads)));
        checkRows(ads, new Locale("ru", "RU"), R.drawable.ad_dark_arrow);
    }
}
