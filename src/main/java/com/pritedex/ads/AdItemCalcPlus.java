/*
 * Supplies the AdItem base with one promoted app, com.pritedex.calculatorplus, giving its icon
 * drawable, a Russian or English message picked by isRussianLocale(), and a free flag.
 */
package com.pritedex.ads;

public class AdItemCalcPlus extends AdItem {

    public AdItemCalcPlus(String fromPackage, int localeId, boolean isAmazon) {
        super(fromPackage, "com.pritedex.calculatorplus", localeId, isAmazon);
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_calc_plus;
    }

    @Override
    public String getLocalizedMessage() {
        // Only the Russian check is made, so every other locale gets the English text.
        if(isRussianLocale()) {
            return "Новый удобный калькулятор для повседневных расчётов с возможностью выбора дополнительных функций к результату вычислений!";
        } else {
            return "A new handy calculator for everyday calculations with a choice of additional functions to the result of the calculation!";
        }
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

}
