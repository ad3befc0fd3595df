/*
 * Ad entry for a free children's memory game. It passes a fixed target package to the parent
 * alongside the caller's package, locale id and flag.
 */
package com.pritedex.ads;

public class AdItemMemoryKids extends AdItem {
    public AdItemMemoryKids(String fromPackage, int localeId, boolean isAmazon) {
        super(fromPackage, "com.pritedex.memory.kids", localeId, isAmazon);
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_memory_kids;
    }

    @Override
    public String getLocalizedMessage() {
        // The inherited Russian check alone chooses between the two texts.
        return isRussianLocale() ? "Веселая тренировка памяти для маленьких гениев - это  красочная игра Найди пару. Попробуйте!" :
                "Funny game that develops memory of your little genius! Try it!";
    }
}
