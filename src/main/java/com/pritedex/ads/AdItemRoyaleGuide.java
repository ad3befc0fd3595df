/*
 * Ad entry for a free strategy guide. Its target package is the shorter prefix that the generator
 * and analyzer entries extend, so those packages differ from it only by a suffix.
 */
package com.pritedex.ads;

public class AdItemRoyaleGuide extends AdItem {
	
    public AdItemRoyaleGuide(String fromPackage, int localeId, boolean isAmazon) {
        super(fromPackage, "com.pritedex.guide.royale", localeId, isAmazon);
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_royale_guide;
    }

    @Override
    public String getLocalizedMessage() {
        // Non-Russian locales fall back to English.
        return isRussianLocale() ? "Играете в Clash Royale? В этом руководстве мы собрали все лучшие стратегии для любого набора войск! Скачивайте прямо сейчас!" :
                "Are you Clash Royale player? In this guide, we have collected all the best strategy for any set of forces! Download it now!";
    }
}
