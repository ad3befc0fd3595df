package com.pritedex.ads;

public class AdItemMemory extends AdItem {
    public AdItemMemory(String fromPackage, int localeId, boolean isAmazon) {
        // This id is a prefix of both kids memory ids, and each entry keeps its own full id.
        super(fromPackage, "com.pritedex.memory", localeId, isAmazon);
    }

    @Override
    public boolean isFreeApp() {
        return true;
    }

    @Override
    public int getIconResId() {
        return R.drawable.ad_memory;
    }

    @Override
    public String getLocalizedMessage() {
        // Non-Russian locales fall back to English.
        return isRussianLocale() ? "Тренируйте свою память с удовольствием! Это очень увлекательно, попробуйте!" :
                "The game develops your memory with pleasure! Try it!";
    }
}
