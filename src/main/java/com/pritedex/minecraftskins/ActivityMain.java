/*
 * Lists skins in a three-column grid, filters them from the action bar search, and opens
 * ActivityDetails for a tapped skin, sometimes after an interstitial ad. filteredSkins holds the
 * list the current adapter shows. repaintListView replaces the list and the adapter together, and
 * the click handler indexes that list by grid position. Counts of launches and of details opens
 * persist in the default shared preferences. The details count gates the interstitial, whose close
 * callback starts the pending detailsIntent. The back key opens the rating screen and finishes
 * this activity.
 */
package com.pritedex.minecraftskins;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.SearchRecentSuggestions;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SearchView;
import android.widget.TextView;

import com.pritedex.ads.ActivityRate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;
import com.pushwoosh.fragment.PushEventListener;
import com.pushwoosh.fragment.PushFragment;

import java.util.ArrayList;

public class ActivityMain extends FragmentActivity implements PushEventListener {
    private Tracker tracker;
    private GridViewAdapter gridAdapter;
    /**
     * The pending details launch, replaced on each grid click so that the interstitial's close
     * callback can start it after the ad.
     */
    private Intent          detailsIntent;
    private InterstitialAd  interstitialAd;
    private GridView        gridView;

    /**
     * Filled from the display metrics in onCreate and zero until then.
     */
    private int   screenWidth, screenHeight, minScreenSize, cellSize;
    private float textSize;

