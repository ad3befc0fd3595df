/*
 * Fills shared static values once per process, before any activity starts: the app context, screen
 * width, font and two text sizes derived from the width. For a 1080 px width the header size is
 * 64.8 and the small size is 32.4.
 */
package com.pritedex.minecraftskins;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

public class ApplicationStart extends Application {
    public static Typeface fontface;
    public static float    headerTextSize, smallTextSize;
	public static int      screenWidth;
	public static Context  context;

	@Override
    public void onCreate() {
        super.onCreate();

		context      = this;
        screenWidth  = this.getResources().getDisplayMetrics().widthPixels;
        fontface     = Typeface.createFromAsset(getAssets(), "Minecraft_rus.ttf");
        headerTextSize = (float)(screenWidth*0.06);
        smallTextSize = (float)(screenWidth*0.03);
    }
}
