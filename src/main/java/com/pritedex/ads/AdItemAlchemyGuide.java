/*
 * Ad entry for the Alchemy recipe guide package, with a fixed icon and the free badge.
 * getLocalizedMessage returns Russian text for locale id 1, which the base constructor also forces
 * for certain source packages, and English text for any other id.
 */
package com.pritedex.ads;

/**
 * Ad for com.pritedex.guide.alchemy, marked as free.
 */
public class AdItemAlchemyGuide extends AdItem {

	public AdItemAlchemyGuide(String fromPackage, int localeId, boolean isAmazon) {
		super(fromPackage, "com.pritedex.guide.alchemy", localeId, isAmazon);
	}

	@Override
	public int getIconResId() {
		return R.drawable.ad_alchemy_guide;
	}

	@Override
	public boolean isFreeApp() {
		return true;
	}

	@Override
	public String getLocalizedMessage() {
		if(isRussianLocale()){
			return "Играете в Алхимию? В этом руководстве мы собрали все рецепты для самых популярных игр жанра Алхимия! Скачивайте прямо сейчас!";
		} else {
			return "Are you Alchemy player? In this guide, we have collected all the recipes for the most popular Alchemy games! Download it now!";
		}
	}
}
