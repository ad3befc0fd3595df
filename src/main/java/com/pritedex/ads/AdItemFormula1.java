/*
 * Supplies the AdItem base with one promoted app: a fixed package id, its icon, a Russian or
 * English quiz message, and a free flag.
 */
package com.pritedex.ads;

public class AdItemFormula1 extends AdItem {

    public AdItemFormula1(String fromPackage, int localeId, boolean isAmazon) {
        // The class name says Formula1 but the id is com.pritedex.education.formula; use the id as
        // written.
        super(fromPackage, "com.pritedex.education.formula", localeId, isAmazon);
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_formula1;
    }

    @Override
    public String getLocalizedMessage() {
        if(isRussianLocale()) {
            // isRussianLocale() picks the text; the Russian and English messages are written
            // separately and do not say the same thing.
            return "Нравятся викторины и Вы знаете английский язык? Попробуйте новую викторину с вопросами об истории Формулы-1 на английском!";
        } else {
            return "Wow! The popular game \"Formula-1 Quiz\" is now available on Google Play! Do you accept the challenge?";
        }
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

}
