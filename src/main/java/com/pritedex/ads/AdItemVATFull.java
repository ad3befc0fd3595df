/*
 * Ad entry for the full VAT calculator, the only entry here whose isFreeApp returns false. Its
 * messages match the free calculator's word for word.
 */
package com.pritedex.ads;

public class AdItemVATFull extends AdItem {
    public AdItemVATFull(String fromPackage, int localeId, boolean isAmazon) {
        super(fromPackage, "com.pritedex.vatcalculator.full", localeId, isAmazon);
    }

    @Override
    public boolean isFreeApp() {
        return false;
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_vatfull;
    }

    @Override
    public String getLocalizedMessage() {
        // Non-Russian locales get the English text, just as in the free calculator entry.
        return isRussianLocale() ? "Самый простой в использовании калькулятор НДС и калькулятор скидок! 100 000 пользователей уже оценили преимущества, присоединяйтесь и вы!" :
                "The easiest in use calculator of  VAT and discounts! 100,000 users have already appreciated the advantages, please join!";
    }
}
