/*
 * Ad entry for one free game. The constructor forwards the caller's package, locale id and flag
 * together with a fixed target package, and the overrides supply the icon and the pitch.
 */
package com.pritedex.ads;

public class AdItemMelodyMemory extends AdItem {
    public AdItemMelodyMemory(String fromPackage, int localeId, boolean isAmazon) {
        super(fromPackage, "com.pritedex.memory.kids.melody", localeId, isAmazon);
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_melody_memory;
    }

    @Override
    public String getLocalizedMessage() {
        // Any locale that fails the inherited Russian check gets the English line.
        return isRussianLocale() ? "Новая уникальная игра! Найди пару одинаковых звуков. Понравится как взрослым так и детям, попробуйте!" :
                "New unique game! Find a pair of identical sounds. This game for adults and children, try it!";
    }
}
