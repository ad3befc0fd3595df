/*
 * Ad entry for a free guide app about aiming positions. The constructor fixes its target package,
 * and the overrides mark it as free and return its drawable and pitch.
 */
package com.pritedex.ads;

public class AdItemSoccer extends AdItem {
    public AdItemSoccer(String fromPackage, int localeId, boolean isAmazon) {
        super(fromPackage, "com.pritedex.guide.soccer", localeId, isAmazon);
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_soccer;
    }

    @Override
    public String getLocalizedMessage() {
        // English is the fallback whenever the inherited Russian check fails.
        return isRussianLocale() ? "Играете в Soccer Stars? Качайте приложение со множеством позиций с прицельной стрелкой. Результат каждой атаки - ГОЛ!" :
                "Do you play Soccer Stars? Download the application with a variety of positions with the aiming arrow. The result of each attack - Goal!";
    }
}
