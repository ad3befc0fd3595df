/*
 * Shows a full-screen grid of cross-promotion entries and sends the user to a store page for the
 * one tapped. onCreate reads the source package, store flag and theme flag from the launching
 * intent, picks theme resources, sizes everything as fractions of the shorter screen side, and
 * gets the entries and title from AdsHelper. Each AdItem becomes a map that a SimpleAdapter passes
 * to MyGridViewBinder, which fills every cell view itself using the shared sizing fields. A tap
 * logs an analytics event through the lazily built tracker, then opens the store link.
 */
package com.pritedex.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.SimpleAdapter.ViewBinder;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityAds extends FragmentActivity{
	/**
	 * Map keys that link each item's values to the cell views. ATTRIBUTE_ARROW is never put into
	 * an item map, so the adapter hands the binder an empty value and the binder sets the arrow
	 * image itself.
	 */
	private static final String ATTRIBUTE_ICON = "ATTRIBUTE_ICON";
	private static final String ATTRIBUTE_FREE = "ATTRIBUTE_FREE";
	private static final String ATTRIBUTE_TEXT = "ATTRIBUTE_TEXT";
	private static final String ATTRIBUTE_ARROW = "ATTRIBUTE_ARROW";
	private ArrayList<AdItem> adsArray;
	private String title;
	/**
	 * Resource ids are chosen once in onCreate from the theme flag, and the binder reads them
	 * again for every cell.
	 */
	private int textColorResId;
	private int arrowResId;
	/**
	 * Pixel sizes are derived from the screen in onCreate. The binder reads them, so they must be
	 * set before the adapter is attached.
	 */
	private int itemPadding;
	private int cellSize;
	private int minScreenSize;
	private int maxScreenSize;
	private int bgResId;
	private Typeface typeface;
	private SimpleAdapter sAdapter;
	private GridView gridView;
	private String fromPackage;
	private boolean isAmazon;
	private boolean isLightTheme;
	private Tracker tracker;

    @Override  
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);  
        // The no-title feature must be requested before setContentView, because Android rejects
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);         
        setContentView(R.layout.activity_ads);
        
		fromPackage = getIntent().getStringExtra("from_package");
		isAmazon = getIntent().getBooleanExtra("is_amazon", false);
		isLightTheme = getIntent().getBooleanExtra("is_light_theme", false);

        if (isLightTheme){
			bgResId = R.drawable.ad_light_bg;
			arrowResId = R.drawable.ad_light_arrow;
			textColorResId = R.color.gray;
		} else {
			bgResId = R.drawable.ad_dark_bg;
			arrowResId = R.drawable.ad_dark_arrow;
			textColorResId = android.R.color.white;
		}
		
		typeface = Typeface.createFromAsset(getAssets(), "Roboto-Regular-lib.ttf");
		
		final int ORIENTATION = getResources().getConfiguration().orientation;
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		int screenHeight = getResources().getDisplayMetrics().heightPixels;

		minScreenSize = Math.min(screenWidth, screenHeight);
		maxScreenSize = Math.max(screenWidth, screenHeight);
		
		findViewById(R.id.ads_layout).setBackgroundResource(bgResId);
		gridView = findViewById(R.id.ads_grid); 

		TextView adsTitle = findViewById(R.id.ads_title);

		// Padding is 3% of the shorter side, e.g. 720 px gives 21 px. It is used for the title
		// padding and the cell margins.
		itemPadding = (int) (0.03 * minScreenSize);

		AdsHelper adsHelper = new AdsHelper(fromPackage,getResources().getConfiguration().locale, isAmazon);					
		if(adsArray == null){
			adsArray = adsHelper.getRandomAds();
		}
		if(title == null){
			title = adsHelper.getLocalizedTitle();
		}

		adsTitle.setTypeface(typeface);
		adsTitle.setTextColor(getResources().getColor(textColorResId));
		// Title text is 8% of the shorter side, e.g. 57.6 px on a 720 px side. It is given in raw
		// pixels so that it follows screen size, not density.
		adsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, minScreenSize * 0.08f);
		adsTitle.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
		adsTitle.setText(title);

		// The icon side is 20% of the shorter side, e.g. 144 px for 720 px.
		cellSize = (int) (0.2 * minScreenSize);

		// Portrait uses one column as wide as the screen. Landscape uses two columns of half the
		// longer side, e.g. 640 px each on 1280x720. NO_STRETCH keeps these widths exact.
		if(ORIENTATION == Configuration.ORIENTATION_PORTRAIT){
			gridView.setNumColumns(1);
			gridView.setColumnWidth(minScreenSize);
		} else {
			gridView.setNumColumns(2);
			gridView.setColumnWidth(maxScreenSize/2);
		}
		gridView.setStretchMode(GridView.NO_STRETCH);

		ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		// Each ad becomes one map. The icon id is stored as an Integer, and the binder parses it
		// back from its string form.
		for(int i = 0; i<adsArray.size(); i++){
			AdItem item = adsArray.get(i);
			Map<String, Object> itemMap = new HashMap <String, Object>();
			itemMap.put(ATTRIBUTE_ICON, item.getIconResId());
			itemMap.put(ATTRIBUTE_FREE, item.isFreeApp());
			itemMap.put(ATTRIBUTE_TEXT, item.getLocalizedMessage());
			data.add(itemMap);		
		}

		String[] from = {ATTRIBUTE_ICON, ATTRIBUTE_FREE, ATTRIBUTE_TEXT,
				ATTRIBUTE_ARROW};

		int[] to = {R.id.ads_item_icon, R.id.ads_item_btn_free, R.id.ads_item_text,
				R.id.ads_item_arrow};

		sAdapter = new SimpleAdapter(this, data,
				R.layout.grid_item_ads, from, to);
		// The binder handles all four views and returns true for each, so the adapter's default
		// binding never runs for them.
		sAdapter.setViewBinder(new MyGridViewBinder());


		gridView.setAdapter(sAdapter);

		gridView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				   // The action and label carry the source and target packages, e.g. FROM_x and
				   // TO_y, so clicks can be grouped per pair.
				   getTracker().send(new HitBuilders.EventBuilder()
			        .setCategory("MY_ADS")
			        .setAction("FROM_" + fromPackage)
			        .setLabel("TO_" + adsArray.get(position).getPackage())
			        .setValue(1)
			        .build());
				// The market link needs a store app. If none can handle it,
				// ActivityNotFoundException triggers the same package link in web form.
				try{
					Intent goToMarket = new Intent(Intent.ACTION_VIEW)
					.setData(Uri.parse(BaseConstants.getLinkToMarket(isAmazon)
							+ adsArray.get(position).getPackage()));
					startActivity(goToMarket);
				}catch (ActivityNotFoundException anf) {				
					Intent goToMarket = new Intent(Intent.ACTION_VIEW)
					.setData(Uri.parse(BaseConstants.getLinkToHttp(isAmazon)
							+ adsArray.get(position).getPackage()));
					startActivity(goToMarket);
				}
			}
		});
    }

	/**
	 * Sizes and fills one cell's views from the activity's fields. Layout params are changed in
	 * place and cast to LinearLayout params, so the cell layout must hold these views in a
	 * LinearLayout.
	 */
	class MyGridViewBinder implements ViewBinder {

		public boolean setViewValue(View view, Object data,
				String textRepresentation) {	
			if (view.getId() == R.id.ads_item_icon){
				((ImageView) view).setImageResource(Integer.parseInt(textRepresentation));
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)view.getLayoutParams();
				lp.height = cellSize;
				lp.width = cellSize;
				lp.setMargins(itemPadding, itemPadding/2, 0, itemPadding/4);
				return true;

			} else if (view.getId() == R.id.ads_item_btn_free){		
				// The free flag arrives as "true" or "false". When set, the badge is two thirds of
				// the icon width with a 127:40 shape, e.g. a 144 px icon gives 96x30 px. Otherwise
				// the badge is GONE and takes no space.
				boolean visible = Boolean.parseBoolean(textRepresentation);
				if (visible){
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)view.getLayoutParams();
					lp.width = cellSize*2/3;
					lp.height = lp.width*40/127;
					lp.setMargins(itemPadding/2, 0, 0, itemPadding/2);
				}
				view.setVisibility(visible ? View.VISIBLE : View.GONE);			
				return true;

			} else if (view.getId() == R.id.ads_item_text){
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)view.getLayoutParams();
				// Side margins are 10% of the icon size, and the text is 3.5% of the shorter
				// screen side, e.g. 14 px and 25.2 px for a 720 px side.
				lp.setMargins((int)(cellSize*0.1), itemPadding/2, (int)(cellSize*0.1), itemPadding/2);
				((TextView) view).setTypeface(typeface);
				((TextView) view).setTextColor(getResources().getColor(textColorResId));
				((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.035f * minScreenSize);
				((TextView) view).setText(textRepresentation);
				return true;

			} else if (view.getId() == R.id.ads_item_arrow){

				((ImageView) view).setImageResource(arrowResId);
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)view.getLayoutParams();
				// Arrow height is a third of the icon size. The width stays as the layout defines
				// it.
				lp.height = cellSize/3;
				lp.setMargins(0, 0, itemPadding, 0);	
				return true;

			}        	
			// Views that are not recognised fall back to the adapter's default binding.
			return false;
		}

	}
	
	/**
	 * Builds the tracker on first use and reuses it afterwards. It is synchronized so that two
	 * concurrent first calls create only one tracker. Logging is verbose and advertising id
	 * collection is turned on.
	 */
	synchronized public Tracker getTracker(){
		if(tracker==null){
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			analytics.getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
			tracker = analytics.newTracker(R.xml.global_tracker);
			tracker.enableAdvertisingIdCollection(true);
		}
		return tracker;
	}

}
