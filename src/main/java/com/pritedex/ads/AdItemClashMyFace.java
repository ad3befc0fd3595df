/*
 * Supplies the AdItem base with one promoted app, com.pritedex.game.clashmyface: its icon, a
 * Russian or English promotional message chosen by isRussianLocale(), and a free flag.
 */
package com.pritedex.ads;

public class AdItemClashMyFace extends AdItem {

    public AdItemClashMyFace(String fromPackage, int localeId, boolean isAmazon) {
        // Only the package id is fixed; the caller's fromPackage, localeId and isAmazon reach the
        // base unchanged.
        super(fromPackage, "com.pritedex.game.clashmyface", localeId, isAmazon);
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_clash_my_face;
    }

    @Override
    public String getLocalizedMessage() {
        // Any locale other than Russian gets the English text.
        if(isRussianLocale()) {
            return "Играете в Clash Royale? Попробуйте наше уникальное приложение - создавайте аватарки, коллажи, приколы из Ваших фото. Огромный выбор тематических картинок из Clash Royale! Будь первым!";
        } else {
            return "Are you Clash Royale player? Try our application - it allows you to make avatars, collages, jokes, memes with your photos. Huge collection of thematic images from Clash Royale! Be the first!";
        }
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

}
