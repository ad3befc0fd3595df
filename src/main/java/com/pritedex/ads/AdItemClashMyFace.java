package com.pritedex.ads;

public class AdItemClashMyFace extends AdItem {

    public AdItemClashMyFace(String fromPackage, int localeId, boolean isAmazon) {
        // Fixed id; the other constructor arguments go unchanged to AdItem.
        super(fromPackage, "com.pritedex.game.clashmyface", localeId, isAmazon);
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_clash_my_face;
    }

    @Override
    public String getLocalizedMessage() {
        // Both texts are plain literals, not resources, so any translation change is made here in
        // code.
        if(isRussianLocale()) {
            return "Играете в Clash Royale? Попробуйте наше уникальное приложение - создавайте аватарки, коллажи, приколы из Ваших фото. Огромный выбор тематических картинок из Clash Royale! Будь первым!";
        } else {
            return "Are you Clash Royale player? Try our application - it allows you to make avatars, collages, jokes, memes with your photos. Huge collection of thematic images from Clash Royale! Be the first!";
        }
    }

    @Override
    public boolean isFreeApp() {
        // Reported as free.
        return true;
    }

}
