package com.pritedex.ads;

public class AdItemVATClassic extends AdItem {
    public AdItemVATClassic(String fromPackage, int localeId, boolean isAmazon) {
        // Classic variant id, extending the base calculator id by one segment.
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
        // Only a Russian locale gets Russian; all others get English.
        return isRussianLocale() ? "Классическая версия калькулятора НДС и скидок! Минимальные требования, максимальные возможности. Присоединяйтесь!" :
                "Classic version of VAT and discount calculator! Minimum requirements, the maximum opportunities. Join!";
    }
}
