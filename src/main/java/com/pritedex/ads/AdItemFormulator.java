/*
 * Supplies the AdItem base with one promoted app, com.pritedex.formulator: its icon, a message in
 * Russian or English chosen by isRussianLocale(), and a free flag.
 */
package com.pritedex.ads;

public class AdItemFormulator extends AdItem {

    public AdItemFormulator(String fromPackage, int localeId, boolean isAmazon) {
        // The caller's fromPackage, localeId and isAmazon reach the base unchanged.
        super(fromPackage, "com.pritedex.formulator", localeId, isAmazon);
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_formulator;
    }

    @Override
    public String getLocalizedMessage() {
        if(isRussianLocale()) {
            return "Калькулятор нового поколения! Вы можете создать формулы со ссылками на результаты предыдущих формул. Попробуйте!";
        } else {
            return "Calculator of a new generation! You can create formulas with links to the results of the preceding formulas. Try it!";
        }
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

}
