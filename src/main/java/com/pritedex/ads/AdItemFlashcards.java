/*
 * Supplies the AdItem base with one promoted app, com.pritedex.flashcards: its icon, a Russian or
 * English message picked by isRussianLocale(), and a free flag.
 */
package com.pritedex.ads;

public class AdItemFlashcards extends AdItem {

    public AdItemFlashcards(String fromPackage, int localeId, boolean isAmazon) {
        super(fromPackage, "com.pritedex.flashcards", localeId, isAmazon);
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_flashcards;
    }

    @Override
    public String getLocalizedMessage() {
        if(isRussianLocale()) {
            // Any locale not reported as Russian gets the English string that follows.
            return "Методика раннего развития малыша по карточкам Домана! Красочные картинки и 4 различных языка озвучивания, Ваш ребенок будет в восторге!";
        } else {
            return "Try an effective method of early learning with our smart flashcards. \u0421olorful pics + 4 languages of voices = happy baby!";
        }
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

}
