/*
 * Checks the ad-picking rules through AdsHelper and the AdsWeight table. Repeated random draws
 * show that a zero weight is never drawn and the calling app never advertises itself. They also
 * show that each pair yields at most one member per draw, and that locale and store change titles,
 * texts and candidates. The last test reads single weight entries directly.
 */
package com.pritedex.ads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdsRulesTest {
    private static final Locale RUSSIA = new Locale("ru", "RU");

    /** The packages of many draws of six. */
    private static List<List<String>> draws(String from, Locale locale, boolean isAmazon) {
        List<List<String>> draws = new ArrayList<>();
        for (int i = 0; i < 300; i++) {
            List<String> packages = new ArrayList<>();
            for (AdItem item : new AdsHelper(from, locale, isAmazon).getRandomAds()) {
                assertTrue(item.getPackage() + " has weight 0", item.getWeight() > 0);
                packages.add(item.getPackage());
            }
            // Six distinct packages per draw rules out repeats within one draw.
            assertEquals(6, packages.stream().distinct().count());
            draws.add(packages);
        }
        return draws;
    }

    @Test
    public void weightZeroIsNeverDrawnAndEachPairGivesOneAtMost() {
        boolean vat = false, vatFull = false, zoo = false, finger = false;
        // From the flash cards, in Russia, both members of both pairs have weights above 0.
        for (List<String> draw : draws("com.pritedex.flashcards", RUSSIA, false)) {
            assertFalse(draw.contains("com.pritedex.flashcards"));
            assertFalse(draw.contains("com.pritedex.vatcalculator") && draw.contains("com.pritedex.vatcalculator.full"));
            assertFalse(draw.contains("com.pritedex.book.zoo") && draw.contains("com.pritedex.book.finger.full"));
            vat |= draw.contains("com.pritedex.vatcalculator");
            vatFull |= draw.contains("com.pritedex.vatcalculator.full");
            zoo |= draw.contains("com.pritedex.book.zoo");
            finger |= draw.contains("com.pritedex.book.finger.full");
        }
        // Each member turns up in some draw, so the pair rule picks between them rather than
        // always dropping the same one.
        assertTrue(vat && vatFull && zoo && finger);
    }

    @Test
    public void localeAndStoreChooseTitlesTextsAndPackages() {
        AdsHelper russian = new AdsHelper("com.pritedex.minecraftskins", RUSSIA, false);
        assertTrue(Arrays.asList("Рекомендуем", "Вам понравится", "Еще приложения", "Узнайте больше").contains(russian.getLocalizedTitle()));
        for (AdItem item : russian.array) {
            assertTrue(item.isRussianLocale());
        }
        // Russian weights: the erudition game is 3 in English and 0 in Russian.
        for (List<String> draw : draws("com.pritedex.minecraftskins", RUSSIA, false)) {
            assertFalse(draw.contains("com.pritedex.education.erudition"));
        }
        // Apps for Russian speakers show Russian texts anywhere, under an English title.
        AdsHelper book = new AdsHelper("com.pritedex.book.zoo", Locale.US, false);
        assertTrue(Arrays.asList("Recommended", "You\u2019ll like it", "More apps", "Find out more apps").contains(book.getLocalizedTitle()));
        assertTrue(book.array.get(0).isRussianLocale());

        for (List<String> draw : draws("com.pritedex.minecraftskins", Locale.US, true)) {
            // Concatenating the draw with an empty string makes the failure message show the whole
            // draw.
            assertTrue(draw + "", AdItem.AMAZON_PACKAGES.containsAll(draw));
        }
    }

    @Test
    public void weightTableReadsBothLocalesAndRefusesOthers() {
        // A slash splits the entry into a value for index 0 and one for index 1. An entry without
        // a slash, like "5", gives the same value for both.
        AdsWeight.LocalizedWeight split = new AdsWeight.LocalizedWeight("0/3");
        assertEquals(0, split.getLocalizedWeight(0));
        assertEquals(3, split.getLocalizedWeight(1));
        assertEquals(5, new AdsWeight.LocalizedWeight("5").getLocalizedWeight(1));
        assertThrows(IllegalArgumentException.class, () -> split.getLocalizedWeight(2));
        assertThrows(NumberFormatException.class, () -> new AdsWeight.LocalizedWeight("x"));
        for (String pack : AdsWeight.PACKAGES) {
            // Each listed app weighs 0 for itself, so it is never offered its own ad.
            assertEquals(pack, 0, AdsWeight.getWeight(pack, pack, 1));
        }
        // The same pair reads 3 at index 1 and 0 at index 0.
        assertEquals(3, AdsWeight.getWeight("com.pritedex.memory", "com.pritedex.erudition", 1));
        assertEquals(0, AdsWeight.getWeight("com.pritedex.memory", "com.pritedex.erudition", 0));
    }
}
