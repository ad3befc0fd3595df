/*
 * Ad entry for a free deck-analysis app. The constructor adds a fixed target package to the
 * caller's package, locale id and flag, and the overrides supply the icon, the free status and the
 * text.
 */
package com.pritedex.ads;

public class AdItemRoyaleAnalyzer extends AdItem {
    public AdItemRoyaleAnalyzer(String fromPackage, int localeId, boolean isAmazon) {
        super(fromPackage, "com.pritedex.guide.royale.builder", localeId, isAmazon);
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_royale_analyzer;
    }

    @Override
    public String getLocalizedMessage() {
        // The English text ends with an extra "Try it!" that the Russian text lacks.
        return isRussianLocale() ? "Играете в Clash Royale? Это приложение позволит проанализировать Ваши игровые колоды, сконструировать новые хорошо сбалансированные на основе конкретно Ваших карт!" :
                "Are you Clash Royale player? This application allows you to analyze your game deck, construct new well-balanced game decks on the basis of your specific cards! Try it!";
    }
}
