/*
 * Supplies the AdItem base with one promoted app under the id com.pritedex.activity, with its
 * icon, a Russian or English message and a free flag.
 */
package com.pritedex.ads;

public class AdItemBCard extends AdItem {

    public AdItemBCard(String fromPackage, int localeId, boolean isAmazon) {
        super(fromPackage, "com.pritedex.activity", localeId, isAmazon);
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_bcard;
    }

    @Override
    public String getLocalizedMessage() {
        // Any locale not reported as Russian by isRussianLocale() falls through to the English
        // text.
        if(isRussianLocale()) {
            return "Бумажные визитки - это прошлый век! Скачайте электронный менеджер визиток и легко обменивайтесь контактами с коллегами и друзьями.";
        } else {
            return "Paper business cards are in  the past! Download electronic business card manager and easily share contacts with friends and colleagues.";
        }
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

}
