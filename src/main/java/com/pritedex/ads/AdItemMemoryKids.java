package com.pritedex.ads;

public class AdItemMemoryKids extends AdItem {
    public AdItemMemoryKids(String fromPackage, int localeId, boolean isAmazon) {
        // This id differs from the melody id only by that id's extra last segment.
        super(fromPackage, "com.pritedex.memory.kids", localeId, isAmazon);
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_memory_kids;
    }

    @Override
    public String getLocalizedMessage() {
        // English text serves every locale except Russian.
        return isRussianLocale() ? "Веселая тренировка памяти для маленьких гениев - это  красочная игра Найди пару. Попробуйте!" :
                "Funny game that develops memory of your little genius! Try it!";
    }
}
