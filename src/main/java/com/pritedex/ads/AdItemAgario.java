/*
 * Ad entry for the Agar.io skins package, with a fixed icon and the free badge. It returns Russian
 * text when the item's locale id resolves to Russian and English text otherwise.
 */
package com.pritedex.ads;

/**
 * Ad for com.pritedex.agarioskins, marked as free.
 */
public class AdItemAgario extends AdItem {

	public AdItemAgario(String fromPackage, int localeId, boolean isAmazon) {
		super(fromPackage, "com.pritedex.agarioskins", localeId, isAmazon);
	}

	@Override
	public int getIconResId() {
		return R.drawable.ad_agario;
	}

	@Override
	public boolean isFreeApp() {
		return true;
	}

	@Override
	public String getLocalizedMessage() {
		if(isRussianLocale()){
			return "Играете в Agar.io? Станьте крутым игроком с помощью наших бесплатных скинов! Качайте их прямо сейчас!";
		} else {
			return "Do you play Agar.io? Become \u0430 cool player with our free skins! Download them now!";
		}
	}
}
