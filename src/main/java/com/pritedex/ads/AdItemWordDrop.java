/*
 * Ad entry for a free word-building game. The constructor fixes its target package, and the
 * overrides report the app as free and supply its drawable and pitch.
 */
package com.pritedex.ads;

public class AdItemWordDrop extends AdItem {
    public AdItemWordDrop(String fromPackage, int localeId, boolean isAmazon) {
        super(fromPackage, "com.pritedex.worddrop", localeId, isAmazon);
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_worddrop;
    }

    @Override
    public String getLocalizedMessage() {
        // The English text ends in a zero-width space, which is invisible on screen but still
        // counted in the string length.
        return isRussianLocale() ? "Новая увлекательная игра Словопад! Составляйте слова, переставляя буквы. Вам обязательно понравится!" :
                "Wow, new unique app Word Drop! Construct the words by rearranging the letters. You will like it!\u200B";
    }
}
