/*
 * Supplies the AdItem base with one promoted app under com.pritedex.guide.coc, with its icon, a
 * message in Russian or English and a free flag.
 */
package com.pritedex.ads;

public class AdItemClans extends AdItem {

    public AdItemClans(String fromPackage, int localeId, boolean isAmazon) {
        super(fromPackage, "com.pritedex.guide.coc", localeId, isAmazon);
    }

    @Override
    public int getIconResId() {
        // Returns a compile-time resource id from R, so renaming the ad_cocbase drawable breaks
        // this line.
        return R.drawable.ad_cocbase;
    }

    @Override
    public String getLocalizedMessage() {
        if(isRussianLocale()) {
            return "Играете в Clash of Clans? Тогда это руководство для вас. Более 300 карт, попробуйте!";
        } else {
            return "Do you play Clash of Clans? Then this guide is for you. More than 300 maps, try it!";
        }
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

}
