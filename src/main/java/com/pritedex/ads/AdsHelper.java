/*
 * Picks a random, weighted set of cross-promotion ads and a random heading for the current locale.
 * The constructor sets localeId once from the locale's country and creates one AdItem per promoted
 * app. getRandomAds then draws ADS_COUNT items without replacement through getNextRandomItem.
 * Items in samesVat or samesBook count as one choice, so drawing any of them removes the whole
 * group.
 */
package com.pritedex.ads;

import android.util.Log;

import java.util.ArrayList;
import java.util.Locale;

public class AdsHelper {

  /**
   * Number of draws per getRandomAds call; each draw shrinks the candidate list by one item or one
   * whole group.
   */
  private static final int ADS_COUNT = 6;


  /**
   * Rows are indexed by localeId (0 en, 1 ru); both rows need the same length because the index is
   * drawn from row 0's length.
   */
  private static final String[][] TITLES = {
      {"Recommended", "You\u2019ll like it", "More apps", "Find out more apps"},
      {"Рекомендуем", "Вам понравится", "Еще приложения", "Узнайте больше"}
  };

  ArrayList<AdItem> array = new ArrayList<AdItem>();
  /**
   * Item groups treated as a single choice: once any member is drawn, every member leaves the
   * candidate list.
   */
  private static final ArrayList<AdItem> samesVat = new ArrayList<AdItem>();
  private static final ArrayList<AdItem> samesBook = new ArrayList<AdItem>();

  private int localeId;/*0 - en, 1 - ru*/


  public AdsHelper(String pack, Locale locale, boolean isAmazon) {
    // Tests the region, not the language, so a Locale built from the language "ru" alone has an
    // empty country and gets localeId 0.
    if (locale.getCountry().equals("RU")) {
      localeId = 1;
    } else {
      localeId = 0;
    }

    array.add(new AdItemAgario(pack, localeId, isAmazon));
    array.add(new AdItemArithmetic(pack, localeId, isAmazon));
    array.add(new AdItemBCard(pack, localeId, isAmazon));

    array.add(new AdItemBookFull(pack, localeId, isAmazon));
    samesBook.add(array.get(array.size() - 1));

    array.add(new AdItemBookZoo(pack, localeId, isAmazon));
    samesBook.add(array.get(array.size() - 1));

    array.add(new AdItemClans(pack, localeId, isAmazon));
    array.add(new AdItemErudition(pack, localeId, isAmazon));
    array.add(new AdItemFormula1(pack, localeId, isAmazon));

    array.add(new AdItemFormulator(pack, localeId, isAmazon));
    array.add(new AdItemGeneralQuiz(pack, localeId, isAmazon));
    array.add(new AdItemMemory(pack, localeId, isAmazon));

    array.add(new AdItemMemoryKids(pack, localeId, isAmazon));
    array.add(new AdItemMelodyMemory(pack, localeId, isAmazon));
    array.add(new AdItemSoccer(pack, localeId, isAmazon));

    array.add(new AdItemVAT(pack, localeId, isAmazon));
    samesVat.add(array.get(array.size() - 1));
    array.add(new AdItemVATFull(pack, localeId, isAmazon));
    samesVat.add(array.get(array.size() - 1));

    array.add(new AdItemVATClassic(pack, localeId, isAmazon));

    array.add(new AdItemCalcPlus(pack, localeId, isAmazon));
    array.add(new AdItemWordDrop(pack, localeId, isAmazon));
    array.add(new AdItemFlashcards(pack, localeId, isAmazon));
    array.add(new AdItemAlchemyGuide(pack, localeId, isAmazon));
    array.add(new AdItemRoyaleGuide(pack, localeId, isAmazon));
    array.add(new AdItemRoyaleAnalyzer(pack, localeId, isAmazon));

    array.add(new AdItemRoyaleGenerator(pack, localeId, isAmazon));
    array.add(new AdItemKidsSorter(pack, localeId, isAmazon));

    array.add(new AdItemDiepGuide(pack, localeId, isAmazon));
    array.add(new AdItemMinecraftSkins(pack, localeId, isAmazon));
    array.add(new AdItemClashMyFace(pack, localeId, isAmazon));

    array.add(new AdItemAvatarMaker(pack, localeId, isAmazon));

    //check
    if (array.size() != AdsWeight.PACKAGES.length) {
      // Thrown when the item list and AdsWeight.PACKAGES differ in length, which keeps the two
      // lists in step.
      throw new IllegalArgumentException("Wrong ads classes count");
    }
  }

  public String getLocalizedTitle() {
    // Math.random() is below 1, so with four titles idx is 0 to 3.
    int idx = (int) (Math.random() * TITLES[0].length);
    return TITLES[localeId][idx];
  }

  public ArrayList<AdItem> getRandomAds() {
    ArrayList<AdItem> result = new ArrayList<AdItem>();
    // Draws remove items from this copy, so array keeps every item for later calls.
    ArrayList<AdItem> remainingElements = new ArrayList<AdItem>();
    //create copy of the list
    for (AdItem item : array) {
      remainingElements.add(item);
    }
    for (int i = 0; i < ADS_COUNT; i++) {
      result.add(getNextRandomItem(remainingElements));
    }

    //for debug
    for (int i = 0; i < ADS_COUNT; i++) {
      // Logs each chosen package with its weight under the tag "weight".
      Log.d("weight", result.get(i).toPackage + ": " + result.get(i).getWeight());
    }
    return result;
  }


  private AdItem getNextRandomItem(ArrayList<AdItem> remaining) {
    // Each item appears in the list as many times as its weight, so a uniform pick is weighted:
    // with weights A=2, B=1 the list is [A, A, B] and A wins 2 times in 3. A weight of 0 or less
    // adds nothing, so that item can't be drawn.
    ArrayList<AdItem> weightArray = new ArrayList<AdItem>();
    for (AdItem item : remaining) {
      for (int i = 0; i < item.getWeight(); i++) {
        weightArray.add(item);
      }
    }
    // If every remaining weight is 0, weightArray is empty and get(0) throws
    // IndexOutOfBoundsException.
    AdItem result = weightArray.get((int) (Math.random() * weightArray.size()));
    // Removing by group prevents a later draw from picking the other member of a pair already
    // shown.
    if (samesVat.contains(result))//if VAT was selected, we must remove both related items from list.
    {
      for (AdItem item : samesVat) {
        remaining.remove(item);
      }
    } else if (samesBook.contains(result))//if a book was selected, we must remove both related items from list.
    {
      for (AdItem item : samesBook) {
        remaining.remove(item);
      }
    } else {
      remaining.remove(result);
    }
    return result;
  }
}
