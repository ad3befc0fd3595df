/*
 * Supplies the AdItem base with one promoted app, com.pritedex.kids.sorter: its icon, a Russian or
 * English message chosen by isRussianLocale(), and a free flag.
 */
package com.pritedex.ads;

public class AdItemKidsSorter extends AdItem {

    public AdItemKidsSorter(String fromPackage, int localeId, boolean isAmazon) {
        super(fromPackage, "com.pritedex.kids.sorter", localeId, isAmazon);
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_kids_sorter;
    }

    @Override
    public String getLocalizedMessage() {
        if(isRussianLocale()) {
            // Every locale not reported as Russian gets the English text.
            return "Любимая игра всех малышей Рамки-вкладыши теперь в Вашем телефоне! Попробуйте новинку!";
        } else {
            return "Try our educational game for babies and preschoolers! Sort the wooden blocks by shapes!";
        }
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

}
