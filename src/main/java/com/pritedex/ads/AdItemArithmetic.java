/*
 * Ad entry for the mental arithmetic trainer package, marked free with a fixed icon. The message
 * is Russian when the resolved locale is Russian and English for any other locale id. The base
 * constructor computes the ranking weight from the source and target packages.
 */
package com.pritedex.ads;

/**
 * Ad for com.pritedex.math.marathon, marked as free.
 */
public class AdItemArithmetic extends AdItem {

	public AdItemArithmetic(String fromPackage, int localeId, boolean isAmazon) {
		super(fromPackage, "com.pritedex.math.marathon", localeId, isAmazon);
	}

	@Override
	public int getIconResId() {
		return R.drawable.ad_arithmetic;
	}

	@Override
	public boolean isFreeApp() {
		return true;
	}

	@Override
	public String getLocalizedMessage() {
		if(isRussianLocale()){
			return "Внимание, новое уникальное приложение! Тренируйся считать в уме! Много уровней сложности, отличная тренировка для мозга!";
		} else {
			return "Attention, new and unique app! Train mental arithmetic! Many levels of difficulty, a great workout for your brain!";
		}
	}

}
