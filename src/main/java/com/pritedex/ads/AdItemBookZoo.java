/*
 * Supplies the AdItem base with one promoted app, com.pritedex.book.zoo: its icon, a message
 * chosen by isRussianLocale(), and a free flag.
 */
package com.pritedex.ads;

public class AdItemBookZoo extends AdItem {

    public AdItemBookZoo(String fromPackage, int localeId, boolean isAmazon) {
        super(fromPackage, "com.pritedex.book.zoo", localeId, isAmazon);
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_bookzoo;
    }

    @Override
    public String getLocalizedMessage() {
        if(isRussianLocale()) {
            // Same Russian text as AdItemBookFull; the two items differ in package id, icon and
            // isFreeApp().
            return "Ваш ребенок дошкольник? Развивайте речь и мелкую моторику малыша с помощью увлекательных пальчиковых игр. Попробуйте!";
        } else {
            return "";
        }
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

}
