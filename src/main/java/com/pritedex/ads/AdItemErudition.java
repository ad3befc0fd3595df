/*
 * Supplies the AdItem base with one promoted app, com.pritedex.erudition: its icon, a message
 * chosen by isRussianLocale(), and a free flag.
 */
package com.pritedex.ads;

public class AdItemErudition extends AdItem {

    public AdItemErudition(String fromPackage, int localeId, boolean isAmazon) {
        // Not the same id as AdItemGeneralQuiz's com.pritedex.education.erudition, despite the similar
        // name.
        super(fromPackage, "com.pritedex.erudition", localeId, isAmazon);
    }

    @Override
    public int getIconResId() {
        // The ad_erudition icon is separate from ad_generalquiz, which belongs to the item whose
        // id also ends in erudition.
        return R.drawable.ad_erudition;
    }

    @Override
    public String getLocalizedMessage() {
        if(isRussianLocale()) {
            return "Любите викторины? Тогда новая интеллектуальная игра “Эрудиция” для вас. Расширяйте ваш кругозор во множествах областях знаний. Скачайте прямо сейчас!";
        } else {
            return "";
        }
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

}
