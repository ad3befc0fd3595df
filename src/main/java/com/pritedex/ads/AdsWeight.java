/*
 * Parses a text matrix of promotion weights once, when the class is first initialised, into nested
 * maps keyed by package name. getWeight reads that map to say how strongly one app should
 * advertise another for locale 0 or 1. The static block checks the row and column counts against
 * PACKAGES. If a check fails, or a cell is not a number, class initialisation fails and the class
 * cannot be used. PACKAGES also fixes how many ad items AdsHelper must create.
 */
package com.pritedex.ads;

import java.util.HashMap;

/**
 * WEIGHT is a square matrix. Row i is the showing package PACKAGES[i], column j the advertised
 * PACKAGES[j], and the diagonal is all 0. Rows end with ","; the trailing comma is harmless
 * because String.split drops trailing empty strings. Every row must begin with a digit: leading
 * whitespace would give split("\\s+") an empty first field and fail the column check. An entry
 * "a/b" holds a for localeId 0 and b for localeId 1, and a plain number serves both. Example: row
 * com.pritedex.memory, column com.pritedex.erudition is "0/3", so 0 in en and 3 in ru.
 */
public class AdsWeight {

  /*full weights for all packages*/
  private static final String WEIGHT = "0       2       2       2       5       3       1       1       1       1       1       0/3     0/2     0/2     3/1      0         6         8       8       1       6        6       6       6       6     2      2       6      6   ," +
      "6       0       10      10      6       3       1       1       1       1       1       0/1     0/1     0/1     3/0      0         1         1       1       1       6        8       8       8       1     10     10      8      8   ," +
      "6       8       0       10      6       3       1       1       1       1       1       0/1     0/1     0/1     3/0      0         1         1       1       1       1        8       8       8       1     8      8       8      8   ," +
      "6       8       10      0       6       3       1       1       1       1       1       0/1     0/0     0/0     3/0      0         1         1       1       1       1        20      20      20      1     5      5       20     20  ," +
      "6       2       2       2       0       3       1       1       1       1       1       0/5     0/2     0/2     5/0      0         6         6       6       1       5        5       5       5       6     2      2       5      5   ," +
      "10      1       1       1       5       0       5       5       6       6       5       0/8     0/2     0/2     8/0      0         2         2       2       6       3        3       3       3       2     1      1       3      3   ," +
      "5       1       1       1       5       5       0       5       10      10      6       0/5     0/3     0/3     5/0      0         3         3       3       10      1        1       1       1       3     1      1       1      1   ," +
      "5       1       1       1       5       5       6       0       10      10      6       0/5     0/3     0/3     5/0      0         3         3       3       10      1        1       1       1       3     1      1       1      1   ," +
      "5       1       1       1       5       5       6       5       0       1       10      0/5     0/3     0/3     5/1      0         3         3       3       10      1        1       1       1       3     1      1       1      1   ," +
      "5       1       1       1       5       5       6       5       5       0       10      0/5     0/3     0/3     5/1      0         3         3       3       10      1        1       1       1       3     1      1       1      1   ," +
      "5       1       1       1       5       5       6       5       0       0       0       0/5     0/3     0/3     5/0      0         3         3       3       9       1        1       1       1       3     1      1       1      1   ," +
      "10      2       2       2       5       5       3       5       5       5       1       0       3       3       1        0         6         6       6       5       6        6       6       6       6     2      2       6      6   ," +
      "6       1       1       1       5       1       3       1       3       3       3       6       0       10      0        0         8         9       9       3       5        5       5       5       8     1      1       5      5   ," +
      "6       1       1       1       5       1       3       1       3       3       3       6       0       0       0        0         8         9       9       3       3        3       3       3       8     1      1       3      3   ," +
      "6       2       2       2       5       5       3       5       5       5       5       0       0       0       0        0         6         6       6       5       6        6       6       6       6     2      2       6      6   ," +
      "6       1       8       1       5       5       1       1       1       1       1       0       0       0       10       0         6         6       6       1       1        1       1       1       6     2      2       1      1   ," +
      "6       1       1       1       5       3       1       1       1       1       1       0/9     0/10    0/9     5/1      0         0         10      10      1       3        3       3       3       10    2      2       3      3   ," +
      "6       1       1       1       5       3       1       1       1       1       1       0/9     0/10    0/9     5/1      0         9         0       10      1       3        3       3       3       10    2      2       3      3   ," +
      "6       1       1       1       5       3       1       1       1       1       1       0/9     0/10    0/9     5/1      0         9         10      0       1       3        3       3       3       10    2      2       3      3   ," +
      "5       1       1       1       5       5       6       5       10      10      5       0/5     0/3     0/1     5/1      0         3         3       3       0       3        3       3       3       3     1      1       3      3   ," +
      "6       6       3       3       6       3       1       1       1       1       1       0/10    0/3     0/1     8/1      0         6         6       6       5       0        3       3       3       5     5      5       3      3   ," +
      "6       8       8       20      6       3       1       1       1       1       1       0/3     0/1     0/1     3/1      0         1         1       1       5       6        0       20      20      1     5      8       0      0   ," +
      "6       8       8       20      6       3       1       1       1       1       1       0/3     0/1     0/1     3/1      0         1         1       1       5       6        20      0       20      1     5      5       20     20  ," +
      "6       8       8       20      6       3       1       1       1       1       1       0/3     0/1     0/1     3/1      0         1         1       1       5       6        20      20      0       1     5      5       20     20  ," +
      "6       1       1       1       5       3       1       1       1       1       1       0/6     0/10    0/9     6/1      0         10        10      10      1       5        5       5       5       0     2      2       5      5   ," +
      "6       10      6       10      6       3       1       1       1       1       1       0/1     0/1     0/1     3/0      0         1         1       1       1       6        8       8       8       1     0      10      8      8   ," +
      "6       10      6       10      6       3       1       1       1       1       1       0/1     0/1     0/1     3/0      0         1         1       1       1       6        8       8       8       1     10     0       8      8   ," +
      "6       8       8       20      6       3       1       1       1       1       1       0/3     0/1     0/1     3/1      0         1         1       1       5       6        20      20      20      1     5      5       0      20  ," +
      "6       8       8       20      6       3       1       1       1       1       1       0/3     0/1     0/1     3/1      0         1         1       1       5       6        20      20      20      1     5      5       20     0   ,";

