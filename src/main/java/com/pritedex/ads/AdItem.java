package com.pritedex.ads;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * One ad pointing to toPackage. Subclasses supply the icon, the free flag and the text.
 */
public abstract class AdItem {

	/** Source packages for which the Russian locale is always used. **/
	public static final Set<String> RU_DEFAULT_PACKAGES = new HashSet<String>(Arrays.asList(
			"com.pritedex.erudition",
			"com.pritedex.book.zoo",
			"com.pritedex.book.finger.full"));	
	
	/** Set of packages that are available for Amazon. **/
	public static final Set<String> AMAZON_PACKAGES = new HashSet<String>(Arrays.asList(
			"com.pritedex.memory",
			"com.pritedex.agarioskins",
			"com.pritedex.guide.soccer",
			"com.pritedex.worddrop",
			"com.pritedex.math.marathon",
			"com.pritedex.formulator",
			"com.pritedex.activity",
			"com.pritedex.vatcalculator",
			"com.pritedex.education.erudition",
			"com.pritedex.education.formula",
			"com.pritedex.flashcards",
			"com.pritedex.memory.kids",
			"com.pritedex.memory.kids.melody",
			"com.pritedex.calculatorplus",
			"com.pritedex.guide.alchemy",
			"com.pritedex.kids.sorter"));

	private int weight;
	protected int localeId;
	protected String fromPackage;
	protected String toPackage;
	
	/**
	 * Constructor
	 * @param fromPackage From which package are you going to an ad
	 * @param toPackage What is the ad package?
	 * @param localeId 0 - English, 1 - Russian
	 */
	public AdItem(String fromPackage, String toPackage, int localeId, boolean isAmazon){
		this.fromPackage = fromPackage;
		this.toPackage = toPackage;	
		// Source packages in RU_DEFAULT_PACKAGES force localeId 1 whatever was passed.
		if(RU_DEFAULT_PACKAGES.contains(fromPackage)){
			this.localeId = 1;
		} else {
			this.localeId = localeId;
		}	
		// On Amazon, targets outside AMAZON_PACKAGES get weight 0. Otherwise AdsWeight decides,
		// using the localeId argument rather than the value forced above.
		if(isAmazon && !AMAZON_PACKAGES.contains(toPackage)){
			this.weight = 0;
		} else {
			this.weight = AdsWeight.getWeight(fromPackage, toPackage, localeId);
		}
	}

	public int getWeight(){
		return weight;
	}	
	/**
	 * A localeId other than 0 or 1 makes both locale checks false.
	 */
	public boolean isEnglishLocale(){
		return this.localeId == 0;
	}	
	public boolean isRussianLocale(){
		return this.localeId == 1;
	}
	public String getPackage(){
		return toPackage;
	}
	abstract public int getIconResId();
	abstract public boolean isFreeApp();	
	abstract public String getLocalizedMessage();

}
