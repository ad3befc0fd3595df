/*
 * Supplies the AdItem base with one promoted app: a fixed package id, an icon drawable, a Russian
 * or English promotional text, and a flag marking it free.
 */
package com.pritedex.ads;

public class AdItemAvatarMaker extends AdItem {

    public AdItemAvatarMaker(String fromPackage, int localeId, boolean isAmazon) {
        // The caller's fromPackage, localeId and isAmazon pass through unchanged; only the target
        // id is fixed here.
        super(fromPackage, "com.pritedex.game.avatar", localeId, isAmazon);
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_avatar_maker;
    }

    @Override
    public String getLocalizedMessage() {
        // Any locale for which isRussianLocale() is false gets the English text.
        if(isRussianLocale()) {
            return "Ищите аватарку с героем Clash Royale? Создайте ее самостоятельно в нашем генераторе аватарок! Все герои Clash Royale, множество веселых стикеров, флагов государств и смайлов! Вам понравится!";
        } else {
            return "Are looking for avatar with hero of Clash Royale? Create it by yourself in our generator of avatars! All heroes of Clash Royale, a lot of funny stickers, flags and smiles! You'll like it!";
        }
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

}
