/*
 * Shows a rate-this-app form, or skips it and opens the ad grid instead. onCreate reads a launch
 * counter and a rated flag from the default shared preferences. The form appears only when the
 * counter is a multiple of three and the app has not been rated; otherwise the same intent extras
 * are forwarded to ActivityAds. When the form is shown, it is styled from intent extras and screen
 * size. Its three buttons share one click handler that logs an analytics event, may store the
 * rated flag, and closes the form.
 */
package com.pritedex.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;

public class ActivityRate extends FragmentActivity implements OnClickListener{

	private Typeface fontface;
	private String fromPackage;
	private boolean isAmazon;
	private float textSize;
	private int buttonWidth;
	private int buttonHeight;
	private Tracker tracker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_rate);
		
		fromPackage = getIntent().getStringExtra("from_package");
		isAmazon = getIntent().getBooleanExtra("is_amazon", false);
		boolean isLightTheme = getIntent().getBooleanExtra("is_light_theme", false);
		
		// A value of -1 means no custom background or image was passed. The layout's own
		// background is then kept and the image is hidden.
		int bgResId = getIntent().getIntExtra("rate_bg_res_id", -1);
		int imgResId = getIntent().getIntExtra("rate_img_res_id", -1);
		// Colors arrive as ARGB ints, with defaults taken from color resources.
		int textColor = getIntent().getIntExtra("rate_text_color", getResources().getColor(android.R.color.white));
		int btnRateColor = getIntent().getIntExtra("rate_btn_rate_color", getResources().getColor(R.color.green));
		int btnOtherColor = getIntent().getIntExtra("rate_btn_other_color", getResources().getColor(android.R.color.white));
		
		SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		long startCounter = sPref.getLong("START_COUNTER", 0);
		boolean wasRated = sPref.getBoolean("WAS_RATED", false);
		// Counter values 0, 3 and 6 show the form, while 1, 2, 4 and 5 skip it. The return stops
		// the rest of setup from running after finish.
		if(wasRated || startCounter % 3 != 0){	
			Intent ads = new Intent(this, ActivityAds.class);
			ads.putExtra("from_package", fromPackage);
			ads.putExtra("is_amazon", isAmazon);
			ads.putExtra("is_light_theme", isLightTheme);
			startActivity(ads);			
        	finish();
        	return;
		}

		if(bgResId != -1){
			LinearLayout rateLayout = findViewById(R.id.rate_view);
			rateLayout.setBackgroundResource(bgResId);
		}
		fontface = Typeface.createFromAsset(getAssets(), "Roboto-Regular-lib.ttf");
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		int screenHeight = getResources().getDisplayMetrics().heightPixels;
		
		int minScreenSize = Math.min(screenWidth, screenHeight);		
		int imgSize = (int) (minScreenSize * 0.3);
		ImageView image = findViewById(R.id.rate_img);
		// The image is shown only in portrait and with a custom background. It is sized to 30% of
		// the shorter side, e.g. 216 px for 720 px.
		if(screenHeight > screenWidth && bgResId != -1){
			image.setVisibility(View.VISIBLE);
			image.setImageResource(imgResId);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)image.getLayoutParams();
			lp.width = imgSize;
			lp.height = imgSize;
		} else {
			image.setVisibility(View.GONE);
		}
		
		// On a 720 px short side this gives 43.2 px text, 576x115 px buttons and 43 px padding.
		// These sizes are fields because init reads them, so they must be set before the init
		// calls.
		textSize = (float) (minScreenSize * 0.06);		
		buttonWidth = (int) (minScreenSize * 0.8);
		buttonHeight = (int) (minScreenSize * 0.16);
		int padding = (int) (minScreenSize * 0.06);
		
		TextView rateTxt = findViewById(R.id.rate_text);
		rateTxt.setTypeface(fontface);
		rateTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		rateTxt.setTextColor(textColor);
		rateTxt.setPadding(0, padding, 0, padding);
		// Builds for the Amazon store swap in their own prompt text.
		if(isAmazon){
			rateTxt.setText(R.string.rate_text_amazon);
		}
		
		init(findViewById(R.id.btn_rate), btnRateColor);
		init(findViewById(R.id.btn_dont_ask), btnOtherColor);
		init(findViewById(R.id.btn_remind_me), btnOtherColor);
	   getTracker().send(new HitBuilders.EventBuilder()
        .setCategory("RATE")
        .setAction("SHOW_FORM")
        .build());
	}

	/**
	 * Applies the shared font, size, color and click listener. A null transformation method shows
	 * the label as written instead of the button style's uppercase. The layout params are set back
	 * so that the new size takes effect.
	 */
	private void init(Button button, int textColor){
		button.setOnClickListener(this);
		button.setTypeface(fontface);
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		button.setTextColor(textColor);
		button.setTransformationMethod(null);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)button.getLayoutParams();
		lp.width = buttonWidth;
		lp.height = buttonHeight;
		button.setLayoutParams(lp);
	}	
	/**
	 * commit writes synchronously. Once the flag is stored, every later onCreate goes straight to
	 * the ad grid.
	 */
	private void setWasRated(){
		SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		Editor editor = sPref.edit();
		editor.putBoolean("WAS_RATED", true);
		editor.commit();
	}
	synchronized public Tracker getTracker(){
		if(tracker==null){
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			analytics.getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
			tracker = analytics.newTracker(R.xml.global_tracker);
			tracker.enableAdvertisingIdCollection(true);
		}
		return tracker;
	}
	
	/**
	 * Rate and don't-ask both set the rated flag, so the form never returns. Remind-me only logs
	 * its event, so the counter rule shows the form again later. Any view other than the first two
	 * counts as remind-me, and every path finishes the activity.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_rate){
		   getTracker().send(new HitBuilders.EventBuilder()
	        .setCategory("RATE")
	        .setAction("BUTTON_RATE")
	        .build());
			setWasRated();
			// Opens this app's own store page, falling back to the web link when no store app can
			// handle it.
			try{
				Intent goToMarket = new Intent(Intent.ACTION_VIEW)
				.setData(Uri.parse(BaseConstants.getLinkToMarket(isAmazon) + getPackageName()));
				startActivity(goToMarket);
			}catch (ActivityNotFoundException anf) {
				Intent goToMarket = new Intent(Intent.ACTION_VIEW)
				.setData(Uri.parse(BaseConstants.getLinkToHttp(isAmazon) + getPackageName()));
				startActivity(goToMarket);
			}
		}
		else if (v.getId() == R.id.btn_dont_ask){
		   getTracker().send(new HitBuilders.EventBuilder()
	        .setCategory("RATE")
	        .setAction("BUTTON_DONT_ASK")
	        .build());
			setWasRated();
		} else { //remind me
		   getTracker().send(new HitBuilders.EventBuilder()
	        .setCategory("RATE")
	        .setAction("BUTTON_REMIND_LATER")
	        .build());
	   	}
		finish();
	}
}
