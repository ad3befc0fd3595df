package com.pritedex.ads;

public class AdItemCalcPlus extends AdItem {

    public AdItemCalcPlus(String fromPackage, int localeId, boolean isAmazon) {
        // The fixed id ties this item to the advertised calculator; fromPackage, localeId and isAmazon
        // pass through.
        super(fromPackage, "com.pritedex.calculatorplus", localeId, isAmazon);
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_calc_plus;
    }

    @Override
    public String getLocalizedMessage() {
        // A Russian locale picks the first text; all others get English.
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
