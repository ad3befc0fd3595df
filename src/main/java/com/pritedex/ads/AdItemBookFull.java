/*
 * Supplies the AdItem base with one promoted app: a fixed package id, its icon, a message chosen
 * by isRussianLocale(), and a flag marking it as not free.
 */
package com.pritedex.ads;

public class AdItemBookFull extends AdItem {

    public AdItemBookFull(String fromPackage, int localeId, boolean isAmazon) {
        super(fromPackage, "com.pritedex.book.finger.full", localeId, isAmazon);
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_bookfull;
    }

    @Override
    public String getLocalizedMessage() {
        if(isRussianLocale()) {
            return "Ваш ребенок дошкольник? Развивайте речь и мелкую моторику малыша с помощью увлекательных пальчиковых игр. Попробуйте!";
        } else {
            return "";
        }
    }

    @Override
    public boolean isFreeApp() {
        // AdItemBookZoo uses the same Russian text, but this item reports itself as not free.
        return false;
    }

}