    /**
     * Must always be the list the current gridAdapter was built from, because clicks index it by
     * position.
     */
    private ArrayList<SkinMetaData> filteredSkins   = new ArrayList<>();
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Starts push messaging for this activity, which implements PushEventListener; the
        // callbacks are at the end of the class.
        PushFragment.init(this);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorHeader)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorHeaderUp));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            final String ACTION_BAR_TITLE_ID = "action_bar_title";
            int titleId = getResources().getIdentifier(ACTION_BAR_TITLE_ID, "id", "android");
            final TextView titleView = findViewById(titleId);
            titleView.setTypeface(ApplicationStart.fontface);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ApplicationStart.smallTextSize);
        }

        adView  = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }
        });
        // Stays GONE until an ad loads, so the grid uses the full height meanwhile.
        adView.setVisibility(View.GONE);

        // One interstitial is kept for the activity's lifetime and reloaded after each showing.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loads the next ad as soon as one closes, so a later gate can find it ready. The
                // skin that triggered the ad then opens.
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);

                if(detailsIntent != null) {
                    startActivity(detailsIntent);
                }
            }
        });

        // The first interstitial load reuses the banner's request.
        interstitialAd.loadAd(adRequest);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth     = displaymetrics.widthPixels;
        screenHeight    = displaymetrics.heightPixels;
        minScreenSize   = Math.min(screenWidth, screenHeight);
        // Text is 2.5% of the shorter screen side, for example 27 px when that side is 1080.
        textSize        = (float)(minScreenSize*0.025);

        gridView        = findViewById(R.id.gridView);
        // For a 1080 px width the cell is 337 (1080/3.2 = 337.5, truncated) and the spacing is
        // (1080 − 1011)/4 = 17.
        cellSize        = (int) (screenWidth/3.2);
        int spaceW      = (screenWidth - cellSize*3)/4;

        gridView.setNumColumns(3);
        // The padding is half of what remains after three cells and two gaps. For a 1080 px width
        // that is (1080 − 1062 + 17)/2 = 17, so 17 + 1011 + 34 + 17 = 1079 px are used.
        int paddingSizeW = (screenWidth - 3*(cellSize+spaceW) + spaceW) / 2;
        gridView.setVerticalSpacing(spaceW);
        gridView.setHorizontalSpacing(spaceW);
        gridView.setColumnWidth(cellSize);
        // NO_STRETCH keeps each column exactly cellSize wide, so the computed padding centres the
        // grid.
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setPadding(paddingSizeW, 0, paddingSizeW, 0);

        // Fills the grid before any search, using an empty filter.
        repaintListView("");

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {
                SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                // Counts every tap, even when no ad is ready. A multiple that arrives with nothing
                // loaded is therefore not retried on the next tap.
                long startCounter = sPref.getLong("START_DETAILS", 0) + 1;
                SharedPreferences.Editor ed = sPref.edit();
                ed.putLong("START_DETAILS", startCounter);
                // commit writes synchronously, so the new count is stored before the activity
                // switch.
                ed.commit();

                detailsIntent = new Intent(ActivityMain.this, ActivityDetails.class);
                // Position maps to filteredSkins because that list backs the current adapter.
                detailsIntent.putExtra("skin", filteredSkins.get(position));

                // every second details view is preceded by an interstitial, if one is ready
                if(interstitialAd.isLoaded() && startCounter%Constants.SHOW_INTERSTITIAL_ADS == 0)
                    interstitialAd.show();
                else
                    startActivity(detailsIntent);
            }
        });

        // Counts only fresh launches, not recreations after a configuration change, when a saved
        // state is present.
        if(savedInstanceState == null){
            SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            long startCounter = sPref.getLong("START_COUNTER", 0) + 1;
            SharedPreferences.Editor ed = sPref.edit();
            ed.putLong("START_COUNTER", startCounter);
            ed.commit();

            // Sends the running launch count as both the label and the value of a START/COUNT
            // event.
            getTracker().send(new HitBuilders.EventBuilder().setCategory("START").setAction("COUNT").setLabel(String.valueOf(startCounter)).setValue(startCounter).build());
        }

        Constants.makeActionOverflowMenuShown(this);
    }

    /**
     * Creates the tracker lazily on first use. The method is synchronized, so concurrent callers
     * share one instance. Verbose logging and advertising-id collection are turned on once, at
     * creation.
     */
    synchronized public Tracker getTracker() {
        if (tracker == null) {
            GoogleAnalytics ga = GoogleAnalytics.getInstance(this);
            ga.getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
            tracker = ga.newTracker(R.xml.global_tracker);
            tracker.enableAdvertisingIdCollection(true);
        }

        return tracker;
    }

    /**
     * Returns 0 if called before onCreate has run.
     */
    public int getMinScreenSize() {
        return minScreenSize;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem searchItem = menu.findItem(R.id.search);
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Returning true lets the search field expand.
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Closing the search restores the grid to the empty filter.
                repaintListView("");
                return true;
            }
        });

        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnKeyListener(null);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String searchString) {
                // Refilters on every keystroke, replacing the adapter each time.
                repaintListView(searchString);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String searchString) {
                // Hides the soft keyboard only when some view holds focus, since the window token
                // comes from that view.
                View view = getCurrentFocus();
                if(view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // The authority and mode must match those SuggestionProvider registers, or saved
                // queries will not show up as suggestions.
                SearchRecentSuggestions suggestions = new SearchRecentSuggestions(ActivityMain.this,
                                                                                  SuggestionProvider.AUTHORITY, SuggestionProvider.MODE);
                suggestions.saveRecentQuery(searchString, null);

                repaintListView(searchString);
                return true;
            }
        });

        return true;
    }

    private void repaintListView(String filter)
    {
        // Builds a new adapter over the new list instead of updating the old one. This keeps
        // filteredSkins and the grid in step.
        filteredSkins   = Constants.getMCSkins(filter);

        gridAdapter     = new GridViewAdapter(ActivityMain.this, R.layout.grid_item_layout, filteredSkins, cellSize, textSize);
        gridAdapter.notifyDataSetChanged();
        gridView.setAdapter(gridAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent browse;

        switch(item.getItemId()) {
            // The three menu entries each open an external page through ACTION_VIEW. The method
            // returns true even for items it does not match.
            case R.id.menu_more_apps:       browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://play.google.com/store/apps/dev?id=1234567890123456789" ) );
                                            startActivity( browse ); break;
            case R.id.menu_visit_site:      browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "http://sample-studio.example" ) );
                                            startActivity( browse ); break;
            case R.id.menu_visit_instagram: browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "https://www.instagram.com/sample_studio" ) );
                                            startActivity( browse ); break;
        }

        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted and opens the rating screen, with extras for its package, store
        // flag, theme, images and colours.
        if (keyCode == KeyEvent.KEYCODE_BACK) {                                     //  back key
            Intent i = new Intent(this, ActivityRate.class);

            // appPackage ------------------------------
            i.putExtra("from_package", getPackageName());

            // rate_is_amazon --------------------------
            i.putExtra("is_amazon", Constants.IS_AMAZON);

            // rate_is_light_theme ---------------------
            i.putExtra("is_light_theme", false);

            // rate_bg_res_id --------------------------
            i.putExtra("rate_bg_res_id",    R.drawable.ad_dark_bg);

            // rate_img_res_id -------------------------
            i.putExtra("rate_img_res_id",   R.drawable.ic_launcher_192);

            // rate_text_color -------------------------
            i.putExtra("rate_text_color", getResources().getColor(android.R.color.white));

            // rate_btn_rate_color ---------------------
            i.putExtra("rate_btn_rate_color", getResources().getColor(R.color.green));

            // rate_btn_other_color --------------------
            i.putExtra("rate_btn_other_color", getResources().getColor(android.R.color.white));

            // start activity --------------------------
            startActivity(i);
            // Finishing here means that leaving the rating screen does not return to the grid.
            finish();

            // Consumes back so that the default handling does not also run. Other keys fall
            // through to the superclass.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The push callbacks take no action.
     */
    @Override
    public void doOnMessageReceive(String s) {

    }

    @Override
    public void doOnRegistered(String s) {

    }

    @Override
    public void doOnRegisteredError(String s) {

    }

    @Override
    public void doOnUnregistered(String s) {

    }

    @Override
    public void doOnUnregisteredError(String s) {

    }
}
