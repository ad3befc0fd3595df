/*
 * Supplies the two store address prefixes, chosen by one isAmazon flag, which callers join with a
 * package name. It also offers a helper that forces the action bar's overflow button by overriding
 * a private platform flag through reflection.
 */
package com.pritedex.ads;

import android.app.Activity;
import android.view.ViewConfiguration;

import java.lang.reflect.Field;

/**
 * Store addresses shared by the ads screens, and settings each app's Constants inherits.
 */
public class BaseConstants {

    /**
     * The prefix of an app's page in the store app; the package name is appended to it.
     */
    public static String getLinkToMarket(boolean isAmazon) {
        return isAmazon ? "amzn://apps/android?p=" : "market://details?id=";
    }

    /**
     * The prefix of an app's store page on the web, for when no store app answers.
     */
    public static String getLinkToHttp(boolean isAmazon) {
        return isAmazon ? "http://www.amazon.com/gp/mas/dl/android?p="
                : "https://play.google.com/store/apps/details?id=";
    }

    /**
     * Makes the action bar show its overflow button even where the device has a menu key, by
     * telling the platform that there is none.
     */
    public static void makeActionOverflowMenuShown(Activity activity) {
        try {
            ViewConfiguration config = ViewConfiguration.get(activity);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            // The field is private, so it must be made accessible before setBoolean. A platform
            // without the field throws NoSuchFieldException from getDeclaredField, and the catch
            // below absorbs it.
            menuKeyField.setAccessible(true);
            menuKeyField.setBoolean(config, false);
        } catch (Exception e) {
            // Platforms without the field show the overflow button anyway.
        }
    }
}
