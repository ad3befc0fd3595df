/*
 * Ad entry whose constructor pairs the caller's package, locale id and flag with a fixed target
 * package. The overrides mark the app as free and supply its icon.
 */
package com.pritedex.ads;

public class AdItemMemory extends AdItem {
    public AdItemMemory(String fromPackage, int localeId, boolean isAmazon) {
        super(fromPackage, "com.pritedex.memory", localeId, isAmazon);
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_memory;
    }

    @Override
    public String getLocalizedMessage() {
        // Non-Russian locales get the English line.
        return isRussianLocale() ? "Тренируйте свою память с удовольствием! Это очень увлекательно, попробуйте!" :
                "The game develops your memory with pleasure! Try it!";
    }
}
