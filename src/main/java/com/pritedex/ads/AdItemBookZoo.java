package com.pritedex.ads;

public class AdItemBookZoo extends AdItem {

    public AdItemBookZoo(String fromPackage, int localeId, boolean isAmazon) {
        // Shares the com.pritedex.book prefix with AdItemBookFull but is a different id.
        super(fromPackage, "com.pritedex.book.zoo", localeId, isAmazon);
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_bookzoo;
    }

    @Override
    public String getLocalizedMessage() {
        if(isRussianLocale()) {
            return "Ваш ребенок дошкольник? Развивайте речь и мелкую моторику малыша с помощью увлекательных пальчиковых игр. Попробуйте!";
        } else {
            return "";
        }
    }

    @Override
    public boolean isFreeApp() {
        // Reported as free, unlike AdItemBookFull.
        return true;
    }

}
