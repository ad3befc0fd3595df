/*
 * Ad entry for a free skins catalog app. The constructor binds a fixed target package, and the
 * overrides report the app as free and name its drawable.
 */
package com.pritedex.ads;

public class AdItemMinecraftSkins extends AdItem {
    public AdItemMinecraftSkins(String fromPackage, int localeId, boolean isAmazon) {
        super(fromPackage, "com.pritedex.minecraftskins", localeId, isAmazon);
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_minecraftskins;
    }

    @Override
    public String getLocalizedMessage() {
        // Only two languages exist here, so every non-Russian locale sees the English pitch.
        return isRussianLocale() ? "Играете в Майнкрафт? В этом приложении мы собрали огромное количество скинов. Будьте уникальны, скачивайте прямо сейчас!" :
                "Are you Minecraft player? In this app, we have collected huge amount of skins! Be unique, download now!";
    }
}