  /**
   * Order matters: index i names row i and column i of WEIGHT, so adding a package needs a new row
   * and a new column at the same position.
   */
  public static final String[] PACKAGES = {
      "com.pritedex.memory",
      "com.pritedex.agarioskins",
      "com.pritedex.guide.soccer",
      "com.pritedex.guide.coc",
      "com.pritedex.worddrop",
      "com.pritedex.math.marathon",
      "com.pritedex.formulator",
      "com.pritedex.activity",
      "com.pritedex.vatcalculator",
      "com.pritedex.vatcalculator.classic",
      "com.pritedex.vatcalculator.full",
      "com.pritedex.erudition",
      "com.pritedex.book.zoo",
      "com.pritedex.book.finger.full",
      "com.pritedex.education.erudition",
      "com.pritedex.education.formula",
      "com.pritedex.flashcards",
      "com.pritedex.memory.kids",
      "com.pritedex.memory.kids.melody",
      "com.pritedex.calculatorplus",
      "com.pritedex.guide.alchemy",
      "com.pritedex.guide.royale",
      "com.pritedex.guide.royale.builder",
      "com.pritedex.guide.royale.generator",
      "com.pritedex.kids.sorter",
      "com.pritedex.diepguide",
      "com.pritedex.minecraftskins",
      "com.pritedex.game.clashmyface",
      "com.pritedex.game.avatar"
  };

  /**
   * Outer key is the showing package, inner key the advertised package, and the value holds both
   * locale weights.
   */
  private static HashMap<String, HashMap<String,LocalizedWeight>> map = new HashMap<>();

  static {
    // The trailing comma after the last row adds no element, so the 29 rows give 29 pieces.
    String[] weights = WEIGHT.split(",");
    if (PACKAGES.length != weights.length) {
      // Thrown during static initialisation, so the first use of AdsWeight fails with
      // ExceptionInInitializerError.
      throw new IllegalArgumentException("Wrong weight lines or packages count");
    }
    for (int i = 0; i < PACKAGES.length; i++) {
      // Runs of spaces between cells count as one separator, and trailing spaces before a row's
      // comma yield only trailing empty strings, which split drops.
      String[] cells = weights[i].split("\\s+");
      if (cells.length != PACKAGES.length) {
        // Catches a row with a missing or extra cell; the index i names the faulty row, counted
        // from 0.
        throw new IllegalArgumentException("Wrong weights count in line " + i);
      }
      HashMap<String, LocalizedWeight> line = new HashMap<>();
      for (int j = 0; j < PACKAGES.length; j++) {
        // If a package name appeared twice in PACKAGES, the later column would overwrite the
        // earlier one in this row.
        line.put(PACKAGES[j], new LocalizedWeight(cells[j]));
      }
      map.put(PACKAGES[i], line);
    }
  }

  /**
   * Row is packFrom and column is packTo. For example, vatcalculator (row 8) to
   * education.erudition (column 14) is "5/1", so localeId 0 gives 5 and 1 gives 1. An unknown
   * packFrom makes map.get return null, which throws NullPointerException; an unknown packTo does
   * the same one step later.
   */
  public static int getWeight(String packFrom, String packTo, int localeId) {
    return map.get(packFrom).get(packTo).getLocalizedWeight(localeId);
  }

  public static class LocalizedWeight {
    /**
     * Slot 0 holds the weight for localeId 0 and slot 1 the weight for localeId 1.
     */
    private final int[] weights = new int[2];

    public LocalizedWeight(String locweight) {
      // "0/3" splits to ["0", "3"], giving {0, 3}. Parts after the second are ignored, and "3/"
      // leaves only ["3"] because split drops the trailing empty string. A cell that is not a
      // number throws NumberFormatException while the class initialises.
      String[] w = locweight.split("/");
      weights[0] = Integer.valueOf(w[0]);
      // A plain cell such as "6" fills both slots, giving {6, 6}.
      if (w.length == 1) {
        weights[1] = Integer.valueOf(w[0]);
      } else {
        weights[1] = Integer.valueOf(w[1]);
      }
    }

    public int getLocalizedWeight(int localeId) {
      // Only 0 and 1 are valid; any other value throws here instead of raising
      // ArrayIndexOutOfBoundsException.
      if (localeId < 0 || localeId > 1) {
        throw new IllegalArgumentException("Wrong localeId");
      }
      return weights[localeId];
    }
  }
}
