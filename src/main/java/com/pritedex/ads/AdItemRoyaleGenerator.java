/*
 * Ad entry for a free deck-generator app, built from the caller's package, locale id and flag plus
 * a fixed target package. That package shares the com.pritedex.guide.royale prefix with two
 * sibling entries.
 */
package com.pritedex.ads;

public class AdItemRoyaleGenerator extends AdItem {
	
    public AdItemRoyaleGenerator(String fromPackage, int localeId, boolean isAmazon) {
        super(fromPackage, "com.pritedex.guide.royale.generator", localeId, isAmazon);
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_royale_generator;
    }

    @Override
    public String getLocalizedMessage() {
        // The choice of text rests wholly on the inherited Russian locale check.
        return isRussianLocale() ? "Играете в Clash Royale? Это приложение позволит сгенерировать игровые колоды на основе имеющихся у Вас карт с учётом их уровня, попробуйте!" :
                "Are you Clash Royale player? This application will allow to generate game deck based on your existing cards, taking into account their level, try it!";
    }
}
