/*
 * Supplies the AdItem base with one promoted app: a fixed package id, the ad_generalquiz icon, a
 * Russian or English quiz message, and a free flag.
 */
package com.pritedex.ads;

public class AdItemGeneralQuiz extends AdItem {

    public AdItemGeneralQuiz(String fromPackage, int localeId, boolean isAmazon) {
        // The id ends in erudition, not generalquiz, and differs from AdItemErudition's
        // com.pritedex.erudition.
        super(fromPackage, "com.pritedex.education.erudition", localeId, isAmazon);
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_generalquiz;
    }

    @Override
    public String getLocalizedMessage() {
        if(isRussianLocale()) {
            // The two texts are written separately and do not match: the Russian one mentions
            // knowing English, the English one does not.
            return "Нравятся викторины и Вы знаете английский язык? Попробуйте новую викторину с вопросами на общие знания на английском!";
        } else {
            return "Do you like quizzes? Then a new intellectual game \"General Knowledge\" for you. Expand your horizons in many areas of knowledge. Download now!";
        }
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

}
