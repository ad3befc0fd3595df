package com.pritedex.ads;

public class AdItemMemoryKids extends AdItem {
    public AdItemMemoryKids(String packageName, int idx, boolean isAmazon) {
        // This id differs from the melody id only by that id's extra last segment.
        super(packageName, "com.pritedex.memory.kids", idx, isAmazon);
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
