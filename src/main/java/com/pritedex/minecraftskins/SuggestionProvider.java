/*
 * Recent-query suggestion provider. ActivityMain saves queries with the same authority and mode it
 * registers here.
 */
package com.pritedex.minecraftskins;

import android.content.SearchRecentSuggestionsProvider;

public class SuggestionProvider extends SearchRecentSuggestionsProvider {
    public final static String AUTHORITY    = "com.pritedex.minecraftskins.SuggestionProvider";
    public final static int    MODE         = DATABASE_MODE_QUERIES;

    public SuggestionProvider() {
        setupSuggestions(AUTHORITY, MODE);
    }
}
