/*
 * Supplies the AdItem base with one promoted app, com.pritedex.diepguide, giving its icon, a
 * Russian or English message and a free flag.
 */
package com.pritedex.ads;

public class AdItemDiepGuide extends AdItem {

    public AdItemDiepGuide(String fromPackage, int localeId, boolean isAmazon) {
        // The caller's three values pass to the base unchanged.
        super(fromPackage, "com.pritedex.diepguide", localeId, isAmazon);
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_diep_guide;
    }

    @Override
    public String getLocalizedMessage() {
        // Non-Russian locales get the English text.
        if(isRussianLocale()) {
            return "Играете в Diep.io? В этом руководстве мы собрали все классы танков и лучшие стратегии развития! Скачивайте прямо сейчас!";
        } else {
            return "Are you Diep.io player? In this guide, we have collected all the tank classes and best evolution strategies! Download it now!";
        }
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }
}
