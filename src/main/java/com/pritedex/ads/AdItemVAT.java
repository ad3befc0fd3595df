/*
 * Ad entry for the free VAT and discount calculator. The paid full entry reuses this exact message
 * pair, so the two differ only by package, icon and free flag.
 */
package com.pritedex.ads;

public class AdItemVAT extends AdItem {
    public AdItemVAT(String fromPackage, int localeId, boolean isAmazon) {
        super(fromPackage, "com.pritedex.vatcalculator", localeId, isAmazon);
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_vat;
    }

    @Override
    public String getLocalizedMessage() {
        // Non-Russian locales get the English text.
        return isRussianLocale() ? "Самый простой в использовании калькулятор НДС и калькулятор скидок! 100 000 пользователей уже оценили преимущества, присоединяйтесь и вы!" :
                "The easiest in use calculator of  VAT and discounts! 100,000 users have already appreciated the advantages, please join!";
    }
}
