/*
 * Ad entry for a free classic VAT calculator whose target package adds a classic suffix to the
 * base calculator's package. The overrides give the free status, the drawable and its own pitch.
 */
package com.pritedex.ads;

public class AdItemVATClassic extends AdItem {
    public AdItemVATClassic(String fromPackage, int localeId, boolean isAmazon) {
        super(fromPackage, "com.pritedex.vatcalculator.classic", localeId, isAmazon);
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_vat_classic;
    }

    @Override
    public String getLocalizedMessage() {
        // Other locales fall back to English.
        return isRussianLocale() ? "Классическая версия калькулятора НДС и скидок! Минимальные требования, максимальные возможности. Присоединяйтесь!" :
                "Classic version of VAT and discount calculator! Minimum requirements, the maximum opportunities. Join!";
    }
}
